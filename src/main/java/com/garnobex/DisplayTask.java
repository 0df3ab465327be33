/*
 * Shows one filtered result in an ImageView and hides its placeholder. LoaderThread posts it with
 * View.post, so run executes on the view's UI thread.
 */
package com.garnobex;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

class DisplayTask implements Runnable {

    final EffectRenderer owner;

    Bitmap bitmap;

    ImageView imageView;

    View placeholder;

    public DisplayTask(EffectRenderer loader, Bitmap bitmap, ImageView imageView,
            View placeholder) {
        this.owner = loader;
        this.bitmap = bitmap;
        this.imageView = imageView;
        this.placeholder = placeholder;
    }

    @Override
    public void run() {
        try {
            if (placeholder != null)
                placeholder.setVisibility(View.GONE);
            // A null bitmap, which applyFilter returns when it has no source or the filter fails,
            // falls back to defaultImageRes unless that is 0, in which case the view keeps its
            // current image.
            if (bitmap != null)
                imageView.setImageBitmap(bitmap);
            else if (owner.defaultImageRes != 0)
                imageView.setImageResource(owner.defaultImageRes);
        }catch (OutOfMemoryError e) {
            // On OutOfMemoryError the bitmap is recycled and the field cleared, so this task no
            // longer holds its pixels.
            if (bitmap != null) {
                bitmap.recycle();
                bitmap = null;
            }
            System.gc();
            e.printStackTrace();
        } 
        catch (Exception e) {
            e.printStackTrace();
        }
    }
}
