/*
 * Dialog button handler that finishes the ABCU activity it was built with. It ignores which button
 * was pressed and swallows any exception from finish.
 */
package com.fensalix.garden.photo.frames;

import android.annotation.SuppressLint;
import android.content.DialogInterface;

class FinishDialogListener implements DialogInterface.OnClickListener
{
    final ABCU activity;

    FinishDialogListener(ABCU activity)
    {
        this.activity=activity;
    }

    @SuppressLint("InlinedApi")
    @Override
    public void onClick(DialogInterface dialog,int which)
    {
        try
        {
            activity.finish();
        }
        catch(Exception e)
        {
        }
    }
}
