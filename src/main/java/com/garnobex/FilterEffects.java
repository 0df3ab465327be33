/*
 * Static image filters that never modify their input: each copies the pixels out with pixels(),
 * transforms the int array, and writes the result into a new bitmap with create(). Colour filters
 * go through look(), which turns a 3x4 colour matrix, a 256-entry level curve and a radial
 * darkening into one per-pixel operation and runs it with map(). mx() and mono() build those
 * matrices from hue, saturation, contrast, offset or luminance settings. Kernel filters go through
 * convolve(), which repeats a 3x3 kernel over two swapped buffers. The constant tables are only
 * read, so no state carries from one call to the next.
 */
package com.garnobex;

import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;

import java.util.function.DoubleUnaryOperator;

/**
 * The filters behind EffectRenderer.applyFilter. Each returns a new ARGB_8888 bitmap and leaves its
 * source unchanged. Only alpha(Bitmap, int) changes alpha.
 */
public class FilterEffects {

	/** Per-pixel operation on an ARGB colour; d is the distance from the centre, 0 there and 1 in the corners. */
	private interface PixelOp {
		/**
		 * Returns the new ARGB value for one pixel; map() supplies d, computed from the pixel's
		 * position.
		 */
		int apply(int color, float d);
	}

	/**
	 * Laid out as look() expects: three rows of red, green and blue weights, each followed by a
	 * zero offset.
	 */
	private static final float[] SEPIA = { 0.393f, 0.769f, 0.189f, 0, 0.349f, 0.686f, 0.168f, 0,
			0.272f, 0.534f, 0.131f, 0 };

	/**
	 * Each row keeps only its own channel with no offset, so look() leaves colours as they are
	 * when no matrix is given.
	 */
	private static final float[] IDENTITY = { 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0 };

	/**
	 * Nine equal weights that sum to 1, so each pixel becomes the mean of its 3x3 neighbourhood
	 * and flat areas keep their value.
	 */
	private static final float[] BOX = { 1 / 9f, 1 / 9f, 1 / 9f, 1 / 9f, 1 / 9f, 1 / 9f, 1 / 9f, 1 / 9f, 1 / 9f };

	/** dxEffect1 to dxEffect39: hue rotation in degrees, saturation %, contrast %, red, green and blue offsets. */
	private static final int[][] DX = {
			{ 15, 120, 115, 10, 0, 0 }, { 30, 100, 100, 0, 0, 0 }, { 60, 100, 100, 0, 0, 0 },
			{ 90, 100, 100, 0, 0, 0 }, { 120, 100, 100, 0, 0, 0 }, { 150, 100, 100, 0, 0, 0 },
			{ 180, 100, 100, 0, 0, 0 }, { -150, 100, 100, 0, 0, 0 }, { -120, 100, 100, 0, 0, 0 },
			{ -90, 100, 100, 0, 0, 0 }, { -60, 100, 100, 0, 0, 0 }, { -30, 100, 100, 0, 0, 0 },
			{ 0, 50, 100, 30, 15, 0 }, { 0, 50, 100, 0, 15, 30 }, { 0, 40, 120, 20, 0, 20 },
			{ 10, 130, 120, 0, 0, -15 }, { 0, 70, 80, 20, 20, 20 }, { 0, 30, 110, -20, 0, 25 },
			{ 0, 120, 110, 25, 5, -20 }, { 0, 0, 130, 0, 0, 0 }, { 0, 0, 80, 30, 20, 10 },
			{ 0, 0, 100, 0, 10, 30 }, { 0, 0, 110, 20, 0, 40 }, { -15, 220, 90, 0, 0, 0 },
			{ 0, 60, 140, 0, 0, 0 }, { 0, 100, 60, 0, 0, 0 }, { 20, 110, 110, 10, 0, -10 },
			{ -20, 110, 110, -10, 0, 10 }, { 45, 80, 100, 0, 20, 0 }, { -45, 80, 100, 20, 0, 0 },
			{ 0, 100, 100, 0, -30, -30 }, { 0, 100, 100, -30, 0, -30 }, { 0, 100, 100, -30, -30, 0 },
			{ 0, 100, 100, 30, -20, 40 }, { 0, 100, 90, -20, -20, -20 }, { 0, 100, 90, 40, 40, 40 },
			{ 90, 150, 120, 0, 0, 0 }, { -90, 150, 120, 0, 0, 0 }, { 180, 140, 100, 0, 0, -20 } };

	/**
	 * Identical to sepia2 only in kind: here the fixed matrix mixes all three channels into each
	 * output channel with no offset.
	 */
	public static Bitmap sepia(Bitmap b) { return look(b, SEPIA, null, 0); }
	/**
	 * Saturation is 100 + level percent, so level 0 leaves colours unchanged and level -100 gives
	 * every row the luminance weights, which makes the image gray.
	 */
	public static Bitmap saturate(Bitmap b, int level) { return look(b, mx(0, 100 + level, 100, 0, 0, 0), null, 0); }
	/**
	 * Contrast is 100 + level percent around 128: with level 20 a value of 128 stays 128 and 228
	 * becomes 248.
	 */
	public static Bitmap contrast(Bitmap b, int level) { return look(b, mx(0, 100, 100 + level, 0, 0, 0), null, 0); }
	/**
	 * The kernel weights sum to 1 (5 - 4), so flat areas stay the same and only edges are pushed
	 * apart.
	 */
	public static Bitmap sharpen(Bitmap b) { return convolve(b, new float[] { 0, -1, 0, -1, 5, -1, 0, -1, 0 }, 1); }
	/** Box blur repeated passes times. */
	public static Bitmap blur(Bitmap b, int passes) { return convolve(b, BOX, passes); }
	/** Gamma of g/10, so values above 10 brighten the mid-tones. */
	public static Bitmap gamma(Bitmap b, int g) { return look(b, null, x -> 255 * Math.pow(x / 255, 10.0 / g), 0); }
	/** Rounds each channel to one of levels evenly spaced values. */
	public static Bitmap posterize(Bitmap b, int levels) {
		// x is a double, so the division is in floating point; with levels 4, x = 100 gives
		// round(1.18) = 1, then 1 * 255 / 3 = 85.
		return look(b, null, x -> Math.round(x * (levels - 1) / 255) * 255.0 / (levels - 1), 0);
	}
	/**
	 * look() copies alpha unchanged, so only the colour channels flip.
	 */
	public static Bitmap invert(Bitmap b) { return look(b, null, x -> 255 - x, 0); }
	/** Lowers opacity by percent. */
	public static Bitmap alpha(Bitmap b, int percent) {
		// The multiply and divide run before the shift; >>> keeps the top byte from
		// sign-extending. With alpha 255 and percent 40: 255 * 60 / 100 = 153 in integer division,
		// which goes back into bits 24 to 31 while RGB is untouched.
		return map(b, (c, d) -> (c >>> 24) * (100 - percent) / 100 << 24 | c & 0xffffff);
	}
	/**
	 * The lookup table clamps each value, so with amount 30 any value from 225 up ends at 255.
	 */
	public static Bitmap brighten(Bitmap b, int amount) { return look(b, null, x -> x + amount, 0); }
	/**
	 * Only the red row is scaled: red 200 becomes 260, which clamp() limits to 255.
	 */
	public static Bitmap boostRed(Bitmap b) { return look(b, new float[] { 1.3f, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0 }, null, 0); }
	/** Auto levels: stretches the darkest to brightest channel value over 0..255. */
	public static Bitmap adjust(Bitmap b) {
		// Built over the whole image, starting at row 0 with the row stride set to the width.
		Histogram h = new Histogram(pixels(b), b.getWidth(), b.getHeight(), 0, b.getWidth());
		// span is at least 1, so the division in the curve can't be by zero when low equals high.
		int low = h.low[3], span = Math.max(1, h.high[3] - low);
		// With low 20 and span 200, x = 120 gives 127.5, which clamp() rounds to 128; values below
		// low become negative and clamp to 0.
		return look(b, null, x -> (x - low) * 255 / span, 0);
	}
	public static Bitmap shiftColors(Bitmap b, int red, int green, int blue) {
		// Hue 0, saturation 100 and contrast 100 give an identity matrix, so only the offsets take
		// effect, added to each channel's row.
		return look(b, mx(0, 100, 100, red, green, blue), null, 0);
	}
	/** Exposure in tenths of a stop: 10 doubles every channel. */
	public static Bitmap expose(Bitmap b, int tenths) { return look(b, null, x -> x * Math.pow(2, tenths / 10.0), 0); }
	/**
	 * With vig 0.7 the corners keep 0.3 of their value, while the centre is unchanged.
	 */
	public static Bitmap lomo(Bitmap b) { return look(b, mx(0, 130, 130, 0, 0, 0), null, 0.7f); }
	public static Bitmap earlyBird(Bitmap b) { return look(b, mx(0, 80, 85, 25, 10, -15), null, 0.3f); }
	public static Bitmap earlyBird2(Bitmap b) { return look(b, mx(-10, 70, 90, 30, 20, -5), x -> 255 * Math.pow(x / 255, 0.8), 0); }
	public static Bitmap anna1(Bitmap b) { return look(b, mx(0, 110, 120, -10, 5, 30), null, 0); }
	public static Bitmap anna2(Bitmap b) { return look(b, mx(0, 90, 110, 20, -15, 20), null, 0.2f); }
	/**
	 * After the tint, the curve lifts black to 20 and caps white at 20 + 229.5 = 249.5, which
	 * clamp() rounds to 250.
	 */
	public static Bitmap sepia2(Bitmap b) { return look(b, mono(1.1f, 0.85f, 0.6f), x -> 20 + x * 0.9, 0); }
	public static Bitmap blueGreen(Bitmap b) {
		// Each row mixes all three source channels with no offset; the green and blue rows weight
		// green and blue most.
		return look(b, new float[] { 0.5f, 0.3f, 0.2f, 0, 0.1f, 0.7f, 0.3f, 0, 0.1f, 0.3f, 0.7f, 0 }, null, 0);
	}
	public static Bitmap pop1(Bitmap b) { return look(b, mx(0, 180, 100, 0, 0, 0), null, 0); }
	public static Bitmap pop2(Bitmap b) { return look(b, mx(0, 150, 130, 0, 0, 0), null, 0.3f); }
	/**
	 * Each output channel is luminance scaled by its own factor; red above 1 can clip.
	 */
	public static Bitmap redScale(Bitmap b) { return look(b, mono(1.3f, 0.55f, 0.35f), null, 0); }
	/** Luminance with weights 0.299, 0.587 and 0.114. */
	public static Bitmap gray(Bitmap b) { return look(b, mono(1, 1, 1), null, 0); }
	/**
	 * Strongest darkening of the named looks: the corners keep only 0.2 of their value.
	 */
	public static Bitmap toaster(Bitmap b) { return look(b, mx(0, 110, 130, 40, 10, -30), null, 0.8f); }

	/**
	 * The dxEffect methods each pass their own number to dx(), which reads that row of DX.
	 */
	public static Bitmap dxEffect1(Bitmap b) { return dx(b, 1); }
	public static Bitmap dxEffect2(Bitmap b) { return dx(b, 2); }
	public static Bitmap dxEffect3(Bitmap b) { return dx(b, 3); }
	public static Bitmap dxEffect4(Bitmap b) { return dx(b, 4); }
	public static Bitmap dxEffect5(Bitmap b) { return dx(b, 5); }
	public static Bitmap dxEffect6(Bitmap b) { return dx(b, 6); }
	public static Bitmap dxEffect7(Bitmap b) { return dx(b, 7); }
	public static Bitmap dxEffect8(Bitmap b) { return dx(b, 8); }
	public static Bitmap dxEffect9(Bitmap b) { return dx(b, 9); }
	public static Bitmap dxEffect10(Bitmap b) { return dx(b, 10); }
	public static Bitmap dxEffect11(Bitmap b) { return dx(b, 11); }
	public static Bitmap dxEffect12(Bitmap b) { return dx(b, 12); }
	public static Bitmap dxEffect13(Bitmap b) { return dx(b, 13); }
	public static Bitmap dxEffect14(Bitmap b) { return dx(b, 14); }
	public static Bitmap dxEffect15(Bitmap b) { return dx(b, 15); }
	public static Bitmap dxEffect16(Bitmap b) { return dx(b, 16); }
	public static Bitmap dxEffect17(Bitmap b) { return dx(b, 17); }
	public static Bitmap dxEffect18(Bitmap b) { return dx(b, 18); }
	public static Bitmap dxEffect19(Bitmap b) { return dx(b, 19); }
	public static Bitmap dxEffect20(Bitmap b) { return dx(b, 20); }
	public static Bitmap dxEffect21(Bitmap b) { return dx(b, 21); }
	public static Bitmap dxEffect22(Bitmap b) { return dx(b, 22); }
	public static Bitmap dxEffect23(Bitmap b) { return dx(b, 23); }
	public static Bitmap dxEffect24(Bitmap b) { return dx(b, 24); }
	public static Bitmap dxEffect25(Bitmap b) { return dx(b, 25); }
	public static Bitmap dxEffect26(Bitmap b) { return dx(b, 26); }
	public static Bitmap dxEffect27(Bitmap b) { return dx(b, 27); }
	public static Bitmap dxEffect28(Bitmap b) { return dx(b, 28); }
	public static Bitmap dxEffect29(Bitmap b) { return dx(b, 29); }
	public static Bitmap dxEffect30(Bitmap b) { return dx(b, 30); }
	public static Bitmap dxEffect31(Bitmap b) { return dx(b, 31); }
	public static Bitmap dxEffect32(Bitmap b) { return dx(b, 32); }
	public static Bitmap dxEffect33(Bitmap b) { return dx(b, 33); }
	public static Bitmap dxEffect34(Bitmap b) { return dx(b, 34); }
	public static Bitmap dxEffect35(Bitmap b) { return dx(b, 35); }
	public static Bitmap dxEffect36(Bitmap b) { return dx(b, 36); }
	public static Bitmap dxEffect37(Bitmap b) { return dx(b, 37); }
	public static Bitmap dxEffect38(Bitmap b) { return dx(b, 38); }
	public static Bitmap dxEffect39(Bitmap b) { return dx(b, 39); }

	/**
	 * n counts from 1, so row DX[n - 1] is used; an n outside 1 to 39 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private static Bitmap dx(Bitmap b, int n) {
		int[] r = DX[n - 1];
		return look(b, mx(r[0], r[1], r[2], r[3], r[4], r[5]), null, 0);
	}

	/**
	 * Colour matrix (rows for red, green and blue, each three weights and an offset; null for
	 * none), then the level curve on each channel (null for none), then darkening by vig times d
	 * squared.
	 */
	private static Bitmap look(Bitmap src, float[] matrix, DoubleUnaryOperator curve, float vig) {
		// The lookup table is built once per call, so the curve runs 256 times rather than once
		// for each pixel.
		float[] m = matrix == null ? IDENTITY : matrix;
		int[] lut = new int[256];
		for (int i = 0; i < 256; i++)
			lut[i] = clamp(curve == null ? i : curve.applyAsDouble(i));
		return map(src, (c, d) -> {
			// The factor is 1 at the centre and 1 - vig in the corners; with vig 0.3, d = 0.5
			// gives 1 - 0.3 * 0.25 = 0.925.
			float f = 1 - vig * d * d;
			// Alpha is copied straight from the source pixel.
			int out = c & 0xff000000;
			// k moves four floats per row and the shift goes 16, 8, 0. Each channel is matrixed,
			// clamped to index the table, scaled by f, then clamped again, so the vignette darkens
			// the curve's output.
			for (int row = 0, k = 0; row < 3; row++, k += 4)
				out |= clamp(f * lut[clamp(m[k] * (c >> 16 & 0xff) + m[k + 1] * (c >> 8 & 0xff)
						+ m[k + 2] * (c & 0xff) + m[k + 3])]) << 16 - 8 * row;
			return out;
		});
	}

	/** Hue rotation by deg, saturation s% and contrast c% around 128, then the offsets. */
	private static float[] mx(double deg, double s, double c, double red, double green, double blue) {
		// Rotates colours about the gray axis with luminance weights 0.213, 0.715 and 0.072; deg 0
		// gives cos 1 and sin 0, which reduces hue to the identity.
		double cos = Math.cos(Math.toRadians(deg)), sin = Math.sin(Math.toRadians(deg));
		double[] hue = { 0.213 + cos * 0.787 - sin * 0.213, 0.715 - cos * 0.715 - sin * 0.715, 0.072 - cos * 0.072 + sin * 0.928,
				0.213 - cos * 0.213 + sin * 0.143, 0.715 + cos * 0.285 + sin * 0.140, 0.072 - cos * 0.072 - sin * 0.283,
				0.213 - cos * 0.213 - sin * 0.787, 0.715 - cos * 0.715 + sin * 0.715, 0.072 + cos * 0.928 + sin * 0.072 };
		double[] lum = { 0.213, 0.715, 0.072 }, off = { red, green, blue };
		float[] m = new float[12];
		for (int i = 0; i < 3; i++) {
			for (int j = 0; j < 3; j++) {
				double v = 0;
				for (int k = 0; k < 3; k++)
					v += hue[i * 3 + k] * ((1 - s / 100) * lum[j] + (k == j ? s / 100 : 0));
				// Contrast scales all nine weights by c / 100.
				m[i * 4 + j] = (float) (c / 100 * v);
			}
			// The offset 128 * (1 - c / 100) keeps 128 fixed: with c = 120 it is -25.6, and 1.2 *
			// 128 - 25.6 = 128. The colour offsets are added after that.
			m[i * 4 + 3] = (float) (128 * (1 - c / 100) + off[i]);
		}
		return m;
	}

	/** Luminance scaled by r, g and b into the three channels. */
	private static float[] mono(float r, float g, float b) {
		// The offsets at 3, 7 and 11 stay at the array's default of zero.
		float[] k = { r, g, b }, m = new float[12];
		for (int i = 0; i < 3; i++) {
			// All three rows use the same luminance weights, each times its channel factor; with
			// factors 1, 1, 1 each row sums to 1.0, so white stays white.
			m[i * 4] = 0.299f * k[i];
			m[i * 4 + 1] = 0.587f * k[i];
			m[i * 4 + 2] = 0.114f * k[i];
		}
		return m;
	}

	/** 3x3 kernel k applied passes times, edges clamped; alpha comes from the centre pixel. */
	private static Bitmap convolve(Bitmap src, float[] k, int passes) {
		// Both buffers hold the whole image; p is the input of each pass and q receives its
		// output.
		int w = src.getWidth(), h = src.getHeight();
		int[] p = pixels(src), q = new int[p.length];
		for (int n = 0; n < passes; n++) {
			for (int y = 0, i = 0; y < h; y++) {
				for (int x = 0; x < w; x++, i++) {
					float r = 0, g = 0, b = 0;
					for (int j = 0; j < 9; j++) {
						// j / 3 - 1 and j % 3 - 1 step through the offsets -1 to 1 in row order;
						// clamping makes border pixels reuse their nearest edge neighbours.
						int yy = Math.min(h - 1, Math.max(0, y + j / 3 - 1)), xx = Math.min(w - 1, Math.max(0, x + j % 3 - 1));
						int c = p[yy * w + xx];
						r += k[j] * (c >> 16 & 0xff);
						g += k[j] * (c >> 8 & 0xff);
						b += k[j] * (c & 0xff);
					}
					// Alpha comes from the centre pixel of the previous pass, not from the kernel.
					q[i] = p[i] & 0xff000000 | clamp(r) << 16 | clamp(g) << 8 | clamp(b);
				}
			}
			// After the swap, p holds the latest result, which the next pass reads; with passes 0
			// the source pixels are returned unchanged.
			int[] t = p;
			p = q;
			q = t;
		}
		return create(p, w, h);
	}

	/**
	 * Changes the array from pixels() in place, since that array is a fresh copy.
	 */
	private static Bitmap map(Bitmap src, PixelOp op) {
		int w = src.getWidth(), h = src.getHeight();
		int[] p = pixels(src);
		// r is the distance from the centre to a corner, so d reaches 1 only in the corners. For
		// 101x101, cx = cy = 50 and r is about 70.7. The max of 1 prevents a division by zero when
		// the image is 1x1.
		float cx = (w - 1) / 2f, cy = (h - 1) / 2f, r = Math.max(1f, (float) Math.hypot(cx, cy));
		for (int y = 0, i = 0; y < h; y++)
			for (int x = 0; x < w; x++, i++)
				p[i] = op.apply(p[i], (float) Math.hypot(x - cx, y - cy) / r);
		return create(p, w, h);
	}

	private static int[] pixels(Bitmap b) {
		int[] p = new int[b.getWidth() * b.getHeight()];
		// Reads the whole bitmap with a stride equal to its width, one row after another in row
		// order.
		b.getPixels(p, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
		return p;
	}

	private static Bitmap create(int[] p, int w, int h) {
		Bitmap out = Bitmap.createBitmap(w, h, Config.ARGB_8888);
		out.setPixels(p, 0, w, 0, 0, w, h);
		return out;
	}

	private static int clamp(double v) {
		// Rounds half up within range: 127.5 gives 128, -3 gives 0 and 300 gives 255.
		return v <= 0 ? 0 : v >= 255 ? 255 : (int) (v + 0.5);
	}

}
