/*
 * Shows the download progress of an AppIconAdapter icon on that cell's ProgressBar as a
 * percentage.
 */
package com.fensalix.garden.photo.frames;

import android.view.View;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

class DownloadProgressListener implements ImageLoadingProgressListener
{
    final AppIconAdapter adapter;

    private final ProgressBar progressBar;

    DownloadProgressListener(AppIconAdapter adapter, ProgressBar progressBar)
    {
        this.adapter = adapter;
        this.progressBar = progressBar;
    }

    @Override
    public void onProgressUpdate(String imageUri, View view, int current,int total)
    {
        // Float math keeps the fraction: 3 of 8 gives round(37.5) = 38. If total is 0, the result
        // is NaN or infinity, which Math.round turns into 0 or Integer.MAX_VALUE; setProgress
        // clamps it.
        progressBar.setProgress(Math.round(100.0f*current/total));
    }
}
