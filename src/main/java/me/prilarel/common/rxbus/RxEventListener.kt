package me.prilarel.common.rxbus

import io.reactivex.rxjava3.functions.Consumer

/**
 * Receives the events of RxBus, on the thread that posted them.
 */
abstract class RxEventListener : Consumer<RxEvent<*>> {

    abstract fun onEvent(pRxEvent: RxEvent<*>)

    final override fun accept(t: RxEvent<*>) {
        onEvent(t)
    }
}
