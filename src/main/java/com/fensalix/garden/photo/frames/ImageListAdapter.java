/*
 * List adapter for saved images. Each row shows a TitledPath's title and loads its file from disk
 * through ImageLoader. The image is sized from the stored screen dimensions, and every row is
 * inflated anew.
 */
package com.fensalix.garden.photo.frames;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class ImageListAdapter extends ArrayAdapter
{
	private ArrayList items;
	/**
	 * These fields hold only the row built by the latest getView call; each call overwrites them.
	 */
	ImageView imageView;
	TextView titleView;
	View itemView;
	Context context;
	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;
	public ImageListAdapter(Context context, int textViewResourceId,ArrayList items)
	{
		super(context, textViewResourceId, items);
		this.context=context;
		this.items = items;
		imageLoader=ImageLoader.getInstance();
		displayOptions=new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.dialog_loading).showImageOnFail(android.R.drawable.ic_menu_gallery).showImageForEmptyUri(android.R.drawable.ic_menu_gallery).build();
	}

	@SuppressLint("ViewHolder")
	@Override
	public View getView(final int position, final View convertView,final ViewGroup parent)
	{

		try
		{
			itemView=LayoutInflater.from(context).inflate(R.layout.abcv, parent, false);
			imageView=(ImageView) itemView.findViewById(R.id.imageviewaz);
			titleView = (TextView) itemView.findViewById(R.id.textviewaz);
			// Width is screen width / 1.05 and height is screen height / 3.25. On a 1080x1920
			// screen that gives 1028 x 590 px.
			imageView.getLayoutParams().width=(int)(FrameApplication.screenWidth/1.05);
			imageView.getLayoutParams().height=(int)(FrameApplication.screenHeight/3.25);

			TitledPath currentTitledPath=(TitledPath)items.get(position);
			titleView.setText(currentTitledPath.getTitle());

			imageLoader.displayImage("file://" + currentTitledPath.getPath(), imageView, displayOptions);
		}
		catch(Exception e)
		{}
		// After a failure this returns whatever itemView holds. If inflation itself failed, that
		// is the previous row's view, or null on the first call.
		return itemView;
	}

	@Override
	public int getCount()
	{
		// Counts the same list that was passed to the ArrayAdapter base in the constructor.
		return items.size();
	}
}
