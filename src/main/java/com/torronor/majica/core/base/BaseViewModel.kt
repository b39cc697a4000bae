package com.torronor.majica.core.base

import androidx.lifecycle.ViewModel

import co.a_2

import kotlinx.coroutines.channels.Channel

import java.util.HashSet

abstract class BaseViewModel: ViewModel() {

	/**
	 * Exposed as Lazy so onCleared can check isInitialized without building an empty set. NONE
	 * gives no locking, so fill it from one thread.
	 */
	val channelsBagLazy: Lazy<HashSet<Channel<*>>> = lazy(LazyThreadSafetyMode.NONE) {
		HashSet(4)
	}

	protected val channels: MutableSet<Channel<*>> by channelsBagLazy

	protected open val logTag: String by lazy(LazyThreadSafetyMode.PUBLICATION) {
		javaClass.simpleName
	}

	override fun onCleared() {
		super.onCleared()
		a_2.a.n(logTag)
		a_2.a.a("onCleared $this")

		//Close all channels in case they exist
		if (channelsBagLazy.isInitialized()) {
			a_2.a.n(logTag)
			a_2.a.a("onCleared close $channels")
			channels.forEach { channel ->
				channel.close()
			}
			channels.clear()
		}
	}

}
