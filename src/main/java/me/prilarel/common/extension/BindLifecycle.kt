package me.prilarel.common.extension

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable

/**
 * Delivers the emissions on the main thread, where the screen's views may be touched; the caller
 * disposes the subscription with the screen (onStop/onDestroyView).
 */
fun <T : Any> Observable<T>.bindLifecycle(): Observable<T> = observeOn(AndroidSchedulers.mainThread())
