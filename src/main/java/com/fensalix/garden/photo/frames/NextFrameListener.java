/*
 * Advances the ABCC pager by one frame, wrapping from the last frame to the first. It asks for an
 * interstitial when certain pages are reached.
 */
package com.fensalix.garden.photo.frames;

import android.view.View;

import com.frames.api.FrameData;

class NextFrameListener implements View.OnClickListener {
    final ABCC activity;

    NextFrameListener(ABCC abcc) {
        this.activity = abcc;
    }

    public void onClick(View v) {
        // With 10 images, index 9 goes back to 0, and no ad is tried on a wrap.
        if (this.activity.viewPager.getCurrentItem() == FrameData.images.size() - 1) {
            this.activity.viewPager.setCurrentItem(0);
            return;
        }
        this.activity.viewPager.setCurrentItem(this.activity.viewPager.getCurrentItem() + 1);
        // The new index plus one is the page number counted from 1, so landing on index 7, 15, 23
        // or 31 asks for an ad.
        if (this.activity.viewPager.getCurrentItem() + 1 == 8) {
            this.activity.showInterstitialAd();
        } else if (this.activity.viewPager.getCurrentItem() + 1 == 16) {
            this.activity.showInterstitialAd();
        } else if (this.activity.viewPager.getCurrentItem() + 1 == 24) {
            this.activity.showInterstitialAd();
        } else if (this.activity.viewPager.getCurrentItem() + 1 == 32) {
            this.activity.showInterstitialAd();
        }
    }
}
