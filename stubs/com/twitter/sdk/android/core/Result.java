// Stand-in for com.twitter.sdk.android.core.Result from Twitter Kit, which is not available here.
// The value a successful Twitter call delivers.
package com.twitter.sdk.android.core;

public class Result<T> {
    public final T data;

    public Result(T data) {
        this.data = data;
    }
}
