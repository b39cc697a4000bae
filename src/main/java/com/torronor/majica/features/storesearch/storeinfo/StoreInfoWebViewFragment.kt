/*
 * Shows one store info tab in a web view, taking a StoreInfoTab from the fragment arguments. Once
 * the lifecycle reaches started, onCreate calls setupWebView with a URI built from the
 * store_info_url string and the tab's link and ids. setupViews makes another setupWebView call
 * with no URI. Both calls route web links through WebViewNavigation.NavigateToWebViewFragment over
 * the injected navigator. After the first call, onCreateView returns the view it made then.
 */
package com.torronor.majica.features.storesearch.storeinfo

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.torronor.majica.R
import app.storeselection.StoreInfoWebviewBinding
import com.torronor.majica.features.webview.setupWebView
import com.torronor.majica.navigator.MainNavigationManager
import com.torronor.majica.viewbindingdelegate.FragmentViewBindingDelegate
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import app.navigation.AppNavigator
import app.navigation.NavigationConfiguration
import app.webview.WebViewNavigation
import app.storeinfo.ui.HiltStoreInfoWebViewFragment

class StoreInfoWebViewFragment : HiltStoreInfoWebViewFragment() {
    private val binding by FragmentViewBindingDelegate(this, StoreInfoWebviewBinding::class.java, null)
    private val args: StoreInfoTab by lazy(LazyThreadSafetyMode.NONE) {
        // Read lazily on first use, and throws if the arguments hold no tab under ARG_TAB, because
        // the !! rejects null.
        requireArguments().getParcelable<StoreInfoTab>(ARG_TAB)!!
    }
    companion object {
        private const val ARG_TAB =
            "com.torronor.majica.features.storesearch.storeinfo.StoreInfoWebViewFragment.tab"
    }

    @Inject
    lateinit var mainNavigator: AppNavigator

    /**
     * Uninitialized until the first onCreateView call stores the view here.
     */
    private lateinit var cachedView: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // launchWhenStarted runs this block only once the lifecycle is at least started, after
        // onCreateView, so binding.webView is ready.
        lifecycleScope.launchWhenStarted {
            // Format arguments go in this order: linkUrl, groupId, storeId, serialStoreId, so the
            // placeholders in the string resource must follow it.
            setupWebView(
                webView = binding.webView,
                fragment = this@StoreInfoWebViewFragment,
                navigation = WebViewNavigation.NavigateToWebViewFragment(
                    mainNavigator
                ),
                isShowingWebView = false,
                uri = Uri.parse(requireContext().getString(
                    R.string.store_info_url,
                    args.linkUrl,
                    args.groupId,
                    args.storeId,
                    args.serialStoreId
                ))
            )
        }
    }

    // Keep the first created view so the web view is not recreated.
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The isInitialized check on the property reference tells whether a view was already
        // created.
        return if (::cachedView.isInitialized) {
            cachedView
        } else {
            // The !! throws if the base class returns null here.
            cachedView =
                super.onCreateView(
                    inflater,
                    container,
                    savedInstanceState
                )!!
            cachedView
        }
    }

    /**
     * Passes no URI; only the call in onCreate supplies the page address.
     */
    override fun setupViews() {
        setupWebView(
            webView = binding.webView,
            navigation = WebViewNavigation.NavigateToWebViewFragment(
                mainNavigator
            ),
            fragment = this,
            isShowingWebView = false,
            uri = null
        )
    }

    /**
     * No data is bound here, and both navigation members below are null.
     */
    override fun bindData() {}
    override val navigationManager: MainNavigationManager? = null
    override val navState: NavigationConfiguration? = null
}
