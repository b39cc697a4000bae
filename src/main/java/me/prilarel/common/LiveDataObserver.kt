package me.prilarel.common

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/**
 * Observes this LiveData for the owner's lifecycle, as the older screens call it
 * (liveData.LiveDataObserver(viewLifecycleOwner) { ... }); onChanged gets every value.
 */
@Suppress("FunctionName")
fun <T> LiveData<T>.LiveDataObserver(owner: LifecycleOwner, onChanged: (T) -> Unit) {
    observe(owner) { value -> onChanged(value) }
}
