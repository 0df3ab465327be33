/*
 * Dialog button handler that cancels the dialog it belongs to. Cancelling also fires any cancel
 * listener set on that dialog.
 */
package com.fensalix.garden.photo.frames;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener
{
    final ABCU activity;

    DialogCancelListener(ABCU activity)
    {
        this.activity=activity;
    }

    @Override
    public void onClick(DialogInterface dialog,int which)
    {
        dialog.cancel();
    }
}
