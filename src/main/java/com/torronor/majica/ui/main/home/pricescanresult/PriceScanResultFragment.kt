/*
 * Hosts a web view for a price scan result and reacts to the links that view reports. The URL from
 * the view model loads into a child WebViewFragment. Links from the activity-shared web view model
 * are routed by their name query parameter. They open a popup, show a tooltip, fetch a coupon and
 * show a tooltip, or open as an external URL. Fetched coupon details go into the activity-scoped
 * coupon list view model. Back presses are passed to the web view fragment once it exists.
 */
package com.torronor.majica.ui.main.home.pricescanresult

import android.net.Uri
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import butterknife.BindView
import com.torronor.majica.R
import com.torronor.majica.extension.hide
import com.torronor.majica.extension.show
import com.torronor.majica.ui.base.fragment.BaseApiFragment
import com.torronor.majica.ui.main.home.coupon.list.CouponListViewModel2
import com.torronor.majica.ui.main.webview.WebViewFragment
import com.torronor.majica.ui.main.webview.WebViewSharedViewModel
import me.prilarel.common.livedata.observe

class PriceScanResultFragment : BaseApiFragment<PriceScanResultViewModel>() {

    /**
     * Set again each time a data URL arrives. onBackPressed checks that it is initialized before
     * using it.
     */
    private lateinit var webViewFragment: WebViewFragment

    private val webViewModel by activityViewModels<WebViewSharedViewModel>()

    private val couponListViewModel by activityViewModels<CouponListViewModel2>()

    @BindView(R.id.tv_content_tooltip)
    lateinit var vContentTooltip: TextView

    @BindView(R.id.layout_tooltip)
    lateinit var vLayoutTooltip: LinearLayout

    override val layoutResId: Int = R.layout.fragment_price_scan_result
    override val screenName: String = ""

    override fun bindViewModel() {
        super.bindViewModel()
        viewModel.apply {
            dataUrl.observe(viewLifecycleOwner) {
                webViewFragment =
                    WebViewFragment.newInstance(it, false, webViewId = 1)
                childFragmentManager.beginTransaction()
                    .replace(R.id.frame_layout, webViewFragment)
                    .commitAllowingStateLoss()
            }
            couponDetail.observe(viewLifecycleOwner) {
                val reserved = it.reserved
                couponListViewModel.setCoupon(it.coupon)
                // If reserved is null, both values passed are null.
                couponListViewModel.setReserved(reserved?.remnantSoon, reserved?.countSoon)
            }
        }

        webViewModel.primaryWebViewUrl.observe(viewLifecycleOwner, {
            handleDeepLink(it)
        })
    }

    private fun handleDeepLink(link: Uri) {
        val name = link.getQueryParameter("name")
        val storeId =
            link.getQueryParameter("serialstoreid")
                ?.toInt()
        val couponId =
            link.getQueryParameter("couponid")
        when (name) {
            // Links without a name are ignored
            null -> Unit
            "popup" -> {
                appActivityNavigator.openPopup(context, link.toString())
            }
            "bubblepop" -> {
                showTooltip(link)
            }
            "coupon_use" -> {
                // The fetch runs only when both ids are present and the coupon id is not blank.
                // The tooltip updates in either case.
                if (storeId != null && couponId != null && couponId.isNotBlank()) {
                    viewModel.fetchCoupon(
                        storeId,
                        couponId
                    )
                }
                showTooltip(link)
            }
            else -> {
                appActivityNavigator.openUrl(link.toString())
            }
        }

    }

    private fun showTooltip(link: Uri) {
        // When state is missing it defaults to 1, which shows the tooltip.
        val state = link.getQueryParameter("state") ?: "1"
        vContentTooltip.text =
            link.getQueryParameter("message")?.split(Regex("\n"))?.toTypedArray()?.joinToString()
        // A state other than 1 or 2 leaves the tooltip visibility as it is, and a non-numeric
        // state throws.
        when (state.toInt()) {
            STATE_SHOW -> {
                vLayoutTooltip.show()
            }
            STATE_HIDE -> {
                vLayoutTooltip.hide()
            }
        }
    }

    override fun onBackPressed(): Boolean {
        // Returns false before any URL has loaded, so the caller handles the back press.
        return ::webViewFragment.isInitialized && webViewFragment.onBackPressed()
    }

    companion object {
        private const val STATE_SHOW = 1
        private const val STATE_HIDE = 2
    }
}
