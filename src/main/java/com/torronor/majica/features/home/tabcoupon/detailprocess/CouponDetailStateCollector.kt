/*
 * Draws a whole CouponDetailProcessUIState onto the fragment's views on every emission, resetting
 * each visibility it touches so that no earlier state leaks through. Null couponDetailArgs hides
 * the content. Otherwise it fills the store block, then the header, dates, terms and analytics
 * from the coupon, then the status area, the favorite button, and finally the action buttons. The
 * isCouponDetail flag switches between detail mode, where the use button opens this same fragment
 * in process mode, and process mode, where the button dispatches UseCoupon. Screen tracking runs
 * again on each emission that carries a coupon.
 */
package com.torronor.majica.features.home.tabcoupon.detailprocess

import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.auth.signinemail.ModelMapper
import app.resetpassword2.CouponUtils
import com.torronor.majica.R
import com.torronor.majica.extension.setTextHtml
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenId
import com.torronor.majica.features.home.tabcoupon.detail.bindCouponImage
import com.torronor.majica.features.home.tabcoupon.detail.bindStoreImage
import coupon.detail.CouponDetailProcessAction
import kotlinx.coroutines.flow.FlowCollector
import app.dialog.renderLoadingUI
import com.torronor.majica.extension.setDebouncedClick
import com.torronor.majica.extension.setVisible

class CouponDetailStateCollector(
    private val parent: CouponDetailProcessFragment
) : FlowCollector<CouponDetailProcessUIState> {
    override suspend fun emit(value: CouponDetailProcessUIState) = with(parent) {
        renderLoadingUI(value.isLoading)
        value.couponDetailArgs?.let { couponArgs ->
            val coupon = couponArgs.coupon
            // A use or end status of -1 hides the content
            val isHidden = coupon?.useStatus == -1 || coupon?.endStatus == -1
            // This first visibility can be overridden further down: a null coupon that is not a
            // deep link hides the content again.
            parent.setContentVisible(!isHidden)
            val rawStore = couponArgs.store
            // Without a store, both the store row and its divider are hidden. With one, the
            // default icon is resolved from the store's business category and passed together with
            // the local-image flag and the icon path.
            rawStore?.let {
                binding.layoutStore.visibility = View.VISIBLE
                binding.divider.visibility = View.VISIBLE
                binding.textViewStoreName.text = it.shortName
                val defaultResId = ModelMapper.loadCategoryIcon(
                    binding.imageViewStore.context,
                    it.businessCategory
                )
                binding.imageViewStore.bindStoreImage(
                    defaultResId,
                    it.useLocalImage,
                    it.iconPathH
                )
            } ?: run {
                binding.layoutStore.visibility = View.GONE
                binding.divider.visibility = View.GONE
            }

            val couId = couponArgs.deepLinkArgs?.couponId
            // A couponId that is null or empty does not count as a deep link. The flag is read
            // only when the coupon itself is null.
            val isDeeplinkCoupon = couId.isNullOrEmpty().not()
            val isDetailCoupon = value.isCouponDetail
            binding.couponDetailMogiri.apply {
                root.visibility = View.VISIBLE
                binding.layoutHeader.toolbar.apply {
                    // Detail mode takes the detail title and hides the staff notice, and process
                    // mode shows it.
                    if (isDetailCoupon) {
                        title = context?.getString(R.string.coupon_detail_title)
                        staffNoticeLayout.visibility = View.GONE
                    } else {
                        title = context?.getString(R.string.coupon_detail_process_title)
                        staffNoticeLayout.visibility = View.VISIBLE
                    }
                }

                coupon?.let {
                    endDateTitleText.text =
                        endDateTitleText.context.getString(R.string.coupon_detail_title_end_date)
                    startDateText.text = it.start ?: ""
                    endDateText.text = it.end ?: ""
                    // A null timeSaleFlg is treated as false. timeText is filled in either case,
                    // so its format arguments may be null while the layout is hidden.
                    timeSaleLayout.setVisible(it.timeSaleFlg ?: false)
                    timeText.text = parent.getString(
                        R.string.coupon_detail_desc_coupon_time_sale_format,
                        it.timeSaleStart,
                        it.timeSaleEnd
                    )
                    // Tenant coupons never show the combination text. For the others, the view
                    // ends up following setVisible with whether descriptionDetail has text.
                    if (it.isTenant) {
                        canUseWithAnotherCouponText.visibility = View.GONE
                    } else {
                        canUseWithAnotherCouponText.run {
                            visibility = View.VISIBLE
                            setTextHtml(it.descriptionDetail)
                            setVisible(it.descriptionDetail.isNullOrEmpty().not())
                        }
                    }

                    // The terms text comes from termOfUseDetail in detail mode and from
                    // termOfUseNotDetail otherwise. If it is null, both the terms title and the
                    // terms body are hidden.
                    val tou = when (isDetailCoupon) {
                        true -> {
                            it.termOfUseDetail
                        }

                        else -> {
                            it.termOfUseNotDetail
                        }
                    }
                    binding.layoutPolicy.apply {
                        if (tou != null) {
                            termsText.setTextHtml(tou)
                            termsText.visibility = View.VISIBLE
                            termsTitleText.visibility = View.VISIBLE
                        } else {
                            termsText.visibility = View.GONE
                            termsTitleText.visibility = View.GONE
                        }
                        // The three precaution views are shown only in process mode.
                        precautionsTitleText.setVisible(isDetailCoupon.not())
                        precautionsText.setVisible(isDetailCoupon.not())
                        root.findViewById<View>(R.id.textViewPrecautionsDes).setVisible(isDetailCoupon.not())
                    }
                    //track screen
                    if (isDetailCoupon) {
                        // Premium and tenant are checked separately, so a coupon flagged as both
                        // logs two screens.
                        if (it.isPremium) parent.firebaseAnalyticsTracker.trackScreen(
                            FirebaseAnalyticsScreenId.COUPON_PREMIUM_DETAIL
                        )

                        if (it.isTenant) parent.firebaseAnalyticsTracker.trackScreen(
                            FirebaseAnalyticsScreenId.COUPON_TENANT_DETAIL
                        )
                    } else {
                        if (it.isPremium) parent.firebaseAnalyticsTracker.trackScreen(
                            FirebaseAnalyticsScreenId.COUPON_PREMIUM_USE_CONF
                        )

                        if (it.isTenant) parent.firebaseAnalyticsTracker.trackScreen(
                            FirebaseAnalyticsScreenId.COUPON_TENANT_USE_CONF
                        )
                    }

                } ?: run {
                    // A deep-link coupon that is still loading keeps the layout and the button
                    // hidden until isLoading turns false. Any other missing coupon hides the
                    // content.
                    if (!isDeeplinkCoupon) {
                        parent.setContentVisible(false)
                    } else {
                        binding.layoutRoot.setVisible(!value.isLoading)
                        binding.layoutButtonCoupon.root.setVisible(!value.isLoading)
                    }
                }

            }

            coupon?.run {
                // The first matching branch wins. For example, with isUsedCoupon false, endStatus
                // 0 and reservedStatus -1, the third branch runs whatever useStatus is. endStatus
                // 1 shows statusMsg in primary50, hides the end text and the button, and hides the
                // status box when the message is empty.
                when {
                    value.isUsedCoupon -> {
                        updateStatus(
                            true,
                            "",
                            parent.getString(R.string.coupon_btn_time_default_possession_used),
                            false
                        )
                    }

                    endStatus == 1 -> {
                        binding.textViewEnd.visibility = View.GONE
                        binding.layoutStatus.isSelected = true
                        binding.textViewStatusMsg.setTextColor(
                            binding.textViewStatusMsg.context.getColor(R.color.primary50)
                        )
                        binding.textViewStatusMsg.text = statusMsg
                        binding.layoutStatus.setVisible(!statusMsg.isNullOrEmpty())
                        binding.layoutButtonCoupon.root.visibility = View.GONE
                    }

                    endStatus == 0 && reservedStatus == -1 -> {
                        // Inside this branch reservedStatus is -1, so the first argument is always
                        // true here.
                        updateStatus(reservedStatus == -1, end, statusMsg, false)
                    }

                    else -> {
                        binding.layoutButtonCoupon.root.visibility = View.VISIBLE
                        // For useStatus 1 or 3 the status box is hidden. For 0 or 2 it shows the
                        // end-date message with the last argument true. Any other value falls back
                        // to statusMsg.
                        when (useStatus) {
                            1, 3 -> {
                                binding.layoutStatus.visibility = View.GONE
                            }

                            0, 2 -> {
                                updateStatus(
                                    reservedStatus == -1,
                                    end,
                                    parent.getString(R.string.coupon_detail_title_msg_end),
                                    true
                                )
                            }

                            else -> {
                                updateStatus(
                                    true,
                                    end,
                                    statusMsg,
                                    false
                                )
                            }
                        }
                    }
                }
                binding.textViewTitle.text = title
                binding.imageViewCoupon.bindCouponImage(image1)
                // When computeCouponFlag returns true, the favorite button is hidden and the title
                // gets a 16dp right margin instead. For example, at a density of 2.0 this gives
                // 32px, because toInt truncates any fraction.
                val visibility = CouponUtils.computeCouponFlag(
                    isTenant,
                    endStatus,
                    useStatus,
                    reservedStatus
                )
                if (visibility) {
                    binding.buttonFavorite.visibility = View.GONE
                    val margin = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        16f,
                        resources.displayMetrics
                    ).toInt()
                    val layoutParams =
                        binding.layoutTitle.layoutParams as? LinearLayout.LayoutParams
                    layoutParams?.setMargins(
                        layoutParams.leftMargin,
                        layoutParams.topMargin,
                        margin,
                        layoutParams.bottomMargin
                    )
                    binding.layoutTitle.layoutParams = layoutParams
                } else {
                    binding.buttonFavorite.visibility = View.VISIBLE
                }
            }

            binding.layoutButtonCoupon.run {
                when {
                    isDetailCoupon -> {
                        // A premium coupon reads "use" only when useStatus is 3, and "hold"
                        // otherwise. Non-premium coupons always read "use".
                        if (coupon?.isPremium == true) {
                            useButton.text = useButton.context.getString(
                                if (coupon.useStatus == 3) {
                                    R.string.coupon_detail_title_button_use_coupon
                                } else {
                                    R.string.coupon_detail_title_button_hold_coupon
                                }

                            )
                        } else {
                            useButton.text = useButton.context.getString(R.string.coupon_detail_title_button_use_coupon)
                        }
                        // In detail mode a tap opens couponDetailProcessFragment with the
                        // fragment's own couponDetailArgs under "args", which shows the
                        // process-mode layout.
                        useButton.setDebouncedClick {
                            parent.findNavController().navigate(
                                R.id.couponDetailProcessFragment,
                                bundleOf("args" to parent.couponDetailArgs)
                            )
                        }
                    }

                    else -> {
                        useButton.text =
                            useButton.context.getString(R.string.coupon_detail_mogiri_title_button_use_coupon)
                        // The build has no possession screen to go on to: the coupon is used from
                        // here.
                        useButton.setDebouncedClick {
                            viewModel.dispatch(CouponDetailProcessAction.UseCoupon.INSTANCE)
                            CouponDetailProcessFragment.trackUseCoupon(parent)
                        }
                    }
                }
                // The cancel button appears only for premium coupons in process mode.
                cancelButton.setVisible(coupon?.isPremium == true && isDetailCoupon.not())
            }
        } ?: run {
            // With no args at all, the whole content area is hidden.
            parent.setContentVisible(false)
        }
    }
}
