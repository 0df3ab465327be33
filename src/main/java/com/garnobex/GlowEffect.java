package com.garnobex;

import android.graphics.Bitmap;
import android.graphics.PorterDuff.Mode;

/**
 * Soft glow: a blurred copy screened over the image, which never darkens it.
 */
public class GlowEffect extends EffectBase {

	/** Returns a new bitmap; the input is unchanged. */
	public Bitmap apply(Bitmap bitmap) {
		this.bitmap = bitmap;
		width = bitmap.getWidth();
		height = bitmap.getHeight();
		return blend(FilterEffects.blur(bitmap, 4), bitmap, Mode.SCREEN);
	}

}
