/*
 * Click handler that dismisses the Dialog given to its constructor when the view it is attached to
 * is tapped.
 */
package com.fensalix.garden.photo.frames;

import android.app.Dialog;
import android.view.View;

class ActivityDialogDismissListener implements View.OnClickListener
{
    final ABCB activity;

    private final Dialog dialog;

    ActivityDialogDismissListener(ABCB activity, Dialog dialog)
    {
        this.activity=activity;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v)
    {
        dialog.dismiss();
    }
}
