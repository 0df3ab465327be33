/*
 * Forwards any click to the activity's finishEdit method, ignoring which view was clicked.
 */
package com.fensalix.garden.photo.frames;

import android.view.View;

class FinishEditClickListener implements View.OnClickListener {
    final ABCB activity;

    FinishEditClickListener(ABCB activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.finishEdit();
    }
}
