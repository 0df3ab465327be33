/*
 * Click handler that closes the ABCB activity's frame dialog without applying anything from it.
 */
package com.fensalix.garden.photo.frames;

import android.view.View;

class DismissDialogListener implements View.OnClickListener {
    final ABCB activity;

    DismissDialogListener(ABCB abcb) {
        this.activity = abcb;
    }

    public void onClick(View v) {
        this.activity.frameDialog.dismiss();
    }
}
