/*
 * Builds each grid cell by inflating a new layout, loading its drawable through the shared
 * ImageLoader, and attaching a FrameClickListener. setDrawableIds swaps the source array and
 * refreshes the grid, so one adapter can switch between drawable sets, such as the arrays in
 * FrameApplication.
 */
package com.fensalix.garden.photo.frames;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Grid of frame drawables. Tapping a cell passes that drawable's resource id to the
 * OnFrameSelectedListener.
 */
public class FrameGridAdapter extends BaseAdapter
{
	Context context;
	private int[]drawableIds;
	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;
	public static String imageTag = "a";
	OnFrameSelectedListener listener;
	private int gridWidth;

	public FrameGridAdapter(Context context, int gridWidth,int[] drawableIds,OnFrameSelectedListener listener)
	{
		this.context = context;
		this.listener=listener;
		this.gridWidth=gridWidth;
		this.drawableIds = drawableIds;
		imageLoader=ImageLoader.getInstance();
		// While a drawable loads, R.drawable.loader is shown. The gallery icon is shown if the
		// load fails or the URI is empty.
		displayOptions=new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.loader).showImageOnFail(android.R.drawable.ic_menu_gallery).showImageForEmptyUri(android.R.drawable.ic_menu_gallery).build();
	}

	@Override
	public int getCount()
	{
		return drawableIds.length;
	}

	@Override
	public Object getItem(int pos)
	{
		return null;
	}

	@Override
	public long getItemId(int pos)
	{
		return 0;
	}

	@SuppressLint("ViewHolder")
	@Override
	public View getView(final int position, final View convertView,final ViewGroup parent)
	{
		View v=LayoutInflater.from(context).inflate(R.layout.abcw, parent, false);
		ImageView image=(ImageView) v.findViewById(R.id.imageView1);
			// The view id is replaced by the resource id so FrameClickListener can read it back.
			// Two cells share an id only if the array holds the same id twice.
			image.setId(drawableIds[position]);
			imageLoader.displayImage("drawable://" + drawableIds[position], image, displayOptions);

			image.setOnClickListener(new FrameClickListener(this,image));
		return v;
	}

	public void setDrawableIds(int[] drawableIds)
	{
		this.drawableIds = drawableIds;
		// This triggers a redraw of the attached grid, so it must be called on the UI thread.
		this.notifyDataSetChanged();
	}
}
