package com.fensalix.garden.photo.frames;

import android.content.DialogInterface;
import android.widget.Toast;

import java.io.File;

class DeleteFrameListener implements DialogInterface.OnClickListener
{
    final ABCV activity;

    DeleteFrameListener(ABCV activity)
    {
        this.activity=activity;
    }

    @Override
    public void onClick(DialogInterface dialog,int which)
    {
        // The toast and showInterstitialAd run only when the delete succeeds, but the activity
        // finishes either way.
        File file=new File(ABCV.currentImagePath); 
        boolean deleted=file.delete();
        if(deleted)
        {
            Toast.makeText(activity, "Your frame is deleted", Toast.LENGTH_SHORT).show();
            activity.showInterstitialAd();
        }
        activity.finish();
    }
}
