/*
 * Opens the store search held in FrameApplication.moreAppsUrl. The field is read at tap time, so a
 * value changed elsewhere takes effect on the next tap. A toast is shown instead when nothing
 * handles the URI.
 */
package com.fensalix.garden.photo.frames;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class MoreAppsClickListener implements View.OnClickListener
{
    final ABCU activity;

    MoreAppsClickListener(ABCU activity)
    {
        this.activity=activity;
    }

    @Override
    public void onClick(View v)
    {
        Uri uri=Uri.parse(FrameApplication.moreAppsUrl);
        Intent i=new Intent(Intent.ACTION_VIEW, uri);
        try
        {
            activity.startActivity(i);
        }
        catch(ActivityNotFoundException e)
        {
            Toast.makeText(activity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }
}
