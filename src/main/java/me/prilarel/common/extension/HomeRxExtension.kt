package me.prilarel.common.extension

import core.livedata.event.SingleLiveEvent
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/** Runs the call on the io scheduler and delivers its result on the main thread. */
fun <T : Any> Single<T>.applySchedulers(): Single<T> =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

/** Fires the event; its observers (bound to a lifecycle owner) receive it once they are resumed. */
fun <T> SingleLiveEvent<T>.callWhenEventResumed() = call()
