/*
 * Renders filtered versions of one source bitmap into ImageViews, off the UI thread. load first
 * checks a filter-keyed cache of weak references. On a miss, enqueue pushes a LoadTask onto
 * TaskQueue's stack and starts LoaderThread once. That thread pops tasks, calls applyFilter,
 * stores the result in the cache and posts a DisplayTask to the view. setSourceBitmap must be
 * called before tasks run, because applyFilter returns null without a source, and clearCache
 * empties the cache and the cache directory in the background.
 */
package com.garnobex;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import com.fensalix.garden.photo.frames.ImageFilter;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;

public class EffectRenderer {

    private static final String TAG = EffectRenderer.class.getSimpleName();

    Bitmap sourceBitmap;

    /**
     * Maps an ImageFilter to a WeakReference to its rendered bitmap, so the garbage collector may
     * reclaim results that no view still holds. A failed render stores a reference to null, which
     * load treats as a miss and renders again.
     */
    HashMap cache = new HashMap();

    int sampleSize = 1;

    /**
     * Pending LoadTasks. Its stack is the monitor that enqueue pushes under and that LoaderThread
     * waits on.
     */
    TaskQueue queue;

    /**
     * Directory emptied by ClearCacheTask. The constructor chooses it and creates it if needed.
     */
    File cacheDir;

    /**
     * Drawable resource shown by DisplayTask when a render returns null; 0 means none.
     */
    final int defaultImageRes;

    /**
     * Single worker that consumes the queue. The first enqueue starts it.
     */
    LoaderThread loaderThread;

    int width, height;

    public EffectRenderer(Context context, int defaultImage, int width,
            int height) {
        this.queue = new TaskQueue(this);
        this.loaderThread = new LoaderThread(this);
        this.width = width;
        this.height = height;
        // One below normal priority, so filter rendering competes less with normal-priority
        // threads such as the UI thread.
        loaderThread.setPriority(Thread.NORM_PRIORITY - 1);

        // External storage is used only when its state is MEDIA_MOUNTED; otherwise the app's
        // private cache directory is used.
        if (Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED)) {
            cacheDir = new File(Environment.getExternalStorageDirectory(),
                    "/PhotoFrame/cache");
        } else {
            cacheDir = context.getCacheDir();
        }
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }

        defaultImageRes = defaultImage;
    }

    /**
     * Must run on the UI thread, since a cache hit sets the image directly. A hit hides the loader
     * and shows the cached bitmap. A miss, which includes an entry whose bitmap was reclaimed,
     * queues a render. Before calling, set ivImage's tag to the same filter: LoaderThread casts
     * that tag to ImageFilter and shows the result only when it equals the task's filter. loader
     * may be null.
     */
    public void load(ImageFilter filter, String path, Context context,
            ImageView ivImage, View loader) {
        WeakReference ref = (WeakReference) cache.get(filter);

        Bitmap bmp = (ref != null ? (Bitmap) ref.get() : null);
        if (bmp == null) {
            if (loader != null) {
                // An entry whose bitmap was reclaimed hides the loader while it renders again, but
                // a filter that was never cached shows it.
                if (ref != null && cache.containsKey(filter))
                    loader.setVisibility(View.GONE);
                else
                    loader.setVisibility(View.VISIBLE);
            }
            enqueue(filter, path, context, ivImage, loader);
        } else {
            if (loader != null)
                loader.setVisibility(View.GONE);
            ivImage.setImageBitmap(bmp);
        }
    }

    /**
     * Keeps at most one pending task per view, because earlier requests for ivImage are dropped
     * before the new one is pushed. The stack is LIFO, so the newest request is rendered first.
     * context is not passed on.
     */
    private void enqueue(ImageFilter filter, String path, Context context,
            ImageView ivImage, View placeholder) {
        queue.removeFor(ivImage);

        LoadTask task = new LoadTask(this, filter, path, ivImage, placeholder);

        // Push and notifyAll happen under the stack's monitor, so a LoaderThread waiting on it
        // wakes for this task.
        synchronized (queue.tasks) {
            queue.tasks.push(task);
            queue.tasks.notifyAll();
        }

        // A Thread can be started only once, and checking for NEW avoids
        // IllegalThreadStateException on later calls. After the worker leaves its loop its state
        // is TERMINATED, and this check does not restart it.
        if (loaderThread.getState() == Thread.State.NEW) {
            loaderThread.start();
        }
    }

    /**
     * Returns at once; clearing and deletion happen on an AsyncTask background thread.
     */
    public void clearCache() {
        new ClearCacheTask(this).execute();
    }

    /**
     * Renders filter over sourceBitmap; path is not read. Returns null when no source is set, when
     * no branch matches the filter, or when the effect throws an Exception. Original returns the
     * source itself, not a copy, so it shares pixels with every other holder of sourceBitmap.
     * OutOfMemoryError is not an Exception, so it reaches the caller; LoaderThread catches it and
     * leaves its loop.
     */
    public Bitmap applyFilter(ImageFilter filter, String path) {
        Bitmap realImage = null;

        if (sourceBitmap != null) {
            try {
                if (filter == ImageFilter.Original) {
                    realImage = sourceBitmap;
                } else if (filter == ImageFilter.Sepia) {
                    realImage = FilterEffects.sepia(sourceBitmap);
                } else if (filter == ImageFilter.Saturate) {
                    realImage = FilterEffects.saturate(sourceBitmap, -70);
                } else if (filter == ImageFilter.Contrast) {
                    realImage = FilterEffects.contrast(sourceBitmap, 70);
                } else if (filter == ImageFilter.Sharpen) {
                    realImage = FilterEffects.sharpen(sourceBitmap);
                } else if (filter == ImageFilter.Blur) {
                    realImage = FilterEffects.blur(sourceBitmap, 5);
                } else if (filter == ImageFilter.Gama) {
                    realImage = FilterEffects.gamma(sourceBitmap, 15);
                } else if (filter == ImageFilter.Posterize) {
                    realImage = FilterEffects.posterize(sourceBitmap, 8);
                } else if (filter == ImageFilter.Invert) {
                    realImage = FilterEffects.invert(sourceBitmap);
                } else if (filter == ImageFilter.Alpha) {
                    realImage = FilterEffects.alpha(sourceBitmap, 10);
                } else if (filter == ImageFilter.Brighten) {
                    realImage = FilterEffects.brighten(sourceBitmap, 30);
                } else if (filter == ImageFilter.BoostRed) {
                    realImage = FilterEffects.boostRed(sourceBitmap);
                } else if (filter == ImageFilter.Adjust) {
                    realImage = FilterEffects.adjust(sourceBitmap);
                } else if (filter == ImageFilter.Slumber) {
                    // Slumber, Perpeta and Greenish all use shiftColors and differ only in their
                    // three fixed offsets.
                    realImage = FilterEffects.shiftColors(sourceBitmap, 0, 0, -30);
                } else if (filter == ImageFilter.Perpeta) {
                    realImage = FilterEffects.shiftColors(sourceBitmap, 28, 22, -16);
                } else if (filter == ImageFilter.Greenish) {
                    realImage = FilterEffects.shiftColors(sourceBitmap, -14, 24, -15);
                } else if (filter == ImageFilter.Expose) {
                    realImage = FilterEffects.expose(sourceBitmap, 10);
                } else if (filter == ImageFilter.Lomo) {
                    realImage = FilterEffects.lomo(sourceBitmap);
                } else if (filter == ImageFilter.EarlyBird) {
                    realImage = FilterEffects.earlyBird(sourceBitmap);
                } else if (filter == ImageFilter.EarlyBird2) {
                    realImage = FilterEffects.earlyBird2(sourceBitmap);
                } else if (filter == ImageFilter.Anna1) {
                    realImage = FilterEffects.anna1(sourceBitmap);
                } else if (filter == ImageFilter.Anna2) {
                    realImage = FilterEffects.anna2(sourceBitmap);
                } else if (filter == ImageFilter.Sepia2) {
                    realImage = FilterEffects.sepia2(sourceBitmap);
                } else if (filter == ImageFilter.Bluegreen) {
                    realImage = FilterEffects.blueGreen(sourceBitmap);
                } else if (filter == ImageFilter.Pop1) {
                    realImage = FilterEffects.pop1(sourceBitmap);
                } else if (filter == ImageFilter.Pop2) {
                    realImage = FilterEffects.pop2(sourceBitmap);
                } else if (filter == ImageFilter.RedScale) {
                    realImage = FilterEffects.redScale(sourceBitmap);
                } else if (filter == ImageFilter.Gray) {
                    realImage = FilterEffects.gray(sourceBitmap);
                } else if (filter == ImageFilter.Toster) {
                    realImage = FilterEffects.toaster(sourceBitmap);
                } else if (filter == ImageFilter.DXeffect1) {
                    realImage = FilterEffects.dxEffect1(sourceBitmap);
                } else if (filter == ImageFilter.DXeffect2) {
                    realImage = FilterEffects.dxEffect2(sourceBitmap);
                } else if (filter == ImageFilter.DXeffect3) {
                    realImage = FilterEffects.dxEffect3(sourceBitmap);
                } else if (filter == ImageFilter.DXeffect4) {
                    realImage = FilterEffects.dxEffect4(sourceBitmap);
                } else if (filter == ImageFilter.DXeffect5) {
                    realImage = FilterEffects.dxEffect5(sourceBitmap);
                } else if (filter == ImageFilter.DXeffect6) {
                    realImage = FilterEffects.dxEffect6(sourceBitmap);
                } else if (filter == ImageFilter.DXeffect7) {
                    realImage = FilterEffects.dxEffect7(sourceBitmap);
                } else if (filter == ImageFilter.DXeffect8) {
                    realImage = FilterEffects.dxEffect8(sourceBitmap);
                } else if (filter == ImageFilter.DXeffect9) {
                    realImage = FilterEffects.dxEffect9(sourceBitmap);
                } else if (filter == ImageFilter.DXeffect10) {
                    realImage = FilterEffects.dxEffect10(sourceBitmap);
                } else if (filter == ImageFilter.DXeffect11) {
                    realImage = FilterEffects.dxEffect11(sourceBitmap);
                } else if (filter == ImageFilter.DXeffect12) {
                    realImage = FilterEffects.dxEffect12(sourceBitmap);
                } else if (filter == ImageFilter.DXeffect13) {
                    realImage = FilterEffects.dxEffect13(sourceBitmap);
                } else if (filter == ImageFilter.DXeffect14) {
                    realImage = FilterEffects.dxEffect14(sourceBitmap);
                } else if (filter == ImageFilter.DXeffect15) {
                    realImage = FilterEffects.dxEffect15(sourceBitmap);
                } else if (filter == ImageFilter.DXeffect16) {
                    realImage = FilterEffects.dxEffect16(sourceBitmap);
                } else if (filter == ImageFilter.DXeffect17) {
                    realImage = FilterEffects.dxEffect17(sourceBitmap);
                } else if (filter == ImageFilter.DXeffect18) {
                    realImage = FilterEffects.dxEffect18(sourceBitmap);
                } else if (filter == ImageFilter.DXeffect19) {
                    realImage = FilterEffects.dxEffect19(sourceBitmap);
                } else if (filter == ImageFilter.DXeffect20) {
                    realImage = FilterEffects.dxEffect20(sourceBitmap);
                } else if (filter == ImageFilter.DXeffect21) {
                    realImage = FilterEffects.dxEffect21(sourceBitmap);
                } else if (filter == ImageFilter.DXeffect22) {
                    realImage = FilterEffects.dxEffect22(sourceBitmap);
                } else if (filter == ImageFilter.DXeffect23) {
                    realImage = FilterEffects.dxEffect23(sourceBitmap);
                } else if (filter == ImageFilter.DXeffect24) {
                    realImage = FilterEffects.dxEffect24(sourceBitmap);
                } else if (filter == ImageFilter.DXeffect25) {
                    realImage = FilterEffects.dxEffect25(sourceBitmap);
                } else if (filter == ImageFilter.DXeffect26) {
                    realImage = FilterEffects.dxEffect26(sourceBitmap);
                } else if (filter == ImageFilter.DXeffect27) {
                    realImage = FilterEffects.dxEffect27(sourceBitmap);
                } else if (filter == ImageFilter.DXeffect28) {
                    realImage = FilterEffects.dxEffect28(sourceBitmap);
                } else if (filter == ImageFilter.DXeffect29) {
                    realImage = FilterEffects.dxEffect29(sourceBitmap);
                } else if (filter == ImageFilter.DXeffect30) {
                    realImage = FilterEffects.dxEffect30(sourceBitmap);
                } else if (filter == ImageFilter.DXeffect31) {
                    realImage = FilterEffects.dxEffect31(sourceBitmap);
                } else if (filter == ImageFilter.DXeffect32) {
                    realImage = FilterEffects.dxEffect32(sourceBitmap);
                } else if (filter == ImageFilter.DXeffect33) {
                    realImage = FilterEffects.dxEffect33(sourceBitmap);
                } else if (filter == ImageFilter.DXeffect34) {
                    realImage = FilterEffects.dxEffect34(sourceBitmap);
                } else if (filter == ImageFilter.DXeffect35) {
                    realImage = FilterEffects.dxEffect35(sourceBitmap);
                } else if (filter == ImageFilter.DXeffect36) {
                    realImage = FilterEffects.dxEffect36(sourceBitmap);
                } else if (filter == ImageFilter.DXeffect37) {
                    realImage = FilterEffects.dxEffect37(sourceBitmap);
                } else if (filter == ImageFilter.DXeffect38) {
                    realImage = FilterEffects.dxEffect38(sourceBitmap);
                } else if (filter == ImageFilter.DXeffect39) {
                    realImage = FilterEffects.dxEffect39(sourceBitmap);
                }
            } catch (Exception e) {
                // An effect that throws never assigns realImage, so the caller receives null and
                // DisplayTask shows the default image.
                e.printStackTrace();
            }
        }

        return realImage;

    }

    /** Method to set the source Bitmap */
    public void setSourceBitmap(Bitmap sourceBitmap) {
        // Cache entries are keyed by filter alone, so results rendered from the previous source
        // are still returned after this call until clearCache runs or they are reclaimed.
        this.sourceBitmap = sourceBitmap;
    }
}
