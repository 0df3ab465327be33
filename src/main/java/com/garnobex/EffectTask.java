/*
 * Applies one color effect, chosen by a numeric id, to a bitmap on an AsyncTask background thread
 * and hands the result to a listener on the UI thread. onPreExecute builds the progress dialog on
 * the UI thread. doInBackground delegates to process, and onPostExecute delegates to deliver,
 * which dismisses the dialog before calling the listener.
 */
package com.garnobex;

import adnetwork.frame.Adnetwork_5;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.fensalix.garden.photo.frames.FramePagerAdapter;

public class EffectTask extends AsyncTask<Void, Void, Bitmap> {

	public static String PATH = EffectBase.BASE_PATH + Adnetwork_5.pathPart + FramePagerAdapter.pathSuffix;

	private Bitmap bitmap;

	private Activity activity;

	private ProgressDialog loadingDialog;

	private OnBitmapReadyListener listener;

	private int effectId;

	public EffectTask(Activity activity, Bitmap bitmap, int effectId, OnBitmapReadyListener listener) {
		this.activity = activity;
		this.bitmap = bitmap;
		this.effectId = effectId;
		this.listener = listener;
	}

	@Override
	protected Bitmap doInBackground(Void... params) {
		return process(params);
	}

	@Override
	protected void onPostExecute(Bitmap result) {
		deliver(result);
	}

	@Override
	protected void onPreExecute() {
		loadingDialog = new ProgressDialog(activity);
		super.onPreExecute();
	}

	protected Bitmap process(Void... params) {
		// Ids other than 201, 202, 203, 205, 206 and 207, such as 204, leave bitmap unchanged, and
		// the input is returned as is.
		switch (effectId) {
		case 201:
			bitmap = ColorEffects.blueMix(bitmap);
			break;
		case 202:
			bitmap = ColorEffects.blackAndWhite(bitmap);
			break;
		case 203:
			bitmap = ColorEffects.redMix(bitmap);
			break;
		case 205:
			bitmap = new TintEffect().apply(bitmap);
			break;
		case 206:
			bitmap = new GlowEffect().apply(bitmap);
			break;
		case 207:
			bitmap = new VignetteEffect().apply(bitmap);
			break;
		}
		return bitmap;
	}

	/**
	 * Relies on onPreExecute having created loadingDialog. The dialog is dismissed before the
	 * listener runs, and listener may be null.
	 */
	protected void deliver(Bitmap result) {
		loadingDialog.dismiss();
		if (listener != null) {
			listener.onBitmapReady(result);
		}
		super.onPostExecute(result);
	}

}
