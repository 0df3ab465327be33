/*
 * Clears the draw view, reached through the owner's activity, and then dismisses the dialog it was
 * given, so one tap both erases and closes.
 */
package com.fensalix.garden.photo.frames;

import android.app.Dialog;
import android.view.View;

class ConfirmYesClickListener implements View.OnClickListener {
    final DoubleTapConfirmListener owner;
    private final Dialog dialog;

    ConfirmYesClickListener(DoubleTapConfirmListener owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        this.owner.activity.drawView.clear();
        this.dialog.dismiss();
    }
}
