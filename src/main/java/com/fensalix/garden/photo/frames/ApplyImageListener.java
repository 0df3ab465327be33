/*
 * Captures the frame dialog's composed layout as a bitmap and hands it to the drawing view. It
 * then closes the dialog and shows an interstitial if one has loaded.
 */
package com.fensalix.garden.photo.frames;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;

class ApplyImageListener implements View.OnClickListener {
    final ABCB activity;

    ApplyImageListener(ABCB abcb) {
        this.activity = abcb;
    }

    public void onClick(View v) {
        // The capture is stored in the shared FrameApplication field first. A null result leaves
        // the dialog open and changes nothing else.
        FrameApplication.selectedBitmap = ABCB.captureView(this.activity.mainNewLayout);
        if (FrameApplication.selectedBitmap != null) {
            this.activity.drawView.setDrawable(this.activity.getApplicationContext(), new BitmapDrawable(ABCB.captureView(this.activity.mainNewLayout)));
            this.activity.frameDialog.dismiss();
            // The loaded flag is cleared before showing, so a later click shows no ad until
            // something sets the flag again.
            if (this.activity.loaded) {
                this.activity.loaded = false;
                this.activity.showInterstitialAd();
            }
            System.gc();
        }
    }
}
