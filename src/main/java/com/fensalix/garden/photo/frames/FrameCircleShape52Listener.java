/*
 * Click handler for the frame_circle_shape52 choice. It clears the ABCB activity's mask, makes
 * that drawable the frame view's background, then applies frame_circle_shape_mask52 as the new
 * mask.
 */
package com.fensalix.garden.photo.frames;

import android.view.View;

class FrameCircleShape52Listener implements View.OnClickListener {
    final ABCB activity;

    FrameCircleShape52Listener(ABCB abcb) {
        this.activity = abcb;
    }

    public void onClick(View v) {
        this.activity.maskView.setMask(null);
        this.activity.frameView.setBackgroundResource(R.drawable.frame_circle_shape52);
        this.activity.maskView.setMask(R.drawable.frame_circle_shape_mask52);
    }
}
