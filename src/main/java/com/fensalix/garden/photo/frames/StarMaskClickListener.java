/*
 * On a click, passes the mask view null, then gives the frame view the starmask background and the
 * mask view the star drawable.
 */
package com.fensalix.garden.photo.frames;

import android.view.View;

class StarMaskClickListener implements View.OnClickListener {
    final ABCB activity;

    StarMaskClickListener(ABCB activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.maskView.setMask(null);
        this.activity.frameView.setBackgroundResource(R.drawable.starmask);
        this.activity.maskView.setMask(R.drawable.star);
    }
}
