/*
 * Tap handler for a frame cell. It passes the ImageView's id to the adapter's listener, and
 * FrameGridAdapter sets that id to the cell's drawable resource id.
 */
package com.fensalix.garden.photo.frames;

import android.view.View;
import android.widget.ImageView;

class FrameClickListener implements View.OnClickListener
{
    final FrameGridAdapter adapter;
    private final ImageView imageView;

    FrameClickListener(FrameGridAdapter adapter, ImageView view)
    {
        this.adapter=adapter;
        imageView=view;
    }

    @Override
    public void onClick(View v)
    {
        adapter.listener.onFrameSelected(imageView.getId());
    }
}
