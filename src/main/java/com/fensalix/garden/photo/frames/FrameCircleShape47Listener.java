/*
 * Click handler for the frame_circle_shape47 choice. It clears the ABCB activity's mask, makes
 * that drawable the frame view's background, then applies frame_circle_shape_mask47 as the new
 * mask.
 */
package com.fensalix.garden.photo.frames;

import android.view.View;

class FrameCircleShape47Listener implements View.OnClickListener {
    final ABCB activity;

    FrameCircleShape47Listener(ABCB abcb) {
        this.activity = abcb;
    }

    public void onClick(View v) {
        this.activity.maskView.setMask(null);
        this.activity.frameView.setBackgroundResource(R.drawable.frame_circle_shape47);
        this.activity.maskView.setMask(R.drawable.frame_circle_shape_mask47);
    }
}
