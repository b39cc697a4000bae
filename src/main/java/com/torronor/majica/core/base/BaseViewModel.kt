/*
 * Base view model that logs when it is cleared, then closes every channel subclasses added to
 * channels and empties the set.
 */
package com.torronor.majica.core.base

import androidx.lifecycle.ViewModel

import timber.log.Timber

import kotlinx.coroutines.channels.Channel

import java.util.HashSet

abstract class BaseViewModel: ViewModel() {

	/**
	 * The set is created only on first access through channels, so onCleared can skip closing when
	 * no subclass ever registered one.
	 */
	val channelsBagLazy: Lazy<HashSet<Channel<*>>> = lazy(LazyThreadSafetyMode.NONE) {
		HashSet(4)
	}

	protected val channels: MutableSet<Channel<*>> by channelsBagLazy

	open val logTag: String by lazy(LazyThreadSafetyMode.PUBLICATION) {
		javaClass.simpleName
	}

	override fun onCleared() {
		super.onCleared()
		Timber.tag(logTag)
		Timber.d("onCleared $this")

		//Close all channels in case they exist
		if (channelsBagLazy.isInitialized()) {
			Timber.tag(logTag)
			Timber.d("onCleared close $channels")
			channels.forEach { channel ->
				channel.close()
			}
			channels.clear()
		}
	}

}
