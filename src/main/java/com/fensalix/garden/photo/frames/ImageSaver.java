package com.fensalix.garden.photo.frames;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;

public class ImageSaver {

	/**
	 * Writes the bitmap as PNG, quality 100. Returns true only if the write finished without an
	 * exception.
	 */
	public static boolean saveBitmap(Bitmap bitmap, int width, int height,String fileName) {
		
		File imgDir = new File(Environment.getExternalStorageDirectory() + "/2131099732/");
		if (!imgDir.exists())
			imgDir.mkdirs();

		boolean b = false;
		try {
			// An existing file with the same name is overwritten. The stream is closed on every path.
			try (FileOutputStream out = new FileOutputStream(new File(imgDir,fileName + ".png"))) {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
				out.flush();
			}
			b = true;
		} catch (Exception e) {
			e.printStackTrace();
			b = false;
		}
		return b;
	}
}
