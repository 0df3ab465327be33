package com.fensalix.garden.photo.frames;

import android.content.Intent;
import android.view.View;

class ShareAppsClickListener implements View.OnClickListener
{
    final ABCU activity;

    ShareAppsClickListener(ABCU activity)
    {
        this.activity=activity;
    }

    @Override
    public void onClick(View v)
    {
        // Sends the store address and a line about the app as plain text to any app that takes it.
        Intent i=new Intent(Intent.ACTION_SEND);
        i.setType("text/plain");
        i.putExtra(Intent.EXTRA_TEXT, activity.shareMessage);
        activity.startActivity(Intent.createChooser(i, "Share via"));
    }
}
