package com.garnobex;

import android.graphics.Bitmap;

/**
 * The colour effects behind EffectTask ids 201 to 203. Each returns a new bitmap.
 */
public class ColorEffects {

	/** Mixes each pixel 60/40 with pure blue. */
	public static Bitmap blueMix(Bitmap bitmap) {
		return mix(bitmap, 0x0000ff);
	}

	public static Bitmap blackAndWhite(Bitmap bitmap) {
		return new GrayscaleEffect().filter(bitmap);
	}

	/** Mixes each pixel 60/40 with pure red. */
	public static Bitmap redMix(Bitmap bitmap) {
		return mix(bitmap, 0xff0000);
	}

	/** Mixes red, green and blue 60/40 with those of target; alpha is kept. */
	private static Bitmap mix(Bitmap bitmap, final int target) {
		ColorEffect effect = new ColorEffect() {
			{
				colorOnly = true;
			}

			@Override
			public int filterPixel(int row, int col, int pixel) {
				int out = pixel & 0xff000000;
				for (int shift = 0; shift <= 16; shift += 8)
					out |= ((pixel >> shift & 0xff) * 3 + (target >> shift & 0xff) * 2) / 5 << shift;
				return out;
			}
		};
		return effect.filter(bitmap);
	}

}
