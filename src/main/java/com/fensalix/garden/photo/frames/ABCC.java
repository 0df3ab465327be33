/*
 * Hosts the frame picker screen. onCreate creates an interstitial ad and starts loading it, then
 * requests a banner ad when the network is up or collapses the banner otherwise. When online it
 * also starts LoadFramesTask with this activity; offline it only shows a toast. The done, previous
 * and next buttons each get a listener built from this activity. interstitialAd is shared by the
 * two ad methods: showInterstitialAd shows it only once a load has finished, and otherwise asks
 * loadInterstitialAd to fetch one.
 */
package com.fensalix.garden.photo.frames;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup.LayoutParams;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class ABCC extends Activity {
    long lastAdShownTime = 0;
    ProgressDialog loadingDialog;
    ViewPager viewPager;
    private AdView adView;
    private InterstitialAd interstitialAd;

    @Override
    @SuppressLint("NewApi")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.abcx);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
        interstitialAd.setAdListener(new ReloadAdListener(ABCC.this));
        loadInterstitialAd();
        if (FrameApplication.isNetworkAvailable(getApplicationContext())) {
            adView = (AdView) findViewById(R.id.mainLayout1);
            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").tagForChildDirectedTreatment(true)
                    .build();
            adView.loadAd(adRequest);
        } else {
            adView = (AdView) findViewById(R.id.mainLayout1);
            LayoutParams params = adView.getLayoutParams();
            // Offline, no ad is requested, and the banner's height is set to 0 before the first
            // layout so it takes no room.
            params.height = 0;
        }



        // Any exception in this block is dropped, so the button listeners below are still set.
        try {
            viewPager = (ViewPager) findViewById(R.id.flip_frame);
            if (FrameApplication.isNetworkAvailable(getApplicationContext())) {
                // A permit-all thread policy stops StrictMode from flagging anything on this
                // thread, network access included.
                StrictMode.ThreadPolicy threadPolicy = new StrictMode.ThreadPolicy.Builder()
                        .permitAll().build();
                StrictMode.setThreadPolicy(threadPolicy);
                new LoadFramesTask(ABCC.this).execute();
            } else {
                Toast.makeText(getApplicationContext(),
                        "Please Cheack Your Internet Connection !!!", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
        }

        findViewById(R.id.btn_done).setOnClickListener(new FrameSelectListener(ABCC.this));
        findViewById(R.id.img_frame_pre).setOnClickListener(new PreviousFrameListener(ABCC.this));
        findViewById(R.id.img_frame_next).setOnClickListener(new NextFrameListener(ABCC.this));
    }

    /**
     * Show Interstitial Ad
     */
    final void showInterstitialAd() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            loadInterstitialAd();
        }
    }

    /**
     * Load Interstitial Ad
     */
    final void loadInterstitialAd() {
        // Skipping when an ad is already loaded keeps a ready ad from being replaced by a new
        // request; this dereferences interstitialAd, so it must run after onCreate creates it.
        if (!interstitialAd.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true)
                    .build();
            interstitialAd.loadAd(adRequest);
        }
    }

    @Override
    public void onPause() {
        // The banner is paused before the superclass and resumed after it, the reverse order of
        // the two calls.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

}
