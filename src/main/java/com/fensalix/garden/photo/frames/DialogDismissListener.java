/*
 * View click handler that dismisses the Dialog given at construction. It closes the dialog through
 * dismiss, so the dialog's cancel listener does not run.
 */
package com.fensalix.garden.photo.frames;

import android.app.Dialog;
import android.view.View;

class DialogDismissListener implements View.OnClickListener
{
    final ABCU activity;

    private final Dialog dialog;
    DialogDismissListener(ABCU activity, Dialog dialog)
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
