// Stand-in for the ad service SDK's com.facebook.ads.AdError (the SDK is not served).
package com.facebook.ads;

public class AdError {
    // The only error this stand-in reports: every request ends without an ad.
    public static final AdError NO_FILL = new AdError(1001, "No fill");

    private final int errorCode;
    private final String errorMessage;

    public AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
