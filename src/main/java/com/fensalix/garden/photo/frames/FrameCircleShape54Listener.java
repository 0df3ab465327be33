package com.fensalix.garden.photo.frames;

import android.view.View;

class FrameCircleShape54Listener implements View.OnClickListener {
    final ABCB activity;

    FrameCircleShape54Listener(ABCB abcb) {
        this.activity = abcb;
    }

    public void onClick(View v) {
        // The old mask is cleared first, then the frame and its matching mask (same number, 54)
        // are applied.
        this.activity.maskFrame.setMask(null);
        this.activity.frameLayout.setBackgroundResource(R.drawable.frame_circle_shape54);
        this.activity.maskFrame.setMask(R.drawable.frame_circle_shape_mask54);
    }
}
