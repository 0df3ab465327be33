/*
 * Forwards any click to the activity's save method, ignoring which view was clicked.
 */
package com.fensalix.garden.photo.frames;

import android.view.View;

class SaveClickListener implements View.OnClickListener {
    final ABCB activity;

    SaveClickListener(ABCB activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.save();
    }
}
