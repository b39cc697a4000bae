package com.torronor.majica.viewbindingdelegate

import android.os.Looper

/**
 * Throws IllegalStateException off the main thread: lifecycle observers may only be added there.
 */
internal fun ensureMainThread() {
    check(Looper.myLooper() == Looper.getMainLooper()) {
        "The method must be called on the main thread"
    }
}
