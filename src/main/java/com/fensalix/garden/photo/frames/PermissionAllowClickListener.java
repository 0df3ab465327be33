package com.fensalix.garden.photo.frames;

import android.app.Dialog;
import android.view.View;

/**
 * "Let's do this": closes the dialog and asks for the storage permission again.
 */
class PermissionAllowClickListener implements View.OnClickListener
{
    final ABCU activity;

    private final Dialog dialog;

    PermissionAllowClickListener(ABCU activity, Dialog dialog)
    {
        this.activity=activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        dialog.dismiss();
        activity.checkStoragePermission();
    }
}
