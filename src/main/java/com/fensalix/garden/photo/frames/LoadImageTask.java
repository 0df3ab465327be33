/*
 * Runs the ABCB activity's preview renderer with its selected filter off the UI thread and keeps
 * the result in sourceBitmap. It then shows that bitmap in the mask preview image. A loading
 * dialog stays up from onPreExecute to onPostExecute.
 */
package com.fensalix.garden.photo.frames;

import android.app.ProgressDialog;
import android.os.AsyncTask;

class LoadImageTask extends AsyncTask<Void, Void, Void> {
    final ABCB activity;

    LoadImageTask(ABCB abcb) {
        this.activity = abcb;
    }

    protected void onPreExecute() {
        this.activity.loadingDialog = new ProgressDialog(this.activity);
        this.activity.loadingDialog.setMessage("Loading...");
        this.activity.loadingDialog.show();
    }

    protected Void doInBackground(Void... voids) {
        // Only the renderer runs in the background. The image view is updated later in
        // onPostExecute, because views may only be changed on the UI thread.
        this.activity.sourceBitmap = this.activity.previewRenderer.applyFilter(this.activity.selectedFilter, "0");
        return null;
    }

    protected void onPostExecute(Void result) {
        this.activity.loadingDialog.dismiss();
        this.activity.maskPreviewImage.setImageBitmap(this.activity.sourceBitmap);
        this.activity.maskPreviewImage.invalidate();
    }
}
