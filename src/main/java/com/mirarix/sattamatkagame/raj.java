/*
 * Shows one web page, given in the "scale" extra, in a WebView with pull-to-refresh and back
 * navigation through the page history. It swaps in an offline layout when neither Wi-Fi nor mobile
 * data is connected. onCreate sets up the refresh handler, checks connectivity, then loads the URL
 * and attaches the client that ends the refresh spinner when a page finishes.
 */
package com.mirarix.sattamatkagame;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class raj extends AppCompatActivity {
    WebView mWebview;
    RelativeLayout relativeLayout;
    SwipeRefreshLayout swipeRefreshLayout;
    View view;

    @Override
    public void onBackPressed() {
        // Back moves to the previous page in the WebView while one exists; only at the first page
        // does it close the activity.
        if (this.mWebview.canGoBack()) {
            this.mWebview.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_raj);
        this.mWebview = findViewById(R.id.webview);
        SwipeRefreshLayout sl = findViewById(R.id.sl);
        sl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                raj.this.mWebview.reload();
            }
        });
        String url = getIntent().getStringExtra("scale");
        this.relativeLayout = findViewById(R.id.relativelayout);
        // The page is loaded even when checkConnection has shown the offline layout; only the
        // visibility differs.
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

    public void checkConnection() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mobile = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // Wi-Fi is checked first and each connected case returns early, so the offline layout
        // appears only when both checks fail, which includes either NetworkInfo being null.
        if (wifi != null && wifi.isConnected()) {
            getIntent().getStringExtra("scale");
            this.mWebview.setVisibility(View.VISIBLE);
            this.relativeLayout.setVisibility(View.GONE);
            return;
        }
        if (mobile != null && mobile.isConnected()) {
            getIntent().getStringExtra("scale");
            this.mWebview.setVisibility(View.VISIBLE);
            this.relativeLayout.setVisibility(View.GONE);
            return;
        }
        this.mWebview.setVisibility(View.GONE);
        this.relativeLayout.setVisibility(View.VISIBLE);
    }
}
