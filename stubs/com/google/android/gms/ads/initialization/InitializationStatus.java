// Stand-in for Google Mobile Ads' InitializationStatus: nothing is initialized, so it holds nothing.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
