package com.garnobex;

import android.graphics.Bitmap;
import android.graphics.PorterDuff.Mode;

/**
 * Darkens toward the edges. The gradient is mid-gray in the centre, where OVERLAY leaves the image
 * nearly as it was, and black at the edges, where OVERLAY darkens it.
 */
public class VignetteEffect extends EffectBase {

	/** Returns a new bitmap; the input is unchanged. */
	public Bitmap apply(Bitmap bitmap) {
		this.bitmap = bitmap;
		width = bitmap.getWidth();
		height = bitmap.getHeight();
		return blend(createGradient(), bitmap, Mode.OVERLAY);
	}

}
