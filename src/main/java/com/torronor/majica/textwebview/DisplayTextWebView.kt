/*
 * Shows text or formatted HTML inside a wrapped web view, with a progress bar that tracks page
 * loading. setupViews looks up both views and installs a client whose start and finish callbacks
 * toggle the spinner. loadHtml stores the content and sends it as base64 HTML, so it has an effect
 * only once setupViews has set webView. On a load error, the spinner and web view are hidden and a
 * non-cancelable dialog appears, whose retry button reloads the last stored content.
 */
package com.torronor.majica.textwebview

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.Base64
import android.widget.ProgressBar
import androidx.annotation.CallSuper
import androidx.core.content.ContextCompat
import com.torronor.majica.R
import com.torronor.majica.features.webview.SafeWrapperWebView
import ui.BaseAttributeView
import ui.HtmlFormatter
import ui.MessageDialog


/**
 * 기본 웹뷰이고 javascript 아닌 텍스트,텍스트 포맷업 태그,<br/> 태그를 표시하기 위한 뷰
 */
open class DisplayTextWebView(context: Context, attrs: AttributeSet?) : BaseAttributeView(context, attrs, 0) {
    /**
     * 콘텐츠 표시를 위한 배경색
     */
    var contentBackgroundColor = 0
    override val layoutId: Int get() = R.layout.view_display_text_web
    override val styleableId: IntArray get() = R.styleable.web
    var shouldOverrideUrlLoading: ((String) -> Boolean) = { _ -> false }

    var htmlContent: String? = null

    /**
     * 콘텐츠 표시를 위한 웹뷰
     */
    var webView: SafeWebView? = null

    /**
     * 콘텐츠 로딩시 표시를 하기 위한 뷰
     */
    lateinit var vLoadingView: ProgressBar

    @CallSuper
    override fun applyAttributes(typedArray: TypedArray) {
        // Index 0 of the styleable array; the common_bg color is used when the attribute is
        // absent.
        contentBackgroundColor = typedArray.getColor(0, ContextCompat.getColor(context, R.color.common_bg))
    }

    @CallSuper
    override fun setupViews() {
        vLoadingView = findViewById(R.id.progress_loading)
        val webHolder = findViewById<SafeWrapperWebView>(R.id.sw_web_root)
        // If the holder is missing, webView stays null and every later web view call is skipped.
        webView = webHolder?.webView


        webView?.apply {
            // The color is read once here, so a later change to contentBackgroundColor is not
            // applied.
            setBackgroundColor(contentBackgroundColor)

            val webClient = CustomWebViewClient().apply {
                pageStartedListener = {
                    vLoadingView.visibility = VISIBLE
                }

                pageFinishedListener = {
                    vLoadingView.visibility = GONE
                }

                // Only the retry button below sets the web view back to VISIBLE and reloads
                // htmlContent.
                receivedErrorListener = { _, _, _ ->
                    vLoadingView.visibility = GONE
                    webView?.visibility = GONE

                    val context = this@DisplayTextWebView.context
                    val title = context?.getString(R.string.title_dialog_message)
                    val message = context?.getString(R.string.message_communicate_server_error)
                    val cancelLabel = context?.getString(R.string.btn_cancel)
                    val okLabel = context?.getString(R.string.btn_retry)

                    context?.also { context ->
                        MessageDialog(context).apply {
                            titleText = title
                            messageText = message
                            negativeText = cancelLabel
                            positiveText = okLabel
                            cancelable = false
                            canceledOnTouchOutside = false
                            negativeListener = null
                            positiveListener = {
                                webView?.visibility = VISIBLE
                                loadHtml(htmlContent)
                            }
                        }.show()
                    }
                }

                // The property is read on each call, so reassigning shouldOverrideUrlLoading after
                // setup still takes effect.
                onShouldOverrideUrlLoading = {
                    this@DisplayTextWebView.shouldOverrideUrlLoading.invoke(it)
                }
            }
            setWebViewClient(webClient)
        }
    }

    /**
     * 웹뷰에 html 컨텐츠 로딩
     */
    open fun loadHtml(content: String?) {
        // Null or empty input is ignored, and htmlContent keeps its previous value.
        if (content.isNullOrEmpty()) return

        htmlContent = content
        // Already formatted content is shown as is; plain text gets its line breaks turned into <br/>
        val isFormatted = content.isNotEmpty() && HtmlFormatter.formatPattern.matcher(content).find()
        // Newlines first become a literal backslash-n, then every backslash-n becomes a break,
        // e.g. "a\nb" → "a\\nb" → "a<br/>b". A two-character backslash-n already in the text is
        // also converted.
        val body = if (isFormatted) content else content.replace("\n", "\\n").replace("\\n", "<br/>")
        // Base64 stops loadData from reading characters such as # or % as URL syntax.
        val data = Base64.encodeToString(
            "<span style=\"line-height:145%;\">$body</span>".toByteArray(Charsets.UTF_8),
            Base64.NO_PADDING,
        )

        // The charset in the MIME type matches the UTF-8 bytes that were encoded above.
        webView?.loadData(data, "text/html; charset=utf-8", "base64")
    }
}
