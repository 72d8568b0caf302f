/*
 * Robolectric tests that build MainActivity and tap its buttons, checking which screen each one
 * starts and the URL it passes in the "scale" extra. tap() and closeAd() read the same queue of
 * started intents, so a tap that starts nothing returns null, and the screen turns up only after
 * closeAd() lets the stub interstitial close. adcount is the activity's shared ad counter; it
 * reads 1 in the share and privacy tests, so taps that don't count leave it at its start value.
 * Each test gets a fresh activity from start().
 */
package com.mirarix.sattamatkagame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void start() {
        // setup() runs the activity through create, start, resume and visible, so the views are
        // attached and laid out before the size checks in assertWholeOnScreen.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Taps a button and returns the screen it started at once, or null. */
    private Intent tap(int id) {
        activity.findViewById(id).performClick();
        // getNextStartedActivity removes the intent it returns, so each call sees only screens
        // started since the previous call.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Lets the blank interstitial close, and returns the screen started then. */
    private Intent closeAd() {
        // The Google interstitial stub posts onAdClosed to the main looper from show(), so the
        // callback and any screen it starts run only here.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void assertOpens(Class<?> screen, String url, Intent intent) {
        // The target is compared by class name and the URL by the "scale" string extra, the key
        // the page screens read.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(url, intent.getStringExtra("scale"));
    }

    private static String loadedUrl(Class<? extends Activity> screen, Intent intent) {
        // The intent is replayed into a real instance of the screen, and the shadow reports the
        // URL its WebView was last asked to load.
        WebView page = Robolectric.buildActivity(screen, intent).setup().get().findViewById(R.id.webview);
        return shadowOf(page).getLastLoadedUrl();
    }

    /** The start job; the README's command to start the app runs this test. */
    @Test
    public void startShowsNineButtonsAndBanner() {
        int[] ids = {R.id.scale, R.id.scale1, R.id.scale2, R.id.scale3, R.id.scale4, R.id.scale5, R.id.scale6,
                R.id.scale7, R.id.scale8};
        // Labels line up by index with ids, so swapping an entry in one array breaks the match.
        String[] words = {"Page 1", "Page 2", "Page 3", "Page 4", "Page 5", "Page 6", "Share", "Privacy", "Card"};
        for (int i = 0; i < ids.length; i++) {
            Button button = activity.findViewById(ids[i]);
            assertEquals(words[i], button.getText().toString());
            assertWholeOnScreen(button);
        }
        assertWholeOnScreen(activity.findViewById(R.id.adView));
    }

    private static void assertWholeOnScreen(View view) {
        Rect visible = new Rect();
        // getGlobalVisibleRect is false when no part of the view is on screen.
        assertTrue(view.isShown() && view.getGlobalVisibleRect(visible));
        // A zero height would let the two equality checks below pass for a collapsed view.
        assertTrue(view.getHeight() > 0);
        // Equal sizes mean no part of the view is clipped or off screen.
        assertEquals(view.getWidth(), visible.width());
        assertEquals(view.getHeight(), visible.height());
    }

    @Test
    public void shareOpensAChooserWithoutCounting() {
        Intent chooser = tap(R.id.scale6);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share via", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Read android share function", send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("SMART ANDROID COURSE", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // The share chooser leaves adcount at 1, the same value as after the privacy tap.
        assertEquals(1, activity.adcount);
    }

    @Test
    public void privacyOpensItsPageWithoutCounting() {
        assertOpens(raj.class, activity.urls[7], tap(R.id.scale7));
        assertEquals(1, activity.adcount);
    }

    @Test
    public void pageButtonsWaitForTheAdOnTheSharedCounter() {
        assertOpens(raj.class, activity.urls[0], tap(R.id.scale));
        // The second tap shows the interstitial instead, so nothing starts until closeAd() runs
        // its close callback.
        assertNull(tap(R.id.scale));
        assertOpens(raj.class, activity.urls[0], closeAd());
        // Counter 3 is due for button 2 too, and the ad loaded again when the last one closed.
        assertNull(tap(R.id.scale1));
        assertOpens(webview.class, activity.urls[1], closeAd());
    }

    @Test
    public void buttonsTwoToSixOpenTheirPagesInWebview() {
        int[] ids = {R.id.scale1, R.id.scale2, R.id.scale3, R.id.scale4, R.id.scale5};
        // Button 5 (scale4) opens urls[5] and button 6 (scale5) opens urls[4], so the pages are
        // not in button order.
        int[] pages = {1, 2, 3, 5, 4};
        Intent intent = null;
        for (int i = 0; i < ids.length; i++) {
            intent = tap(ids[i]);
            assertOpens(webview.class, activity.urls[pages[i]], intent);
        }
        // The last intent is scale5's, which carries urls[4].
        assertEquals(activity.urls[4], loadedUrl(webview.class, intent));
    }

    @Test
    public void cardButtonOpensOnEveryTapAndItsScreenShowsTheAd() {
        tap(R.id.scale8);
        tap(R.id.scale8);
        // Counter 3, a multiple of three.
        Intent card = tap(R.id.scale8);
        assertOpens(kalyancard.class, activity.urls[8], card);
        // Each of the three card taps added one to adcount, from 1 to 4.
        assertEquals(4, activity.adcount);

        // Replacing the extra shows the card screen loads whatever URL it is given, not a fixed
        // one.
        card.putExtra("scale", "https://card.test/");
        assertEquals("https://card.test/", loadedUrl(kalyancard.class, card));
        List<String> logged = new ArrayList<>();
        // ShadowLog keeps what was written with android.util.Log under tag "raj" during this test,
        // so both ad messages must appear there.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("raj")) {
            logged.add(item.msg);
        }
        assertTrue(logged.contains("Interstitial ad is loaded and ready to be displayed!"));
        assertTrue(logged.contains("Interstitial ad displayed."));
    }
}
