/*
 * On a click, passes the mask view null, then sets the frame_circle_shape9 background and
 * frame_circle_shape_mask6 as the mask, the same mask shape6 uses.
 */
package com.fensalix.garden.photo.frames;

import android.view.View;

class FrameCircleShape9ClickListener implements View.OnClickListener {
    final ABCB activity;

    FrameCircleShape9ClickListener(ABCB activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.maskView.setMask(null);
        this.activity.frameView.setBackgroundResource(R.drawable.frame_circle_shape9);
        this.activity.maskView.setMask(R.drawable.frame_circle_shape_mask6);
    }
}
