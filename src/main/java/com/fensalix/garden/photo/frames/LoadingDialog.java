package com.fensalix.garden.photo.frames;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Spinner dialog with a message, shown while frames, filters or effects load.
 */
public class LoadingDialog extends ProgressDialog {
    public LoadingDialog(Context context) {
        super(context);
    }
}
