package com.fensalix.garden.photo.frames;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;

/**
 * Shows the bar from zero when loading starts, and hides it on failure or when loading completes.
 */
class ProgressLoadingListener extends com.b.a.b.f.c
{
    final AppIconAdapter adapter;

    private final ProgressBar progressBar;

    ProgressLoadingListener(AppIconAdapter adapter, ProgressBar tempProgressBar)
    {
        super();
        this.adapter = adapter;
        progressBar = tempProgressBar;
    }

    @Override
    public void a(String imageUri, View view)
    {
        progressBar.setProgress(0);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void a(String imageUri, View view, com.b.a.b.a.b failReason)
    {
        // Hidden on failure too, so no bar stays on a cell whose icon never loads.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void a(String imageUri, View view, Bitmap loadedImage)
    {
        progressBar.setVisibility(View.GONE);
    }
}
