/*
 * Shared bitmap helpers for effects: a radial gradient sized by the width and height fields,
 * Porter-Duff blending of two bitmaps, alpha masking and a sepia color-matrix pass. Each helper
 * draws into a new bitmap or a mutable ARGB_8888 copy, so the bitmaps passed in are not drawn on.
 */
package com.garnobex;

import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff.Mode;
import android.graphics.PorterDuffXfermode;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader.TileMode;

import com.fensalix.garden.photo.frames.ABCMNO;
import com.fensalix.garden.photo.frames.FrameApplication;
import com.fensalix.garden.photo.frames.FrameGridAdapter;

public class EffectBase {

	public static String BASE_PATH = FrameGridAdapter.imageTag + ABCMNO.defaultKey
			+ FrameApplication.currentTag + EffectConstants.tagSuffix;

	protected Bitmap bitmap;

	protected int width;

	protected int height;

	protected int[] pixels;

	/**
	 * Needs width and height above zero, since Bitmap.createBitmap rejects zero sizes. The
	 * gradient runs from mid gray at the center to black at radius width/2, and CLAMP keeps
	 * everything beyond that radius black, so on a 200x100 bitmap the corners and the left and
	 * right edge midpoints are black.
	 */
	protected Bitmap createGradient() {

		RadialGradient gradient = new RadialGradient(this.width / 2,
				this.height / 2, this.width / 2, 0xFF888888, 0xFF000000,
				TileMode.CLAMP);

		Paint paint = new Paint();
		paint.setDither(true);
		paint.setShader(gradient);

		Bitmap gradientBitmap = Bitmap.createBitmap(this.width, this.height,
				Config.ARGB_8888);
		Canvas canvas = new Canvas(gradientBitmap);
		canvas.drawColor(0x000000FF);
		canvas.drawRect(new Rect(0, 0, this.width, this.height), paint);
		return gradientBitmap;
	}

	/**
	 * The result has bMap's size: bMap is drawn first, then a full-size rectangle painted with
	 * aMap as a shader is composited over it with mode. If aMap is smaller, CLAMP stretches its
	 * edge pixels over the rest.
	 */
	protected Bitmap blend(Bitmap aMap, Bitmap bMap, Mode mode) {
		Bitmap resultBitmap = bMap.copy(Config.ARGB_8888, true);
		Canvas result = new Canvas();

		Paint paint = new Paint();
		paint.setXfermode(new PorterDuffXfermode(mode));
		paint.setShader(new BitmapShader(aMap, TileMode.CLAMP, TileMode.CLAMP));

		result.setBitmap(resultBitmap);
		result.drawBitmap(bMap, 0f, 0f, null);
		result.drawRect(0f, 0f, bMap.getWidth(), bMap.getHeight(), paint);

		return resultBitmap;
	}

	protected Bitmap mask(Bitmap bitmap, Integer alpha) {
		Bitmap maskedBitmap = bitmap.copy(Config.ARGB_8888, true);
		// DST_IN keeps each pixel's color and multiplies its alpha by 100/255, so an opaque pixel
		// ends with alpha 100.
		Canvas canvas = new Canvas(maskedBitmap);
		// Fixed alpha of 0x64; the alpha argument is not used
		canvas.drawColor(0x64000000, Mode.DST_IN);
		return maskedBitmap;
	}

	public Bitmap sepia(Bitmap sourceBitmap) {
		Bitmap sepiaBitmap = null;

		ColorMatrix cm = new ColorMatrix();
		// The weighted sums clamp at 255: a gray pixel of 100 gives about R 135, G 120, B 94, and
		// white gives R 255, G 255, B 239. The alpha row halves alpha.
		cm.set(new float[] { 0.393f, 0.769f, 0.189f, 0, 0, 0.349f, 0.686f,
				0.168f, 0, 0, 0.272f, 0.534f, 0.131f, 0, 0, 0, 0, 0, 0.5f, 0,
				0, 0, 0, 0, 0.5f });

		ColorMatrixColorFilter cmcf = new ColorMatrixColorFilter(cm);

		sepiaBitmap = sourceBitmap.copy(Config.ARGB_8888, true);
		Paint paint = new Paint();
		paint.setColorFilter(cmcf);

		Canvas sepiaCanvas = new Canvas(sepiaBitmap);
		sepiaCanvas.drawBitmap(sepiaBitmap, 0f, 0f, paint);

		return sepiaBitmap;
	}

}
