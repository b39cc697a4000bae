/*
 * Shows one store's flyer in a web view, with a store header, a notice link and an apology text,
 * all driven by the view model's chirashiDetail. Each emission resets storeId and loads the flyer.
 * Links opened from the page are reloaded with a storeIdCache query parameter. After a back press,
 * the page-start callback compares that parameter with storeId and reloads the flyer when they
 * differ.
 */
package com.torronor.majica.ui.main.home.storechirashi.detail

import android.net.Uri
import android.webkit.URLUtil
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import com.torronor.majica.R
import com.torronor.majica.databinding.ChirashiDetailBinding
import com.torronor.majica.extension.autoCleared
import com.torronor.majica.extension.findBaseActivity
import com.torronor.majica.extension.loadIconShop
import com.torronor.majica.extension.setLoading
import com.torronor.majica.extension.setTextHtml
import com.torronor.majica.extension.setThrottledClick
import com.torronor.majica.extension.setVisible
import com.torronor.majica.extension.show
import com.torronor.majica.ui.base.fragment.BaseApiBindingFragment
import com.torronor.majica.ui.main.home.storechirashi.alllistdialog.AllListChirashiDialog
import com.torronor.majica.ui.view.web.CustomWebViewClient
import me.prilarel.domain.pojo.ChirashiNotice
import me.prilarel.domain.pojo.Store
import me.prilarel.common.livedata.observeNonNull

class ChirashiDetailFragment :
    BaseApiBindingFragment<ChirashiDetailViewModel, ChirashiDetailBinding>() {
    /**
     * Read from the arguments; when true, back returns to the all-store list instead of stepping
     * through web history.
     */
    private var isStartFromAllStore: Boolean = false
    /**
     * Set from the arguments, then again by each chirashiDetail emission; compared with the
     * storeIdCache of started pages.
     */
    private var storeId: Int = 0
    /**
     * Rebuilt by updateStore on each emission, so it always lists the latest stores.
     */
    private var allListChirashiDialog: AllListChirashiDialog by autoCleared()

    override val isRetainView: Boolean = true
    override val screenName: String = "flyer"
    override val layoutResId: Int = R.layout.fragment_chirashi_detail

    // Set on back navigation so the next started page is checked against the selected store
    private var pendingLoad: Boolean = false

    /**
     * Acts only after a back press has set pendingLoad. For example, with storeId 12, a page
     * ending in ?storeIdCache=7 triggers reloadPage with storeIdCache=12. pendingLoad stays set so
     * that the new start is checked too, and a matching page clears it.
     */
    private fun handlePageUrl(url: String?) {
        if (pendingLoad && url?.contains(BLANK_URL) == true) {
            bindingOrNull?.root?.setLoading(true)
            reloadPage()
        }
        // about:blank is not a network URL, so after the blank-page reload this check is skipped
        // and pendingLoad is cleared.
        if (pendingLoad && URLUtil.isNetworkUrl(url)) {
            val currentStoreId = parseStoreId(url)
            if (storeId != currentStoreId) {
                bindingOrNull?.root?.setLoading(true)
                reloadPage()
                return
            }
        }
        pendingLoad = false
    }

    /**
     * Gives 0 for non-http(s) URLs or a missing parameter, so such pages mismatch any nonzero
     * storeId.
     */
    private fun parseStoreId(url: String?): Int {
        return if (URLUtil.isNetworkUrl(url)) {
            Uri.parse(url)
                .getQueryParameter(STORE_ID_PARAM)
                ?.toInt() ?: 0
        } else {
            0
        }
    }

    /**
     * Only hides the progress indicator, for both page finish and load error.
     */
    private fun reloadWebView() {
        bindingOrNull?.loadingWebView?.hideProgress()
    }

    private fun initWebClient() {
        binding.loadingWebView.vWebView?.let { webView ->
            val webClient = CustomWebViewClient()
            webClient.shouldOverrideUrlLoading = { url ->
                if (URLUtil.isNetworkUrl(url)) {
                    val queryParam = if (url.contains("?")) "&" else "?"
                    val newUrl = url + queryParam + "${STORE_ID_PARAM}=${storeId}"
                    bindingOrNull?.loadingWebView?.loadUrl(newUrl, isClearCache = true)
                } else {
                    context?.findBaseActivity()?.activityNavigator?.openUrl(url)
                }
                true
            }
            webClient.pageFinishedListener = { reloadWebView() }
            webClient.errorListener = { _, _, _ -> reloadWebView() }
            webClient.pageStartedListener = { url -> handlePageUrl(url) }
            webView.webViewClient = webClient
        }
    }

    /**
     * Returning true means the press was handled here.
     */
    override fun onBackPressed(): Boolean {
        // finish page when come chirashi detail in all store list page
        return if (isStartFromAllStore) {
            findNavController().popBackStack(R.id.allListChirashiFragment, false)
            true
        } else {
            // Set before going back so the page start caused by goBack is checked by
            // handlePageUrl.
            pendingLoad = true
            val url = binding.loadingWebView.vWebView?.url
            val currentStoreId = parseStoreId(url)
            // Steps back in web history only while the shown page carries the selected store;
            // otherwise default back handling runs.
            if (binding.loadingWebView.vWebView?.canGoBack() == true && currentStoreId == storeId) {
                binding.loadingWebView.vWebView?.goBack()
                true
            } else {
                super.onBackPressed()
            }
        }
    }

    override fun bindViewModel() {
        super.bindViewModel()
        // storeId is updated before updateNotice loads the flyer, so link rewriting and page-start
        // checks use the new store.
        viewModel.chirashiDetail.observeNonNull(viewLifecycleOwner) { chirashiDetail ->
            storeId = chirashiDetail.selectedStore.storeId
            updateStore(chirashiDetail.selectedStore, chirashiDetail.myStores)
            updateNotice(chirashiDetail.notice, chirashiDetail.flyerUrl)
            updateApologize(chirashiDetail.flyerUrl, chirashiDetail.message)
            binding.tvTextLink.setVisible(!isMovePage())
        }
    }

    override fun initView() {
        super.initView()
        initWebClient()

        binding.loadingWebView.vWebView?.setBackgroundColor(
            ContextCompat.getColor(requireContext(), R.color.common_bg)
        )

        binding.clStore.setThrottledClick {
            allListChirashiDialog.show()
        }

        binding.tvTextLink.setThrottledClick {
            viewModel.chirashiDetail.value?.selectedStore?.let {
                appActivityNavigator.openStoreDetail(
                    null, it.groupId, it.storeId, it.serialStoreId, it.businessCategory
                )
            }
        }

        binding.tvConnerNotice.setThrottledClick {
            viewModel.chirashiDetail.value?.notice?.url?.let {
                appActivityNavigator.openUrl(it)
            }
        }

        arguments?.let { bundle ->
            val groupId = bundle.getInt("groupId")
            // This local shadows the field, hence this.storeId below.
            val storeId = bundle.getInt("storeId")
            val serialStoreId = bundle.getInt("serialStoreId")
            this.storeId = storeId
            viewModel.selectStore(
                Store(groupId = groupId, storeId = storeId, serialStoreId = serialStoreId)
            )

            isStartFromAllStore = bundle.getBoolean("key_is_start_from_all_store")
            // A follow-action result selects the arguments' store again; the view model ignores it
            // if that store is still current.
            setFragmentResultListener(REQUEST_KEY) { _, result ->
                if (result.getBoolean("key_is_store_follow_action", false)) {
                    viewModel.selectStore(
                        Store(groupId = groupId, storeId = storeId, serialStoreId = serialStoreId)
                    )
                }
            }
        }
    }

    private fun isMovePage(): Boolean {
        return arguments?.getBoolean("key_is_move_page") ?: false
    }

    private fun updateApologize(flyerUrl: String, message: String?) {
        // Shown only when there is no flyer URL, the reverse of the web view's visibility.
        binding.tvApologize.setVisible(flyerUrl.isBlank())
        binding.tvApologize.setTextHtml(message)
    }

    private fun updateNotice(notice: ChirashiNotice, flyerUrl: String) {
        binding.svNoticeWebview.setVisible(!flyerUrl.isBlank())

        binding.tvConnerNotice.setVisible(!notice.url.isBlank())
        binding.lineNotice.setVisible(!notice.url.isBlank())

        // Loaded even when flyerUrl is blank, while the web view is hidden.
        binding.loadingWebView.loadUrl(flyerUrl, isClearCache = true)
    }

    private fun updateStore(currentStore: Store, myStores: List<Store>) {
        binding.clStore.show()
        binding.lineStore.show()
        // Choosing another store needs more than one store and no move-page mode; the arrow and
        // the header click both follow this.
        binding.ivShowAll.setVisible(myStores.size > 1 && !isMovePage())
        binding.clStore.isEnabled = myStores.size > 1 && !isMovePage()
        binding.ivStoreAvatar.loadIconShop(
            currentStore.businessCategory, currentStore.isUseLocalImage, currentStore.iconPathH
        )
        binding.tvStoreName.text = currentStore.name

        allListChirashiDialog = AllListChirashiDialog(requireContext(), myStores) {
            viewModel.selectStore(it)
        }
    }

    /**
     * Loads the selected store's flyer again, its link carrying the store (storeIdCache) as the
     * links opened from the page do, so the next page start matches the store.
     */
    private fun reloadPage() {
        // Does nothing before the first emission or for a non-http(s) flyer URL.
        val flyerUrl = viewModel.chirashiDetail.value?.flyerUrl ?: return
        if (!URLUtil.isNetworkUrl(flyerUrl)) return
        val queryParam = if (flyerUrl.contains("?")) "&" else "?"
        // Same rule as link clicks: & when a query already exists, ? otherwise.
        bindingOrNull?.loadingWebView?.loadUrl(flyerUrl + queryParam + "${STORE_ID_PARAM}=${storeId}", isClearCache = true)
    }

    companion object {
        const val REQUEST_KEY = "key_request_list_chirashi_detail"
        private const val STORE_ID_PARAM = "storeIdCache"
        private const val BLANK_URL = "about:blank"
    }
}
