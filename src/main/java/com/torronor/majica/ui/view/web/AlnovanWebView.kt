/*
 * Hosts a WebView inside a SafeWrapperWebView with a loading spinner, and loads either a URL or an
 * HTML template whose placeholders are filled from a Profile and the app's API headers. initViews
 * finds the views and then installs a CustomWebViewClient. Its page callbacks show and hide the
 * spinner, and a main-frame error hides both the spinner and the WebView. Each load call makes the
 * WebView visible again, so a load after an error shows the new page.
 */
package com.torronor.majica.ui.view.web

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.core.view.isVisible
import com.torronor.majica.App
import com.torronor.majica.R
import com.torronor.majica.extension.loadAlnovanHtml
import com.torronor.majica.extension.loadAlnovanUrl
import com.torronor.majica.ui.view.BaseCustomView
import com.torronor.majica.ui.view.SafeWrapperWebView
import me.prilarel.domain.pojo.Profile

open class AlnovanWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseCustomView(context, attrs, defStyleAttr) {

    override fun getLayoutId(): Int = R.layout.view_display_text_web
    override fun getStyleableId(): IntArray = R.styleable.DisplayTextWebView
    /**
     * Views
     */

    private lateinit var vLoadingView: ProgressBar
    /**
     * Public so callers can reach the wrapper. It is null when the layout has no sw_web_root; then
     * vWebView is null too and every load call does nothing.
     */
    var swWebView: SafeWrapperWebView? = null
    var vWebView: WebView? = null
    /**
     * onShouldOverrideUrlLoading
     */

    var shouldOverrideUrlLoading : (String) -> Boolean = { _ -> false}
    /**
     * Init Views
     */
    override fun initViews() {
        // The !! throws if the layout lacks progress_loading. The listeners set in setupWebView
        // read this lateinit field, so it must be assigned before setupWebView runs.
        vLoadingView = findViewById(R.id.progress_loading)!!
        swWebView = findViewById(R.id.sw_web_root)
        vWebView = swWebView?.webView
        setupWebView()
    }

    /**
     * Setup WebView
     */
    private fun setupWebView() {
        vWebView?.apply {
            val customWebClient = CustomWebViewClient()
            customWebClient.pageStartedListener = {
                vLoadingView.visibility = View.VISIBLE
            }
            customWebClient.pageFinishedListener = {
                vLoadingView.visibility = View.GONE
            }
            // A request known not to be for the main frame, such as a failing image or script, is
            // ignored. A null request makes the comparison false, so it is handled like a
            // main-frame error.
            customWebClient.errorListener = errorListener@{ _: WebView?, request: WebResourceRequest?, _: WebResourceError? ->
                if (request?.isForMainFrame == false) return@errorListener
                vLoadingView.visibility = View.GONE
                vWebView?.isVisible = false
            }
            // Wrapped in a lambda that reads the property on each call, so a handler assigned to
            // this view after setup is still the one used. The default returns false and lets the
            // WebView load the URL.
            customWebClient.shouldOverrideUrlLoading = { s -> shouldOverrideUrlLoading.invoke(s) }
            webViewClient = customWebClient
        }
    }

    /**
     * Load Html template
     */

    fun loadHtmlWithProfile(htmlTemplate: String?, padding: Int, color: String, profile: Profile?) {
        // A null or empty template returns early and leaves the WebView's visibility unchanged.
        if (htmlTemplate.isNullOrEmpty()) return
        val msgHtml : String = fillTemplate(htmlTemplate, profile)
        vWebView?.isVisible = true
        vWebView?.loadAlnovanHtml(msgHtml, padding, color)
    }

    fun loadUrl(url: String) {
        if (url.isEmpty()) return
        vWebView?.isVisible = true
        vWebView?.loadAlnovanUrl(url)
    }


    /**
     * Replaces the placeholder keys in the template with profile and request header values
     */
    fun fillTemplate(textHtml: String, profile: Profile?) : String {
        val variables = mutableMapOf<String, String>()

        profile?.let {
            // Null profile text fields become empty strings, so their placeholders are erased
            // rather than kept. With a null profile none of these keys are added, and the profile
            // placeholders stay in the output as written.
            variables[MEMBER_ID_KEY] = it.hashId ?: ""
            variables[MEMBER_RANK_KEY] = it.currentRank.toString()
            variables[AGE_KEY] = it.age.toString()
            variables[SEX_KEY] = it.sex ?: ""
            variables[SNS_KEY] = it.sns ?: ""
            variables[CONTACT_LENS_MEMBER_KEY] = it.contact_lens_member.toString()
            variables[USED_STORE_KEY] = it.used_store.toString()
            variables[POSTAL_CODE_KEY] = it.zipCode ?: ""
        }

        variables[GTM_CODE_KEY] = GTM_CONTAINER_ID

        // If the application context is not App, or its userInteractor is null, no header
        // placeholders are filled.
        val headers = (context.applicationContext as? App)?.userInteractor?.getHeaderAPI()

        // Header names are compared exactly and case-sensitively. Each matching header fills two
        // placeholder spellings with the same value.
        headers?.forEach { header ->
            if (header.key == HEADER_ACCESS_TOKEN) {
                variables[ACCESS_TOKEN_KEY] = header.value
                variables[ACCESS_TOKEN_VALUE_KEY] = header.value
            }
            if (header.key == HEADER_APP_VERSION) {
                variables[APP_VERSION_KEY] = header.value
                variables[APP_VERSION_VALUE_KEY] = header.value
            }
            if (header.key == HEADER_OS_VERSION) {
                variables[OS_VERSION_KEY] = header.value
                variables[OS_VERSION_VALUE_KEY] = header.value
            }
        }

        variables[APP_TYPE_KEY] = APP_TYPE_VALUE

        var updatedTextHtml = textHtml
        // Every occurrence of each key is replaced, case-sensitively and in insertion order. For
        // example, "id=member_id_value&t=X-App-Type_value" with hashId "ab12" becomes
        // "id=ab12&t=majicapp".
        variables.forEach { (key, value) ->
            updatedTextHtml = updatedTextHtml.replace(key, value)
        }

        return updatedTextHtml
    }

    companion object {
        private const val MEMBER_ID_KEY = "member_id_value"
        private const val MEMBER_RANK_KEY = "member_rank_value"
        private const val AGE_KEY = "age_value"
        private const val SEX_KEY = "sex_value"
        private const val SNS_KEY = "sns_value"
        private const val CONTACT_LENS_MEMBER_KEY = "contact_lens_member_value"
        private const val USED_STORE_KEY = "used_store_value"
        private const val POSTAL_CODE_KEY = "postal_code_value"
        private const val GTM_CODE_KEY = "codeGTM_value"
        private const val ACCESS_TOKEN_KEY = "X-App-AccessToken_value"
        private const val APP_VERSION_KEY = "X-App-Version_value"
        private const val APP_TYPE_KEY = "X-App-Type_value"
        private const val OS_VERSION_KEY = "X-OS-Version_value"
        private const val HEADER_ACCESS_TOKEN = "X-APP-ACCESSTOKEN"
        private const val HEADER_APP_VERSION = "X-APP-VERSION"
        private const val APP_TYPE_VALUE = "majicapp"
        private const val HEADER_OS_VERSION = "X-OS-VERSION"
        private const val GTM_CONTAINER_ID = "GTM-XXXXXXX"
        private const val APP_VERSION_VALUE_KEY = "appversion_value"
        private const val OS_VERSION_VALUE_KEY = "osversion_value"
        private const val ACCESS_TOKEN_VALUE_KEY = "accesstoken_value"
    }
}
