// Stand-in for com.twitter.sdk.android.core.TwitterConfig from Twitter Kit, which is not available
// here. The settings Twitter.initialize takes.
package com.twitter.sdk.android.core;

import android.content.Context;

/**
 * Unlike Twitter Kit's, this Builder sets only the auth config: no logger, executor or debug flag.
 */
public class TwitterConfig {
    final Context context;
    final TwitterAuthConfig authConfig;

    private TwitterConfig(Context context, TwitterAuthConfig authConfig) {
        this.context = context;
        this.authConfig = authConfig;
    }

    public static class Builder {
        private final Context context;
        private TwitterAuthConfig authConfig;

        public Builder(Context context) {
            if (context == null) {
                throw new IllegalArgumentException("Context must not be null.");
            }
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder twitterAuthConfig(TwitterAuthConfig authConfig) {
            this.authConfig = authConfig;
            return this;
        }

        public TwitterConfig build() {
            return new TwitterConfig(context, authConfig);
        }
    }
}
