/*
 * Saves a captured bitmap in the background. The constructor prepares a non-cancelable progress
 * dialog and starts loading an interstitial. doInBackground crops away zero-valued borders and
 * writes the image under a name made from the app name and the current time. onPostExecute reports
 * the outcome; on success it resets the shared selected index, opens ABCD, and shows the ad if it
 * is loaded or otherwise requests one. SaveAdListener calls loadAd when the ad closes.
 */
package com.fensalix.garden.photo.frames;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Calendar;

public class SaveImageTask extends AsyncTask<Void, Void, Void> {
    private Context context;
    private Bitmap bitmap;
    /**
     * Stays false unless saving ran and ImageSaver reported success; onPostExecute reads it.
     */
    private boolean saved;
    /**
     * Size of the bitmap as passed in, read before cropping. These uncropped values, not the
     * cropped size, are passed to ImageSaver.
     */
    private int width;
    private int height;
    private ProgressDialog progressDialog;
    private InterstitialAd interstitialAd;

    /**
     * The bitmap must not be null, since its width and height are read at once.
     */
    public SaveImageTask(Context context, Bitmap bitmap) {
        this.context = context;
        width = bitmap.getWidth();
        height = bitmap.getHeight();
        // The ad starts loading at construction, before the save runs, so it may be ready by
        // onPostExecute.
        interstitialAd = new InterstitialAd(this.context);
        interstitialAd.setAdUnitId(this.context.getString(R.string.ad_unit_id));
        interstitialAd.setAdListener(new SaveAdListener(this));
        loadAd();
        this.bitmap = bitmap;
        this.progressDialog = new ProgressDialog(context);
        this.progressDialog.setCancelable(false);
        this.progressDialog.setMessage(context.getString(R.string.saving));
    }

    protected void onPreExecute() {
        if (this.progressDialog != null) {
            this.progressDialog.show();
        }
        super.onPreExecute();
    }

    protected Void doInBackground(Void... params) {
        // A zero width or height skips cropping and saving and leaves saved false, so the user
        // sees Saving Failed.
        if (!(this.width == 0 || this.height == 0)) {
            this.bitmap = cropTransparent(this.bitmap);
            // The name is kept in FrameApplication.shareImagePath as well as used for the file.
            // Its suffix is the current time in milliseconds, so separate saves get different
            // names unless they fall in the same millisecond.
            FrameApplication.shareImagePath = this.context.getString(R.string.app_name) + "_" + Calendar.getInstance().getTimeInMillis();
            this.saved = ImageSaver.saveBitmap(this.bitmap, this.width, this.height, FrameApplication.shareImagePath);
        }
        return null;
    }

    protected void onPostExecute(Void params) {
        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
        }
        if (this.saved) {
            // The shared selected index is reset only on success, before ABCD is started.
            FrameApplication.selectedIndex = 0;
            Toast.makeText(this.context, "Saving Success", Toast.LENGTH_SHORT).show();
            this.context.startActivity(new Intent(this.context, ABCD.class));
            showAd();
        } else {
            Toast.makeText(this.context, "Saving Failed", Toast.LENGTH_SHORT).show();
        }
        super.onPostExecute(params);
    }

    /**
     * Finds the bounding box of pixels whose ARGB value is not 0. For example, content in columns
     * 10 to 50 gives x1=10, x2=50 and a width of 41.
     */
    private Bitmap cropTransparent(Bitmap sourceBitmap) {
        // The bounds start inverted, with the minimums at full size and the maximums at 0, so the
        // first non-zero pixel sets all four.
        int x1 = sourceBitmap.getWidth();
        int y1 = sourceBitmap.getHeight();
        int x2 = 0;
        int y2 = 0;
        for (int i = 0; i < sourceBitmap.getWidth(); i++) {
            for (int j = 0; j < sourceBitmap.getHeight(); j++) {
                // A pixel counts only if its whole ARGB int is non-zero. A transparent pixel with
                // any colour bits set is treated as content.
                if (sourceBitmap.getPixel(i, j) != 0) {
                    if (y1 > j) {
                        y1 = j;
                    }
                    if (y2 < j) {
                        y2 = j;
                    }
                    if (x1 > i) {
                        x1 = i;
                    }
                    if (x2 < i) {
                        x2 = i;
                    }
                }
            }
        }
        int y3 = y2 - y1 + 1;
        int x3 = x2 - x1 + 1;
        // A fully transparent bitmap leaves x1 greater than x2, which gives 0 or less; then the
        // source is returned unchanged.
        if (x3 <= 0 || y3 <= 0) {
            return sourceBitmap;
        }
        // For example, bounds x1=10, y1=5, x2=50, y2=20 crop a 41 by 16 region starting at (10,
        // 5).
        return Bitmap.createBitmap(sourceBitmap, x1, y1, x3, y3);
    }

    private void showAd() {
        // When the ad is not ready, a new request is made instead of showing anything.
        if (this.interstitialAd == null || !this.interstitialAd.isLoaded()) {
            loadAd();
        } else {
            this.interstitialAd.show();
        }
    }

    final void loadAd() {
        // No request is made while an ad is already loaded, so neither showAd nor the close
        // callback replaces a ready ad.
        if (!this.interstitialAd.isLoaded()) {
            // Each request is tagged for child-directed treatment.
            this.interstitialAd.loadAd(new AdRequest.Builder().tagForChildDirectedTreatment(true).build());
        }
    }
}
