package com.fensalix.garden.photo.frames;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

/**
 * Click handler that shares activity.shareBitmap as a JPEG stream, with
 * activity.shareText as the message text.
 */
class ShareClickListener implements View.OnClickListener
{
    final ABCD activity;

    ShareClickListener(ABCD activity)
    {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        try
        {
            Intent i=new Intent(Intent.ACTION_SEND);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.setType("image/jpeg");
            i.putExtra(Intent.EXTRA_STREAM,activity.bitmapToUri(activity.getApplicationContext(),activity.shareBitmap));
            i.putExtra(Intent.EXTRA_TEXT,activity.shareText);
            activity.startActivity(i);
        }
        catch(Exception e)
        {
            // Any failure, including no app for SEND or an error from bitmapToUri, ends in a short
            // toast instead of a crash.
            Toast.makeText(activity.getApplicationContext(), "Sorry", Toast.LENGTH_SHORT).show();
        }
    }
}
