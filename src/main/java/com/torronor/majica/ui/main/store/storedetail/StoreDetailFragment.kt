/*
 * Shows one store's detail screen. Arguments supply the ids and the tab to open, and the content
 * stays hidden while the view model loads the store info. When that info arrives, the observer
 * builds the tab pager, fills in the name and icon, and sets up the follow button from the store's
 * flags. Follow and unfollow taps call the add or delete API, guarded by requestInProgress; the
 * success observers and the error and retry hooks clear that flag. Back navigation first steps
 * back through the history of the visible tab's web view.
 */
package com.torronor.majica.ui.main.store.storedetail

import android.graphics.Color
import android.util.SparseArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.viewpager.widget.ViewPager
import butterknife.BindView
import com.torronor.majica.R
import com.torronor.majica.extension.hide
import com.torronor.majica.extension.invisible
import com.torronor.majica.extension.loadIconShop
import com.torronor.majica.extension.setDebouncedClick
import com.torronor.majica.extension.show
import com.torronor.majica.ui.base.fragment.BaseApiFragment
import com.torronor.majica.ui.main.webview.WebViewFragment
import com.torronor.majica.ui.view.AutofitTextView
import com.torronor.majica.ui.view.PagerSlidingTabStrip
import me.prilarel.common.api.ApiException
import jp.iridge.popinfo.sdk.data.PopinfoEventItem
import me.prilarel.domain.pojo.InfoStore
import me.prilarel.common.livedata.observeNonNull

class StoreDetailFragment : BaseApiFragment<StoreDetailViewModel>() {
    @BindView(R.id.llContentContainer)
    lateinit var vContent: LinearLayout

    @BindView(R.id.btnMyStore)
    lateinit var vMyStore: AutofitTextView

    @BindView(R.id.tvShopName)
    lateinit var vNameStore: TextView

    @BindView(R.id.imvShopDetail)
    lateinit var vShopDetail: ImageView

    @BindView(R.id.pagerSlidingTabStrip)
    lateinit var vTabs: PagerSlidingTabStrip

    @BindView(R.id.viewPager)
    lateinit var vViewPager: ViewPager

    override val layoutResId: Int = R.layout.fragment_store_detail

    override val screenName: String = ""

    override val isLazyInitEnabled: Boolean = true

    /**
     * Sparse map from int keys to fragments, declared alongside the pager state.
     */
    private val fragments = SparseArray<Fragment>()

    private var pagerAdapter: StoreDetailPagerAdapter? = null

    /**
     * The four ids come from the arguments in initView; Bundle.getInt gives 0 for a missing key.
     */
    private var groupId = 0
    private var storeId = 0
    private var serialStoreId = 0
    private var businessCategory = 0
    /**
     * Set when an add or delete call is issued and cleared by its success observer or an error or
     * retry event, so a second tap cannot start a parallel call.
     */
    private var requestInProgress = false
    /**
     * Page index derived from the "key_from" argument and applied once the pager has its adapter.
     */
    private var initialTab: Int = FROM_STORE

    /**
     * Page fragment that the back handlers ask for web history; it is null while the visible page
     * is not a WebViewFragment.
     */
    private var currentWebFragment: WebViewFragment? = null

    /**
     * isFollow = true makes the button offer "follow" with white text and no activated state;
     * false makes it offer "delete", activated, with the main background colour. toggleFollow
     * reads this label back to choose its action.
     */
    private fun updateMyStoreButton(isFollow: Boolean) {
        val color: Int
        if (isFollow) {
            vMyStore.setText(R.string.btn_follow)
            vMyStore.isActivated = false
            color = Color.WHITE
        } else {
            vMyStore.setText(R.string.btn_delete)
            vMyStore.isActivated = true
            color = ContextCompat.getColor(requireContext(), R.color.main_background)
        }
        vMyStore.setTextColor(color)
    }

    /**
     * Chooses the follow button state from the store flags: hidden unless an add or delete flag
     * applies, shown as "follow" for the add flag, and shown as "delete" for the delete flag.
     */
    private fun applyStoreDetail(storeDetail: InfoStore) {
        when {
            storeDetail.isMyStoreFlg -> {
                if (storeDetail.isMyStoreAddFlg || storeDetail.isMyStoreDeleteFlg) {
                    if (storeDetail.isMyStoreAddFlg) {
                        vMyStore.visibility = View.VISIBLE
                        updateMyStoreButton(isFollow = true)
                    }
                    // This check runs after the add check. With isMyStoreFlg, isMyStoreAddFlg and
                    // isMyStoreDeleteFlg all true, the button ends up offering "delete".
                    if (storeDetail.isMyStoreDeleteFlg) {
                        vMyStore.visibility = View.VISIBLE
                        updateMyStoreButton(isFollow = false)
                    }
                } else {
                    hide(vMyStore)
                }
            }
            // Without isMyStoreFlg, only the add flag can show the button, and then always as
            // "follow".
            storeDetail.isMyStoreAddFlg -> {
                show(vMyStore)
                updateMyStoreButton(isFollow = true)
            }
            else -> hide(vMyStore)
        }
    }

    private fun loadStoreDetail(groupId: Int, storeId: Int, serialStoreId: Int) {
        // invisible rather than hidden keeps the layout's space; the storeInfoData observer shows
        // the content again.
        invisible(vContent)

        viewModel.loadInfoStore(groupId, storeId, serialStoreId)
    }

    /**
     * Picks follow or unfollow by comparing the button's current label with the follow string. The
     * API call is skipped while another is pending, but tracking and the fragment results below
     * are still sent on every tap.
     */
    private fun toggleFollow() {
        val action: String
        val extras: List<PopinfoEventItem>
        if (vMyStore.text.toString() == getString(R.string.btn_follow)) {
            if (!requestInProgress) {
                requestInProgress = true
                viewModel.loadAddStore(groupId, storeId, serialStoreId)
            }

            sendTrackingAA(
                "follow_store", mapOf(
                    "store_id" to serialStoreId.toString()
                ), true
            )

            action = "storesearch.detail.follow"
            extras = listOf(PopinfoEventItem("store_id", serialStoreId.toString()))
        } else {
            if (!requestInProgress) {
                requestInProgress = true
                viewModel.loadDeleteStore(groupId, storeId, serialStoreId)
            }

            sendTrackingAA(
                "unfollow_store", mapOf(
                    "store_id" to serialStoreId.toString()
                ), true
            )

            action = "storesearch.detail.unfollow"
            extras = listOf(
                PopinfoEventItem(
                    "store_id", serialStoreId.toString()
                )
            )
        }

        sendTrackingAlnovan(action, extras)

        // Posts the same flag under two request keys, so any listener registered for either key
        // learns that a follow action happened.
        setFragmentResult(
            "key_request_list_chirashi",
            bundleOf("key_is_store_follow_action" to true)
        )
        setFragmentResult(
            "key_request_list_chirashi_detail",
            bundleOf("key_is_store_follow_action" to true)
        )
    }

    override fun bindViewModel() {
        super.bindViewModel()
        viewModel.storeInfoData.observeNonNull(viewLifecycleOwner) {
            // The adapter is built from the first InfoStore only; later emissions reattach that
            // same adapter.
            if (pagerAdapter == null) {
                pagerAdapter = StoreDetailPagerAdapter(childFragmentManager, it)
            }

            vViewPager.adapter = pagerAdapter

            vTabs.setViewPager(vViewPager)

            vNameStore.text = it.shortName
            vShopDetail.loadIconShop(it.businessCategory, it.isUseLocalImage, it.iconPathH)

            show(vContent)
            applyStoreDetail(it)

            vViewPager.addOnPageChangeListener(object: ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                    // Ignore
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    // Look up the web fragment only while none is known yet
                    if (currentWebFragment == null) {
                        currentWebFragment = pagerAdapter?.getCachedItem(position) as? WebViewFragment
                    }
                }

                override fun onPageSelected(position: Int) {
                    // Each selection replaces the reference, so moving to a page that is not a web
                    // view sets it back to null.
                    currentWebFragment = pagerAdapter?.getCachedItem(position) as? WebViewFragment
                }

            })

            // Jumps to the page picked from "key_from", 0 to 3, after the tabs are bound to the
            // pager.
            vViewPager.setCurrentItem(initialTab)
        }

        viewModel.addStoreData.observeNonNull(viewLifecycleOwner) {
            // Once the add call succeeds, the button offers "delete" and new taps can reach the
            // API again.
            updateMyStoreButton(isFollow = false)
            requestInProgress = false
        }

        viewModel.deleteStoreData.observeNonNull(viewLifecycleOwner) {
            // Once the delete call succeeds, the button offers "follow" again.
            updateMyStoreButton(isFollow = true)
            requestInProgress = false
        }
    }

    override fun initView() {
        super.initView()

        hide(vContent)

        // With no arguments, the ids stay 0 and no store request is issued.
        arguments?.let {
            groupId = it.getInt("groupid")
            storeId = it.getInt("storeid")
            serialStoreId = it.getInt("serialstoreid")
            businessCategory = it.getInt("businessCategory")

            loadStoreDetail(groupId, storeId, serialStoreId)
        }

        // For example, "store_map" gives page 1; a missing or unrecognised value falls back to
        // page 0.
        val from = arguments?.getString("key_from") ?: "store"
        initialTab = when (from) {
            "store" -> FROM_STORE
            "store_map" -> FROM_STORE_MAP
            "store_itemlist" -> FROM_ITEM_LIST
            "store_attentionlist" -> FROM_ATTENTION_LIST
            else -> FROM_STORE
        }

        vMyStore.setDebouncedClick {
            toggleFollow()
        }
    }

    /**
     * Goes back one page in the current tab's web view if it has history; otherwise leaves through
     * the base navigation.
     */
    override fun navigateBack() {
        val webView = currentWebFragment?.webView
        if (webView != null && webView.canGoBack()) {
            webView.goBack()
        } else {
            super.navigateBack()
        }
    }

    /**
     * Returns true when the back press was used for web view history; otherwise returns the base
     * class's answer.
     */
    override fun onBackPressed(): Boolean {
        val webView = currentWebFragment?.webView
        return if (webView != null && webView.canGoBack()) {
            webView.goBack()
            true
        } else {
            super.onBackPressed()
        }
    }

    // A failed request ends too, so a later follow or unfollow tap calls the API again.
    override fun onErrorRespondEvent(errorRespond: ApiException, aaScreenName: String, screenName: String?, function: (() -> Unit)?) {
        requestInProgress = false
        super.onErrorRespondEvent(errorRespond, aaScreenName, screenName, function)
    }

    /**
     * Retry events also end the pending request, for the same reason as errors.
     */
    override fun onRetryRequestEvent(errorRespond: ApiException, aaScreenName: String, function: (() -> Unit)?) {
        requestInProgress = false
        super.onRetryRequestEvent(errorRespond, aaScreenName, function)
    }

    /**
     * Pager page indexes selected by the "key_from" argument.
     */
    companion object {
        private const val FROM_STORE = 0
        private const val FROM_STORE_MAP = 1
        private const val FROM_ITEM_LIST = 2
        private const val FROM_ATTENTION_LIST = 3
    }
}
