package com.fensalix.garden.photo.frames;

import android.view.View;
import android.widget.RelativeLayout;

class SaveImageListener implements View.OnClickListener {
    final ABCB activity;

    SaveImageListener(ABCB abcb) {
        this.activity = abcb;
    }

    public void onClick(View v) {
        // Captures main_layout as a bitmap and hands it to SaveImageTask, which saves it off the
        // UI thread.
        new SaveImageTask(this.activity, ABCB.captureView((RelativeLayout) this.activity.findViewById(R.id.main_layout))).execute(new Void[0]);
    }
}
