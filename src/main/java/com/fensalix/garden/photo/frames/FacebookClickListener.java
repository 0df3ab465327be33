/*
 * A tap calls the activity's shareTo with Facebook's app package name and the label shown for it.
 */
package com.fensalix.garden.photo.frames;

import android.view.View;

/**
 * Sends the image to Facebook.
 */
class FacebookClickListener implements View.OnClickListener
{
    final ABCD activity;

    FacebookClickListener(ABCD activity)
    {
        this.activity=activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.shareTo("com.facebook.katana", "Facebook");
    }
}
