/*
 * Requests a new interstitial on the ABCC activity whenever a shown ad is closed.
 */
package com.fensalix.garden.photo.frames;

import com.google.android.gms.ads.AdListener;

class ReloadAdListener extends AdListener {
    final ABCC activity;

    ReloadAdListener(ABCC abcc) {
        this.activity = abcc;
    }

    public void onAdClosed() {
        this.activity.loadInterstitialAd();
    }
}
