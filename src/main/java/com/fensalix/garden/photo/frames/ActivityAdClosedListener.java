package com.fensalix.garden.photo.frames;

import com.google.android.gms.ads.AdListener;

/**
 * Forwards the ad-closed callback to ABCV's loadInterstitialAd, which loads the next ad.
 */
class ActivityAdClosedListener extends AdListener
{
    final ABCV activity;

    ActivityAdClosedListener(ABCV activity)
    {
        this.activity=activity;
    }

    @Override
    public void onAdClosed()
    {
        activity.loadInterstitialAd();
    }
}
