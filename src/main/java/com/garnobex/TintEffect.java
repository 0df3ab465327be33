package com.garnobex;

import android.graphics.Bitmap;
import android.graphics.PorterDuff.Mode;

/**
 * Half-strength sepia tint: sepia halves alpha, so drawn over the image it covers about half.
 */
public class TintEffect extends EffectBase {

	/** Returns a new bitmap; the input is unchanged. */
	public Bitmap apply(Bitmap bitmap) {
		this.bitmap = bitmap;
		width = bitmap.getWidth();
		height = bitmap.getHeight();
		return blend(sepia(bitmap), bitmap, Mode.SRC_OVER);
	}

}
