package me.prilarel.common.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/** Observes this LiveData for the owner's lifecycle; onChanged gets every value. */
fun <T> LiveData<T>.observe(owner: LifecycleOwner, onChanged: (T) -> Unit) {
    observe(owner, androidx.lifecycle.Observer<T> { value -> onChanged(value) })
}
