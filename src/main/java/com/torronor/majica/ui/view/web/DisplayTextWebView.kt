/*
 * Shows short text or HTML in a WebView with a loading spinner and a background color read from
 * the DisplayTextWebView styleable. loadHtml remembers the raw input, turns plain-text newlines
 * into line breaks, wraps the result in a styled span and loads it as base64 data. On a main-frame
 * load error the WebView is hidden and a blocking message appears; its callback makes the WebView
 * visible again and reloads the remembered input.
 */
package com.torronor.majica.ui.view.web

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.Base64
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.torronor.majica.R
import com.torronor.majica.ui.view.BaseCustomView
import com.torronor.majica.ui.view.SafeWrapperWebView
import com.torronor.majica.util.DialogUtil
import com.torronor.majica.util.HtmlHelper

open class DisplayTextWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): BaseCustomView(context, attrs, defStyleAttr) {

    @ColorRes
    private var backgroundColor: Int = R.color.common_bg

    override fun readAttributes(typedArray: TypedArray) {
        super.readAttributes(typedArray)
        // Reads index 0 of the styleable array as a resolved color, falling back to the common_bg
        // color.
        backgroundColor = typedArray.getColor(0, ContextCompat.getColor(context, R.color.common_bg))
    }
    /**
     * Views
     */

    private lateinit var vLoadingView: ProgressBar
    private var swWebView: SafeWrapperWebView? = null
    private var webView: WebView? = null

    override fun getLayoutId(): Int = R.layout.view_display_text_web

    override fun getStyleableId(): IntArray = R.styleable.DisplayTextWebView

    override fun initViews() {
        vLoadingView = findViewById(R.id.progress_loading)!!
        swWebView = findViewById(R.id.sw_web_root)
        webView = swWebView?.webView
        webView?.setBackgroundColor(backgroundColor)
        setupWebView()
    }

    /**
     * onShouldOverrideUrlLoading
     */

    var shouldOverrideUrlLoading : (String) -> Boolean = { _ -> false}

    /**
     * Setup WebView
     */

    private fun setupWebView() {
        webView?.apply {
            val customWebClient = CustomWebViewClient()
            customWebClient.pageStartedListener = {
                vLoadingView.visibility = View.VISIBLE
            }
            customWebClient.pageFinishedListener = {
                vLoadingView.visibility = View.GONE
            }
            customWebClient.errorListener = errorListener@{ _: WebView?, request: WebResourceRequest?, _: WebResourceError? ->
                if (request?.isForMainFrame == false) return@errorListener
                vLoadingView.visibility = View.GONE
                webView?.isVisible = false
                // The retry callback reloads currentHtml. If nothing has been loaded yet, that
                // value is null and loadHtml returns without loading.
                DialogUtil.showBlockingMessage(this@DisplayTextWebView.context, null) {
                    webView?.isVisible = true
                    loadHtml(currentHtml)
                }
            }
            customWebClient.shouldOverrideUrlLoading = { s -> shouldOverrideUrlLoading.invoke(s) }
            webViewClient = customWebClient
        }
    }

    /**
     * Load Html
     */

    private var currentHtml: String? = null

    fun loadHtml(htmlText: String?) {

        if (htmlText.isNullOrEmpty()) {
            return
        }

        // The original input is stored, not the converted markup, so a retry runs the conversion
        // again.
        currentHtml = htmlText

        var msgHtml = if (HtmlHelper.isHtml(htmlText)) htmlText
        else {
            // Real newlines are first turned into the two characters backslash and n, and then
            // every such pair, including pairs already typed in the text, becomes <br/>. So a line
            // break between a and b, or a typed backslash-n between them, both give "a<br/>b".
            htmlText
                .replace("\n", "\\n")
                .replace("\\n", "<br/>")
        }
        msgHtml = SPAN_OPEN_TAG + msgHtml + SPAN_CLOSE_TAG
        // toByteArray encodes as UTF-8, which matches the charset in MIME_TYPE_HTML. Passing
        // base64 lets characters such as # or % reach loadData without escaping.
        val base64 = Base64.encodeToString(msgHtml.toByteArray(), Base64.NO_PADDING)

        webView?.loadData(base64, MIME_TYPE_HTML, ENCODING_BASE64)
    }

    /**
     * Companion Object
     */

     companion object {
        private const val SPAN_OPEN_TAG = "<span style=\"line-height:145%;color: #656565\">"
        private const val SPAN_CLOSE_TAG = "</span>"
        private const val MIME_TYPE_HTML = "text/html; charset=utf-8"
        private const val ENCODING_BASE64 = "base64"
    }
}
