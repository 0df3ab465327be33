package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's listener (no ad network here): the app overrides onAdClosed only.
 */
public class AdListener {
    public void onAdClosed() {
    }
}
