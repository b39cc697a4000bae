/*
 * A file-private DefaultLifecycleObserver; only the create and destroy callbacks are overridden,
 * so the other lifecycle events keep the interface's empty defaults.
 */
package com.torronor.majica.viewbindingdelegate

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

// Both callbacks always fail with a NullPointerException.
private class DialogFragmentLifecycleOwnerObserver :
    DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {
        throw NullPointerException()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        throw NullPointerException()
    }
}
