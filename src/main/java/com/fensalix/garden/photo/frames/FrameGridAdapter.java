package com.fensalix.garden.photo.frames;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.b.a.b.d_2;
import com.b.a.b.f_2;
import com.b.a.b.g_2;

/**
 * Grid of frame drawables. Tapping a cell passes that drawable's resource id to the
 * FrameSelectListener2.
 */
public class FrameGridAdapter extends BaseAdapter
{
	Context context;
	private int[]drawableIds;
	private g_2 imageLoader;
	private d_2 displayOptions;
	public static String imageTag = "a";
	FrameSelectListener2 listener;
	private int gridWidth;

	public FrameGridAdapter(Context context, int gridWidth,int[] drawableIds,FrameSelectListener2 l)
	{
		this.context = context;
		listener=l;
		this.gridWidth=gridWidth;
		this.drawableIds = drawableIds;
		imageLoader=g_2.a();
		displayOptions=new f_2().a(R.drawable.loader).c(android.R.drawable.ic_menu_gallery).b(android.R.drawable.ic_menu_gallery).a();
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
		// Every cell reports id 0.
		return 0;
	}

	@SuppressLint("ViewHolder")
	@Override
	public View getView(final int position, final View convertView,final ViewGroup parent)
	{
		View v=LayoutInflater.from(context).inflate(R.layout.abcw, parent, false);
		ImageView img2=(ImageView) v.findViewById(R.id.imageView1);
			// The view id holds the drawable's resource id so FrameClickListener can read it back
			// on click.
			img2.setId(drawableIds[position]);
			imageLoader.a("drawable://" + drawableIds[position], img2, displayOptions);

			img2.setOnClickListener(new FrameClickListener(this,img2));
		return v;
	}

	/**
	 * Replaces the whole set and redraws the grid.
	 */
	public void setDrawableIds(int[] drawableIds)
	{
		this.drawableIds = drawableIds;
		this.notifyDataSetChanged();
	}
}
