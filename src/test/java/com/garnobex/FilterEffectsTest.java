/*
 * Checks the image filters in the Robolectric native graphics mode by building tiny bitmaps,
 * reading their pixels back and comparing exact colors or channel relations. Each test reads the
 * source pixels first and compares them again at the end, so every filter must return a new bitmap
 * and leave its input untouched. Colors are packed ARGB ints, and ch pulls one 8-bit channel out
 * of them.
 */
package com.garnobex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.fensalix.garden.photo.frames.ImageFilter;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FilterEffectsTest {

	/** A w x h bitmap filled row by row with colors, repeated as needed. */
	private static Bitmap bitmap(int w, int h, int... colors) {
		Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		// Colors repeat in index order, so bitmap(3, 3, a, b, c) gives every row as a b c, with
		// column 0 all a.
		for (int i = 0; i < w * h; i++)
			b.setPixel(i % w, i / w, colors[i % colors.length]);
		return b;
	}

	private static int[] px(Bitmap b) {
		int[] p = new int[b.getWidth() * b.getHeight()];
		// A stride equal to the width gives a row-major array, so pixel (x, y) is at y * w + x.
		b.getPixels(p, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
		return p;
	}

	private static int ch(int color, int shift) {
		// The shift binds tighter than the mask, so this is (color >> shift) & 0xff: 16 is red, 8
		// green and 0 blue.
		return color >> shift & 0xff;
	}

	@Test
	public void pointOperationsGiveExactValues() {
		Bitmap src = bitmap(3, 3, 0xFF102030, 0xFFF0E0D0, 0xFF808080);
		int[] before = px(src);

		assertEquals(0xFFEFDFCF, px(FilterEffects.invert(src))[0]);
		// Luminance 0.299*16 + 0.587*32 + 0.114*48 = 29.04; GrayscaleEffect's >>8 weights give 28.
		assertEquals(0xFF1D1D1D, px(FilterEffects.gray(src))[0]);
		assertEquals(0xFF1C1C1C, px(ColorEffects.blackAndWhite(src))[0]);
		// 0xF0 + 30 clamps to 255, 0xE0 + 30 = 0xFE.
		assertEquals(0xFFFFFEEE, px(FilterEffects.brighten(src, 30))[1]);
		// Eight levels are multiples of 255/7: 16 -> 0, 32 and 48 -> 36, 128 -> 146.
		int[] poster = px(FilterEffects.posterize(src, 8));
		assertEquals(0xFF002424, poster[0]);
		assertEquals(0xFF929292, poster[2]);

		assertArrayEquals(before, px(src));
	}

	@Test
	public void convolutionsAverageAndKeepFlatAreasFlat() {
		// A black 3x3 with one white pixel in the centre.
		int[] dot = px(FilterEffects.blur(bitmap(3, 3, 0xFF000000, 0xFF000000, 0xFF000000, 0xFF000000,
				0xFFFFFFFF, 0xFF000000, 0xFF000000, 0xFF000000, 0xFF000000), 1));
		int[] expected = new int[9];
		// Every clamped 3x3 window holds the white centre once: 255 / 9 = 28.
		Arrays.fill(expected, 0xFF1C1C1C);
		assertArrayEquals(expected, dot);

		Bitmap flat = bitmap(3, 3, 0xFF406080);
		// A one-color image has no edges, so sharpening must give back the same pixels.
		assertArrayEquals(px(flat), px(FilterEffects.sharpen(flat)));
	}

	@Test
	public void everyFilterGivesItsOwnResultAndKeepsSourceAndAlpha() {
		int[] colors = new int[36];
		for (int i = 0; i < colors.length; i++)
			colors[i] = (i == 7 ? 0x80 : 0xFF) << 24 | (30 + i * 37 % 190) << 16 | (30 + i * 71 % 190) << 8
					| (30 + i * 113 % 190);
		Bitmap src = bitmap(6, 6, colors);
		int[] before = px(src);
		EffectRenderer loader = new EffectRenderer(RuntimeEnvironment.getApplication(), 0, 6, 6);
		loader.setSourceBitmap(src);

		Map<String, ImageFilter> seen = new HashMap<>();
		for (ImageFilter filter : ImageFilter.values()) {
			int[] out = px(loader.applyFilter(filter, "0"));
			// put returns the filter that already gave these exact pixels, so null means this
			// output is new.
			ImageFilter same = seen.put(Arrays.toString(out), filter);
			assertNull(filter + " gives the same pixels as " + same, same);
			// The alpha filter is the one filter allowed to change alpha.
			for (int i = 0; i < out.length && filter != ImageFilter.Alpha; i++)
				assertEquals(filter + " alpha at " + i, before[i] >>> 24, out[i] >>> 24);
		}
		// Every put added a new key, so this pins the number of ImageFilter values at 68.
		assertEquals(68, seen.size());
		assertArrayEquals(before, px(src));
	}

	@Test
	public void effectTaskEffects() {
		// With n = 21, centre = 21 * 10 + 10 = 220, the pixel at (10, 10).
		int color = 0xFF60A040, n = 21, centre = n * (n / 2) + n / 2;
		Bitmap src = bitmap(n, n, color);
		int[] before = px(src);

		int blue = px(new EffectTask(null, src, 201, null).process())[0];
		assertTrue(ch(blue, 0) > ch(color, 0) && ch(blue, 16) < ch(color, 16));
		// (77*0x60 + 151*0xA0 + 28*0x40) >> 8 = 130
		assertEquals(0xFF828282, px(new EffectTask(null, src, 202, null).process())[0]);
		int red = px(new EffectTask(null, src, 203, null).process())[0];
		assertTrue(ch(red, 16) > ch(color, 16) && ch(red, 0) < ch(color, 0));

		assertNotEquals(color, px(new EffectTask(null, src, 205, null).process())[centre]);
		int[] glow = px(new EffectTask(null, src, 206, null).process());
		int[] vignette = px(new EffectTask(null, src, 207, null).process());
		for (int shift = 0; shift <= 16; shift += 8) {
			// The glow must brighten every channel at the centre and never darken the corner. The
			// vignette must keep the centre within 12 of the source and make the corner more than
			// 30 darker.
			assertTrue(ch(glow[centre], shift) > ch(color, shift) && ch(glow[0], shift) >= ch(color, shift));
			assertTrue(Math.abs(ch(vignette[centre], shift) - ch(color, shift)) <= 12);
			assertTrue(ch(vignette[0], shift) < ch(vignette[centre], shift) - 30);
		}
		assertArrayEquals(before, px(src));
	}

}
