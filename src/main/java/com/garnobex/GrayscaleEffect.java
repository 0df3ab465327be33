/*
 * Converts each pixel to gray while keeping its alpha.
 */
package com.garnobex;

public class GrayscaleEffect extends ColorEffect {

	public GrayscaleEffect() {
		colorOnly = true;
	}

	@Override
	public int filterPixel(int row, int col, int pixel) {
		int r = (pixel >> 16) & 0xff;
		int g = (pixel >> 8) & 0xff;
		int b = pixel & 0xff;
		// The weights sum to 256, so the shift divides by 256: pure red 255 gives 19635 >> 8 = 76,
		// and white stays 255.
		int y = (77 * r + 151 * g + 28 * b) >> 8;
		return (pixel & 0xff000000) | (y << 16) | (y << 8) | y;
	}

	@Override
	public String toString() {
		return "Colors/Grayscale";
	}

}
