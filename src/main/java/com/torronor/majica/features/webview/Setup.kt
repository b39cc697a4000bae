/*
 * Configures a WebView hosted in a Fragment: it turns on JavaScript and storage, loads the start
 * URI with app headers and a user-agent suffix, and installs a web client, a chrome client and two
 * JavaScript interfaces. The two wrapper entry points create the shared PlayerFallbackState on
 * first use and skip all setup while it reports a fallback. Otherwise they hand the inner WebView
 * to enableJavaScriptAndSetupClient. There the WebView is held through a WeakReference, which the
 * lifecycle observer clears when the view is destroyed. Link clicks go through UriHandlerImp to an
 * OnNavigateToWebView object, which either opens a new web view screen or reloads in place via
 * handleNavigation and loadUrlWithHeaders.
 */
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
import dagger.hilt.android.EntryPointAccessors
import app.webview.JsBridge
import app.webview.PopupContentProvider
import app.webview.WebViewNavigation
import com.torronor.majica.core.ProductFlavors
import com.torronor.majica.deeplink_handler.URLScheme
import com.torronor.majica.main.api.mainViewModelLazy
import com.torronor.majica.navigator.args.WebViewArgs
import com.torronor.majica.uri_handler.OnNavigateToWebView
import com.torronor.majica.uri_handler.UriHandlerImp
import deeplink.Scope2
import webview.NavigationTarget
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
    playerWrappedSafeBitmap: NavigationTarget? = null,
) {
    // The shared state is created here, so the check below always reads a real instance. While a
    // fallback is showing, no WebView setup happens at all.
    if (PlayerFallbackState.instance == null) {
        PlayerFallbackState.instance = PlayerFallbackState()
    }
    val isShowingFallback: Boolean = PlayerFallbackState.instance?.isShowingFallback ?: false
    if (isShowingFallback) return

    // If the wrapper's inner webView is null, nothing is configured.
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

/**
 * Uses the same fallback gate as setupWebView, but always passes isShowingWebView as false, so
 * loads carry the token or uuid suffix. No back, file-chooser or navigation callbacks are
 * registered.
 */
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

/**
 * Lets the caller supply onNavigateToWebView, which replaces the main navigator when a new web
 * view screen is opened. No back or file-chooser handler is set.
 */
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
    playerWrappedSafeBitmap: NavigationTarget? = null,
) {
    // INITIALIZED is the lowest state above DESTROYED, so this check fails only when the
    // fragment's view lifecycle is already destroyed.
    check(fragment.viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
        "Attempt to enableJavaScriptAndSetupClient when fragment view of $fragment is destroyed."
    }

    // Every load goes to the network instead of reusing cached responses.
    webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
    // Clients and callbacks capture this weak reference instead of the WebView itself, so clearing
    // it on view destroy turns later reloads into no-ops.
    val wrapperWebViewRef = WeakReference(webView)

    val mainViewModel = fragment.mainViewModelLazy()
    // Reads the token from the current UI state on each call. None or null content yields null,
    // which means no token header and the uuid suffix is used instead.
    val accessToken: () -> String? = {
        mainViewModel.value.uiStateFlow.value.content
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
            // Collected values are discarded; majicaUuid reads the latest one through uuid.value
            // instead.
            uuidFlow.collect { }
        }
    }
    // Gives null until a value exists or when getOrNull gives null.
    val majicaUuid: () -> String? = {
        webViewViewModel.uuid.value?.getOrNull()
    }

    // Set once from the start URI's label parameter and read later by onFirstLoadFinish.
    var isEcCheckoutPage = false
    fragment.viewLifecycleOwner.lifecycle.addObserver(WebViewLifecycleObserver(wrapperWebViewRef))

    // Standard WebView Settings
    webView.settings.javaScriptEnabled = true
    webView.settings.databaseEnabled = true
    webView.settings.domStorageEnabled = true
    webView.settings.allowFileAccess = true
    webView.settings.allowContentAccess = true

    // With a null uri nothing is loaded and the page is never treated as checkout.
    uri?.let { url ->
        wrapperWebViewRef.get()?.let { wrapper ->
            loadUrlWithHeaders(wrapper, url, accessToken(), isShowingWebView, majicaUuid())
        }

        val label = url.getQueryParameter("label")
        // For example, a query of label=ec sets true, while a missing label gives null and so
        // false.
        isEcCheckoutPage = label == "ec"
    }

    val coroutineScope = fragment.viewLifecycleOwner.lifecycleScope
    val activity = fragment.requireActivity() as AppCompatActivity
    val navigationToWebView =
        object : OnNavigateToWebView {
            // DEFINED links may open a new web view screen. UNKNOWN links, and any DEFINED link
            // that does not return early, are reloaded in the current WebView through
            // handleNavigation.
            override fun navigateToWebView(url: LaunchingUrl, type: OnNavigateToWebView.SchemeType) {
                when (type) {
                    OnNavigateToWebView.SchemeType.DEFINED -> {
                        when (navigation) {
                            is WebViewNavigation.InsideCurrentWebView -> {
                                val navigator = navigation.mainNavigator
                                // When there is no navigator or the link should not open in a web
                                // view, control falls through to handleNavigation below.
                                if (url.shouldOpenInWebView(type) && navigator != null) {
                                    val urlScheme = url.urlScheme
                                    val host = urlScheme.host
                                    val args = WebViewArgs(
                                        url.uri,
                                        urlScheme.uri.getQueryParameter("title"),
                                        host,
                                        url.shouldOpenInWebView(type),
                                        urlScheme.uri.getQueryParameter("screenId"),
                                    )
                                    // invoke returns Unit, so the main navigator is used only when
                                    // onNavigateToWebView is null.
                                    onNavigateToWebView?.invoke(args)
                                        ?: navigator.navigate(AppNavigator.NavDirection.GlobalToWebViewDirection(args))
                                    // Returning skips handleNavigation, so the link is not also
                                    // loaded in the current view.
                                    return
                                }
                            }

                            is WebViewNavigation.NavigateToWebViewFragment -> {
                                val urlScheme = url.urlScheme
                                val host = urlScheme.host
                                // Listed hosts stay in the current WebView
                                val staysInPlace = host is URLScheme.Host.OTHER &&
                                    URLScheme.Host.OTHER.appwebHosts.contains(host.rawValue)
                                // Every host outside the appwebHosts list opens a new screen, even
                                // when shouldOpenInWebView is false; that flag only goes into the
                                // args.
                                if (!staysInPlace) {
                                    val args = WebViewArgs(
                                        url.uri,
                                        urlScheme.uri.getQueryParameter("title"),
                                        host,
                                        url.shouldOpenInWebView(type),
                                        urlScheme.uri.getQueryParameter("screenId"),
                                    )
                                    onNavigateToWebView?.invoke(args)
                                        ?: navigation.mainNavigator.navigate(AppNavigator.NavDirection.GlobalToWebViewDirection(args))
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
        Scope2.FragmentScope(fragment),
    )
    // Passed to the client as onErrorCallback. For pages other than checkout it navigates to
    // ScanDirection through the activity's PopupContentProvider entry point.
    val onFirstLoadFinish: () -> Unit = {
        if (!isEcCheckoutPage) {
            EntryPointAccessors.fromActivity(fragment.requireActivity(), PopupContentProvider::class.java)
                .content
                .navigate(AppNavigator.NavDirection.ScanDirection)
        }
    }

    // Returns true once the weak reference is cleared. Otherwise it is true only when the view
    // lifecycle is DESTROYED.
    val shouldInterceptRequest: () -> Boolean = {
        wrapperWebViewRef.get()
            ?.let { fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.DESTROYED }
            ?: true
    }

    webView.webViewClient =
        MajicaWebViewClient(
            fragment = fragment,
            scope = coroutineScope,
            deepLinkHandler = uriHandlerImp,
            navigationTarget = playerWrappedSafeBitmap,
            onErrorCallback = onFirstLoadFinish,
            isViewDestroyed = shouldInterceptRequest,
            tag = "${fragment.javaClass.simpleName}_MajicaWebViewClient"
        )
    // Page scripts can call these objects under the given names.
    webView.addJavascriptInterface(AnalyticsWebInterface(webView.context), "AnalyticsWebInterface")
    webView.addJavascriptInterface(
        JsBridge(webView),
        "PopinfoWebInterface"
    )

    webView.webChromeClient =
        object : WebChromeClient() {
            override fun onPermissionRequest(request: PermissionRequest?) {
                val req = request ?: return
                val origin = req.origin
                // All requested resources are granted only when the origin has a host and both its
                // host and scheme equal the start uri's. The same host over a different scheme is
                // denied. With a null uri every request is denied, because the host must be
                // non-null.
                if (origin.host != null && origin.host == uri?.host && origin.scheme == uri?.scheme) {
                    req.grant(req.resources)
                } else {
                    req.deny()
                }
            }

            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?,
            ): Boolean {
                // Returning false leaves the chooser to the WebView's default handling. Returning
                // true means the handler now owns filePathCallback and must answer it.
                if (onFileChooser == null) return false
                onFileChooser.invoke(filePathCallback)
                return true // The event was handled by our code
            }
        }
}

/**
 * Appends a custom user-agent token, logs the user agent with the token masked, builds the headers
 * and loads the URL.
 */
fun loadUrlWithHeaders(
    webView: WebView,
    uri: Uri,
    token: String?,
    isShowingWebView: Boolean,
    majicaUUID: String?,
) {
    // The suffix is empty when isShowingWebView is true. Otherwise it is "/" plus the token when a
    // token exists, else "/nomember_" plus the uuid, else empty. A token of abc gives "/abc".
    val suffix = if (isShowingWebView) "" else token?.let { "/$it" } ?: majicaUUID?.let { "/nomember_$it" }.orEmpty()
    val customUserAgentString = "majica/2.0.7.2007040704$suffix"
    // The contains check stops the same token being added on every load. A different suffix, such
    // as one after login, is appended next to the earlier one.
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
            // Ordinals 0 to 3 send the full version string and ordinal 4 sends the short one. Any
            // other ordinal throws.
            val appVersion =
                when (ProductFlavors.prodFlavor.ordinal) {
                    0, 1, 2, 3 -> "2.0.7.2007040704"
                    4 -> "2.0.7"
                    else -> throw NoWhenBranchMatchedException()
                }
            put("X-APP-VERSION", appVersion)
            put("X-OS-VERSION", "Android ${Build.VERSION.RELEASE}")
            // A non-null but empty token is still sent as a header.
            if (token != null) {
                put("X-APP-ACCESSTOKEN", token)
            }
        }
    // A Timber tag applies only to the next log call.
    timber.log.Timber.tag("Load Webview")
    timber.log.Timber.d("loadUrl header $loggedUserAgent")
    // Exceptions from loadUrl are printed and swallowed, so callers continue as if the load
    // started.
    try {
        webView.loadUrl(url, headers)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Reloads the link in the current WebView if it is still alive, then reports it to onNavigate.
 * isShowingWebView is a SchemeType passed on to shouldOpenInWebView.
 */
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
    // Runs even when the weak reference is already cleared and nothing was loaded.
    onNavigate?.invoke(
        url.uri,
        url.shouldOpenInWebView(isShowingWebView),
        url.urlScheme.uri.getQueryParameter("title"),
    )
}

/**
 * [setupWebView] on the wrapper itself, the form the screens call; callback is the screen told
 * when a page finishes loading.
 */
@JvmName("setupWebViewOn")
fun SafeWrapperWebView.setupWebView(
    fragment: Fragment,
    navigation: WebViewNavigation,
    uri: Uri?,
    isShowingWebView: Boolean = false,
    onBack: UrlCallback? = null,
    onFileChooser: ((ValueCallback<Array<Uri>>?) -> Unit)? = null,
    onNavigate: ((Uri, Boolean?, String?) -> Unit)? = null,
    callback: NavigationTarget? = null,
) = com.torronor.majica.features.webview.setupWebView(
    webView = this,
    fragment = fragment,
    navigation = navigation,
    uri = uri,
    isShowingWebView = isShowingWebView,
    onBack = onBack,
    onFileChooser = onFileChooser,
    onNavigate = onNavigate,
    playerWrappedSafeBitmap = callback,
)
