/*
 * Renders each CouponDetailUIState emitted by a flow onto the views of CouponDetailFragment. Each
 * emission first updates the loading UI, then stops if there are no args. Otherwise it writes, in
 * a fixed order, the empty state, the store row, the status and hold-button area, the title, image
 * and favorite button, and then either the pick-coupon ("Mogiri") layout or the sale layout with
 * its policy text. All views are reached through the fragment's binding, so emissions must be
 * collected while that binding exists. A view that the current branch does not touch keeps
 * whatever an earlier emission or the layout gave it.
 */
package com.torronor.majica.features.home.tabcoupon.detail

import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import com.torronor.majica.R
import com.torronor.majica.extension.setTextHtml
import com.torronor.majica.navigator.args.CouponDetailArgs
import app.resetpassword2.CouponUtils
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.core.view.isVisible
import app.auth.signinemail.ModelMapper
import app.auth.signinemail.ModelMapper.setTextOrHide
import app.auth.signinemail.ModelMapper.setTextResOrHide
import app.util2.toPriceString
import com.bumptech.glide.Glide
import kotlinx.coroutines.flow.FlowCollector
import app.dialog.renderLoadingUI

/**
 * Keeps no state of its own besides the fragment, so each emission is drawn from uiState plus what
 * the views already show; the fragment's showEmptyState, updateStatus, getString and resources are
 * used through with(fragment).
 */
class CouponDetailStateCollector(
    private val fragment: CouponDetailFragment
) : FlowCollector<CouponDetailUIState> {

    /**
     * Called once per emitted state; every view write here assumes the fragment's views are
     * attached and that the call runs on the main thread.
     */
    override suspend fun emit(uiState: CouponDetailUIState) {
        // 1. Loading
        fragment.renderLoadingUI(uiState.isLoading)

        // Runs after the loading UI so a state without args still shows or hides the loader; with
        // no args nothing else changes and the screen keeps the previous emission's content.
        val couponDetailArgs: CouponDetailArgs = uiState.couponDetailArgs ?: return

        couponDetailArgs.let { args ->
            with(fragment) {
                // Passes false when either status is -1 and true otherwise; a null coupon makes
                // both comparisons false (null is not -1), so it passes true here, though a null
                // coupon with no deep-link id calls showEmptyState(false) again further down, and
                // that later call wins.
                if (args.coupon?.useStatus == -1
                    || args.coupon?.endStatus == -1
                ) {
                    showEmptyState(false)
                } else {
                    showEmptyState(true)
                }
                val store = args.store
                // The store row and its divider are always shown or hidden together.
                if (store == null) {
                    binding.layoutStore.visibility = View.GONE
                    binding.divider.visibility = View.GONE
                } else {
                    binding.layoutStore.visibility = View.VISIBLE
                    binding.divider.visibility = View.VISIBLE
                    binding.textViewStoreName.text = store.shortName
                    // Resolved even when the store uses a server icon; it only reaches the view
                    // when useLocalImage is true, and it may be null when no icon matches the
                    // category.
                    val defaultStoreIcon =
                        ModelMapper.loadCategoryIcon(binding.imageViewStore.context, store.businessCategory)
                    binding.imageViewStore.bindStoreImage(
                        defaultStoreIcon,
                        store.useLocalImage,
                        store.iconPathH
                    )
                    // Only an explicit true or false can hide the icon: useLocalImage == null
                    // falls to the else branch and stays visible, while bindStoreImage has already
                    // loaded iconPathH through Glide for it.
                    when {
                        store.useLocalImage == true && defaultStoreIcon == null -> binding.imageViewStore.visibility = View.GONE // ローカル画像を読み込めない場合
                        store.useLocalImage == false && store.iconPathH.isNullOrEmpty() -> binding.imageViewStore.visibility = View.GONE // 外部URL指定だが、値が空の場合
                        else -> binding.imageViewStore.visibility = View.VISIBLE // 上記以外（ローカル表示中、あるいはURL有効）
                    }
                }

                // With a null coupon this whole block is skipped, so the status area, hold button,
                // title, image and favorite button keep their earlier values.
                args.coupon?.let { coupon ->
                    when {
                        // Checked first, so endStatus == 1 wins whatever useStatus or
                        // reservedStatus hold; the status box is selected, tinted primary50 and
                        // shown only when statusMsg is non-empty, and the hold button is hidden.
                        coupon.endStatus == 1 -> {
                            binding.textViewEnd.visibility = View.GONE
                            binding.layoutStatus.isSelected = true
                            binding.textViewStatusMsg.setTextColor(
                                binding.textViewStatusMsg.context.getColor(
                                    R.color.primary50
                                )
                            )
                            binding.textViewStatusMsg.text =
                                coupon.statusMsg
                            binding.layoutStatus.setVisibleOrHide(!coupon.statusMsg.isNullOrEmpty())
                            binding.layoutHoldCoupon.root.visibility = View.GONE
                        }

                        // Because this branch needs reservedStatus == -1, its first argument is
                        // always true here; this branch does not change the hold button's
                        // visibility, so it keeps its previous state.
                        coupon.endStatus == 0 && coupon.reservedStatus == -1 -> {
                            updateStatus(
                                coupon.reservedStatus == -1,
                                coupon.end,
                                coupon.statusMsg,
                                false
                            )
                        }

                        else -> {
                            // Every remaining combination shows the hold button, then useStatus
                            // decides its look or falls back to updateStatus.
                            binding.layoutHoldCoupon.root.visibility = View.VISIBLE
                            when (coupon.useStatus) {
                                // reservedStatus can still be -1 here when endStatus is neither 0
                                // nor 1, e.g. endStatus -1, reservedStatus -1, useStatus 2 passes
                                // true; the message is the fixed end-title string, not statusMsg.
                                0, 2 -> {
                                    updateStatus(
                                        coupon.reservedStatus == -1,
                                        coupon.end,
                                        getString(R.string.coupon_detail_title_msg_end),
                                        true
                                    )
                                }

                                // Hides the status box and shows an unselected white button
                                // labelled "hold", except for a non-premium pick coupon, which
                                // gets "use": isPickCoupon true with isPremium false gives
                                // use_coupon, and isPickCoupon true with isPremium true gives
                                // hold_coupon.
                                1 -> {
                                    binding.layoutStatus.visibility = View.GONE
                                    with(binding.layoutHoldCoupon) {
                                        buttonHoldCoupon.isSelected = false
                                        buttonHoldCoupon.text =
                                            buttonHoldCoupon.context.getString(
                                                if (!coupon.isPickCoupon || coupon.isPremium) {
                                                    R.string.coupon_detail_title_button_hold_coupon
                                                } else {
                                                    R.string.coupon_detail_title_button_use_coupon
                                                }
                                            )
                                        buttonHoldCoupon.setTextColor(
                                            buttonHoldCoupon.context.getColor(R.color.white)
                                        )
                                    }
                                }

                                // A premium coupon gets an unselected white "use" button; any
                                // other gets a selected primary50 "holding" button.
                                3 -> {
                                    binding.layoutStatus.visibility = View.GONE
                                    with(binding.layoutHoldCoupon) {
                                        if (coupon.isPremium) {
                                            buttonHoldCoupon.text =
                                                buttonHoldCoupon.context.getString(
                                                    R.string.coupon_detail_title_button_use_coupon
                                                )
                                            buttonHoldCoupon.setTextColor(
                                                buttonHoldCoupon.context.getColor(R.color.white)
                                            )
                                            buttonHoldCoupon.isSelected = false
                                        } else {
                                            buttonHoldCoupon.isSelected = true
                                            buttonHoldCoupon.text =
                                                buttonHoldCoupon.context.getString(
                                                    R.string.coupon_detail_title_button_holding_coupon
                                                )
                                            buttonHoldCoupon.setTextColor(
                                                buttonHoldCoupon.context.getColor(R.color.primary50)
                                            )
                                        }
                                    }
                                }

                                else -> {
                                    // Any other useStatus, including null, always passes true as
                                    // the first argument and shows the coupon's own statusMsg.
                                    updateStatus(
                                        true,
                                        coupon.end,
                                        coupon.statusMsg,
                                        false
                                    )
                                }
                            }
                        }
                    }
                    // コンテンツセル
                    binding.textViewTitle.text = coupon.title
                    // Loaded on every emission, so the same URL is requested again each time the
                    // state changes.
                    binding.imageViewCoupon.bindCouponImage(coupon.image1)
                    // The four status values decide whether the favorite button is hidden and the
                    // title gets a right margin; this branch only sets things one way, and the
                    // else branch restores the button but not the margin.
                    val isPriceInfoGone = CouponUtils.computeCouponFlag(
                        coupon.isTenant,
                        coupon.endStatus,
                        coupon.useStatus,
                        coupon.reservedStatus
                    )
                    // The 16dp margin is converted with the screen density and truncated by
                    // toInt(): at density 2.0 it becomes 32px, at 2.625 it becomes 42px.
                    if (isPriceInfoGone) {
                        binding.buttonFavorite.visibility = View.GONE
                        // 右マージン 16dp を ピクセルに変換
                        val paddingInPx = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            16f,
                            resources.displayMetrics
                        ).toInt()
                        // Keeps the left, top and bottom margins and replaces only the right one,
                        // and only when the title's params are LinearLayout.LayoutParams.
                        binding.layoutTitle.layoutParams =
                            (binding.layoutTitle.layoutParams as? LinearLayout.LayoutParams)
                                ?.apply {
                                    setMargins(
                                        this.leftMargin,
                                        this.topMargin,
                                        paddingInPx,
                                        this.bottomMargin
                                    )
                                }
                    } else binding.buttonFavorite.visibility = View.VISIBLE

                }

                val isLoading = uiState.isLoading
                // True only when couponId is non-null and non-empty.
                val hasDeepLinkId =
                    args.deepLinkArgs?.couponId?.isNotEmpty() == true
                val coupon = args.coupon
                // A null coupon yields false here, so a missing coupon always goes to the sale
                // branch below.
                val isPickCoupon = coupon?.isPickCoupon == true
                // Shows the Mogiri layout and hides the sale one; the staff notice inside it is
                // always hidden on this screen.
                if (isPickCoupon) {
                    // Mogiri coupon detail
                    binding.couponDetailSale.root.visibility = View.GONE
                    binding.couponDetailMogiri.root.visibility = View.VISIBLE
                    binding.couponDetailMogiri.staffNoticeLayout.visibility = View.GONE

                    if (coupon != null) {
                        with(binding.couponDetailMogiri) {
                            // Coupon period
                            endDateTitleText.text =
                                endDateTitleText.context.getString(R.string.coupon_detail_title_end_date)
                            // Null dates show as empty text; the time-sale text is formatted even
                            // when the time-sale row is hidden.
                            startDateText.text = coupon.start.orEmpty() // 発行日
                            endDateText.text = coupon.end.orEmpty() // 有効期限
                            timeSaleLayout.setVisibleOrHide(coupon.timeSaleFlg == true) // タイムセール
                            timeText.text = getString(
                                R.string.coupon_detail_desc_coupon_time_sale_format,
                                coupon.timeSaleStart,
                                coupon.timeSaleEnd
                            )
                        }
                        with(binding.couponDetailMogiri) {
                            if (coupon.isTenant) canUseWithAnotherCouponText.visibility = View.GONE
                            else {
                                canUseWithAnotherCouponText.visibility = View.VISIBLE
                                canUseWithAnotherCouponText.setTextHtml(coupon.descriptionDetail)
                                canUseWithAnotherCouponText.setVisibleOrHide(!coupon.descriptionDetail.isNullOrEmpty())
                            }
                        }
                        // Coupon Policy
                        val policy = coupon.termOfUseDetail
                        // Only null hides the terms, so an empty termOfUseDetail still shows its
                        // title; in this layout the precautions title is always shown and its text
                        // always hidden.
                        with(binding.layoutPolicy) {
                            if (policy != null) {
                                termsText.setTextHtml(policy)
                                termsText.visibility = View.VISIBLE
                                termsTitleText.visibility = View.VISIBLE
                            } else {
                                termsText.visibility = View.GONE
                                termsTitleText.visibility = View.GONE
                            }
                            precautionsTitleText.visibility = View.VISIBLE
                            precautionsText.visibility = View.GONE
                        }
                    } else {
                        if (hasDeepLinkId) {
                            binding.layoutRoot.setVisibleOrHide(!isLoading)
                            binding.layoutHoldCoupon.root.setVisibleOrHide(!isLoading)
                        } else showEmptyState(false)
                    }
                } else {
                    // Sale coupon detail
                    binding.couponDetailMogiri.root.visibility = View.GONE
                    // Shows the sale layout and hides the Mogiri one.
                    binding.couponDetailSale.root.visibility = View.VISIBLE
                    if (coupon != null) {
                        // A free coupon shows the free label and a fixed subtitle and hides the
                        // suffix and the tax line; the prefix and the discount-code mapping below
                        // are left as they were.
                        with(binding.couponDetailSale) {
                            // Price Tag
                            if (coupon.isCouponFree) {
                                priceView.text =
                                    getString(R.string.coupon_detail_title_price_free)
                                priceSuffixView.visibility = View.GONE
                                priceTaxView.visibility = View.GONE
                                titleSaleView.setTextOrHide(getString(R.string.coupon_detail_subtitle_coupon_price))
                            } else {
                                // A null couponPrice leaves the price text null.
                                priceView.text =
                                    coupon.couponPrice?.toString()?.toPriceString()
                                priceSuffixView.visibility = View.VISIBLE
                                // Maps the discount code to a suffix and a subtitle; any other
                                // code, including an empty one, leaves both ids at 0 and the tax
                                // text empty.
                                val discountCode = coupon.discountCode.orEmpty()
                                var priceLabelRes = 0
                                var discountLabelRes = 0
                                var taxDiscountText = ""
                                when (discountCode) {
                                    "0" -> {
                                        priceLabelRes = R.string.coupon_detail_title_price_suf_point
                                        discountLabelRes = R.string.coupon_detail_subtitle_point
                                    }

                                    "4" -> {
                                        priceLabelRes =
                                            R.string.coupon_detail_title_price_suf_percent_sale
                                        discountLabelRes =
                                            R.string.coupon_detail_subtitle_retail
                                    }

                                    "5" -> {
                                        priceLabelRes =
                                            R.string.coupon_detail_title_price_suf_yen_sale
                                        discountLabelRes =
                                            R.string.coupon_detail_subtitle_retail
                                    }

                                    "6" -> {
                                        priceLabelRes =
                                            R.string.coupon_detail_title_price_suf_yen
                                        discountLabelRes =
                                            R.string.coupon_detail_subtitle_coupon_price
                                        // The tax line is filled only for code "6" and only when
                                        // the tax-included price is non-null and its toInt() is
                                        // not 0, so a value of 0 leaves taxDiscountText as "".
                                        coupon.couponPriceTaxIncluded?.takeIf { it.toInt() != 0 }
                                            ?.let {
                                                val template =
                                                    priceTaxView.context.getString(R.string.coupon_detail_title_price_tax)
                                                taxDiscountText = String.format(
                                                    template,
                                                    coupon.couponPriceTaxIncluded.toString()
                                                        .toPriceString()
                                                )
                                            }
                                    }
                                }
                                // The prefix shows only for code "6"; the price is hidden when
                                // discountCode is null or empty, even though its text was set
                                // above.
                                pricePrefixView.setVisibleOrHide(coupon.discountCode == "6")
                                priceTaxView.setTextOrHide(taxDiscountText) // 税込表記金額
                                priceView.setVisibleOrHide(!coupon.discountCode.isNullOrEmpty())
                                titleSaleView.setTextResOrHide(discountLabelRes)
                                priceSuffixView.setTextResOrHide(priceLabelRes) // 選択された定義に対応するリソースIDを表示
                            }
                        }

                        // Coupon Header
                        with(binding.couponDetailSale) {
                            // Coupon period
                            val isOneDay = coupon.oneDayFlg == true
                            // For a one-day coupon the start title and the end-date value are
                            // hidden, the end title uses the one-day string, and the start date is
                            // written into startDateView.
                            if (isOneDay) {
                                startDateTitleView.visibility = View.GONE
                                endDateTitleView.text =
                                    endDateTitleView.context.getString(R.string.coupon_detail_title_end_date_for_one_day)
                                endDateView.visibility = View.GONE
                                startDateView.text = coupon.start.orEmpty() // 発行日
                            } else {
                                startDateTitleView.visibility = View.VISIBLE
                                endDateView.visibility = View.VISIBLE
                                endDateTitleView.text =
                                    endDateTitleView.context.getString(R.string.coupon_detail_title_end_date)
                                val date = coupon.start.orEmpty()
                                startDateView.text = date // 発行日
                            }
                            // Written in both cases, even when the one-day branch has hidden this
                            // view.
                            endDateView.text = coupon.end.orEmpty() // 有効期限
                            layoutTimeSale.setVisibleOrHide(coupon.timeSaleFlg == true) // タイムセール
                            timeView.text =
                                getString(
                                    R.string.coupon_detail_desc_coupon_time_sale_format,
                                    coupon.timeSaleStart,
                                    coupon.timeSaleEnd
                                )
                            // Coupon number
                            val couponNumberRemaining = coupon.quantity ?: 0L
                            // A null quantity counts as 0 and hides the count row; with quantity
                            // 100 and couponRemnant 37 it shows "37" and a suffix built from
                            // "100", and a null remnant shows "0".
                            layoutNumberCoupon.setVisibleOrHide(couponNumberRemaining > 0L)
                            numberCouponView.text =
                                (coupon.couponRemnant ?: 0)
                                    .toString()
                                    .toPriceString()
                            val total = coupon.quantity?.toString()?.toPriceString()
                            numberCouponSuffixView.text = numberCouponSuffixView.context.getString(
                                R.string.coupon_detail_title_number_coupon_suf,
                                total
                            )

                            val couponJanCodeText = coupon.couponJanCode
                            // The JAN row is hidden for a null or empty code; the text is assigned
                            // either way.
                            if (couponJanCodeText.isNullOrEmpty()) {
                                layoutJanCode.visibility = View.GONE
                            } else {
                                layoutJanCode.visibility = View.VISIBLE
                            }
                            janCodeView.text = couponJanCodeText
                        }

                        // Coupon policy
                        val rawPolicies = coupon.termsUseMsgs
                        // With null termsUseMsgs the policy views are not touched and keep their
                        // earlier content; line2 drives the terms pair and line3 drives the
                        // precautions pair plus textViewPrecautionsDes, which is looked up by id
                        // because it is not reached through the binding.
                        rawPolicies?.let { termsUseMsgs ->
                            with(binding.layoutPolicy) {
                                termsTitleText.setVisibleOrHide(!termsUseMsgs.line2.isNullOrEmpty())
                                termsText.setVisibleOrHide(!termsUseMsgs.line2.isNullOrEmpty())
                                termsText.setTextHtml(termsUseMsgs.line2)
                                precautionsTitleText.setVisibleOrHide(!termsUseMsgs.line3.isNullOrEmpty())
                                precautionsText.setVisibleOrHide(!termsUseMsgs.line3.isNullOrEmpty())
                                root.findViewById<View>(R.id.textViewPrecautionsDes).setVisibleOrHide(!termsUseMsgs.line3.isNullOrEmpty())
                                precautionsText.setTextHtml(termsUseMsgs.line3)
                            }
                        }
                    } else {
                        // With no coupon but a deep-link id, the content and the hold button
                        // appear only once loading ends (isLoading true hides both); with no id
                        // the empty state is shown with false.
                        if (hasDeepLinkId) {
                            binding.layoutRoot.setVisibleOrHide(!isLoading)
                            binding.layoutHoldCoupon.root.setVisibleOrHide(!isLoading)
                        } else showEmptyState(false)
                    }
                }
            }
        }
    }
}

/** Shows the view when [visible], else hides it (GONE). */
private fun View.setVisibleOrHide(visible: Boolean) {
    // The androidx isVisible setter uses GONE rather than INVISIBLE, so a hidden view takes no
    // space in the layout.
    isVisible = visible
}

/** The coupon's image, or nothing while it has none. */
internal fun ImageView.bindCouponImage(url: String?) {
    // Glide.with(this) ties the request to the view's host lifecycle, and into(this) replaces any
    // earlier request on the same view.
    Glide.with(this).load(url).into(this)
}

/** The store's own icon for its category (local) or its icon from the server. */
internal fun ImageView.bindStoreImage(localIcon: Drawable?, useLocalImage: Boolean?, iconPath: String?) {
    // Only an explicit true uses the local drawable, and a null drawable clears the image; false
    // or null loads iconPath through Glide.
    if (useLocalImage == true) {
        setImageDrawable(localIcon)
    } else {
        Glide.with(this).load(iconPath).into(this)
    }
}
