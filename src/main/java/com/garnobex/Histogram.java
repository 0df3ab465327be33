/*
 * Builds red, green and blue histograms of a pixel region in one pass. From them it derives, per
 * channel, the lowest and highest level used, the smallest and largest bin count, and the mean
 * level. The no-argument constructor leaves every array null.
 */
package com.garnobex;

public class Histogram {

	protected int counts[][] = null;

	protected int pixelCount = 0;

	protected boolean grayscale = true;

	protected int low[] = null, high[] = null;

	protected int minCount[] = null, maxCount[] = null;

	protected float mean[] = null;

	public Histogram() {

	}

	/**
	 * Reads pixels[offset + y * stride + x] over the width-by-height region, so the array must
	 * cover it. With zero pixels, low and high stay 0 and mean becomes NaN.
	 */
	public Histogram(int[] pixels, int width, int height, int offset, int stride) {
		int i, n, x, y, index;

		counts = new int[3][256];
		low = new int[4];
		high = new int[4];
		minCount = new int[3];
		maxCount = new int[3];
		mean = new float[3];

		pixelCount = width * height;
		grayscale = true;
		for (y = 0; y < height; y++) {
			index = (offset + y * stride);
			for (x = 0; x < width; x++, index++) {
				i = pixels[index];
				counts[0][(i >> 16) & 0xff]++;
				counts[1][(i >> 8) & 0xff]++;
				counts[2][i & 0xff]++;
			}
		}

		for (i = 0; i < 256; i++) {
			// grayscale stays true only when the three channels have the same count at every
			// level.
			if (counts[0][i] != counts[1][i] || counts[1][i] != counts[2][i]) {
				grayscale = false;
				break;
			}
		}

		for (n = 0; n < 3; n++) {
			for (i = 0; i < 256; i++) {
				if (counts[n][i] > 0) {
					low[n] = i;
					break;
				}
			}
			for (i = 255; i >= 0; i--) {
				if (counts[n][i] > 0) {
					high[n] = i;
					break;
				}
			}
			minCount[n] = Integer.MAX_VALUE;
			maxCount[n] = 0;
			for (i = 0; i < 256; i++) {
				minCount[n] = Math.min(minCount[n], counts[n][i]);
				maxCount[n] = Math.max(maxCount[n], counts[n][i]);
				mean[n] += counts[n][i] * i;
			}
			// For two pixels with red levels 10 and 30, mean[0] is (10 + 30) / 2 = 20.
			mean[n] /= pixelCount;
		}
		// Index 3 spans all channels: low[3] is the smallest of the three lows and high[3] the
		// largest high.
		low[3] = Math.min(Math.min(low[0], low[1]), low[2]);
		high[3] = Math.max(Math.max(high[0], high[1]), high[2]);
	}

	public int getPixelCount() {
		return pixelCount;
	}

}
