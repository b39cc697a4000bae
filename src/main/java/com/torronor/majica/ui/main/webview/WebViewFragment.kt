/*
 * Shows one web page whose title, URL, toolbar, caching and back behaviour come from the arguments
 * bundle, which newInstance fills. initView either calls setupPage with the argument URL or calls
 * viewModel.loadMdcInformation; in that case the label observer in bindViewModel parses a query
 * string and then calls setupPage. Link taps go through shouldOverrideUrl, which keeps web pages
 * in this WebView, hands API URLs to the core view's view model and sends native, tel, mailto and
 * share links to appActivityNavigator. viewModel.bundle keeps the WebView state across
 * onDestroyView, so loadContent can restore a page instead of reloading it. The error listener,
 * the retry dialog and pageLoaded decide when the WebView is hidden.
 */
package com.torronor.majica.ui.main.webview

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.URLUtil
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.annotation.Nullable
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import butterknife.BindView
import com.torronor.majica.R
import com.torronor.majica.extension.AppPermission
import com.torronor.majica.textwebview.decodeUrl
import com.torronor.majica.extension.findCoreView
import com.torronor.majica.extension.handlePermissionResult
import com.torronor.majica.extension.hide
import com.torronor.majica.extension.loadWebUrl
import com.torronor.majica.extension.parseQuery
import com.torronor.majica.extension.refreshView
import com.torronor.majica.extension.requestPermission
import com.torronor.majica.extension.show
import com.torronor.majica.extension.showIfNotEmpty
import com.torronor.majica.ui.base.fragment.BaseFragment
import com.torronor.majica.ui.base.viewmodel.BaseApiViewModel
import com.torronor.majica.ui.dialog.CallCenterDialog
import com.torronor.majica.ui.dialog.MessageDialog
import com.torronor.majica.ui.view.SafeWrapperWebView
import com.torronor.majica.ui.view.web.CustomWebViewClient
import com.torronor.majica.util.UrlUtils
import com.google.android.material.textview.MaterialTextView
import me.prilarel.common.api.ApiException
import me.prilarel.common.livedata.observeNonNull

/**
 * Every setting is read from arguments when it is needed, so the arguments must be set before the
 * view is created, as newInstance does.
 */
open class WebViewFragment : BaseFragment<WebViewViewModel>() {

    private val layoutResIdValue: Int = R.layout.fragment_web_view
    /**
     * activityViewModels returns the activity's instance, so other fragments in the same activity
     * see the URLs reported here.
     */
    private val sharedViewModel: WebViewSharedViewModel by activityViewModels()

    @BindView(R.id.sw_web_view)
    lateinit var swWebView: SafeWrapperWebView

    /**
     * Set from swWebView in initView and null before that, so every use goes through a safe call.
     */
    @Nullable
    @JvmField
    var webView: WebView? = null

    /**
     * Marked nullable so that binding still succeeds when a layout has no pb_loading; every use is
     * a safe call.
     */
    @Nullable
    @JvmField
    @BindView(R.id.pb_loading)
    var vLoading: View? = null

    @BindView(R.id.ll_error_page_common)
    lateinit var vllErrorPage: LinearLayout

    @BindView(R.id.tv_title_note)
    lateinit var vErrorTitleNote: MaterialTextView

    @BindView(R.id.tv_description_error)
    lateinit var vDescriptionText: MaterialTextView

    @BindView(R.id.tv_content_note)
    lateinit var vErrorDescNote: MaterialTextView

    /**
     * The last URL loaded or navigated to here. The keep-URL error branch compares failing
     * requests with it and retries with it.
     */
    private var currentUrl = ""

    /**
     * Set when a tel: link opens the call dialog, and read by callPhone once permission is
     * granted.
     */
    private var callPhoneUrl: String? = null

    /**
     * Built on the first error and then reused; only its positive callback is replaced for each
     * error.
     */
    private var retryDialog: MessageDialog? = null

    /**
     * True once an error has hidden the WebView during the current load. pageFinishedListener then
     * leaves the WebView hidden, and pageStartedListener resets the flag for the next load.
     */
    private var pageLoaded = false

    /**
     * Reads 0 when the key is absent or stored as null, which is newInstance's null case. Only ids
     * 1 and 2 report URLs to sharedViewModel.
     */
    private val webViewId: Int
        get() {
            return arguments?.getInt("key_id_web_view", 0) ?: 0
        }

    var retryCallback: (() -> Unit)? = null

    private fun getNavLabel(): String {
        return arguments?.getString("key_nav_label", null) ?: ""
    }

    private fun getNavName(): String {
        return arguments?.getString("key_nav_name", null) ?: ""
    }

    private fun getNavPcode(): String? {
        return arguments?.getString("key_nav_pcode", null)
    }

    /**
     * Bundle.getString with a default also returns that default when the key maps to null, so a
     * null title from newInstance shows R.string.title_home.
     */
    private fun getTitle(): String {
        return arguments?.getString("key_title", resources.getString(R.string.title_home))
            ?: resources.getString(R.string.title_home)
    }

    private fun getUrl(): String {
        return arguments?.getString("key_url", "") ?: ""
    }

    private fun shouldShowBack(): Boolean {
        return arguments?.getBoolean("key_show_back", true) ?: true
    }

    private fun shouldLoadWithoutCache(): Boolean {
        return arguments?.getBoolean("key_web_view_load_no_cache", false) ?: false
    }

    private fun shouldShowToolBar(): Boolean {
        return arguments?.getBoolean("key_show_tool_bar", true) ?: true
    }

    /**
     * newInstance never writes this key, so it reads false unless a caller adds it. It is null
     * only when there are no arguments, and the error listener treats that as false.
     */
    private fun getKeepUrlRetry(): Boolean? {
        return arguments?.getBoolean("key_keep_url_retry", false)
    }

    /**
     * If a saved state exists and restoreState returns a non-null history list, the restored page
     * is kept and nothing is loaded. Otherwise the spinner is shown and url is loaded. currentUrl
     * is updated in both cases.
     */
    private fun loadContent(url: String) {
        currentUrl = url
        val state = viewModel.bundle
        if (state != null) {
            if (webView?.restoreState(state) != null) {
                return
            }
        }
        vLoading?.show()
        webView?.loadWebUrl(url)
    }

    /**
     * Returns without showing anything if there is no context when the dialog is first needed. The
     * positive callback is replaced on each call, so Retry reloads the latest url. A dialog that
     * is already showing is dismissed and shown again.
     */
    private fun showRetryDialog(url: String) {
        if (retryDialog == null) {
            retryDialog = context?.run { MessageDialog(this) } ?: return
            retryDialog?.title = getString(R.string.title_dialog_message)
            retryDialog?.message = getString(R.string.message_communicate_server_error)
            retryDialog?.negativeText = getString(R.string.btn_cancel)
            retryDialog?.positiveText = getString(R.string.btn_retry)
            retryDialog?.negativeCallback = {
                webView?.stopLoading()
            }
        }
        retryDialog?.run {
            positiveCallback = {
                webView?.stopLoading()
                webView?.loadWebUrl(url)
            }
            if (isShowing)
                dismiss()
            showDialog()
        }
    }

    /**
     * key_show_back sets the back button first, and a true key_show_back_message_detail then
     * forces it on, so that check must stay last. A hidden toolbar gets no title.
     */
    private fun setupToolbar(title: String?) {
        if (shouldShowToolBar()) {
            vToolbar?.setTitle(title)
        } else {
            vToolbar?.hide()
        }
        vToolbar?.setBack(shouldShowBack())

        val isShowBackMessageDetail = arguments?.getBoolean("key_show_back_message_detail") == true

        if (isShowBackMessageDetail)
            vToolbar?.setBack(true)
    }

    /**
     * JavaScript and DOM storage are turned on, and file and content access are turned off. Mixed
     * content is blocked on API 23 and up, and the cache is skipped only when
     * key_web_view_load_no_cache is true.
     */
    private fun setupWebView() {
        webView?.run {
            with(settings) {
                javaScriptEnabled = true
                loadWithOverviewMode = true
                useWideViewPort = true
                setAppCacheEnabled(false)
                domStorageEnabled = true
                allowFileAccess = false
                allowContentAccess = false
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
                }
                if (shouldLoadWithoutCache()) {
                    cacheMode = WebSettings.LOAD_NO_CACHE
                }
            }
        }

        webView?.webViewClient = CustomWebViewClient().apply {
            // The spinner is skipped while a saved state exists. After onDestroyView the bundle
            // stays set until reload clears it.
            pageStartedListener = {
                pageLoaded = false
                if (viewModel.bundle == null) {
                    vLoading?.show()
                }
            }

            shouldOverrideUrlLoading = { url ->
                // Report the loaded URL to the activity-scoped view model for the known web view ids
                when (webViewId) {
                    1 -> if (activity != null && isAdded) {
                        sharedViewModel.onPrimaryWebViewUrl(Uri.parse(url))
                    }
                    2 -> if (activity != null && isAdded) {
                        sharedViewModel.onSecondaryWebViewUrl(Uri.parse(url))
                    }
                }
                shouldOverrideUrl(url)
            }

            // Shows the WebView only if no error hid it during this load; the spinner is hidden in
            // both cases.
            pageFinishedListener = {
                if (!pageLoaded) {
                    webView?.show()
                }
                vLoading?.hide()
            }

            // With key_keep_url_retry set, only a failure of currentUrl itself hides the page, and
            // the retry uses currentUrl, so other failing requests are ignored. Otherwise any
            // reported failure hides the page, and the retry uses the failing request's URL.
            // pageLoaded is set before the lifecycle check, so the page stays hidden below STARTED
            // even though no dialog appears.
            errorListener = onError@{ _, request, _ ->
                vLoading?.hide()
                val keepUrlRetry = getKeepUrlRetry() ?: false
                val url = if (keepUrlRetry) {
                    val view = webView
                    if (view == null || request?.url.toString() != currentUrl) {
                        return@onError
                    }
                    view.hide()
                    pageLoaded = true
                    if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                        return@onError
                    }
                    currentUrl
                } else {
                    val view = webView ?: return@onError
                    view.hide()
                    pageLoaded = true
                    if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                        return@onError
                    }
                    request?.url.toString()
                }

                showRetryDialog(url)
            }
        }
    }

    /**
     * Every http or https URL is consumed. API URLs go to the core view's
     * BaseApiViewModel.requestUrl and are not shown here; other URLs load in this WebView and
     * update currentUrl. The result becomes the return value of the client's
     * shouldOverrideUrlLoading.
     */
    private fun shouldOverrideUrl(url: String): Boolean {

        return if (URLUtil.isNetworkUrl(url)) {
            if (UrlUtils.isApiUrl(url)) {
                (activity?.findCoreView()?.viewModel as BaseApiViewModel?)?.requestUrl(url)
                true
            } else {
                currentUrl = url
                webView?.loadWebUrl(url)
                true
            }
        } else {
            // Every native, tel and mailto scheme listed below is consumed. Anything else lets
            // appActivityNavigator.handleUrl decide.
            var willOverrideUrl = true
            when {
                url.startsWith("native://openbrowser?") -> {
                    appActivityNavigator.openBrowser(url, false)
                }

                // The back-detail flag is passed as it is, which is null when the key is absent.
                // retryCallback runs after navigatePage if a caller has set it.
                url.startsWith("native://movepage?name=") -> {
                    val isShowBackMessageDetail =
                        arguments?.getBoolean("key_show_back_message_detail")
                    currentUrl = url
                    appActivityNavigator.navigatePage(
                        currentUrl = url,
                        pageLabel = getNavLabel(),
                        isShowBack = isShowBackMessageDetail
                    )

                    retryCallback?.invoke()
                }

                // The dialog's action only requests the call permission. The call itself is placed
                // by callPhone from onRequestPermissionsResult, using the stored callPhoneUrl.
                url.startsWith("tel:") -> {
                    context?.run {
                        CallCenterDialog(this, url, {
                            this@WebViewFragment.requestPermission(AppPermission.CallPhone)
                        }).show()
                        callPhoneUrl = url
                    }
                }

                url.startsWith("native://webbrowser?") -> {
                    appActivityNavigator.openWebBrowser(url)
                }

                url.startsWith("mailto:") -> {
                    appActivityNavigator.openMail(url)
                }

                url.startsWith("native://callapp?") -> {
                    context?.let {
                        appActivityNavigator.openCallApp(it, url)
                    }
                }

                // Both schemes lead to the same share call.
                url.startsWith("majicaapp://share?t=") ||
                        url.startsWith("native://share?t=") -> {
                    appActivityNavigator.share(url)
                }

                else -> {
                    // This is the only branch whose result is not fixed to true; the navigator's
                    // answer is returned unchanged.
                    willOverrideUrl = appActivityNavigator.handleUrl(url)
                }
            }
            willOverrideUrl
        }
    }

    /**
     * Settings and the client are applied before loadContent, so the first load already uses them
     * and its callbacks reach the listeners.
     */
    private fun setupPage(title: String, url: String) {
        setupWebView()
        setupToolbar(title)
        loadContent(url)
    }

    /**
     * Replaces the web content with the error layout. Each optional text goes through
     * showIfNotEmpty, and a null exception still shows the error page.
     */
    private fun showError(e: ApiException?) {
        webView?.hide()
        vToolbar?.setTitle(e?.errorTitle)
        vDescriptionText.showIfNotEmpty(e?.errorMessage)
        vErrorTitleNote.showIfNotEmpty(e?.errorNotice?.titleText)
        vErrorDescNote.showIfNotEmpty(e?.errorNotice?.descriptionText)
        vLoading?.hide()
        vllErrorPage.show()
    }

    /**
     * The second part of the label is a query string. Its title and url parameters feed setupPage,
     * the url is decoded, and missing values become empty strings. A null query leaves the page
     * unchanged.
     */
    override fun bindViewModel() {
        super.bindViewModel()
        viewModel.label.observeNonNull(viewLifecycleOwner) { (_, strParam) ->
            strParam?.run {
                val map = parseQuery()
                setupPage(
                    title = map["title"] ?: "",
                    url = (map["url"] ?: "").decodeUrl()
                )
            }
        }

        viewModel.error.observeNonNull(viewLifecycleOwner) { e ->
            showError(e)
        }
    }

    override val layoutResId: Int get() {
        return layoutResIdValue
    }

    override val screenName: String get() {
        return arguments?.getString("key_screen_name") ?: ""
    }

    override val isRetainView: Boolean get() {
        return arguments?.getBoolean("key_retain_root_view", false) ?: false
    }

    /**
     * Steps back through WebView history first and reports the press as handled. With no history
     * it stops any load and defers to the base class.
     */
    override fun isBackHandled(): Boolean {
        if (webView?.canGoBack() == true) {
            webView?.goBack()
            return true
        } else {
            webView?.stopLoading()
        }
        return super.isBackHandled()
    }

    /**
     * Both nav names make the same call. For them setupPage is not called here but from the label
     * observer in bindViewModel.
     */
    override fun initView() {
        super.initView()
        webView = swWebView.webView

        if (getNavName() == "ucsmdc_infolinkage_link") {
            viewModel.loadMdcInformation(getNavLabel(), getNavPcode())
        } else if (getNavName() == "ucsmdc_integra_link") {
            viewModel.loadMdcInformation(getNavLabel(), getNavPcode())
        } else {
            val title = getTitle()
            val url = getUrl().decodeUrl()
            setupPage(title, url)
        }
    }

    /**
     * Clearing the bundle makes loadContent load url instead of restoring, and lets
     * pageStartedListener show the spinner again.
     */
    fun reload(url: String) {
        // Scrolled to the top first so the new page does not keep the old offset.
        webView?.scrollTo(0, 0)
        viewModel.bundle = null
        loadContent(url)
    }

    /**
     * The WebView history is saved into a new bundle held by the view model, which outlives the
     * view, so the next loadContent can restore it. The retry dialog is dismissed along with the
     * view.
     */
    override fun onDestroyView() {
        webView?.stopLoading()
        viewModel.bundle = Bundle()
        webView?.saveState(viewModel.bundle!!)
        retryDialog?.dismiss()
        super.onDestroyView()
    }

    /**
     * A denial does nothing; a grant makes callPhone dial the stored tel: URL.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        handlePermissionResult(
            requestCode = requestCode,
            permissions = permissions,
            grantResults = grantResults,
            onPermissionGranted = { callPhone() },
            onPermissionDenied = { }
        )
    }

    /**
     * Resumes the WebView, then posts refreshView to run later on the view's message queue.
     */
    override fun onResume() {
        super.onResume()
        webView?.onResume()
        view?.post {
            refreshView()
        }
    }

    /**
     * Starts ACTION_CALL only on API 23 and up, and only when CALL_PHONE is granted; on lower API
     * levels nothing is started.
     */
    private fun callPhone() {
        context?.run {
            val callIntent = Intent(Intent.ACTION_CALL)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CALL_PHONE)
                    == PackageManager.PERMISSION_GRANTED
                ) {
                    callIntent.data = Uri.parse(callPhoneUrl)
                    this.startActivity(callIntent)
                }
            }
        }
    }

    /**
     * Uses the same history-first rule as isBackHandled. When the WebView is null, the base
     * navigation runs directly.
     */
    override fun navigateBack() {
        webView?.run {
            if (canGoBack()) {
                goBack()
            } else {
                stopLoading()
                super.navigateBack()
            }
        } ?: super.navigateBack()
    }

    companion object {
        /**
         * Key_nav_*, key_screen_name, key_retain_root_view and key_keep_url_retry are not written,
         * so their getters return their defaults. A null title or webViewId is stored as null and
         * read back as R.string.title_home and 0.
         */
        fun newInstance(
            url: String,
            showToolBar: Boolean = true,
            loadWithoutCache: Boolean = false,
            showBack: Boolean = true,
            title: String? = null,
            webViewId: Int? = 0,
            showBackMessageDetail: Boolean? = false
        ): WebViewFragment =
            WebViewFragment().apply {
                arguments = bundleOf(
                    "key_url" to url,
                    "key_show_tool_bar" to showToolBar,
                    "key_web_view_load_no_cache" to loadWithoutCache,
                    "key_show_back" to showBack,
                    "key_title" to title,
                    "key_id_web_view" to webViewId,
                    "key_show_back_message_detail" to showBackMessageDetail
                )
            }
    }

}
