/*
 * Rx error consumer that accepts every throwable and discards it.
 */
package me.prilarel.domain.interactor.internal

import io.reactivex.rxjava3.functions.Consumer

internal object IgnoreErrorConsumer : Consumer<Throwable> {
	override fun accept(t: Throwable) {

	}

}
