/*
 * On click, captures the ABCB activity's main_layout as a bitmap and starts a SaveImageTask with
 * it. That task reads the bitmap's size at construction.
 */
package com.fensalix.garden.photo.frames;

import android.view.View;

class SaveImageListener implements View.OnClickListener {
    final ABCB activity;

    SaveImageListener(ABCB abcb) {
        this.activity = abcb;
    }

    public void onClick(View v) {
        new SaveImageTask(this.activity, ABCB.captureView(this.activity.findViewById(R.id.main_layout))).execute();
    }
}
