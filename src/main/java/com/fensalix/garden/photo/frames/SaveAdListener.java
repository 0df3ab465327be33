/*
 * Ad listener for SaveImageTask that asks the task to load another interstitial once the shown one
 * closes.
 */
package com.fensalix.garden.photo.frames;

import com.google.android.gms.ads.AdListener;

class SaveAdListener extends AdListener {
    final SaveImageTask owner;

    SaveAdListener(SaveImageTask saveImageTask) {
        this.owner = saveImageTask;
    }

    public void onAdClosed() {
        this.owner.loadAd();
    }
}
