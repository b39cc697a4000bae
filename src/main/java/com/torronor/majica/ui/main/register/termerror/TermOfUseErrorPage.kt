/*
 * Shows a retry screen for a web page that failed to load, and reloads the URL passed in the
 * arguments when the retry row is tapped. If a main-frame load finishes without an error, the
 * screen sends the fragment result "request_result_term_of_use_reload" and pops itself; a
 * main-frame error only stops the spinner. The loading flag and loadStartTime are shared between
 * the retry click and the web client callbacks. For that reason initView sets up the settings and
 * the client before any load can start.
 */
package com.torronor.majica.ui.main.register.termerror

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import com.torronor.majica.R
import com.torronor.majica.databinding.FragmentErrorTermOfUserBinding
import com.torronor.majica.extension.loadUrlSafely
import com.torronor.majica.extension.setOnSafeClickListener
import com.torronor.majica.ui.base.fragment.BaseApiBindingFragment
import com.torronor.majica.ui.view.web.CustomWebViewClient

class TermOfUseErrorPage : BaseApiBindingFragment<TermOfUseErrorViewModel, FragmentErrorTermOfUserBinding>() {

    companion object {
        /**
         * Delay before the spinner is cleared when an error arrives too soon after a retry.
         */
        private const val RETRY_DELAY_MS = 1000L
        private const val MIN_LOAD_DURATION_MS = 500L
    }

    override val layoutResId: Int
        get() = R.layout.fragment_error_term_of_user

    override val screenName: String
        get() = "disability_nonmember"

    private var url: String? = null
    /**
     * True from a retry tap until the load finishes or fails; while it is set, further taps are
     * ignored.
     */
    private var loading: Boolean = false
    private var loadStartTime: Long = 0L

    private fun initWebClient() {
        (binding.wrapperWebView.webView as? WebView)?.apply {
            // Both callbacks capture this flag. An error marks the current load as failed, so the
            // next page-finished call skips the success path, and that call then clears the flag
            // for the next attempt.
            var hasError = false
            val customWebViewClient = CustomWebViewClient().apply {
                shouldOverrideUrlLoading = { url ->
                    (bindingOrNull?.wrapperWebView?.webView as? WebView)?.loadUrlSafely(url)
                    true
                }

                pageFinishedListener = {
                    if (!hasError) {
                        bindingOrNull?.progressImage?.stopSpin()
                        setFragmentResult("request_result_term_of_use_reload", Bundle())
                        findNavController().popBackStack()
                        loading = false
                    }
                    hasError = false
                }

                errorListener = errorListener@{ _, request, _ ->
                    if (request?.isForMainFrame == false) return@errorListener
                    hasError = true
                    //0.5 초 안에 들어오는 에러는 1초 뒤에 로딩을 해제한다.
                    if (System.currentTimeMillis() - loadStartTime < MIN_LOAD_DURATION_MS) {
                        // Example: a retry at 0 ms with an error at 300 ms is under 500, so the
                        // spinner stops at about 1300 ms; an error at 700 ms stops it at once.
                        Handler(Looper.getMainLooper()).postDelayed({
                            bindingOrNull?.progressImage?.stopSpin()
                            loading = false
                        }, RETRY_DELAY_MS)
                    } else {
                        bindingOrNull?.progressImage?.stopSpin()
                        loading = false
                    }
                }
            }
            webViewClient = customWebViewClient
        }
    }

    private fun configureWebSettings() {
        (binding.wrapperWebView.webView as? WebView)?.settings?.apply {
            javaScriptEnabled = true
            loadWithOverviewMode = true
            useWideViewPort = true
            domStorageEnabled = true
            allowFileAccess = true
            allowContentAccess = true
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            }
        }
    }

    override fun initView() {
        super.initView()

        // Without this argument, url stays null and the retry tap does nothing.
        arguments?.getString("KEY_ERROR_LOAD_URL")?.let { url = it }

        configureWebSettings()
        initWebClient()

        binding.llRetry.setOnSafeClickListener {
            if (loading) return@setOnSafeClickListener
            url?.let {
                (binding.wrapperWebView.webView as? WebView)?.loadUrl(it)
                binding.progressImage.startSpin()
                loading = true
                // The error listener reads this to decide whether to delay clearing the spinner.
                loadStartTime = System.currentTimeMillis()
            }
        }
    }
}
