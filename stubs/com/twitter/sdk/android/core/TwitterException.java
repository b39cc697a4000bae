// Stand-in for com.twitter.sdk.android.core.TwitterException from Twitter Kit, which is not
// available here. The failure a Twitter login reports.
package com.twitter.sdk.android.core;

public class TwitterException extends RuntimeException {
    public TwitterException(String message) {
        super(message);
    }
}
