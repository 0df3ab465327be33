package com.fensalix.garden.photo.frames;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * Pager of frame images, one page per image address, each loaded by the image loader.
 */
public class FramePagerAdapter extends PagerAdapter {
    /** A key piece that only joins into EffectTask.PATH; left empty. */
    public static String pathSuffix = "";
    final ABCC activity;
    private final ArrayList images;

    public FramePagerAdapter(ABCC activity, ArrayList images) {
        this.activity = activity;
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView image = new ImageView(activity);
        ImageLoader.getInstance().displayImage((String) images.get(position), image);
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
