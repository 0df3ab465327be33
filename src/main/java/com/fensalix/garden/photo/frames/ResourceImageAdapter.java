/*
 * Adapter that shows one image cell per resource id. Unlike DrawableImageAdapter, it decodes each
 * resource into a Bitmap with BitmapFactory on every getView call instead of handing the id to the
 * ImageView.
 */
package com.fensalix.garden.photo.frames;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public class ResourceImageAdapter extends BaseAdapter {
	Context context;
	int resourceIds[];
	/**
	 * After this constructor both fields are null, so getCount and getView throw
	 * NullPointerException until they are set.
	 */
	public ResourceImageAdapter() {
		this.context = null;
		this.resourceIds = null;
	}

	public ResourceImageAdapter(Context context, int[] resourceIds) {
		this.context = context;
		this.resourceIds = resourceIds;
	}

	@Override
	public int getCount() {
		return resourceIds.length;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("ViewHolder")
	@Override
	public View getView(int position, View view, ViewGroup parent) {
		View v = LayoutInflater.from(context).inflate(R.layout.abcm, parent,false);
		ImageView imgImage = (ImageView) v.findViewById(R.id.imgshader);
		// Decoding runs on the calling UI thread at the resource's density-scaled size. A resource
		// that is not a bitmap decodes to null and leaves the cell empty.
		Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(),
				resourceIds[position]);
		imgImage.setImageBitmap(bitmap);
		return v;
	}
}
