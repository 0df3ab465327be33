package com.fensalix.garden.photo.frames;

import android.content.Intent;
import android.view.View;

class CreationsClickListener implements View.OnClickListener
{
    final ABCU activity;

    CreationsClickListener(ABCU activity)
    {
        this.activity=activity;
    }

    @Override
    public void onClick(View view) {
        // Does nothing unless checkStoragePermission. showInterstitialAd runs right after the start
        // request, not once ABCW shows.
        if(activity.checkStoragePermission())
        {
            activity.startActivity(new Intent(activity, ABCW.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
            activity.showInterstitialAd();
        }
    }
}
