/*
 * Connects image-loader events to a DialogCallback: success calls onComplete and failure calls
 * onError, so the holder can close its dialog either way. SimpleImageLoadingListener leaves
 * cancellation empty, so a cancelled load calls neither method.
 */
package com.fensalix.garden.photo.frames;

import android.graphics.Bitmap;
import android.view.View;

import com.dialog.callback.DialogCallback;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Tells a dialog callback when the frame image has loaded, or failed to.
 */
class FrameLoadingListener extends SimpleImageLoadingListener {
    private final DialogCallback callback;

    FrameLoadingListener(DialogCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        callback.onComplete();
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        callback.onError();
    }
}
