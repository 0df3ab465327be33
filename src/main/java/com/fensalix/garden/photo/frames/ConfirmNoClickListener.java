/*
 * Only dismisses the dialog it was given, leaving the drawing untouched; the owner reference is
 * stored but this handler never reads it.
 */
package com.fensalix.garden.photo.frames;

import android.app.Dialog;
import android.view.View;

class ConfirmNoClickListener implements View.OnClickListener {
    final DoubleTapConfirmListener owner;
    private final Dialog dialog;

    ConfirmNoClickListener(DoubleTapConfirmListener owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
