/*
 * Tap handler that opens ABCC only when a network is available and checkStoragePermission returns
 * true. CLEAR_TOP with SINGLE_TOP reuses an ABCC already in the task instead of stacking a second
 * one.
 */
package com.fensalix.garden.photo.frames;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class InternetCheckClickListener implements View.OnClickListener
{
    final ABCU activity;

    InternetCheckClickListener(ABCU activity)
    {
        this.activity=activity;
    }

    @Override
    public void onClick(View v)
    {
        // With no network only a toast shows. When checkStoragePermission returns false, nothing
        // happens.
        if(FrameApplication.isNetworkAvailable(activity))
        {
            if(activity.checkStoragePermission())
            {
                activity.startActivity(new Intent(activity, ABCC.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
            }
        }
        else
            Toast.makeText(activity, "Please check your internet connections!!..", Toast.LENGTH_SHORT).show();  
    }
}
