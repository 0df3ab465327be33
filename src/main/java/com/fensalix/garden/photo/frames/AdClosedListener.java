package com.fensalix.garden.photo.frames;

import com.google.android.gms.ads.AdListener;

/**
 * Forwards the ad-closed callback to the activity's loadInterstitialAd, which loads the next ad.
 */
class AdClosedListener extends AdListener
{
    final ABCU activity;

    AdClosedListener(ABCU activity)
    {
        this.activity=activity;
    }

    @Override
    public void onAdClosed()
    {
        activity.loadInterstitialAd();
    }
}
