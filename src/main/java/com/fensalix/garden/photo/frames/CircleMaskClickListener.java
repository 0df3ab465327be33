/*
 * On a click, passes the mask view null, then gives the frame view the circlemask background and
 * the mask view the mask_circle drawable.
 */
package com.fensalix.garden.photo.frames;

import android.view.View;

class CircleMaskClickListener implements View.OnClickListener {
    final ABCB activity;

    CircleMaskClickListener(ABCB activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.maskView.setMask(null);
        this.activity.frameView.setBackgroundResource(R.drawable.circlemask);
        this.activity.maskView.setMask(R.drawable.mask_circle);
    }
}
