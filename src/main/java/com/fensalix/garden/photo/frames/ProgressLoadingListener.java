/*
 * Keeps an app-icon cell's ProgressBar in step with its image load. The bar is reset and shown
 * when loading starts, DownloadProgressListener fills it in between, and it is hidden when loading
 * finishes or fails. Cancellation is not overridden, so a cancelled load leaves the bar as it was.
 */
package com.fensalix.garden.photo.frames;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class ProgressLoadingListener extends SimpleImageLoadingListener
{
    final AppIconAdapter adapter;

    private final ProgressBar progressBar;

    ProgressLoadingListener(AppIconAdapter adapter, ProgressBar progressBar)
    {
        super();
        this.adapter = adapter;
        this.progressBar = progressBar;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view)
    {
        progressBar.setProgress(0);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason)
    {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage)
    {
        progressBar.setVisibility(View.GONE);
    }
}
