package me.prilarel.common.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * Observes this LiveData for the owner's lifecycle; block gets each value that is not null.
 */
fun <T> LiveData<T>.observeNonNull(owner: LifecycleOwner, block: (T) -> Unit) {
    observe(owner) { value -> value?.let(block) }
}

/**
 * Sends an event that carries no value.
 */
fun MutableLiveData<in Unit>.emit() {
    value = Unit
}

/**
 * Sets the current value again, so the observers see it once more.
 */
fun <T> MutableLiveData<T>.notifyChanged() {
    value = value
}
