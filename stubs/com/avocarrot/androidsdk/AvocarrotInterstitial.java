// Stand-in for the Avocarrot ad SDK's AvocarrotInterstitial, which no package registry serves. It
// touches no network and shows no ad: loadAndShowAd writes one log line saying what was asked for.
package com.avocarrot.androidsdk;

import android.content.Context;
import android.util.Log;

public class AvocarrotInterstitial {

    private final String appId;
    private final String placementKey;
    private boolean sandbox;
    private String logLevel;

    public AvocarrotInterstitial(Context context, String appId, String placementKey) {
        this.appId = appId;
        this.placementKey = placementKey;
    }

    public void setSandbox(boolean sandbox) {
        this.sandbox = sandbox;
    }

    public void setLogger(boolean enabled, String level) {
        logLevel = enabled ? level : null;
    }

    public void loadAndShowAd() {
        Log.i("Avocarrot", "interstitial asked for: app id " + appId + ", placement " + placementKey
                + ", sandbox " + sandbox + ", logger " + logLevel
                + ", age " + AvocarrotUser.age + ", gender " + AvocarrotUser.gender);
    }
}
