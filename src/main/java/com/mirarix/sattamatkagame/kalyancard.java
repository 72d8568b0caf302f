/*
 * Shows one web page in a WebView with pull-to-refresh and back navigation through its history. It
 * also loads an interstitial from the com.facebook.ads library, which shows itself as soon as it
 * loads. onCreate reads the URL from the "scale" extra, then runs checkConnection to choose
 * between the WebView and an offline layout and to start the ad, then loads the page. The ad
 * object is kept in a field so onDestroy can release it.
 */
package com.mirarix.sattamatkagame;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class kalyancard extends AppCompatActivity {
    private final String TAG = raj.class.getSimpleName();
    private InterstitialAd interstitialAd;
    WebView mWebview;
    RelativeLayout relativeLayout;
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Back steps through the WebView's own history first and leaves the activity only when there
     * is no earlier page.
     */
    @Override
    public void onBackPressed() {
        if (this.mWebview.canGoBack()) {
            this.mWebview.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kalyancard);
        this.mWebview = findViewById(R.id.webview);
        SwipeRefreshLayout sl = findViewById(R.id.sl);
        // A pull reloads the current page; the spinner is turned off in onPageFinished below, so
        // it stays up until the reload completes.
        sl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                kalyancard.this.mWebview.reload();
            }
        });
        String url = getIntent().getStringExtra("scale");
        this.relativeLayout = findViewById(R.id.relativelayout);
        // Runs before loadUrl, so the right view is visible when loading starts; when offline the
        // page is still requested, only into a hidden WebView.
        checkConnection();
        this.mWebview.loadUrl(url);
        this.mWebview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url2) {
                sl.setRefreshing(false);
                super.onPageFinished(view, url2);
            }
        });
        this.mWebview.getSettings().setJavaScriptEnabled(true);
    }

    @Override
    protected void onDestroy() {
        // Releases the ad created in checkConnection; the check keeps this from failing if the
        // activity is destroyed before that ad exists.
        if (this.interstitialAd != null) {
            this.interstitialAd.destroy();
        }
        super.onDestroy();
    }

    public void checkConnection() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mobile = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // Wi-Fi is checked before mobile data. Either connection shows the WebView and hides the
        // offline layout.
        if (wifi != null && wifi.isConnected()) {
            getIntent().getStringExtra("scale");
            this.mWebview.setVisibility(View.VISIBLE);
            this.relativeLayout.setVisibility(View.GONE);
        } else if (mobile != null && mobile.isConnected()) {
            getIntent().getStringExtra("scale");
            this.mWebview.setVisibility(View.VISIBLE);
            this.relativeLayout.setVisibility(View.GONE);
        } else {
            this.mWebview.setVisibility(View.GONE);
            this.relativeLayout.setVisibility(View.VISIBLE);
        }
        // A new ad is created and requested on each call, and onCreate makes that call every time
        // the activity is created, including a recreation.
        this.interstitialAd = new InterstitialAd(this, "YOUR_PLACEMENT_ID");
        this.interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e(kalyancard.this.TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.d(kalyancard.this.TAG, "Interstitial ad is loaded and ready to be displayed!");
                // Showing from onAdLoaded makes the ad appear as soon as loading succeeds, with no
                // user action; on failure onError only logs and the page stays in view.
                kalyancard.this.interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.d(kalyancard.this.TAG, "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.d(kalyancard.this.TAG, "Interstitial ad impression logged!");
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
                Log.e(kalyancard.this.TAG, "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                Log.e(kalyancard.this.TAG, "Interstitial ad dismissed.");
            }
        });
        this.interstitialAd.loadAd();
    }
}
