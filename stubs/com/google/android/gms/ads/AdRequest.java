package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's request (no ad network here): the builder takes the app's options and
 * builds an empty request.
 */
public class AdRequest {

    public static class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public Builder tagForChildDirectedTreatment(boolean childDirected) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
