/*
 * On a click, passes the mask view null, then sets the frame_circle_shape5 background on the frame
 * view and frame_circle_shape_mask5 as the new mask.
 */
package com.fensalix.garden.photo.frames;

import android.view.View;

class FrameCircleShape5ClickListener implements View.OnClickListener {
    final ABCB activity;

    FrameCircleShape5ClickListener(ABCB activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.maskView.setMask(null);
        this.activity.frameView.setBackgroundResource(R.drawable.frame_circle_shape5);
        this.activity.maskView.setMask(R.drawable.frame_circle_shape_mask5);
    }
}
