/*
 * Hosts a WebView taken from a SafeWrapperWebView in the inflated layout, alongside a
 * TimeoutLoadingView progress indicator. initViews must run before any load, because it assigns
 * the lateinit progress view and installs the settings and the CustomWebViewClient. Each loadUrl
 * call stores inlineLinks, showLoading and onLoaded in fields that the client's callbacks read
 * later, so a newer call replaces the options of a load still in progress. Link taps either load
 * inside this view or go to the activity navigator, and main-frame errors trigger onLoaded and an
 * optional retry dialog.
 */
package com.torronor.majica.ui.view.web

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.webkit.URLUtil
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.core.view.ViewCompat
import com.torronor.majica.R
import com.torronor.majica.extension.findBaseActivity
import com.torronor.majica.extension.hide
import com.torronor.majica.extension.loadValidUrl
import com.torronor.majica.extension.normalizeUrl
import com.torronor.majica.extension.show
import com.torronor.majica.ui.view.BaseCustomView
import com.torronor.majica.ui.view.SafeWrapperWebView
import com.torronor.majica.ui.view.TimeoutLoadingView
import com.torronor.majica.util.DialogUtil

class LoadingWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseCustomView(context, attrs, defStyleAttr) {

    override fun getLayoutId(): Int = R.layout.view_loading_web

    private var wrapperView: SafeWrapperWebView? = null
    private var webView: WebView? = null
    /**
     * Invoked only from the error listener and never when a page finishes; the three-argument
     * loadUrl passes its onError here.
     */
    private var onLoaded: (() -> Unit)? = null
    /**
     * Assigned in initViews; calling hideProgress or loadUrl before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var vProgressWheel: TimeoutLoadingView
    private var showLoading = true
    private var inlineLinks = false
    val vWebView: WebView? get() = webView

    /**
     * Returns null rather than false when the wrapper supplied no WebView.
     */
    fun canGoBack() = webView?.canGoBack()

    fun goBack() {
        webView?.goBack()
    }

    fun hideProgress() {
        vProgressWheel.hide()
    }

    /**
     * The options are saved before the load starts so that callbacks for this load read them;
     * clearCache(true) also removes the on-disk cache files.
     */
    fun loadUrl(url: String, inlineLinks: Boolean = false, showLoading: Boolean = true, onLoaded: (() -> Unit)? = null, isClearCache: Boolean = false) {
        if (isClearCache) webView?.clearCache(true)
        this.inlineLinks = inlineLinks
        this.onLoaded = onLoaded
        this.showLoading = showLoading
        vProgressWheel.show()
        webView?.loadValidUrl(url.normalizeUrl())
    }

    override fun initViews() {
        wrapperView = findViewById(R.id.sw_web_root)
        webView = wrapperView?.webView
        // Throws NullPointerException if the layout lacks this id.
        vProgressWheel = findViewById(R.id.timeout_loading)!!
        initWebSettings()
        initWebClient()
    }

    private fun initWebClient() {
        webView?.let { webView ->
            val customWebViewClient = CustomWebViewClient()
            // Returns true in both branches. With inlineLinks set, an https link reloads inside
            // this view, while a mailto link is not a network URL and goes to openUrl.
            customWebViewClient.shouldOverrideUrlLoading = {
                if (inlineLinks && URLUtil.isNetworkUrl(it)) {
                    vWebView?.loadValidUrl(it)
                } else {
                    this.context.findBaseActivity()?.activityNavigator?.openUrl(it)
                }
                true
            }
            customWebViewClient.pageFinishedListener = {
                vWebView?.show()
                vProgressWheel.hide()
            }
            customWebViewClient.errorListener = errorListener@{ _, request, error ->
                if (request?.isForMainFrame == false) return@errorListener
                vWebView?.hide()
                vProgressWheel.hide()
                // When the view is detached, the dialog and the onLoaded callback wait until the
                // view is attached.
                if (ViewCompat.isAttachedToWindow(this)) {
                    onLoaded?.invoke()
                    if (showLoading)
                        DialogUtil.showServerErrorDialog(
                            context,
                            { vWebView?.stopLoading() },
                            {
                                vWebView?.stopLoading()
                                // Retry stops the current load and reloads the URL of the request
                                // that failed.
                                vWebView?.loadUrl(request?.url.toString())
                            })
                } else {
                    // Defer the error handling until the view is attached to a window
                    addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
                        override fun onViewAttachedToWindow(v: View) {
                            // The listener removes itself first, so the deferred handling runs
                            // only once, on the first attach.
                            removeOnAttachStateChangeListener(this)
                            onLoaded?.invoke()
                            if (showLoading)
                                DialogUtil.showServerErrorDialog(
                                    context,
                                    { vWebView?.stopLoading() },
                                    {
                                        vWebView?.stopLoading()
                                        vWebView?.loadUrl(request?.url.toString())
                                    })
                        }

                        override fun onViewDetachedFromWindow(v: View) {
                        }
                    })
                }
            }
            webView.setWebViewClient(customWebViewClient)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebSettings() {
        webView?.apply {
            this.isVerticalScrollBarEnabled = false
            this.isHorizontalScrollBarEnabled = false
        }
        webView?.settings?.run {
            javaScriptEnabled = true
            loadWithOverviewMode = true
            useWideViewPort = true
            setAppCacheEnabled(false)
            domStorageEnabled = true
            allowFileAccess = true
            allowContentAccess = true
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            }
        }
    }

    /**
     * Loads [url], first dropping the page history when [clearHistory]; [onError] runs when the
     * page fails to load.
     */
    fun loadUrl(url: String, clearHistory: Boolean, onError: () -> Unit) {
        // History is cleared before the load starts. Defaults give inlineLinks false and
        // showLoading true, so a failure runs onError and also shows the dialog.
        if (clearHistory) webView?.clearHistory()
        loadUrl(url, onLoaded = onError)
    }
}
