// Stand-in for com.twitter.sdk.android.core.Callback from Twitter Kit, which is not available here.
// Told of a Twitter call's result or failure.
package com.twitter.sdk.android.core;

public abstract class Callback<T> {
    public abstract void success(Result<T> result);

    public abstract void failure(TwitterException exception);
}
