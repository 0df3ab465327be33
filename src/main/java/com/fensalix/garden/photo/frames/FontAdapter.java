/*
 * Adapter that previews each font asset named in the array. Every cell shows the fixed text "Text
 * Font" drawn in that asset's typeface, and a new view is inflated each time.
 */
package com.fensalix.garden.photo.frames;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class FontAdapter extends BaseAdapter {
	Context context;
	String fontNames[];
	public FontAdapter() {
		this.context = null;
		this.fontNames = null;
	}

	public FontAdapter(Context context, String[] resourceIds) {
		this.context = context;
		this.fontNames = resourceIds;
	}

	@Override
	public int getCount() {
		return fontNames.length;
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
	public View getView(int pos, View referencedView, ViewGroup parent) {
		
		View v = LayoutInflater.from(context).inflate(R.layout.abcl, parent,false);
		TextView tview = (TextView) v.findViewById(R.id.tv1);
		// The file name set here is replaced three lines later, so the cell ends up showing the
		// sample text.
		tview.setText(fontNames[pos]);
		// Each entry is an asset path. A Typeface is created from the asset on every getView call,
		// and an asset that is missing or unreadable makes createFromAsset throw.
		Typeface t = Typeface.createFromAsset(context.getAssets(),fontNames[pos]);
		tview.setTypeface(t);
		tview.setText("Text Font");
		return v;
	}

}
