package com.torronor.majica.features.home.tabcoupon

import android.view.View
import androidx.fragment.app.Fragment
import com.squareup.picasso.Picasso
import com.torronor.majica.R
import com.torronor.majica.util.CouponTextFormatter
import kotlinx.coroutines.flow.FlowCollector

/**
 * TabUI 상태 렌더링
 */
class TabStateCollector(private val fragment: Fragment) : FlowCollector<TabCouponUIState> {
    /** The binding of home's coupon tab or of the one opened by link (TabCouponGlobalFragment), both on fragment_tab_coupon_3. */
    private val Fragment.binding get() = if (this is TabCouponFragment) binding else (this as TabCouponGlobalFragment).binding

    override suspend fun emit(value: TabCouponUIState) {
        val state = value
        // The tab opened by link shows the store's name and icon, as updateStoreHeader does.
        if (fragment is TabCouponFragment)
            fragment.updateStoreHeader(state)
        else {
            state.storeName?.let { fragment.binding.tvStoreName.text = it }
            state.iconPathH?.let { Picasso.get().load(it).into(fragment.binding.imageView) }
        }

        val timeString = state.time?.let { time ->
            String.format(fragment.getString(R.string.coupon_list_time_format), time)
        }

        val couponString = state.couponCount?.let { count ->
            CouponTextFormatter(fragment.requireContext()).formatCount(count)
        }

        val remnantSoonString = state.remnantSoon?.let { remnantSoon ->
            CouponTextFormatter(fragment.requireContext()).formatRemain(remnantSoon)
        }
        
        // A null countSoon counts as zero, which hides the owner layout.
        val countSoon = state.countSoon ?: 0

        // Null parts become empty but the separating space stays: time null and coupon text "3"
        // gives " 3"; both null gives " ".
        fragment.binding.tvTime.text = "${timeString ?: ""} ${couponString ?: ""}"
        fragment.binding.tvRemnantCount.text = remnantSoonString ?: ""

        // 쿠폰 소유 여부에 따라 layoutCouponOwner 표시/숨김
        if (countSoon > 0) {
            fragment.binding.layoutCouponOwner.visibility = View.VISIBLE
            // 쿠폰이 1개 이상일 때 버튼 텍스트 변경
            fragment.binding.couponOwnerTitle.text = fragment.getString(R.string.coupon_owned_btn_open, countSoon)
        } else {
            fragment.binding.layoutCouponOwner.visibility = View.GONE
            // Zero and negative counts both get the single-form text without a count argument.
            fragment.binding.couponOwnerTitle.text = fragment.getString(R.string.coupon_owned_btn_open_single)
        }
    }
}
