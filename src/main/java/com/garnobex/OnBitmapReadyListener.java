/*
 * Callback that EffectTask.deliver invokes on the UI thread with the processed bitmap.
 */
package com.garnobex;

import android.graphics.Bitmap;

public interface OnBitmapReadyListener {
	public void onBitmapReady(Bitmap bitmap);
}
