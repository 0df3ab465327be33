/*
 * Requests a fresh interstitial on the ABCB activity each time a shown ad is closed, so another
 * can load.
 */
package com.fensalix.garden.photo.frames;

import com.google.android.gms.ads.AdListener;

class ActivityAdListener extends AdListener {
    final ABCB activity;

    ActivityAdListener(ABCB abcb) {
        this.activity = abcb;
    }

    public void onAdClosed() {
        this.activity.loadInterstitialAd();
    }
}
