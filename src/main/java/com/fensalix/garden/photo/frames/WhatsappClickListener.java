/*
 * A tap calls the activity's shareTo with WhatsApp's app package name and the label shown for it.
 */
package com.fensalix.garden.photo.frames;

import android.view.View;

/**
 * Sends the image to WhatsApp.
 */
class WhatsappClickListener implements View.OnClickListener
{
    final ABCD activity;

    WhatsappClickListener(ABCD activity)
    {
        this.activity=activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.shareTo("com.whatsapp", "WhatsApp");
    }
}
