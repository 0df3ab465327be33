/*
 * Supplies the cells for ABCU's app list. Each cell inflates a new layout, sizes its icon from the
 * screen width, and starts an asynchronous icon load whose progress is shown on the cell's bar. It
 * also attaches a click handler that opens the matching link. getCount uses the list passed to the
 * constructor, but icons are read from AppCache.appIcons by the same position, so the two must be
 * the same length.
 */
package com.fensalix.garden.photo.frames;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;

import adnetwork.frame.AppCache;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class AppIconAdapter extends BaseAdapter
{
	final ABCU activity;

	public AppIconAdapter(ABCU activity,final ArrayList apps)
	{
		super();
		this.activity=activity;
		this.apps=apps;
	}

	private ArrayList apps;

	@Override
	public int getCount()
	{
		return apps.size();
	}

	@Override
	public Object getItem(int position)
	{
		return null;
	}

	@Override
	public long getItemId(int position)
	{
		return 0;
	}

	@SuppressLint({ "ViewHolder", "InflateParams" })
	@Override
	public View getView(final int position,final View convertView,final ViewGroup parent)
	{
		View viewP=null;
		try
		{
			LayoutInflater inflater=(LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			viewP=inflater.inflate(R.layout.abce, null);
		}
		catch(Exception exception)
		{
			// If inflation fails, the recycled view is returned in its place, and that view may be
			// null.
			return convertView;
		}
		try
		{
			final ImageView image=(ImageView)viewP.findViewById(R.id.appicon);
			// The icon side is screen width / 5.5. For example, 1080 px gives (int)196.36 = 196 px
			// square, and a screen width still at 0 gives 0 px.
			image.getLayoutParams().width=(int)(FrameApplication.screenWidth / 5.5);
			image.getLayoutParams().height=(int)(FrameApplication.screenWidth / 5.5);

			final ProgressBar progressBar=(ProgressBar)viewP.findViewById(R.id.pb);

			ImageLoader.getInstance().displayImage((String) AppCache.appIcons.get(position), image, activity.displayOptions, new ProgressLoadingListener(this,progressBar), new DownloadProgressListener(this,progressBar));
			// AppClickListener reads this Integer back to choose the link, so the tag must stay
			// the position.
			viewP.setTag(Integer.valueOf(position));
			viewP.setOnClickListener(new AppClickListener(this));
		}
		catch(Exception e)
		{
		}
		return viewP;
	}
}
