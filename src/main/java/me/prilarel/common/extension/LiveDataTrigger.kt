package me.prilarel.common.extension

import androidx.lifecycle.MutableLiveData

/**
 * Fires a signal-only LiveData (the older screens' SingleLiveEvent<Any>): sets Unit, so each
 * observer hears the event once, like me.prilarel.common.livedata.emit.
 */
fun MutableLiveData<Any>.trigger() {
    value = Unit
}
