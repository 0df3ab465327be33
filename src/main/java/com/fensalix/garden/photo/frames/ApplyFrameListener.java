package com.fensalix.garden.photo.frames;

import android.view.View;

class ApplyFrameListener implements View.OnClickListener {
    final ABCB activity;

    ApplyFrameListener(ABCB abcb) {
        this.activity = abcb;
    }

    public void onClick(View v) {
        // A click only opens the help dialog; nothing is applied here.
        this.activity.showHelpDialog();
    }
}
