// Stand-in for Google Mobile Ads' InterstitialAd: it loads a blank ad at once, and show() closes it on
// the main looper, calling back the listener set by then.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
        // Closes unprompted; a real interstitial waits for the user.
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdClosed());
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }
}
