/*
 * Opens this app's own store page, built from the market details scheme and the running package
 * name. A toast is shown instead when no activity on the device can handle that URI.
 */
package com.fensalix.garden.photo.frames;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class MarketOpenClickListener implements View.OnClickListener
{
    final ABCU activity;

    MarketOpenClickListener(ABCU activity)
    {
        this.activity=activity;
    }

    @Override
    public void onClick(View v)
    {
        Uri uri=Uri.parse("market://details?id="+activity.getPackageName());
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
