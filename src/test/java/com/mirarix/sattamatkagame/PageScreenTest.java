/*
 * Robolectric tests of the raj page screen, started with a URL in the "scale" extra, checking its
 * WebView, pull-to-refresh, back handling and offline layout. Network state is faked through the
 * shadow ConnectivityManager for the Wi-Fi and mobile types, and each checkConnection() call
 * re-reads it to choose between the WebView and the offline layout. assertPageShown checks that
 * exactly one of those two views is visible.
 */
package com.mirarix.sattamatkagame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class PageScreenTest {
    private static final String PAGE = "https://page.test/first";
    private raj screen;
    private WebView webView;

    @Before
    public void open() {
        // The network is faked before the screen is built, so with mobile connected the page
        // starts shown, as the first test expects.
        connect(false, true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), raj.class).putExtra("scale", PAGE);
        screen = Robolectric.buildActivity(raj.class, intent).setup().get();
        webView = screen.findViewById(R.id.webview);
    }

    private static ConnectivityManager manager() {
        return (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    private static void connect(boolean wifi, boolean mobile) {
        shadowOf(manager()).setNetworkInfo(ConnectivityManager.TYPE_WIFI, network(ConnectivityManager.TYPE_WIFI, wifi));
        shadowOf(manager()).setNetworkInfo(ConnectivityManager.TYPE_MOBILE,
                network(ConnectivityManager.TYPE_MOBILE, mobile));
    }

    private static NetworkInfo network(int type, boolean connected) {
        // Arguments are state, type, subtype 0, available, connected; only the state and the
        // connected flag change between the two cases.
        return ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED
                : NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, connected);
    }

    private void assertPageShown(boolean shown) {
        assertEquals(shown ? View.VISIBLE : View.GONE, webView.getVisibility());
        // The offline layout always takes the opposite visibility to the WebView.
        assertEquals(shown ? View.GONE : View.VISIBLE, screen.findViewById(R.id.relativelayout).getVisibility());
    }

    @Test
    public void loadsTheAddressWithJavaScriptOn() {
        assertEquals(PAGE, shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertPageShown(true);
    }

    @Test
    public void eitherConnectionShowsThePageAndNoneShowsTheOfflineLayout() {
        // Wi-Fi alone is enough to show the page.
        connect(true, false);
        screen.checkConnection();
        assertPageShown(true);
        connect(false, false);
        screen.checkConnection();
        assertPageShown(false);
        // A device without a mobile radio, or without Wi-Fi, has no network info for it.
        shadowOf(manager()).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        screen.checkConnection();
        assertPageShown(false);
        shadowOf(manager()).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        // With both network infos null, the card screen, built without a "scale" extra, still
        // shows its offline layout.
        kalyancard card = Robolectric.buildActivity(kalyancard.class).setup().get();
        assertEquals(View.VISIBLE, card.findViewById(R.id.relativelayout).getVisibility());
    }

    @Test
    public void pullToRefreshReloadsUntilThePageFinishes() throws Exception {
        SwipeRefreshLayout refresh = screen.findViewById(R.id.sl);
        refresh.setRefreshing(true);
        // Robolectric does not end the spinner's view animation, which is what hands a pull to this listener.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        ShadowWebView page = shadowOf(webView);
        // The pull reloads the page once, and the spinner keeps going until the client reports the
        // page finished.
        assertEquals(1, page.getReloadInvocations());
        page.getWebViewClient().onPageFinished(webView, PAGE);
        assertFalse(refresh.isRefreshing());
    }

    @Test
    public void backGoesThroughHistoryThenLeaves() {
        ShadowWebView page = shadowOf(webView);
        // Two history entries let the first back press go back instead of leaving the screen.
        page.pushEntryToHistory(PAGE);
        page.pushEntryToHistory("https://page.test/second");
        screen.onBackPressed();
        assertEquals(1, page.getGoBackInvocations());
        assertFalse(screen.isFinishing());
        // The shadow's goBack dropped the newest entry, so no earlier page is left and this press
        // finishes the screen.
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }
}
