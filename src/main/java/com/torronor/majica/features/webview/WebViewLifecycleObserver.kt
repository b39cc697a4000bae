/*
 * Forwards the fragment view's resume and pause to the WebView through a weak reference. On
 * destroy it clears that reference, so later lookups return null.
 */
package com.torronor.majica.features.webview

import android.webkit.WebView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.lang.ref.WeakReference

internal class WebViewLifecycleObserver(
    private val webViewRef: WeakReference<WebView>,
) : DefaultLifecycleObserver {
    override fun onResume(owner: LifecycleOwner) {
        webViewRef.get()?.onResume()
    }

    override fun onPause(owner: LifecycleOwner) {
        webViewRef.get()?.onPause()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        webViewRef.clear()
    }
}
