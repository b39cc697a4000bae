package com.torronor.majica.ui.main.webview

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Activity-scoped holder of the URLs the web views with ids 1 (primary) and 2 (secondary) are
 * asked to load, so the screens of the same activity can follow them. Written from its caller,
 * WebViewFragment.
 */
class WebViewSharedViewModel : ViewModel() {

    private val mutablePrimaryWebViewUrl = MutableLiveData<Uri>()
    val primaryWebViewUrl: LiveData<Uri> get() = mutablePrimaryWebViewUrl

    private val mutableSecondaryWebViewUrl = MutableLiveData<Uri>()
    val secondaryWebViewUrl: LiveData<Uri> get() = mutableSecondaryWebViewUrl

    fun onPrimaryWebViewUrl(uri: Uri) {
        mutablePrimaryWebViewUrl.value = uri
    }

    fun onSecondaryWebViewUrl(uri: Uri) {
        mutableSecondaryWebViewUrl.value = uri
    }
}
