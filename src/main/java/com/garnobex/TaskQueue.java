/*
 * Wraps the stack of pending LoadTasks that EffectRenderer pushes to and LoaderThread pops from,
 * and removes pending requests for a given view.
 */
package com.garnobex;

import android.widget.ImageView;

import java.util.Stack;

class TaskQueue {

    final EffectRenderer owner;

    Stack tasks;

    TaskQueue(EffectRenderer owner) {
        this.owner = owner;
        this.tasks = new Stack();
    }

    public void removeFor(ImageView imageView) {
        int n = 0;
        // n advances only when nothing is removed, because removal shifts later tasks down. For
        // [A(v1), B(v1), C(v2)] and v1, A and B are both removed at index 0, then C is kept.
        while (n < tasks.size()) {
            try {
                LoadTask task = (LoadTask) tasks.get(n);
                if (task.imageView == imageView) {
                    tasks.remove(n);
                } else {
                    n++;
                }
            } catch (Exception e) {
                e.printStackTrace();
                break;
            }
        }
    }
}
