package me.prilarel.common.rx

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import me.prilarel.common.api.ApiException

/**
 * Callbacks of one API call, delivered on the main thread: onStart when it is subscribed, then
 * onSuccess with its (first) value, or one of the two error callbacks. A network failure goes to
 * onDialogError (the screen offers a retry); any other failure, reported by the server or not,
 * goes to onApiError.
 */
class ApiSubscriber<T> {

    private var start: (() -> Unit)? = null
    internal var success: ((T) -> Unit)? = null
    private var apiError: ((ApiException) -> Unit)? = null
    private var dialogError: ((ApiException) -> Unit)? = null

    fun onStart(block: () -> Unit) {
        start = block
    }

    fun onSuccess(block: (T) -> Unit) {
        success = block
    }

    fun onApiError(block: (ApiException) -> Unit) {
        apiError = block
    }

    fun onDialogError(block: (ApiException) -> Unit) {
        dialogError = block
    }

    internal fun started() {
        start?.invoke()
    }

    internal fun failed(t: Throwable) {
        val e = t as? ApiException ?: ApiException()
        if (e.code == ApiException.ERROR_CODE_NETWORK && dialogError != null) {
            dialogError?.invoke(e)
        } else {
            apiError?.invoke(e)
        }
    }
}

/**
 * Subscribes to the first value of an API call with the callbacks set in block.
 */
fun <T : Any> Observable<T>.subscribeApi(block: ApiSubscriber<T>.() -> Unit): Disposable =
    firstOrError().subscribeApi(block)

fun <T : Any> Single<T>.subscribeApi(block: ApiSubscriber<T>.() -> Unit): Disposable {
    val subscriber = ApiSubscriber<T>().apply(block)
    return observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe { subscriber.started() }
        .subscribe({ subscriber.success?.invoke(it) }, { subscriber.failed(it) })
}

/**
 * Callbacks of a stream that keeps sending values (a realtime listener): onStart, onResult for
 * each value, and the error callbacks as for an API call.
 */
class RealtimeSubscriber<T> {

    private val api = ApiSubscriber<T>()
    internal var result: ((T) -> Unit)? = null

    fun onStart(block: () -> Unit) = api.onStart(block)

    fun onResult(block: (T) -> Unit) {
        result = block
    }

    fun onApiError(block: (ApiException) -> Unit) = api.onApiError(block)

    fun onDialogError(block: (ApiException) -> Unit) = api.onDialogError(block)

    internal fun started() = api.started()

    internal fun failed(t: Throwable) = api.failed(t)
}

fun <T : Any> Observable<T>.subscribeRealtime(block: RealtimeSubscriber<T>.() -> Unit): Disposable {
    val subscriber = RealtimeSubscriber<T>().apply(block)
    return observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe { subscriber.started() }
        .subscribe({ subscriber.result?.invoke(it) }, { subscriber.failed(it) })
}
