/*
 * Shows a web page inside a fragment with a toolbar header, back handling, file picking and a
 * loading spinner, all driven by ReceiptViewModel. setupViews configures the header and back
 * handlers, then either sets up the web view or navigates to the scan screen, depending on
 * isThereUpdate. setupWebView passes its callbacks to the container's own setupWebView, and
 * pendingUri makes the start URL load only on the first setup. bindViewModel collects view-model
 * results, UI state and main reload events against the view lifecycle. A reload event clears
 * pendingUri, so the start URL loads again.
 */
package com.torronor.majica.features.webview

import analytics.FirebaseAnalyticsTracker
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import com.torronor.majica.R
import com.torronor.majica.core.extensions.lifecycleEvents
import com.torronor.majica.features.webview.databinding.FragmentWebviewBinding
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsEvent
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenId
import com.torronor.majica.main.api.MainViewModel
import com.torronor.majica.main.api.mainViewModelLazy
import com.torronor.majica.navigator.MainNavigationManager
import com.torronor.majica.navigator.args.WebViewArgs
import com.torronor.majica.viewbindingdelegate.FragmentViewBindingDelegate
import dagger.hilt.android.AndroidEntryPoint
import app.message2.DeepLinkSource
import com.torronor.majica.core2.dialog.showErrorAlertDialog
import mainstate.MainEvent
import helpers.isThereUpdate
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import app.dialog.renderLoadingUI
import logging.Logger2
import app.navigation.AppNavigator
import app.navigation.NavigationConfiguration
import app.shared.PlayerFallbackState
import app.shared.ShareAction
import callbacks.FragmentNavigationTarget
import com.torronor.majica.core.dialog.FlushMessageManager
import deeplink.UrlCallback
import app.webview.HiltWebViewFragment
import app.webview.WebViewEvent
import app.webview.WebViewFragmentArgs
import app.webview.WebViewNavigation
import app.webview.WebViewResult

@AndroidEntryPoint
class WebViewFragment : HiltWebViewFragment(R.layout.fragment_webview) {
    @Inject
    lateinit var mainNavigator: AppNavigator

    @Inject
    lateinit var webViewHelper: DeepLinkSource

    /** The same web view source, under the name the activity-retained component gives it. */
    @Inject
    lateinit var dependencyProvider: DeepLinkSource

    /** Share and copy links of the pages (majicaapp://share). */
    val onShareCopy: UrlCallback by lazy(LazyThreadSafetyMode.NONE) {
        // requireActivity throws if this is first read while the fragment is detached, and the
        // NONE mode means it must only be read from the main thread.
        ShareAction(requireActivity(), FlushMessageManager(requireActivity()))
    }

    @Inject
    lateinit var firebaseAnalyticsTracker: FirebaseAnalyticsTracker

    private val bindingDelegate = FragmentViewBindingDelegate(this, FragmentWebviewBinding::class.java) {}

    /**
     * Once set, onCreateView returns this same view instead of inflating again, so the web view
     * instance survives view recreation.
     */
    private var rootView: View? = null

    private val binding: FragmentWebviewBinding by bindingDelegate

    private val fragmentArgs = navArgs<WebViewFragmentArgs>()

    /**
     * The navigation bundle is only parsed on first access, not during construction.
     */
    private val args: Lazy<WebViewArgs> = lazy(LazyThreadSafetyMode.NONE) { fragmentArgs.value.args }

    private val webViewArgs: WebViewArgs get() = args.value

    /**
     * When either flag is set, both are cleared and the screen is popped, so the next back press
     * takes the normal path. Otherwise the view model gets a Reload event and the web history is
     * stepped back if possible, else the screen is popped.
     */
    fun goBack() {
        if (receiptViewModel.isLoadingFlag || receiptViewModel.isBackPending) {
            receiptViewModel.isBackPending = false
            receiptViewModel.isLoadingFlag = false
            mainNavigator.popBackStack()
        } else {
            receiptViewModel.dispatch(WebViewEvent.Reload.INSTANCE)

            val webView = binding.webView.webView
            if (webView != null && webView.canGoBack()) {
                binding.webView.webView?.goBack()
                if (receiptViewModel.reloadOnBackTypes.contains(receiptViewModel.fragmentArgs.args.screenId)) {
                    lifecycleScope.launch {
                        // WebView.goBack navigates asynchronously, so the delay lets the previous
                        // page become current before reload is called on it.
                        delay(250L)
                        binding.webView.webView?.reload()
                    }
                }
            } else {
                mainNavigator.popBackStack()
            }
        }
    }

    @Inject
    lateinit var mainNavigationManager: MainNavigationManager

    override val navigationManager: MainNavigationManager
        get() = mainNavigationManager

    /**
     * A new configuration object is built on every read.
     */
    override val navState: NavigationConfiguration
        get() = NavigationConfiguration(
            mainNavigator.navController,
            MainNavigationManager.APPBAR_CONFIGURATION,
            "WebViewFragment",
            null,
            null,
        )

    /**
     * Holds the pending file-chooser callback from the web view until the picker returns.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    /**
     * Registered as a property initializer, so it exists before the fragment is created. A
     * cancelled pick delivers null, which still answers the web view's pending request.
     */
    private val fileChooserLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            filePathCallback?.onReceiveValue(uri?.let { arrayOf(it) })
        }

    private var webViewClient: WebViewNavigation.InsideCurrentWebView? = null

    private var fileChooserCallback: ((ValueCallback<Array<Uri>>?) -> Unit)? = null

    private var downloadListener: ((Uri, Boolean?, String?) -> Unit)? = null

    val receiptViewModel by viewModels<ReceiptViewModel>()

    private val mainViewModel: MainViewModel by mainViewModelLazy()

    /**
     * Null means the start URL has not been handed to the web view yet. After the first setup it
     * holds that URL.
     */
    private var pendingUri: Uri? = null

    /**
     * Each collector is tied to viewLifecycleOwner and is cancelled and restarted by
     * repeatOnLifecycle. Results flow while STARTED, and UI state and reloads flow only while
     * RESUMED.
     */
    override fun bindViewModel() {
        val events = receiptViewModel.results
        val eventsOwner = viewLifecycleOwner
        eventsOwner.lifecycleScope.launch {
            eventsOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                events.collect { handleStateEvent(it) }
            }
        }

        val uiState = receiptViewModel.uiStateReadOnly
        val uiStateOwner = viewLifecycleOwner
        uiStateOwner.lifecycleScope.launch {
            uiStateOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                uiState.collect { state ->
                    binding.webView.webView
                        ?.also {
                            // The spinner shows while either the view model or the page itself is
                            // loading, and is only rendered once a web view exists.
                            renderLoadingUI(state.isLoading || state.isWebLoading)
                        }
                }
            }
        }

        val reloadEvents = mainViewModel.observeEvent(MainEvent.ReloadContent)
        val reloadOwner = viewLifecycleOwner
        reloadOwner.lifecycleScope.launch {
            reloadOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                reloadEvents.collect { _ ->
                    binding.webView.webView?.apply {
                        // Clearing this makes setupWebView pass the start URL again, so a reload
                        // restarts from the argument URL rather than the current page.
                        pendingUri = null
                        receiptViewModel.dispatch(WebViewEvent.ShowLoading(true))
                        setupWebView()
                    }
                }
            }
        }
    }

    private fun handleStateEvent(event: WebViewResult) {
        when (event) {
            is WebViewResult.TrackingWebReceiptsResult -> {
                // The screen id is matched against each known screenName. If nothing matches,
                // nothing is tracked.
                FirebaseAnalyticsScreenId.getAllIds().firstOrNull { it.screenName == event.screenId }
                    ?.let(firebaseAnalyticsTracker::trackScreen)
            }

            is WebViewResult.ShowCheckWebReceiptsResult -> {
                showErrorAlertDialog {
                    title = event.title
                    message = event.description
                    cancelable = true
                    showTitle = true
                    setButton(getString(R.string.close)) {}
                }
                firebaseAnalyticsTracker.trackEvent("membercard.history.screen", null)
            }

            is WebViewResult.ResetTitle -> {
                // The pair carries the title first and whether the close button is shown second.
                binding.layoutHeader.toolbar.title = event.webViewData.first
                binding.layoutHeader.actionImage.visibility =
                    if (event.webViewData.second) View.VISIBLE else View.GONE
            }
        }
    }

    override fun setupViews() {
        // The FAQ tap is tracked only when the URL string equals this value exactly.
        if (webViewArgs.url.toString() == "https://appweb.example/p/webview/faq/j_06_00_01.html") {
            firebaseAnalyticsTracker.trackEvent(FirebaseAnalyticsEvent.TAP_FAQ, null)
        }

        binding.layoutHeader.run {
            Logger2.tag(logTag)
            Logger2.log("!@#Title: ${webViewArgs.title}")

            toolbar.title = webViewArgs.title.orEmpty()

            (requireActivity() as AppCompatActivity).run {
                setSupportActionBar(toolbar)
                supportActionBar?.setDisplayHomeAsUpEnabled(true)

                // Bound to the view lifecycle, so the callback is removed when the view is
                // destroyed and is not stacked on re-entry.
                onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
                    goBack()
                }
            }

            toolbar.setNavigationOnClickListener {
                goBack()
            }

            actionImage.apply {
                setImageResource(R.drawable.ic_browser_close)
                // The close button is shown only for modal web views and always pops the whole
                // screen.
                visibility = if (webViewArgs.isModalWebView) View.VISIBLE else View.GONE
                setOnClickListener {
                    mainNavigator.popBackStack()
                }
            }
        }
        // A null result counts as false and leads to the scan screen.
        if (requireActivity().isThereUpdate() == true) {
            setupWebView()
        } else {
            mainNavigator.navigate(
                AppNavigator.NavDirection.ScanDirection
            )
        }
    }

    /**
     * Runs again on every reload event, replacing the stored callbacks each time.
     */
    fun setupWebView() {
        val webViewContainer = binding.webView
        webViewClient = WebViewNavigation.InsideCurrentWebView(mainNavigator)
        // Keeps the newest web view callback, then opens the picker for any MIME type.
        fileChooserCallback = { fileCallback ->
            if (filePathCallback != fileCallback) {
                filePathCallback = fileCallback
            }
            fileChooserLauncher.launch("*/*")
        }
        // Records the current page in the view model and mirrors it in the header. A null modal
        // counts as false and a null title becomes empty, so a later ResetTitle can restore both.
        downloadListener = { url, modal, title ->
            receiptViewModel.dispatch(
                WebViewEvent.SaveCurrentWebViewData(
                    url,
                    title.orEmpty(),
                    modal == true,
                ),
            )
            binding.layoutHeader.actionImage.visibility = if (modal == true) View.VISIBLE else View.GONE
            binding.layoutHeader.toolbar.title = title.orEmpty()
        }
        val onRenderProcessGone = {
            Logger2.log("onRenderProcessGoneCallback")
            mainNavigator.popBackStack()
        }
        webViewContainer.run {
            this.setupWebView(
                fragment = this@WebViewFragment,
                navigation = webViewClient ?: WebViewNavigation.InsideCurrentWebView(mainNavigator),
                // The start URL is only loaded on the first setup
                uri = if (pendingUri == null) {
                    pendingUri = webViewArgs.url
                    webViewArgs.url
                } else {
                    null
                },
                isShowingWebView = webViewArgs.isModalWebView,
                onBack = onShareCopy,
                onFileChooser = fileChooserCallback,
                onNavigate = downloadListener,
                callback = FragmentNavigationTarget(this@WebViewFragment, 0),
            )
            val webViewInstance = webView
            // Wide viewport with overview mode fits the page to the screen width, and media may
            // play without a user gesture.
            webViewInstance?.settings?.apply {
                loadWithOverviewMode = true
                useWideViewPort = true
                mediaPlaybackRequiresUserGesture = false
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The shared fallback state is created on first use and reused by later fragments.
        if (PlayerFallbackState.instance == null) {
            PlayerFallbackState.instance = PlayerFallbackState()
        }
        val fallbackState = PlayerFallbackState.instance
        // Unless a fallback is showing, Close is dispatched once, on the first ON_RESUME only.
        // take(1) ends the collection after that.
        if (fallbackState?.isShowingFallback != true) {
            lifecycleEvents
                .filter { it == Lifecycle.Event.ON_RESUME }
                .take(1)
                .onEach { receiptViewModel.dispatch(WebViewEvent.Close.INSTANCE) }
                .launchIn(lifecycleScope)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registers this fragment for component callbacks. The matching unregister in onDetach
        // must stay, or the context keeps a reference to a detached fragment.
        context.registerComponentCallbacks(this)
    }

    /**
     * The !! throws if the base class returns no view. A cached view is returned without calling
     * the base class again.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = rootView ?: super.onCreateView(inflater, container, savedInstanceState)!!.also {
        rootView = it
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onDetach() {
        // Uses requireContext before super.onDetach, while the context is still attached.
        requireContext().unregisterComponentCallbacks(this)
        super.onDetach()
    }
}
