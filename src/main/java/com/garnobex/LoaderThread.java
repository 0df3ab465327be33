package com.garnobex;

import android.graphics.Bitmap;

import com.fensalix.garden.photo.frames.ImageFilter;

import java.lang.ref.WeakReference;

/**
 * The only consumer of owner.queue. It runs until it is interrupted or an OutOfMemoryError occurs.
 */
class LoaderThread extends Thread {
    final EffectRenderer owner;

    LoaderThread(EffectRenderer owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void run() {
        while (true) {
            try {
                // The checks, the wait and the pop hold the stack's monitor, so a push and its
                // notify can't fall between the check and the wait, nor removeFor between the
                // check and the pop.
                LoadTask task = null;
                synchronized (owner.queue.tasks) {
                    if (owner.queue.tasks.size() == 0) {
                        owner.queue.tasks.wait();
                    }
                    // Checked again after waking, because a spurious wakeup or removeFor may have
                    // left the stack empty.
                    if (owner.queue.tasks.size() != 0) {
                        task = (LoadTask) owner.queue.tasks.pop();
                    }
                }
                if (task != null) {
                    Bitmap bmp = owner.applyFilter(task.filter, task.path);
                    // A null result is cached as well, so later loads of that filter show no
                    // spinner.
                    owner.cache.put(task.filter, new WeakReference<Bitmap>(bmp));
                    // The bitmap is shown only if the view's tag still equals this task's filter.
                    if (((ImageFilter) task.imageView.getTag()).equals(task.filter)) {
                        task.imageView.post(new DisplayTask(owner, bmp,
                                task.imageView, task.placeholder));
                    }
                }
            }catch (OutOfMemoryError e) {
                e.printStackTrace();
                System.gc();
                break;
            }  catch (InterruptedException e) {
                break;
            }

            if (Thread.interrupted()) {
                break;
            }

        }
    }
}
