// Stand-in for com.twitter.sdk.android.core.Twitter from Twitter Kit, which is not available here.
// Keeps the configuration it is initialized with; sign-in with Twitter is not rebuilt, so the
// login button reports a failure (see TwitterLoginButton).
package com.twitter.sdk.android.core;

public class Twitter {
    private static volatile TwitterConfig config;

    private Twitter() {
    }

    public static void initialize(TwitterConfig twitterConfig) {
        config = twitterConfig;
    }
}
