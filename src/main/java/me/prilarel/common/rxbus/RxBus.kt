package me.prilarel.common.rxbus

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject

/**
 * The app-wide event bus: what is posted reaches every listener subscribed at that time.
 */
class RxBus private constructor() {

    private val subject: Subject<RxEvent<*>> = PublishSubject.create<RxEvent<*>>().toSerialized()

    fun post(event: RxEvent<*>) {
        subject.onNext(event)
    }

    /**
     * The returned Disposable ends the subscription.
     */
    fun subscribe(listener: RxEventListener): Disposable = subject.subscribe(listener)

    companion object {
        val instance: RxBus by lazy { RxBus() }
    }
}
