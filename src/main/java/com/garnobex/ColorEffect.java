package com.garnobex;

import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;

/**
 * Base for effects computed one pixel at a time.
 */
public abstract class ColorEffect {

	/**
	 * True when filterPixel depends only on the colour, so a run of equal pixels reuses one
	 * result.
	 */
	protected boolean colorOnly;

	public abstract int filterPixel(int row, int col, int pixel);

	/** Returns a new ARGB_8888 bitmap with filterPixel applied to every pixel; src is unchanged. */
	public Bitmap filter(Bitmap src) {
		int w = src.getWidth(), h = src.getHeight();
		int[] p = new int[w * h];
		src.getPixels(p, 0, w, 0, 0, w, h);
		int prev = 0, out = 0;
		for (int y = 0, i = 0; y < h; y++) {
			for (int x = 0; x < w; x++, i++) {
				int c = p[i];
				if (!colorOnly || i == 0 || c != prev)
					out = filterPixel(y, x, c);
				prev = c;
				p[i] = out;
			}
		}
		Bitmap result = Bitmap.createBitmap(w, h, Config.ARGB_8888);
		result.setPixels(p, 0, w, 0, 0, w, h);
		return result;
	}

}
