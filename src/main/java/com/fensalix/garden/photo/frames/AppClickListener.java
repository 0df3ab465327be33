/*
 * Opens the store link for a tapped app tile. The view's tag picks an entry in AppCache.appLinks,
 * which is stored in AppCache.selectedPosition and selectedLink and then launched as a VIEW
 * intent.
 */
package com.fensalix.garden.photo.frames;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import adnetwork.frame.AppCache;

class AppClickListener implements View.OnClickListener
{
    final AppIconAdapter adapter;

    AppClickListener(AppIconAdapter adapter)
    {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view)
    {
        try
        {
            // The tag is the Integer position set in AppIconAdapter.getView. An Integer's hashCode
            // is its own value, so a tag of 3 gives index 3.
            AppCache.selectedPosition=view.getTag().hashCode();
            AppCache.selectedLink=(String)AppCache.appLinks.get(AppCache.selectedPosition);

            Intent i=new Intent(Intent.ACTION_VIEW, Uri.parse(AppCache.selectedLink));
            try
            {
                adapter.activity.startActivity(i);
            }
            catch(ActivityNotFoundException e)
            {
                // Shown when no activity can handle the URI. Any other failure, such as a missing
                // tag or an index out of range, is swallowed by the outer catch.
                Toast.makeText(adapter.activity, "You don't have Google Play installed OR Internet connection", Toast.LENGTH_LONG).show();
            }
        }
        catch(Exception e)
        {}
    }
}
