/*
 * On a click, passes the mask view null, then gives the frame view the squaremask background and
 * the mask view the mask_square drawable.
 */
package com.fensalix.garden.photo.frames;

import android.view.View;

class SquareMaskClickListener implements View.OnClickListener {
    final ABCB activity;

    SquareMaskClickListener(ABCB activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.maskView.setMask(null);
        this.activity.frameView.setBackgroundResource(R.drawable.squaremask);
        this.activity.maskView.setMask(R.drawable.mask_square);
    }
}
