/*
 * Image-loader displayer that frames every loaded bitmap in a 2-pixel white border before it sets
 * the bitmap on the target view.
 */
package com.fensalix.garden.photo.frames;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

public final class BorderProcessor implements BitmapDisplayer {
	@Override
	public void display(Bitmap bitmap, ImageAware aware, LoadedFrom loadedFrom) {
		aware.setImageBitmap(addBorder(bitmap, 2));
	}
	 
	/**
	 * Returns a copy of the bitmap surrounded by a white border of the given width.
	 */
	private Bitmap addBorder(Bitmap image, int borderWeight) {
		// Each side grows by borderWeight, so a 100x60 image with weight 2 becomes 104x64. The
		// source is drawn at (2,2) over the white fill and keeps the source's pixel config.
		Bitmap adjustedImage = Bitmap.createBitmap(
				image.getWidth() + (borderWeight * 2), image.getHeight()
						+ (borderWeight * 2), image.getConfig());
		Canvas canvas = new Canvas(adjustedImage);

		canvas.drawColor(Color.WHITE);
		canvas.drawBitmap(image, borderWeight, borderWeight, null);

		return adjustedImage;
	}
}
