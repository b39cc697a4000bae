/*
 * Shows one coupon's details and confirms its use, reading the coupon detail and back-navigation
 * type from fragment arguments and the rest from CouponProcessingViewModel. The view model's
 * couponDetailState fills the store, category and coupon views. Tapping the use button asks the
 * view model to publish the selected popup, and its selectedPopupState then opens a confirmation
 * dialog whose callback calls updateStateCoupon. actionState then records completion and disables
 * the button. Leaving through the next link copies the selected coupon and reserved counts into
 * the activity-scoped list view model before popping the back stack.
 */
package com.torronor.majica.ui.main.home.coupon.processing

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import butterknife.BindView
import com.torronor.majica.R
import com.torronor.majica.extension.gone
import com.torronor.majica.extension.setOnSingleClickListener
import com.torronor.majica.extension.setTextUnderLine
import com.torronor.majica.extension.setVisibleIf
import com.torronor.majica.ui.base.fragment.BaseApiFragment
import com.torronor.majica.ui.dialog.ConfirmCouponDialog
import com.torronor.majica.ui.main.home.coupon.list.CouponListViewModel2
import com.torronor.majica.util.DateUtils
import com.torronor.majica.util.StoreMarkerUtils
import com.google.android.material.button.MaterialButton
import java.util.Calendar
import me.prilarel.common.livedata.observeNonNull
import com.torronor.majica.util.AnalyticsTracker
import me.prilarel.domain.pojo.CouponDetailPopup
import me.prilarel.domain.pojo.CouponInfoItemData

class CouponProcessingFragment : BaseApiFragment<CouponProcessingViewModel>() {

    override val layoutResId: Int = R.layout.fragment_coupon_processing
    override val screenName: String = ""

    /**
     * Scoped to the activity, so updates made here are seen by the list screen that shares it.
     */
    private val sharedViewModel: CouponListViewModel2 by activityViewModels()

    @BindView(R.id.bt_use)
    lateinit var vButtonUse: MaterialButton

    @BindView(R.id.tv_coupon_store_name)
    lateinit var vCouponStoreName: TextView

    @BindView(R.id.tv_coupon_prefix)
    lateinit var vCouponPrefix: TextView

    @BindView(R.id.tv_coupon_category)
    lateinit var vCouponCategory: TextView

    @BindView(R.id.iv_coupon_store)
    lateinit var vCouponStore: AppCompatImageView

    @BindView(R.id.tv_coupon_top)
    lateinit var vCouponTop: TextView

    @BindView(R.id.ll_exchange)
    lateinit var llExchange: LinearLayout

    @BindView(R.id.tv_next)
    lateinit var vNext: TextView

    @BindView(R.id.tv_exchange_title)
    lateinit var vExchangeTitle: TextView

    @BindView(R.id.tv_coupon_time)
    lateinit var vCouponTime: TextView

    @BindView(R.id.tv_coupon_tile)
    lateinit var vCouponTitle: TextView

    @BindView(R.id.tv_coupon_term_of_use)
    lateinit var vTermOfUse: TextView

    /**
     * Starts true to match the "view less" label set in initView; toggleTermOfUse flips it after
     * each tap.
     */
    private var isExpanded = true
    private var backType: Int? = null
    private var couponData: CouponInfoItemData? = null

    /**
     * Clickable only when both flags are true. Disabled always shows the same label whatever
     * select is, while enabled picks one of two labels by select.
     */
    private fun updateUseButton(enable: Boolean, select: Boolean) {
        vButtonUse.isSelected = select
        vButtonUse.isEnabled = enable
        vButtonUse.isClickable = vButtonUse.isSelected && vButtonUse.isEnabled

        if (vButtonUse.isEnabled) {
            vButtonUse.setText(
                if (vButtonUse.isSelected) R.string.desc_coupon_processing_selected_enable
                else R.string.desc_coupon_processing_enable
            )
        } else {
            vButtonUse.setText(R.string.desc_coupon_processing_not_enable_selected)
        }
    }

    /**
     * The label and arrow are chosen from the state before the flip. From the initial true state,
     * a tap shows "view more" with a down arrow and hides the terms.
     */
    private fun toggleTermOfUse() {
        vExchangeTitle.setTextUnderLine(getString(if (isExpanded) R.string.title_view_more else R.string.title_view_less))
        vExchangeTitle.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            if (isExpanded) R.drawable.ic_arrow_down else R.drawable.ic_arrow_up,
            0
        )
        vTermOfUse.setVisibleIf(!isExpanded)
        isExpanded = !isExpanded
    }

    /**
     * Syncing runs before the pop so the list already holds the updated coupon when it becomes
     * visible again.
     */
    private fun navigateBackToList() {
        syncCouponToList()
        val targetFragmentId = when (backType) {
            // Any other backType, including the default 0 from onViewModelReady, returns to
            // itemsCategoryFragment.
            TypeBack.BACK_TO_COUPON_LIST.code -> R.id.couponListFragment
            else -> R.id.itemsCategoryFragment
        }
        // Falls back to the navigator when the target screen is not on the back stack
        if (!findNavController().popBackStack(targetFragmentId, false)) {
            appActivityNavigator.navigateToHome()
        }
    }

    private fun useCoupon() {
        viewModel.publishSelectedPopup()
    }

    /**
     * Skips the update unless both the selected item and its reserved counts are present, so a
     * partial state is never pushed to the list.
     */
    private fun syncCouponToList() {
        val couponSelected = viewModel.selectedItemData
        val couponReserved = viewModel.selectedReserved
        if (couponSelected !== null && couponReserved !== null){
            sharedViewModel.updateCoupon(couponSelected)
            sharedViewModel.updateReservedCount(couponReserved.remnantSoon, couponReserved.countSoon)
        }
    }

    private fun showCouponCategory(couponInfo: CouponInfoItemData) {
        vCouponCategory.setVisibleIf(couponInfo.param1.isNullOrEmpty().not())
        vCouponCategory.text = couponInfo.param1
        vCouponTop.setText(R.string.desc_coupon_processing_top_mid)
        vCouponPrefix.text = "\u3010\u3054\u5229\u7528\u6761\u4ef6\u3011"
    }

    private fun showCouponInfo(couponInfo: CouponInfoItemData) {
        vCouponTitle.text = couponInfo.title
        vTermOfUse.text = couponInfo.termOfUseNotDetail
        vCouponTime.text = DateUtils.formatDate("yyyy/MM/dd HH:mm", couponInfo.expirationDate)
        // The flag is true when there is no expiration date. Otherwise it is true only when the
        // current time, formatted as text, sorts before the stored expiration string. It becomes
        // the select argument, so it decides which enabled label the button shows.
        var isExpiredCoupon = couponInfo.expirationDate.isNullOrBlank()
        if (isExpiredCoupon.not()) {
            isExpiredCoupon = DateUtils.formatDateTime(Calendar.getInstance().timeInMillis) < couponInfo.expirationDate!!
        }
        updateUseButton(true, isExpiredCoupon)
    }

    private fun showStoreInfo(storeInfo: CouponDetailPopup.Store) {
        vCouponStoreName.text = storeInfo.shortName
        // When the flag is false or null, the image view is left as it was.
        if (storeInfo.useLocalImage == true) {
            vCouponStore.setBackgroundResource(StoreMarkerUtils.getShopIconRes(requireContext(), storeInfo.businessCategory))
        }
    }

    override fun onViewModelReady(bundle: Bundle?) {
        super.onViewModelReady(bundle)
        // Falls back to 0 when the fragment has no arguments.
        backType = arguments?.getInt("key_type_back") ?: 0
        val couponDetail = arguments?.getParcelable<CouponDetailPopup>("key_coupon_detail")
        // Kept only so its first genre can choose the analytics screen names.
        couponData = couponDetail?.coupon
    }

    override fun bindViewModel() {
        super.bindViewModel()

        viewModel.couponDetailState.observeNonNull(viewLifecycleOwner) { couponDetail ->
            viewModel.selectedPopup = couponDetail
            // Terms with no text are always hidden. Otherwise their visibility follows
            // viewModel.isEnabled.
            if (couponDetail.coupon?.termOfUseNotDetail.isNullOrEmpty()) {
                vTermOfUse.gone()
            } else vTermOfUse.setVisibleIf(viewModel.isEnabled)
            couponDetail.store?.let { showStoreInfo(it) }
            couponDetail.coupon?.let { couponInfo ->
                showCouponCategory(couponInfo)
                showCouponInfo(couponInfo)
            }
        }

        viewModel.selectedPopupState.observeNonNull(viewLifecycleOwner) {
            context?.let { ctx ->
                ConfirmCouponDialog(ctx, it, {
                    // Runs only from the dialog's confirm callback and passes the store serial id
                    // with the coupon identifiers. Any of them may be null.
                    viewModel.updateStateCoupon(
                        it.store?.serialStoreId,
                        it.coupon?.couponId,
                        it.coupon?.digitalCoupon,
                        it.coupon?.pickCoupon
                    )
                }).show()
                // Only the "premium" and "tenant" first genres get a dedicated name; any other or
                // missing genre takes the else branch.
                trackingScreen(
                    when (couponData?.genres?.firstOrNull()) {
                        "premium" -> "coupon_rankb_use_conf_popup"
                        "tenant" -> "coupon_tenant_use_conf_popup"
                        else -> ""
                    }
                )
            }
        }

        viewModel.actionState.observeNonNull(viewLifecycleOwner) {
            trackingScreen(
                when (couponData?.genres?.firstOrNull()) {
                    "premium" -> "coupon_rankb_use_comp"
                    "tenant" -> "coupon_tenant_use_comp"
                    else -> "coupon_processing_comp"
                }
            )
            // After completion the button shows its disabled label and stops responding to clicks.
            updateUseButton(false, false)
        }
    }

    override fun initView() {
        super.initView()

        trackingScreen(
            when (couponData?.genres?.firstOrNull()) {
                "premium" -> "coupon_rankb_use_conf"
                "tenant" -> "coupon_tenant_use_conf"
                else -> ""
            }
        )

        vNext.setTextUnderLine(getString(R.string.desc_coupon_processing_next))
        // Matches the initial expanded state, so the first tap on llExchange switches the label to
        // "view more".
        vExchangeTitle.setTextUnderLine(getString(R.string.title_view_less))
        vNext.setOnSingleClickListener { navigateBackToList() }
        vButtonUse.setOnSingleClickListener { useCoupon() }
        llExchange.setOnSingleClickListener {
            toggleTermOfUse()
        }
    }

    private fun trackingScreen(screenName: String) = AnalyticsTracker.trackScreen(screenName)
}
