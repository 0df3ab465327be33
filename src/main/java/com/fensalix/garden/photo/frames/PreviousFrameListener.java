/*
 * Moves the ABCC pager back one frame, wrapping from the first frame to the last. After an
 * ordinary move it may ask for an interstitial.
 */
package com.fensalix.garden.photo.frames;

import android.view.View;

import com.frames.api.FrameData;

class PreviousFrameListener implements View.OnClickListener {
    final ABCC activity;

    PreviousFrameListener(ABCC abcc) {
        this.activity = abcc;
    }

    public void onClick(View v) {
        // From index 0 with 10 images, the pager jumps to index 9 and returns without the ad
        // check.
        if (this.activity.viewPager.getCurrentItem() == 0) {
            this.activity.viewPager.setCurrentItem(FrameData.images.size() - 1);
            return;
        }
        this.activity.viewPager.setCurrentItem(this.activity.viewPager.getCurrentItem() - 1);
        // An ad is asked for only when the new index minus one equals 40, that is when the pager
        // lands on index 41. All four branches compare that same value.
        if (this.activity.viewPager.getCurrentItem() - 1 == 40) {
            this.activity.showInterstitialAd();
        } else if (this.activity.viewPager.getCurrentItem() - 1 == 40) {
            this.activity.showInterstitialAd();
        } else if (this.activity.viewPager.getCurrentItem() - 1 == 40) {
            this.activity.showInterstitialAd();
        } else if (this.activity.viewPager.getCurrentItem() - 1 == 40) {
            this.activity.showInterstitialAd();
        }
    }
}
