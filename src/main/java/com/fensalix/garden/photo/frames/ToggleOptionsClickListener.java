/*
 * Forwards any click to the activity's toggleOptions method, ignoring which view was clicked.
 */
package com.fensalix.garden.photo.frames;

import android.view.View;

class ToggleOptionsClickListener implements View.OnClickListener {
    final ABCB activity;

    ToggleOptionsClickListener(ABCB activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.toggleOptions();
    }
}
