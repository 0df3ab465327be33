/*
 * Adapter that shows each drawable resource id in the array as one image cell. A new view is
 * inflated for every position instead of reusing the recycled one, and getItemId returns the
 * position itself.
 */
package com.fensalix.garden.photo.frames;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public class DrawableImageAdapter extends BaseAdapter {
	Context context;
	int resourceIds[];
	/**
	 * After this constructor both fields are null, so getCount and getView throw
	 * NullPointerException until they are set.
	 */
	public DrawableImageAdapter() {
		this.context = null;
		this.resourceIds = null;
	}

	public DrawableImageAdapter(Context context,int[] resourceIds) {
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
		
		View v = LayoutInflater.from(context).inflate(R.layout.abcm,parent, false);
		ImageView imgImage = (ImageView) v.findViewById(R.id.imgshader);
		imgImage.setImageResource(resourceIds[position]);
		return v;
	}
}
