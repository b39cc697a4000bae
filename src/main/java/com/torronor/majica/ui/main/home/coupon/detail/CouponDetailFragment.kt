/*
 * Shows one coupon's detail screen from a CouponDetailPopup passed in the fragment arguments, and
 * lets the user use the coupon or go back. onViewModelReady reads the arguments, and bindViewModel
 * hands the popup to the view model and fills the time rows. Observers then fill the store, title
 * and terms views as the view model emits them. Each popup emission is forwarded to the
 * activity-scoped list view model and to the activity navigator. The use button asks the view
 * model to update the coupon and, only for a recognised genre, sends two tracking events.
 */
package com.torronor.majica.ui.main.home.coupon.detail

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import butterknife.BindView
import com.torronor.majica.R
import com.torronor.majica.extension.hide
import com.torronor.majica.extension.loadIconShop
import com.torronor.majica.extension.setOnSafeClick
import com.torronor.majica.extension.setVisible
import com.torronor.majica.extension.show
import com.torronor.majica.ui.base.fragment.BaseApiFragment
import com.torronor.majica.ui.main.home.coupon.list.CouponListViewModel2
import com.google.android.material.button.MaterialButton
import jp.iridge.popinfo.sdk.data.PopinfoEventItem
import me.prilarel.domain.pojo.CouponDetailPopup
import me.prilarel.domain.pojo.CouponInfoItemData
import me.prilarel.common.livedata.observeNonNull

class CouponDetailFragment : BaseApiFragment<CouponDetailViewModel>() {

    @BindView(R.id.rl_time)
    lateinit var vTime: RelativeLayout

    @BindView(R.id.tv_time_start_prefix)
    lateinit var vPrefixStartTime: TextView

    @BindView(R.id.tv_time_start)
    lateinit var vStartTime: TextView

    @BindView(R.id.tv_time_end)
    lateinit var vEndTime: TextView

    @BindView(R.id.ll_sale_time)
    lateinit var vLayoutSale: LinearLayout

    @BindView(R.id.tv_sale_time)
    lateinit var vTimeSale: TextView

    @BindView(R.id.iv_coupon_store)
    lateinit var vCouponStore: AppCompatImageView

    @BindView(R.id.tv_coupon_store_name)
    lateinit var vCouponStoreName: TextView

    @BindView(R.id.tv_coupon_title)
    lateinit var vCouponTitle: TextView

    @BindView(R.id.tv_term_use_prefix)
    lateinit var vTermUsePrefix: TextView

    @BindView(R.id.ll_confirm)
    lateinit var vLayoutConfirm: LinearLayout

    @BindView(R.id.tv_term_use_content)
    lateinit var vTermUseContent: TextView

    @BindView(R.id.bt_use)
    lateinit var btUseCoupon: MaterialButton

    @BindView(R.id.bt_cancel)
    lateinit var btCancelCoupon: MaterialButton

    /**
     * activityViewModels gives the instance shared by the host activity and its fragments, so
     * selectCoupon and updateReservedSoon change state that outlives this fragment.
     */
    private val listViewModel: CouponListViewModel2 by activityViewModels()

    private var popup: CouponDetailPopup? = null
    /**
     * Stays null unless the first genre maps to a screen name; that null is what skips use-click
     * tracking.
     */
    private var genreScreenName: String? = null
    /**
     * Defaults to 0 when the argument is missing, and is passed unchanged to updateCouponDetail.
     */
    private var backType: Int = 0

    override val screenName: String get() = ""
    override val layoutResId: Int get() = R.layout.fragment_coupon_detail_oldui

    override fun initView() {
        super.initView()
        // resolveScreenName reads popup, so it only finds a genre if popup has been set by the
        // time initView runs.
        resolveScreenName()

        btUseCoupon.setOnSafeClick {
            viewModel.updateCoupon()
            // Usage is only tracked for coupons with a known genre
            genreScreenName?.let {
                // A missing JAN code or store id is sent as an empty string rather than dropping
                // the event, and both trackers get the same two values.
                val janCode = popup?.coupon?.couponJanCodeTracking ?: ""
                val storeId = popup?.coupon?.serialStoreId?.toString() ?: ""
                sendTrackingAA("use_coupon", mapOf("coupon_info" to janCode, "store_id" to storeId), true)
                sendTrackingAlnovan("coupon.use", listOf(
                    PopinfoEventItem("coupon_info", janCode),
                    PopinfoEventItem("store_id", storeId)
                ))
            }
        }
        btCancelCoupon.setOnSafeClick {
            navigateBack()
        }
    }

    override fun onViewModelReady(savedInstanceState: Bundle?) {
        super.onViewModelReady(savedInstanceState)
        // getInt already yields 0 for a missing key, and the elvis covers null arguments.
        backType = arguments?.getInt("key_type_back") ?: 0
        popup = arguments?.getParcelable<CouponDetailPopup>("key_coupon_detail")
    }

    override fun bindViewModel() {
        super.bindViewModel()

        viewModel.setPopup(popup)
        // With a null popup, bindTimeInfo hides the whole time block instead of filling it.
        bindTimeInfo(popup?.coupon)

        viewModel.storeData.observeNonNull(viewLifecycleOwner) { store ->
            store?.let {
                vLayoutConfirm.show()
                vCouponStoreName.text = it.shortName
                vCouponStore.loadIconShop(
                    it.businessCategory,
                    it.useLocalImage,
                    it.iconPathH
                )
            }
        }

        viewModel.couponData.observeNonNull(viewLifecycleOwner) { coupon ->
            coupon?.let {
                // The label is set together with the content, so it stays blank until coupon data
                // arrives.
                vTermUsePrefix.text = "【ご利用条件】"
                vTermUseContent.text = it.termOfUseDetail
                vCouponTitle.text = it.title
            }
        }

        viewModel.popup.observeNonNull(viewLifecycleOwner) { popup: CouponDetailPopup ->
            val reserved = popup.reserved
            // When reserved is absent, both reserved-soon values are passed as null rather than
            // skipped.
            listViewModel.selectCoupon(popup.coupon)
            listViewModel.updateReservedSoon(
                reserved?.remnantSoon,
                reserved?.countSoon
            )
            appActivityNavigator.updateCouponDetail(
                popup,
                backType
            )
        }
    }

    override fun navigateBack() {
        findNavController().popBackStack()
    }

    private fun resolveScreenName() {
        // Only the first genre counts: genres ["tenant", "premium"] give "coupon_tenant_detail",
        // while an empty or null list gives "".
        val name = when (popup?.coupon?.genres?.firstOrNull()) {
            "premium" -> "coupon_rankb_detail"
            "tenant" -> "coupon_tenant_detail"
            else -> ""
        }
        // On an empty name, genreScreenName keeps whatever value it already had.
        if (name.isNotEmpty()) genreScreenName = name
        sendTrackingAA(name)
    }

    private fun bindTimeInfo(data: CouponInfoItemData?) {
        if (data != null) {
            // A null oneDayFlg counts as false. For example, start "3/1" with the flag true shows
            // "3/1限り" with the prefix hidden.
            if (data.oneDayFlg == true) {
                vPrefixStartTime.hide()
                vStartTime.text = "${data.start ?: ""}限り"
            } else {
                vPrefixStartTime.show()
                vStartTime.text = data.start ?: ""
            }
            vEndTime.text = data.end ?: ""
            vLayoutSale.setVisible(data.timeSaleFlg == true)
            // The sale text is formatted even when the row is hidden, with the sale times passed
            // to the format as given.
            vTimeSale.text = getString(R.string.desc_coupon_time_sale_end, data.timeSaleStart, data.timeSaleEnd)
        } else {
            // Only the time block is hidden here; the sale row keeps its current visibility.
            vTime.setVisible(false)
        }
    }

}
