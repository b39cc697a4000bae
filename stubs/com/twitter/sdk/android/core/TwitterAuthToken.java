// Stand-in for com.twitter.sdk.android.core.TwitterAuthToken from Twitter Kit, which is not
// available here. An OAuth token and its secret.
package com.twitter.sdk.android.core;

public class TwitterAuthToken {
    public final String token;
    public final String secret;
    /** token and secret again, under the decompiled names the app's LinkInformationCallback reads. */
    public final String w;
    public final String x;

    public TwitterAuthToken(String token, String secret) {
        this.token = token;
        this.secret = secret;
        this.w = token;
        this.x = secret;
    }
}
