/*
 * Wraps a Retrofit call so that request() returns a given Request, while cancel, clone, enqueue,
 * execute and the state queries all go to the wrapped call.
 */
package com.torronor.majica.dataremote.service

import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.IOException

internal class RequestOverrideCall<T : Any>(
    private val delegate: Call<T>,
    private val request: Request,
) : Call<T> {

    override fun cancel() {
        delegate.cancel()
    }

    override fun clone(): Call<T> {
        return delegate.clone()
    }

    /**
     * Only request() sees the override, and tag lookups made through it read the tagged copy;
     * enqueue and execute still send the delegate's own request.
     */
    override fun request(): Request {
        return request
    }

    override fun enqueue(callback: Callback<T>) {
        delegate.enqueue(callback)
    }

    @Throws(IOException::class)
    override fun execute(): Response<T> {
        return delegate.execute()
    }

    override fun isExecuted(): Boolean = delegate.isExecuted()

    override fun isCanceled(): Boolean = delegate.isCanceled()

    override fun timeout(): Timeout = delegate.timeout()

}
