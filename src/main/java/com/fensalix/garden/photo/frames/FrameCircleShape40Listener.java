/*
 * Click handler for the frame_circle_shape40 choice. It clears the ABCB activity's mask, makes
 * that drawable the frame view's background, then applies frame_circle_shape_mask40 as the new
 * mask.
 */
package com.fensalix.garden.photo.frames;

import android.view.View;

class FrameCircleShape40Listener implements View.OnClickListener {
    final ABCB activity;

    FrameCircleShape40Listener(ABCB abcb) {
        this.activity = abcb;
    }

    public void onClick(View v) {
        this.activity.maskView.setMask(null);
        this.activity.frameView.setBackgroundResource(R.drawable.frame_circle_shape40);
        this.activity.maskView.setMask(R.drawable.frame_circle_shape_mask40);
    }
}
