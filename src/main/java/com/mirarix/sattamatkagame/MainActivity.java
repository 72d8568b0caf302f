/*
 * Builds the home screen: nine buttons, a banner ad and one interstitial ad that several buttons
 * share. Six buttons open a page URL from the urls array in either the raj activity or the webview
 * activity, passing it under the "scale" extra key, which raj and kalyancard read back in
 * onCreate. Those six, plus the kalyancard button, advance the shared counter adcount on each tap.
 * A gated tap tries the interstitial first only when the counter is a multiple of 2 or 3,
 * depending on the button, and then opens the page once the ad is closed. The remaining buttons
 * share text, open a raj page without an ad, or open kalyancard.
 */
package com.mirarix.sattamatkagame;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MainActivity extends AppCompatActivity {
    private AdView mAdView;
    /**
     * A single interstitial shared by every gated button; after each close it is loaded again so a
     * later gated tap can show it.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Page addresses indexed by button: slots 0 to 5 serve the six gated buttons, 7 the raj-only
     * button and 8 the kalyancard button. The array is filled in onCreate before any listener can
     * read it.
     */
    String[] urls = new String[9];
    /**
     * Tap counter shared by b1 to b6 and b9. It starts at 1, so the very first tap is never a
     * multiple of 2 or 3 and opens its page without an ad. b7 and b8 leave it unchanged.
     */
    int adcount = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        final Button b1 = findViewById(R.id.scale);
        final Button b2 = findViewById(R.id.scale1);
        final Button b3 = findViewById(R.id.scale2);
        final Button b4 = findViewById(R.id.scale3);
        final Button b5 = findViewById(R.id.scale4);
        final Button b6 = findViewById(R.id.scale5);
        final Button b7 = findViewById(R.id.scale6);
        final Button b8 = findViewById(R.id.scale7);
        final Button b9 = findViewById(R.id.scale8);
        // Listeners read these entries at tap time, not when they are registered, so the values
        // here are the ones each tap passes on.
        this.urls[0] = "https://www.1.results.example";
        this.urls[1] = "https://www.a1.results.example";
        this.urls[2] = "https://www.b1.results.example";
        this.urls[3] = "https://www.2.results.example";
        this.urls[4] = "https://www.other1.results.example";
        this.urls[5] = "https://www.results.example";
        this.urls[7] = "https://www.privacy1.results.example";
        this.urls[8] = "https://www.card.results.example";
        // Starts the Mobile Ads SDK; the completion callback is empty, so nothing below waits for
        // initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        this.mAdView = findViewById(R.id.adView);
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        this.mInterstitialAd = new InterstitialAd(this);
        this.mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // One request object is built and passed to both the interstitial and the banner, so both
        // start loading while the screen is created.
        AdRequest request = new AdRequest.Builder().build();
        this.mInterstitialAd.loadAd(request);
        this.mAdView.loadAd(request);
        // b1 gates on even counter values: with adcount 2, 4, 6 and so on it tries the
        // interstitial, and with odd values it opens raj straight away.
        b1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: on the first tap adcount is 1 and 1 % 2 = 1, so the else branch opens
                // the page and the counter becomes 2; a second tap then takes the ad path.
                if (MainActivity.this.adcount % 2 == 0) {
                    // If the ad has not finished loading, the gated tap opens the page directly
                    // and no ad is shown for this count; the counter still advances below.
                    if (MainActivity.this.mInterstitialAd.isLoaded()) {
                        MainActivity.this.mInterstitialAd.show();
                        // The close listener carries the destination, so the page opens only after
                        // the user dismisses the ad, and the listener set last decides which page
                        // that is.
                        MainActivity.this.mInterstitialAd.setAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() {
                                Intent intent = new Intent(MainActivity.this.getApplicationContext(), raj.class);
                                intent.putExtra("scale", MainActivity.this.urls[0]);
                                MainActivity.this.startActivity(intent);
                                // A fresh request is loaded after each close so isLoaded can
                                // become true again before the next gated tap.
                                MainActivity.this.mInterstitialAd.loadAd(new AdRequest.Builder().build());
                            }
                        });
                    } else {
                        Intent intent = new Intent(MainActivity.this.getApplicationContext(), raj.class);
                        intent.putExtra("scale", MainActivity.this.urls[0]);
                        MainActivity.this.startActivity(intent);
                    }
                } else {
                    Intent intent2 = new Intent(MainActivity.this.getApplicationContext(), raj.class);
                    intent2.putExtra("scale", MainActivity.this.urls[0]);
                    MainActivity.this.startActivity(intent2);
                }
                // Runs as soon as the tap is handled, while an ad may still be on screen, so the
                // count reflects taps, not closed ads.
                MainActivity.this.adcount++;
            }
        });
        // b2, b3, b5 and b6 gate on multiples of 3 instead of 2 and open their pages in the
        // webview activity; otherwise they follow the same steps as b1. Example: at adcount 3, 3 %
        // 3 == 0, so the ad is tried; at 4 the page opens directly.
        b2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Because the counter is shared, taps on other buttons shift when this button
                // meets a multiple of 3: after two taps on b1 at counts 1 and 2, a tap here sees 3
                // and tries the ad.
                if (MainActivity.this.adcount % 3 == 0) {
                    if (MainActivity.this.mInterstitialAd.isLoaded()) {
                        MainActivity.this.mInterstitialAd.show();
                        MainActivity.this.mInterstitialAd.setAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() {
                                Intent intent = new Intent(MainActivity.this.getApplicationContext(), webview.class);
                                intent.putExtra("scale", MainActivity.this.urls[1]);
                                MainActivity.this.startActivity(intent);
                                MainActivity.this.mInterstitialAd.loadAd(new AdRequest.Builder().build());
                            }
                        });
                    } else {
                        Intent intent = new Intent(MainActivity.this.getApplicationContext(), webview.class);
                        intent.putExtra("scale", MainActivity.this.urls[1]);
                        MainActivity.this.startActivity(intent);
                    }
                } else {
                    Intent intent2 = new Intent(MainActivity.this.getApplicationContext(), webview.class);
                    intent2.putExtra("scale", MainActivity.this.urls[1]);
                    MainActivity.this.startActivity(intent2);
                }
                MainActivity.this.adcount++;
            }
        });
        // Same multiple-of-3 gating as b2, with urls[2] as the destination.
        b3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MainActivity.this.adcount % 3 == 0) {
                    if (MainActivity.this.mInterstitialAd.isLoaded()) {
                        MainActivity.this.mInterstitialAd.show();
                        MainActivity.this.mInterstitialAd.setAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() {
                                Intent intent = new Intent(MainActivity.this.getApplicationContext(), webview.class);
                                intent.putExtra("scale", MainActivity.this.urls[2]);
                                MainActivity.this.startActivity(intent);
                                MainActivity.this.mInterstitialAd.loadAd(new AdRequest.Builder().build());
                            }
                        });
                    } else {
                        Intent intent = new Intent(MainActivity.this.getApplicationContext(), webview.class);
                        intent.putExtra("scale", MainActivity.this.urls[2]);
                        MainActivity.this.startActivity(intent);
                    }
                } else {
                    Intent intent2 = new Intent(MainActivity.this.getApplicationContext(), webview.class);
                    intent2.putExtra("scale", MainActivity.this.urls[2]);
                    MainActivity.this.startActivity(intent2);
                }
                MainActivity.this.adcount++;
            }
        });
        // b4 uses the even-count rule like b1 but opens its page in the webview activity with
        // urls[3].
        b4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MainActivity.this.adcount % 2 == 0) {
                    if (MainActivity.this.mInterstitialAd.isLoaded()) {
                        MainActivity.this.mInterstitialAd.show();
                        MainActivity.this.mInterstitialAd.setAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() {
                                Intent intent = new Intent(MainActivity.this.getApplicationContext(), webview.class);
                                intent.putExtra("scale", MainActivity.this.urls[3]);
                                MainActivity.this.startActivity(intent);
                                MainActivity.this.mInterstitialAd.loadAd(new AdRequest.Builder().build());
                            }
                        });
                    } else {
                        Intent intent = new Intent(MainActivity.this.getApplicationContext(), webview.class);
                        intent.putExtra("scale", MainActivity.this.urls[3]);
                        MainActivity.this.startActivity(intent);
                    }
                } else {
                    Intent intent2 = new Intent(MainActivity.this.getApplicationContext(), webview.class);
                    intent2.putExtra("scale", MainActivity.this.urls[3]);
                    MainActivity.this.startActivity(intent2);
                }
                MainActivity.this.adcount++;
            }
        });
        // b5 opens urls[5] while b6 below opens urls[4], so for this pair the button order and the
        // slot order differ.
        b5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MainActivity.this.adcount % 3 == 0) {
                    if (MainActivity.this.mInterstitialAd.isLoaded()) {
                        MainActivity.this.mInterstitialAd.show();
                        MainActivity.this.mInterstitialAd.setAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() {
                                Intent intent = new Intent(MainActivity.this.getApplicationContext(), webview.class);
                                intent.putExtra("scale", MainActivity.this.urls[5]);
                                MainActivity.this.startActivity(intent);
                                MainActivity.this.mInterstitialAd.loadAd(new AdRequest.Builder().build());
                            }
                        });
                    } else {
                        Intent intent = new Intent(MainActivity.this.getApplicationContext(), webview.class);
                        intent.putExtra("scale", MainActivity.this.urls[5]);
                        MainActivity.this.startActivity(intent);
                    }
                } else {
                    Intent intent2 = new Intent(MainActivity.this.getApplicationContext(), webview.class);
                    intent2.putExtra("scale", MainActivity.this.urls[5]);
                    MainActivity.this.startActivity(intent2);
                }
                MainActivity.this.adcount++;
            }
        });
        b6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MainActivity.this.adcount % 3 == 0) {
                    if (MainActivity.this.mInterstitialAd.isLoaded()) {
                        MainActivity.this.mInterstitialAd.show();
                        MainActivity.this.mInterstitialAd.setAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() {
                                Intent intent = new Intent(MainActivity.this.getApplicationContext(), webview.class);
                                intent.putExtra("scale", MainActivity.this.urls[4]);
                                MainActivity.this.startActivity(intent);
                                MainActivity.this.mInterstitialAd.loadAd(new AdRequest.Builder().build());
                            }
                        });
                    } else {
                        Intent intent = new Intent(MainActivity.this.getApplicationContext(), webview.class);
                        intent.putExtra("scale", MainActivity.this.urls[4]);
                        MainActivity.this.startActivity(intent);
                    }
                } else {
                    Intent intent2 = new Intent(MainActivity.this.getApplicationContext(), webview.class);
                    intent2.putExtra("scale", MainActivity.this.urls[4]);
                    MainActivity.this.startActivity(intent2);
                }
                MainActivity.this.adcount++;
            }
        });
        // b7 sends a fixed text and subject through the system share chooser; it starts no ad and
        // leaves adcount unchanged.
        b7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT, "Read android share function");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "SMART ANDROID COURSE");
                MainActivity.this.startActivity(Intent.createChooser(shareIntent, "Share via"));
            }
        });
        // b8 opens urls[7] in raj on every tap, with no ad check and no change to the counter.
        b8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this.getApplicationContext(), raj.class);
                intent.putExtra("scale", MainActivity.this.urls[7]);
                MainActivity.this.startActivity(intent);
            }
        });
        // No ad is shown here; kalyancard shows its own. The page opens on every tap.
        b9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // kalyancard reads urls[8] from the same "scale" extra key that the other pages
                // use.
                Intent intent = new Intent(MainActivity.this.getApplicationContext(), kalyancard.class);
                intent.putExtra("scale", MainActivity.this.urls[8]);
                MainActivity.this.startActivity(intent);
                // Advanced on every tap, like the gated buttons' counter.
                MainActivity.this.adcount++;
            }
        });
    }
}
