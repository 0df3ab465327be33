package com.dialog.callback;

/**
 * Stand-in for the dialog library's callback: told when the work behind a dialog ends.
 */
public interface DialogCallback {
    void onError();

    void onComplete();
}
