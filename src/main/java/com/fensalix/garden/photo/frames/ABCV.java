/*
 * Shows one saved creation, read from the file path in the "imgPath" intent extra, with share and
 * delete actions. The path is kept in the static currentImagePath. img_share copies it to
 * sharedImagePath and sets FrameApplication.selectedIndex to 1, which makes ABCD load that file,
 * and img_delete asks for confirmation before handing off to DeleteFrameListener. A banner ad is
 * loaded only when online, an interstitial is always requested, and onDestroy frees the decoded
 * bitmap and the banner.
 */
package com.fensalix.garden.photo.frames;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class ABCV extends Activity {
    /**
     * These are static, so the last value outlives this activity; ABCD reads sharedImagePath after
     * img_share sets it.
     */
    public static String currentImagePath;
    public static String sharedImagePath;
    AdView adView;
    InterstitialAd interstitialAd;
    private ImageView imageView;
    private Bitmap bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.abcb);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
        interstitialAd
                .setAdListener(new ActivityAdClosedListener(ABCV.this));
        try {
            if (FrameApplication.isNetworkAvailable(getApplicationContext())) {
                adView = (AdView) findViewById(R.id.mainLayout1);
                // Offline, no banner request is made and the view keeps whatever visibility the
                // layout gives it.
                adView.setVisibility(AdView.VISIBLE);
                AdRequest adRequest = new AdRequest.Builder()
                        .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                        .tagForChildDirectedTreatment(true)
                        .build();
                adView.loadAd(adRequest);
            }
        } catch (Exception e) {
        }

        // POPUP to load big ad
        loadInterstitialAd();
        imageView = (ImageView) findViewById(R.id.img_cut);
        currentImagePath = getIntent().getStringExtra("imgPath");
        // A path that cannot be decoded gives a null bitmap, so the view shows nothing.
        bitmap = BitmapFactory.decodeFile(currentImagePath);
        imageView.setImageBitmap(bitmap);
        imageView.invalidate();
    }

    /**
     * The public void method taking a View is the form that a layout's android:onClick attribute
     * calls.
     */
    public void img_share(View v) {
        // ***********To Share new Image**************
        sharedImagePath = currentImagePath;
        // Both statics must be set before ABCD starts, since its onCreate reads them right away.
        FrameApplication.selectedIndex = 1;
        startActivity(new Intent(ABCV.this, ABCD.class));

    }

    public void img_delete(View v) {
        // ***********To Delete Image**************
        new AlertDialog.Builder(this).setIcon(android.R.drawable.ic_dialog_alert).setTitle("Delete File ?")
                .setMessage("Are you sure you want to delete Your Creation?. You will lose it permanently.")
                .setPositiveButton("Yes", new DeleteFrameListener(ABCV.this)).setNegativeButton("No", null).show();
    }

    @Override
    protected void onDestroy() {

        if (bitmap != null) {
            // recycle frees the pixel memory at once, which fits here because the image view goes
            // away with the activity.
            bitmap.recycle();
            bitmap = null;
        }

        if (adView != null) {
            adView.destroy();
        }
        System.gc();
        super.onDestroy();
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
        // A load starts only when no ad is ready; this needs the interstitialAd that onCreate
        // creates.
        if (!interstitialAd.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true)
                    .build();
            interstitialAd.loadAd(adRequest);
        }
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

}
