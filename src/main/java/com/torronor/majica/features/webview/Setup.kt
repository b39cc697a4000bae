package com.torronor.majica.features.webview

import android.net.Uri
import android.os.Build
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.analytics.AnalyticsWebInterface
import app.message2.LaunchingUrl
import app.message2.shouldOpenInWebView
import app.navigation.AppNavigator
import result.getOrNull
import app.shared.Option
import app.shared.PlayerFallbackState
import app.ui.UiHelpers
import app.webview.BitmapLoader
import app.webview.JsBridge
import app.webview.PopupContentProvider
import app.webview.WebViewNavigation
import com.torronor.majica.core.ProductFlavors
import com.torronor.majica.deeplink_handler.URLScheme
import com.torronor.majica.main.api.mainViewModels
import com.torronor.majica.navigator.args.WebViewArgs
import com.torronor.majica.uri_handler.OnNavigateToWebView
import com.torronor.majica.uri_handler.UriHandlerImp
import deeplink.HandlerScope
import deeplink.UrlCallback
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch

fun setupWebView(
    webView: SafeWrapperWebView,
    fragment: Fragment,
    navigation: WebViewNavigation,
    uri: Uri?,
    isShowingWebView: Boolean,
    onBack: UrlCallback? = null,
    onFileChooser: ((ValueCallback<Array<Uri>>?) -> Unit)? = null,
    onNavigate: ((Uri, Boolean?, String?) -> Unit)? = null,
    playerWrappedSafeBitmap: BitmapLoader? = null,
) {
    if (PlayerFallbackState.instance == null) {
        PlayerFallbackState.instance = PlayerFallbackState()
    }
    val isShowingFallback: Boolean = PlayerFallbackState.instance?.isShowingFallback ?: false
    if (isShowingFallback) return

    webView.webView?.let { safeWebView ->
        enableJavaScriptAndSetupClient(
            webView = safeWebView,
            fragment = fragment,
            navigation = navigation,
            uri = uri,
            isShowingWebView = isShowingWebView,
            onBack = onBack,
            onFileChooser = onFileChooser,
            onNavigate = onNavigate,
            playerWrappedSafeBitmap = playerWrappedSafeBitmap,
        )
    }
}

fun setupScrollWebView(
    webView: SafeWrapperScrollWebView,
    fragment: Fragment,
    navigation: WebViewNavigation,
    uri: Uri?,
) {
    if (PlayerFallbackState.instance == null) {
        PlayerFallbackState.instance = PlayerFallbackState()
    }
    val isShowingFallback: Boolean = PlayerFallbackState.instance?.isShowingFallback ?: false
    if (isShowingFallback) return

    webView.webView?.let { safeWebView ->
        enableJavaScriptAndSetupClient(
            webView = safeWebView,
            fragment = fragment,
            navigation = navigation,
            uri = uri,
            isShowingWebView = false,
        )
    }
}

fun enableJavaScriptAndSetupClientWithCallbacks(
    webView: WebView,
    fragment: Fragment,
    navigation: WebViewNavigation,
    uri: Uri?,
    isShowingWebView: Boolean,
    onNavigateToWebView: ((WebViewArgs) -> Unit)? = null,
    onNavigate: ((Uri, Boolean?, String?) -> Unit)? = null,
) {
    enableJavaScriptAndSetupClient(
        webView = webView,
        fragment = fragment,
        navigation = navigation,
        uri = uri,
        isShowingWebView = isShowingWebView,
        onNavigateToWebView = onNavigateToWebView,
        onNavigate = onNavigate,
    )
}

fun enableJavaScriptAndSetupClient(
    webView: WebView,
    fragment: Fragment,
    navigation: WebViewNavigation,
    uri: Uri?,
    isShowingWebView: Boolean,
    onBack: UrlCallback? = null,
    onFileChooser: ((ValueCallback<Array<Uri>>?) -> Unit)? = null,
    onNavigateToWebView: ((WebViewArgs) -> Unit)? = null,
    onNavigate: ((Uri, Boolean?, String?) -> Unit)? = null,
    playerWrappedSafeBitmap: BitmapLoader? = null,
) {
    check(fragment.viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
        "Attempt to enableJavaScriptAndSetupClient when fragment view of $fragment is destroyed."
    }

    webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
    val wrapperWebViewRef = WeakReference(webView)

    val mainViewModel = fragment.mainViewModels()
    val accessToken: () -> String? = {
        mainViewModel.value.state.value.accessToken
            ?.let { option ->
                when (option) {
                    is Option.Some -> option.value
                    Option.None -> null
                }
            }
            ?.accessToken
    }

    val webViewViewModel: WebViewViewModel by fragment.activityViewModels()
    // Keeps the uuid flow collected while the fragment view is started
    val uuidFlow = webViewViewModel.uuid
    val viewLifecycleOwner = fragment.viewLifecycleOwner
    viewLifecycleOwner.lifecycleScope.launch {
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            uuidFlow.collect { }
        }
    }
    val majicaUuid: () -> String? = {
        webViewViewModel.uuid.value?.getOrNull()
    }

    var isEcCheckoutPage = false
    fragment.viewLifecycleOwner.lifecycle.addObserver(WebViewLifecycleObserver(wrapperWebViewRef))

    // Standard WebView Settings
    webView.settings.javaScriptEnabled = true
    webView.settings.databaseEnabled = true
    webView.settings.domStorageEnabled = true
    webView.settings.allowFileAccess = true
    webView.settings.allowContentAccess = true

    uri?.let { url ->
        wrapperWebViewRef.get()?.let { wrapper ->
            loadUrlWithHeaders(wrapper, url, accessToken(), isShowingWebView, majicaUuid())
        }

        val label = url.getQueryParameter("label")
        isEcCheckoutPage = label == "ec"
    }

    val coroutineScope = fragment.viewLifecycleOwner.lifecycleScope
    val activity = fragment.requireActivity() as AppCompatActivity
    val navigationToWebView =
        object : OnNavigateToWebView {
            override fun navigateToWebView(url: LaunchingUrl, type: OnNavigateToWebView.SchemeType) {
                when (type) {
                    OnNavigateToWebView.SchemeType.DEFINED -> {
                        when (navigation) {
                            is WebViewNavigation.InPlace -> {
                                val navigator = navigation.navigator
                                if (url.shouldOpenInWebView(type) && navigator != null) {
                                    val urlScheme = url.urlScheme
                                    val host = urlScheme.host
                                    val args = WebViewArgs(
                                        url.uri,
                                        urlScheme.toUri().getQueryParameter("title"),
                                        host,
                                        url.shouldOpenInWebView(type),
                                        urlScheme.toUri().getQueryParameter("screenId"),
                                    )
                                    onNavigateToWebView?.invoke(args)
                                        ?: navigator.navigate(AppNavigator.Destination.WebViewScreen(args))
                                    return
                                }
                            }

                            is WebViewNavigation.NewScreen -> {
                                val urlScheme = url.urlScheme
                                val host = urlScheme.host
                                // Listed hosts stay in the current WebView
                                val staysInPlace = host is URLScheme.Host.OTHER &&
                                    URLScheme.Host.OTHER.inAppHosts.contains(host.value)
                                if (!staysInPlace) {
                                    val args = WebViewArgs(
                                        url.uri,
                                        urlScheme.toUri().getQueryParameter("title"),
                                        host,
                                        url.shouldOpenInWebView(type),
                                        urlScheme.toUri().getQueryParameter("screenId"),
                                    )
                                    onNavigateToWebView?.invoke(args)
                                        ?: navigation.navigator.navigate(AppNavigator.Destination.WebViewScreen(args))
                                    return
                                }
                            }
                        }
                        handleNavigation(
                            wrapperWebViewRef,
                            accessToken,
                            majicaUuid,
                            onNavigate,
                            url,
                            OnNavigateToWebView.SchemeType.DEFINED,
                        )
                    }

                    OnNavigateToWebView.SchemeType.UNKNOWN -> {
                        handleNavigation(
                            wrapperWebViewRef,
                            accessToken,
                            majicaUuid,
                            onNavigate,
                            url,
                            OnNavigateToWebView.SchemeType.UNKNOWN,
                        )
                    }
                }
            }
        }
    val uriHandlerImp = UriHandlerImp(
        activity,
        navigationToWebView,
        onBack,
        HandlerScope.FragmentScope(fragment),
    )
    val onFirstLoadFinish: () -> Unit = {
        if (!isEcCheckoutPage) {
            UiHelpers.getComponents(fragment.requireActivity(), PopupContentProvider::class.java)
                .navigator()
                .navigate(AppNavigator.Destination.ScanDirection)
        }
    }

    val shouldInterceptRequest: () -> Boolean = {
        wrapperWebViewRef.get()
            ?.let { fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.DESTROYED }
            ?: true
    }

    webView.webViewClient =
        MajicaWebViewClient(
            fragment = fragment,
            coroutineScope = coroutineScope,
            uriHandlerImp = uriHandlerImp,
            playerWrappedSafeBitmap = playerWrappedSafeBitmap,
            onFirstLoadFinish = onFirstLoadFinish,
            shouldInterceptRequest = shouldInterceptRequest,
            tag = "${fragment.javaClass.simpleName}_MajicaWebViewClient"
        )
    webView.addJavascriptInterface(AnalyticsWebInterface(), "AnalyticsWebInterface")
    webView.addJavascriptInterface(
        JsBridge(webView),
        "PopinfoWebInterface"
    )

    webView.webChromeClient =
        object : WebChromeClient() {
            override fun onPermissionRequest(request: PermissionRequest?) {
                request?.grant(request.resources)
            }

            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?,
            ): Boolean {
                onFileChooser?.invoke(filePathCallback)
                return true // The event was handled by our code
            }
        }
}

fun loadUrlWithHeaders(
    webView: WebView,
    uri: Uri,
    token: String?,
    isShowingWebView: Boolean,
    majicaUUID: String?,
) {
    val suffix = if (isShowingWebView) "" else token?.let { "/$it" } ?: majicaUUID?.let { "/nomember_$it" }.orEmpty()
    val customUserAgentString = "majica/2.0.7.2007040704$suffix"
    if (!webView.settings.userAgentString.contains(customUserAgentString)) {
        webView.settings.userAgentString = "${webView.settings.userAgentString} $customUserAgentString"
    }
    // The user agent carries the access token, which is masked before logging
    val loggedUserAgent =
        if (token.isNullOrEmpty()) {
            webView.settings.userAgentString
        } else {
            webView.settings.userAgentString.replace(token, "***")
        }
    timber.log.Timber.d("WebView-UserAgent=$loggedUserAgent")

    val url = uri.toString()
    val headers =
        buildMap<String, String>(3) {
            val appVersion =
                when (ProductFlavors.current.ordinal) {
                    0, 1, 2, 3 -> "2.0.7.2007040704"
                    4 -> "2.0.7"
                    else -> throw NoWhenBranchMatchedException()
                }
            put("X-APP-VERSION", appVersion)
            put("X-OS-VERSION", "Android ${Build.VERSION.RELEASE}")
            if (token != null) {
                put("X-APP-ACCESSTOKEN", token)
            }
        }
    timber.log.Timber.tag("Load Webview")
    timber.log.Timber.d("loadUrl header $loggedUserAgent")
    try {
        webView.loadUrl(url, headers)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun handleNavigation(
    wrapperWebViewRef: WeakReference<WebView>,
    accessToken: () -> String?,
    majicaUuid: () -> String?,
    onNavigate: ((Uri, Boolean?, String?) -> Unit)?,
    url: LaunchingUrl,
    isShowingWebView: OnNavigateToWebView.SchemeType,
) {
    wrapperWebViewRef.get()?.let { webView ->
        loadUrlWithHeaders(
            webView = webView,
            uri = url.uri,
            token = accessToken(),
            isShowingWebView = url.shouldOpenInWebView(isShowingWebView),
            majicaUUID = majicaUuid(),
        )
    }
    onNavigate?.invoke(
        url.uri,
        url.shouldOpenInWebView(isShowingWebView),
        url.urlScheme.toUri().getQueryParameter("title"),
    )
}
