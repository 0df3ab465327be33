/*
 * Callback that closes the given dialog when the awaited work completes. Errors are ignored, so on
 * failure the dialog stays open.
 */
package com.fensalix.garden.photo.frames;

import android.app.Dialog;

import com.dialog.callback.DialogCallback;

class DialogCloseCallbackHolder implements DialogCallback {
    final ABCB activity;
    private final Dialog dialog;

    DialogCloseCallbackHolder(ABCB abcb, Dialog dialog) {
        this.activity = abcb;
        this.dialog = dialog;
    }

    @Override
    public void onError() {
    }

    @Override
    public void onComplete() {
        // The isShowing check makes completion harmless if the dialog was already dismissed.
        if (this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }
}
