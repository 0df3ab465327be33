/*
 * Holds one pending render request: the filter to apply, the target view and its optional
 * placeholder.
 */
package com.garnobex;

import android.view.View;
import android.widget.ImageView;

import com.fensalix.garden.photo.frames.ImageFilter;

class LoadTask {
    final EffectRenderer owner;

    public ImageFilter filter;

    /**
     * Carried along, but applyFilter does not read it.
     */
    public String path;

    /**
     * TaskQueue.removeFor matches this view by identity.
     */
    public ImageView imageView;

    public View placeholder;

    public LoadTask(EffectRenderer owner, ImageFilter filter, String path,
            ImageView imageView, View placeholder) {
        this.owner = owner;
        this.filter = filter;
        this.imageView = imageView;
        this.path = path;
        this.placeholder = placeholder;
    }
}
