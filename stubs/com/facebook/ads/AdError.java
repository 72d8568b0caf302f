// Stand-in for Audience Network's AdError; the blank stand-in ad never fails, so none is made.
package com.facebook.ads;

public abstract class AdError {
    public abstract String getErrorMessage();
}
