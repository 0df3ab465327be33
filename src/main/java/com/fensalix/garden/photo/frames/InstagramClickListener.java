/*
 * A tap calls the activity's shareTo with Instagram's app package name and the label shown for it.
 */
package com.fensalix.garden.photo.frames;

import android.view.View;

/**
 * Sends the image to Instagram.
 */
class InstagramClickListener implements View.OnClickListener
{
    final ABCD activity;

    InstagramClickListener(ABCD activity)
    {
        this.activity=activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.shareTo("com.instagram.android", "Instagram");
    }
}
