package com.fensalix.garden.photo.frames;

import android.view.View;

class HelpClickListener implements View.OnClickListener {
    final ABCB activity;

    HelpClickListener(ABCB abcb) {
        this.activity = abcb;
    }

    public void onClick(View v) {
        // A click only opens the help dialog.
        this.activity.showHelpDialog();
    }
}
