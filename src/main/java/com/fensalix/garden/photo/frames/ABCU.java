/*
 * Runs the start screen. onCreate goes fullscreen, stores the app name in FrameApplication.lastTag
 * and the display size in FrameApplication.screenWidth and screenHeight, and starts loading an
 * interstitial ad. When online it also shows the app grid and starts AppListFetchTask;
 * onAppsLoaded builds the grid adapter from AppCache.appLinks. Storage permission is a two-step
 * exchange: checkStoragePermission returns false after asking, and the answer arrives later in
 * onRequestPermissionsResult, which opens an explanation dialog on denial. Back leaves for
 * Adnetwork_5 when online, or asks the user to confirm exit when offline.
 */
package com.fensalix.garden.photo.frames;

import adnetwork.frame.AppCache;
import adnetwork.frame.Adnetwork_5;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v4.app.ActivityCompat;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class ABCU extends Activity {
    DisplayImageOptions displayOptions;
    String shareMessage;
    AppIconAdapter appIconAdapter;
    GridView appGrid;
    private AdView adView;
    private InterstitialAd interstitialAd;

    @Override
    @SuppressLint("NewApi")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, which is why both window calls
        // precede it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.abcc);
        FrameApplication.lastTag = getResources().getString(R.string.app_name);

        // Three lines: the app name, its store page address built from the package name, then a
        // sentence about the app.
        shareMessage = getResources().getString(R.string.app_name) + "\n"
                + "https://play.google.com/store/apps/details?id=" + getPackageName()
                + "\n" + getResources().getString(R.string.app_name)
                + " is one of the best And beautiful frames to your multiple photo.";


        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
        interstitialAd.setAdListener(new AdClosedListener(ABCU.this));
        loadInterstitialAd();
        final Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // This is the pixel size of the display in the orientation that is current when onCreate
        // runs.
        FrameApplication.screenWidth = size.x;
        FrameApplication.screenHeight = size.y;


        try {
            if (FrameApplication.isNetworkAvailable(getApplicationContext())) {
                appGrid = (GridView) findViewById(R.id.slash_grid);
                appGrid.setVisibility(View.VISIBLE);
                // A permit-all thread policy stops StrictMode from flagging anything on this
                // thread, network access included.
                StrictMode.ThreadPolicy threadPolicy = new StrictMode.ThreadPolicy.Builder()
                        .permitAll().build();
                StrictMode.setThreadPolicy(threadPolicy);
                // RGB_565 stores 2 bytes per pixel against ARGB_8888's 4, so a 100 by 100 icon
                // takes 20,000 bytes instead of 40,000. Images are kept in memory and on disk, and
                // EXIF orientation is applied. displayOptions is built only when online, so it
                // stays null offline.
                displayOptions = new DisplayImageOptions.Builder()
                        .showImageOnLoading(R.drawable.ic_stub)
                        .showImageForEmptyUri(R.drawable.ic_empty)
                        .showImageOnFail(R.drawable.ic_error)
                        .cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
                        .bitmapConfig(Bitmap.Config.RGB_565).build();
                new AppListFetchTask(ABCU.this).execute();
            } else {
                Toast.makeText(getApplicationContext(),
                        "Please Cheack Your Internet Connection !!!", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
        }

        // These listeners are attached whether or not the block above failed, because its
        // exceptions are dropped.
        findViewById(R.id.start_frame).setOnClickListener(new InternetCheckClickListener(ABCU.this));
        findViewById(R.id.yourcreation).setOnClickListener(new CreationsClickListener(ABCU.this));
        findViewById(R.id.rateme).setOnClickListener(new MarketOpenClickListener(ABCU.this));
        findViewById(R.id.moreapps).setOnClickListener(new MoreAppsClickListener(ABCU.this));
        findViewById(R.id.shareapps).setOnClickListener(new ShareAppsClickListener(ABCU.this));
    }

    @SuppressLint("NewApi")
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults is empty when the permission request was interrupted
        if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            // A grant does nothing here, and every request code is treated alike; only a denial
            // opens the dialog.
            showPermissionDialog();
        }
    }

    private void showPermissionDialog() {
        // A full-screen no-title theme plus a transparent window background means only what the
        // abcs layout draws is painted.
        final Dialog mDialog = new Dialog(ABCU.this,
                android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.abcs);
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Touches outside no longer close the dialog, but the back key still can, since the dialog
        // stays cancelable.
        mDialog.setCanceledOnTouchOutside(false);
        Button mButtonLater = (Button) mDialog.findViewById(R.id.btn_later);
        Button mButtonLetsdoThis = (Button) mDialog.findViewById(R.id.btn_letdothis);

        mButtonLater.setOnClickListener(new DialogDismissListener(ABCU.this, mDialog));
        mButtonLetsdoThis.setOnClickListener(new PermissionAllowClickListener(ABCU.this, mDialog));
        mDialog.show();
    }

    /**
     * Checking Permission for write external storage
     */
    @SuppressLint("NewApi")
    public boolean checkStoragePermission() {
        boolean result = true;

        // Before API 23 storage permission is granted at install time, so result stays true with
        // no check.
        if (Build.VERSION.SDK_INT >= 23) {
            int permissionResult = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);

            if (permissionResult == PackageManager.PERMISSION_GRANTED) {
                result = true;
            } else {
                // The request is asynchronous: false only means a request is showing, and its
                // outcome comes to onRequestPermissionsResult with request code 1.
                ActivityCompat.requestPermissions(ABCU.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                result = false;
            }
        }

        return result;
    }

    /**
     * Reads AppCache.appLinks as it is when called. Each call builds a fresh adapter.
     */
    final void onAppsLoaded() {
        try {
            appGrid = (GridView) findViewById(R.id.slash_grid);
            appIconAdapter = new AppIconAdapter(ABCU.this, AppCache.appLinks);
            // An exception here is dropped, and the grid keeps any adapter it had.
            appGrid.setAdapter(appIconAdapter);
        } catch (Exception e) {
        }
    }

    /**
     * Back Button Pressed
     */
    @Override
    @SuppressLint("InlinedApi")
    public void onBackPressed() {
        try {
            if (FrameApplication.isNetworkAvailable(getApplicationContext())) {
                Intent intentMain = new Intent(ABCU.this, Adnetwork_5.class);
                // setFlags replaces all flags and addFlags then adds one, so the intent carries
                // both CLEAR_TASK and CLEAR_TOP.
                intentMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intentMain.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intentMain);
                finish();
            } else {
                AlertDialog.Builder alert = new AlertDialog.Builder(ABCU.this);
                alert.setMessage("Are you sure want to Exit ?");
                // Cancelable, so the back key also closes the dialog without exiting.
                alert.setCancelable(true);
                alert.setPositiveButton("Yes", new FinishDialogListener(ABCU.this));
                alert.setNegativeButton("No", new DialogCancelListener(ABCU.this));
                alert.create().show();
            }
        } catch (Exception e) {


        }
    }

    /**
     * Show Interstitial Ad
     */
    final void showInterstitialAd() {
        // The null check covers calls made before onCreate has run; when no ad is ready, this
        // starts a load so a later call can show one.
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
        // A load starts only when no ad is ready; this dereferences interstitialAd, so it must run
        // after onCreate creates it.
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
