/*
 * Fills one coupon card in a RecyclerView list from a CouponInfoItemData. bind sets the status
 * text and title, then the label icon, the placeholder image and the bottom button bar. After that
 * it fills either the discount, quantity, JAN code and validity block (when pickCoupon is 0) or a
 * description block (any other value), and finally wires taps to the optional callbacks. Every
 * view is looked up once when the holder is built and reused for each item it shows, so any view a
 * bind step does not touch keeps what the previous item set. create inflates the row layout and
 * builds the holder.
 */
package com.torronor.majica.ui.main.home.coupon.itemscategory.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Space
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.torronor.majica.R
import com.torronor.majica.extension.enable
import com.torronor.majica.extension.formatNumber
import com.torronor.majica.extension.hide
import com.torronor.majica.extension.loadImageRoundCoupon
import com.torronor.majica.extension.loadImageUrl
import com.torronor.majica.extension.setThrottledClick
import com.torronor.majica.extension.setVisible
import com.torronor.majica.extension.show
import com.torronor.majica.extension.showIfNotEmpty
import com.torronor.majica.util.numberStoreMarker
import com.google.android.material.button.MaterialButton
import me.prilarel.domain.pojo.CouponInfoItemData
import me.prilarel.domain.pojo.CouponInfoItemLabel

/**
 * Only an isInPopup of exactly true disables the coupon image; false and null both leave it
 * enabled. Each callback is optional, and a null callback makes the matching tap do nothing.
 */
class ItemCategoryViewHolder(
    rootView: View,
    private val isInPopup: Boolean?,
    private val onUseCoupon: ((CouponInfoItemData, Int) -> Unit)? = null,
    private val onRemoveCoupon: ((CouponInfoItemData, Int) -> Unit)? = null,
    private val onAttemptDetailCoupon: ((CouponInfoItemData) -> Unit)? = null,
) : RecyclerView.ViewHolder(rootView) {

    /**
     * The views are resolved once here against R.layout.item_new_coupon, the layout create
     * inflates, and are then rewritten on every bind.
     */
    private val couponImage: AppCompatImageView = itemView.findViewById(R.id.iv_coupon)
    private val bottomImage: AppCompatImageView = itemView.findViewById(R.id.iv_bottom)
    private val genresImage: AppCompatImageView = itemView.findViewById(R.id.iv_coupon_genres_1)
    private val couponLayout: RelativeLayout = itemView.findViewById(R.id.ll_coupon)
    private val janCodeLayout: LinearLayout = itemView.findViewById(R.id.ll_jan_code)
    private val quantityLayout: LinearLayout = itemView.findViewById(R.id.ll_quantity)
    private val saleTimeLayout: LinearLayout = itemView.findViewById(R.id.ll_sale_time)
    private val timeDigitalLayout: RelativeLayout = itemView.findViewById(R.id.rl_time_digital)
    private val bottomLayout: RelativeLayout = itemView.findViewById(R.id.rl_bottom)
    private val inActiveLayout: RelativeLayout = itemView.findViewById(R.id.rl_in_active)
    private val titleText: TextView = itemView.findViewById(R.id.tv_title_coupon)
    private val pricePrefixText: TextView = itemView.findViewById(R.id.tv_price_prefix)
    private val currencyTaxText: TextView = itemView.findViewById(R.id.tv_currency_tax)
    private val priceText: TextView = itemView.findViewById(R.id.tv_price)
    private val currencyAliasText: TextView = itemView.findViewById(R.id.tv_currency_alias)
    private val includeTaxText: TextView = itemView.findViewById(R.id.tv_include_tax)
    private val currencyTypeText: TextView = itemView.findViewById(R.id.tv_currency_type)
    private val quantityText: TextView = itemView.findViewById(R.id.tv_quantity)
    private val timeStartText: TextView = itemView.findViewById(R.id.tv_time_start)
    private val timeEndText: TextView = itemView.findViewById(R.id.tv_time_end)
    private val saleTimeText: TextView = itemView.findViewById(R.id.tv_sale_time)
    private val bookingCancelText: TextView = itemView.findViewById(R.id.tv_booking_cancel)
    private val disableButtonText: TextView = itemView.findViewById(R.id.tv_disable_button)
    private val timeStartPrefixText: TextView = itemView.findViewById(R.id.tv_time_start_prefix)
    private val quantityDescriptionText: TextView = itemView.findViewById(R.id.tv_quantity_description)
    private val quantityDescription2Text: TextView = itemView.findViewById(R.id.tv_quantity_description_2)
    private val codeJanText: TextView = itemView.findViewById(R.id.tv_code_jan)
    private val mogiriItemText: TextView = itemView.findViewById(R.id.tv_mogiri_item)
    private val inTimeActiveText: TextView = itemView.findViewById(R.id.tv_in_time_active)
    private val digitalDescriptionView: View = itemView.findViewById(R.id.l_digital_description)
    private val activeButton: MaterialButton = itemView.findViewById(R.id.bt_active)
    private val titleSpace: Space = itemView.findViewById(R.id.sp_title)
    private val premiumCouponDetailText: TextView = itemView.findViewById(R.id.tv_premium_coupon_detail)

    /**
     * Order matters here. The bar state from bindCouponState is set before the detail block, and
     * the click listeners are set last, so they always capture the item currently being bound.
     */
    fun bind(item: CouponInfoItemData) {
        with(item) {
            // 1. 更新状态首
            item.statusMsg?.takeIf {
                it.isNotEmpty()
            }?.let {
                disableButtonText.text = item.statusMsg
            }
            // 2. 设置点击事件
            couponImage.isEnabled = (isInPopup != true)
            // 3. 设置内容
            titleText.text = title
            bindLabels(labels)
            bindImage(item)
            bindCouponState(item)
            // Only a pickCoupon of exactly 0 takes the digital branch. A value of 1, any other
            // number and null all go to bindDescription.
            if (pickCoupon == 0) {
                bindDigitalDetails(item)
            } else {
                bindDescription(item)
            }

            // The listeners are replaced on every bind, so each lambda refers to the current item.
            // layoutPosition is read when the tap happens, not when bind runs. Both the active
            // button and the premium detail text send the same onUseCoupon event.
            activeButton.setThrottledClick {
                onUseCoupon?.invoke(item, layoutPosition)
            }
            premiumCouponDetailText.setThrottledClick {
                onUseCoupon?.invoke(item, layoutPosition)
            }
            bookingCancelText.setThrottledClick {
                onRemoveCoupon?.invoke(item, layoutPosition)
            }
            couponLayout.setThrottledClick {
                onAttemptDetailCoupon?.invoke(item)
            }
        }
    }

    /**
     * Used only for type 1234. It shows the cancel text and sizes the button to wrap its content,
     * at least dimen_187 wide and dimen_30 tall, centred in its parent.
     */
    private fun bindActiveButton(data: CouponInfoItemData) {
        premiumCouponDetailText.hide()
        bookingCancelText.show()
        // getDimension returns pixels as a float, and toInt truncates any fraction.
        val buttonHeight =
            activeButton.context.resources.getDimension(R.dimen.dimen_30).toInt()
        // New LayoutParams are built on each call, so the size set for the other card type by
        // bindInactiveButton is always overwritten.
        activeButton.layoutParams =
            RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                buttonHeight,
            ).apply { addRule(RelativeLayout.CENTER_IN_PARENT) }
        activeButton.minWidth =
            activeButton.context.resources.getDimension(R.dimen.dimen_187).toInt()

        // 优先判断专门的指定标签
        when {
            // Branches are tested from the top down, so an ended coupon wins over its use state.
            // For example, endStatus 1 with useStatus 1 shows the disabled text, not the enabled
            // button. Only useStatus 3 lets an ended coupon fall through to the granted branch.
            data.endStatus == 1 && data.useStatus != USE.STATUS_3.value -> {
                activeButton.hide()
                disableButtonText.show()
                bottomLayout.show()
                inActiveLayout.hide()
            }
            // Use state 0 hides the whole bottom bar together with both of its controls.
            data.useStatus == USE.STATUS_0.value -> {
                activeButton.hide()
                disableButtonText.hide()
                bottomLayout.hide()
            }

            data.useStatus == USE.STATUS_1.value -> {
                inActiveLayout.hide() // 有効化済みな場合
                disableButtonText.hide()
                activeButton.enable()
                activeButton.setText(R.string.desc_coupon_button_a)
                bottomLayout.show()
                activeButton.show()
            }
            // The granted state shows the layout that holds the expiration date and hides both
            // buttons.
            data.useStatus == USE.STATUS_3.value -> {
                disableButtonText.hide()
                activeButton.hide()
                inActiveLayout.show() // 付与済みの場合
                bottomLayout.show()
                inTimeActiveText.text = data.expirationDate

            }
            else -> {
                // Any other useStatus, including null, gets the disabled label inside a visible
                // bottom bar.
                activeButton.hide()
                disableButtonText.show()
                bottomLayout.show()
                inActiveLayout.hide()
            }
        }
    }

    /**
     * Used for every type other than 1234, with a fixed dimen_151 by dimen_30 button. The granted
     * layout, premium text and cancel text are hidden first, so each branch below only shows what
     * it needs.
     */
    private fun bindInactiveButton(data: CouponInfoItemData) {
        inActiveLayout.hide()
        premiumCouponDetailText.hide()
        bookingCancelText.hide()
        val buttonWidth =
            activeButton.context.resources.getDimension(R.dimen.dimen_151).toInt()
        val buttonHeight =
            activeButton.context.resources.getDimension(R.dimen.dimen_30).toInt()
        activeButton.layoutParams =
            RelativeLayout.LayoutParams(
                buttonWidth,
                buttonHeight,
            ).apply { addRule(RelativeLayout.CENTER_IN_PARENT) }

        // An endStatus other than 0 or 1, including null, matches neither branch. The button, the
        // bottom bar and the disabled label then keep the state from the previous bind.
        when (data.endStatus) {
            0 -> {
                when (data.useStatus) {
                    0 -> {
                        activeButton.hide()
                        bottomLayout.hide()
                        disableButtonText.hide()
                    }
                    1 -> {
                        bottomLayout.show()
                        disableButtonText.hide()
                        activeButton.show()
                        activeButton.setText(R.string.desc_coupon_mogiri_button_a)
                        activeButton.enable()
                    }
                    // Use state 3 on a live coupon also shows the premium detail text, which
                    // triggers onUseCoupon just as the button does.
                    3 -> {
                        inActiveLayout.show() // 付与済みの場合
                        bottomLayout.show()
                        activeButton.hide()
                        disableButtonText.hide()
                        inTimeActiveText.text = data.expirationDate
                        premiumCouponDetailText.show()
                    }
                    else -> {
                        bottomLayout.show()
                        activeButton.hide()
                        disableButtonText.show()
                    }
                }
            }
            1 -> {
                // An ended coupon that was granted (use state 3) still gets an enabled button,
                // with the mogiri_button_e text. Every other use state shows the disabled label.
                if (data.useStatus == 3) {
                    bottomLayout.show()
                    activeButton.show()
                    activeButton.setText(R.string.desc_coupon_mogiri_button_e)
                    activeButton.enable()
                    disableButtonText.hide()
                } else {
                    activeButton.hide()
                    disableButtonText.show()
                    bottomLayout.show()
                }
            }
        }
    }

    /**
     * With oneDayFlg true, the start prefix is hidden and the start text gets a suffix, so a null
     * start shows the suffix alone. False or null keeps the prefix and shows the start text as is.
     */
    private fun bindValidPeriod(data: CouponInfoItemData) {
        if (data.oneDayFlg == true) {
            timeStartPrefixText.hide()
            timeStartText.text = "${data.start ?: ""}限り"
        } else {
            timeStartPrefixText.show()
            timeStartText.text = data.start ?: ""
        }

        timeEndText.text = data.end ?: ""
        if (data.timeSaleFlg == true) {
            saleTimeLayout.show()
        } else {
            saleTimeLayout.hide()
        }
        // The sale-time text is formatted on every bind, even when timeSaleFlg hides its layout.
        saleTimeText.text = itemView.context.getString(
            R.string.desc_coupon_time_sale_end,
            data.timeSaleStart,
            data.timeSaleEnd,
        )
    }

    private fun bindDiscount(
        data: CouponInfoItemData,
    ) {
        // A null discountValue leaves priceText with no text. Otherwise the number goes through
        // formatNumber before display.
        priceText.text = data.discountValue?.toString()?.formatNumber()

        // 値引き設定
        var pricePrefixId = 0
        // A resource id of 0 and an empty string mean "nothing to show". They stay that way for
        // any discountCode not listed below and are what the showIfNotEmpty calls receive.
        var currencyAliasId = 0
        var currencyTypeId = 0
        var includeTaxValue = ""
        // Codes 4 and 5 share the prefix and alias and differ only in the type text. Code 0 has no
        // alias. Code 6 uses a currency type and may add a tax-included amount.
        when (data.discountCode) {
            "6" -> {
                pricePrefixId = R.string.desc_prefix_type_coupon_price
                currencyAliasId = 0
                currencyTypeId = R.string.title_majica_detail_money_japan
                val couponPriceIncludeTax =
                    data.couponPriceTaxIncluded
                // A tax-included price that is null, or that converts to 0, leaves includeTaxValue
                // empty, so the tax-included text gets an empty value.
                if (couponPriceIncludeTax != null && couponPriceIncludeTax.toInt() != 0) {
                    val formatText =
                        itemView.context.getString(R.string.coupon_price_include_tax_format)
                    includeTaxValue = String.format(formatText, couponPriceIncludeTax.toString().formatNumber())
                }
            }
            "4" -> {
                pricePrefixId = R.string.desc_from_shop_front_price
                currencyAliasId = R.string.desc_coupon_format_pull_alias
                currencyTypeId = R.string.desc_coupon_format_pull_type
            }
            "5" -> {
                pricePrefixId = R.string.desc_from_shop_front_price
                currencyAliasId = R.string.desc_coupon_format_pull_alias
                currencyTypeId = R.string.desc_coupon_format_discount_type
            }
            "0" -> {
                pricePrefixId = R.string.desc_prefix_point
                currencyAliasId = 0
                currencyTypeId = R.string.desc_item_category_point
            }
        }

        // The tax mark appears only for code 6. priceText is visible for any non-empty code, even
        // an unlisted one such as "9", whose prefix, alias and type ids all stay at 0.
        currencyTaxText.setVisible(data.discountCode == "6") // 分岐処理（現金の場合はT表示）
        includeTaxText.showIfNotEmpty(includeTaxValue) // （税込）金額を表示
        priceText.setVisible(!data.discountCode.isNullOrEmpty()) // 値引き表示
        pricePrefixText.showIfNotEmpty(pricePrefixId) // 値引きの接頭辞表示
        currencyAliasText.showIfNotEmpty(currencyAliasId) // 値引きの接尾辞表示
        currencyTypeText.showIfNotEmpty(currencyTypeId) // 種類名表示
    }

    /**
     * A null or empty JAN code hides the row. The text is still assigned below, so the hidden row
     * holds the current value rather than the previous item's.
     */
    private fun bindJanCode(data: CouponInfoItemData) {
        if (data.couponJanCode.isNullOrEmpty()) {
            janCodeLayout.hide()
        } else {
            janCodeLayout.show()
        }
        codeJanText.text = data.couponJanCode
    }

    /**
     * A null or negative quantity counts as unlimited and hides the quantity row. Digits are
     * counted on the raw toString, before formatNumber. For example, 1500 gives "1500" (4 digits),
     * which takes the two-line form, and 999 gives 3 digits, which takes the single format_1 line.
     */
    private fun bindQuantity(data: CouponInfoItemData) {
        val quantity: String
        val isAvailableUnlimitedQuantity: Boolean
        val quantityValue = data.quantity
        if (quantityValue != null) {
            quantity = quantityValue.toString()
            isAvailableUnlimitedQuantity = quantityValue < 0L
        } else {
            quantity = ""
            isAvailableUnlimitedQuantity = true
        }

        quantityLayout.setVisible(!isAvailableUnlimitedQuantity) // 無制限以外の場合
        // This line shows couponRemnant, not quantity. quantity only chooses the row's visibility
        // and the description form.
        quantityText.text = itemView.context.getString(
            R.string.desc_coupon_quantity_format,
            data.couponRemnant?.toString()?.formatNumber(),
        )
        // For -1 the string "-1" is only 2 long, so the single-line form is chosen, although the
        // quantity row is already hidden.
        quantityDescription2Text.setVisible(
            quantity.length >= QUANTITY_DESCRIPTION_DIGITS /* 数量説明文表示 */,
        ) /* 4桁以上の場合 */
        if (quantity.length >= QUANTITY_DESCRIPTION_DIGITS) {
            quantityDescriptionText.text =
                itemView.context.getString(R.string.desc_coupon_quantity_description)
            quantityDescription2Text.text = itemView.context.getString(R.string.desc_coupon_quantity_description_format_2, data.quantity?.toString()?.formatNumber())
        } else {
            quantityDescriptionText.text = itemView.context.getString(
                R.string.desc_coupon_quantity_description_format_1,
                data.quantity?.toString()?.formatNumber(),
            )
        }
    }

    /**
     * 優待券の状態バインド
     */
    private fun bindCouponState(data: CouponInfoItemData) {
        // A type of 1234 chooses the wrap-width button layout. Every other type, including null,
        // uses the fixed-width one.
        when (data.type) {
            1234 -> bindActiveButton(data)
            else -> bindInactiveButton(data)
        }
        // isSelected drives the layout's selected drawable state. The bottom image below is then
        // tinted color_ffa7a7 when active and darker_gray otherwise.
        couponLayout.isSelected = data.isActive
        // The white text colour and the bottom image are reset on every bind, so a recycled row
        // never keeps an earlier colour.
        disableButtonText.setTextColor(Color.WHITE)
        bottomImage.setImageResource(R.drawable.bg_coupon_item_bottom)
        val colorId = if (data.isActive) R.color.color_ffa7a7 else android.R.color.darker_gray
        val colorInt = ContextCompat.getColor(itemView.context, colorId)
        ImageViewCompat.setImageTintList(bottomImage, ColorStateList.valueOf(colorInt))
    }

    /**
     * The placeholder depends on pickCoupon and typeMogiri. For example, pickCoupon 1 with
     * typeMogiri 2 gives the premium background, pickCoupon 1 with typeMogiri 3 gives the tenant
     * one, and pickCoupon 0 with typeMogiri 2 falls to no_item.
     */
    private fun bindImage(
        data: CouponInfoItemData,
    ) {
        @DrawableRes
        val resId = when {
            // The null test is already covered by `!= 1`, so any pickCoupon other than 1 gets the
            // no-item placeholder.
            data.pickCoupon == null || data.pickCoupon != 1 -> R.drawable.bg_coupon_no_item
            data.typeMogiri == 2 -> R.drawable.bg_coupon_premium
            data.typeMogiri == 3 -> R.drawable.bg_coupon_tenant
            else -> R.drawable.bg_coupon_no_item
        }

        // image1 is loaded over the placeholder with ROUND_RADIUS as the corner radius and
        // ROUND_CORNERS as the margin.
        couponImage.loadImageRoundCoupon(
            data.image1,
            placeholder = resId,
            borderRadius = ROUND_RADIUS,
            margin = ROUND_CORNERS,
        )
    }

    /**
     * Both paths show the title space. For null labels the method returns before the icon pass, so
     * the genre icon keeps its visibility from the previous item.
     */
    private fun bindLabels(labels: List<CouponInfoItemLabel>?) {
        if (labels == null) {
            titleSpace.show()
            return
        }
        // ラベルがある場合、スペースを表示
        titleSpace.show()
        // There is only one icon slot, so at most the first label can ever be drawn.
        val genreImages = listOf(
            genresImage,
        )
        bindLabelIcons(labels, genreImages)
    }

    /**
     * All slots are hidden first, then only min(labels, slots) entries are checked. The same index
     * is used in both lists, so a skipped "new" label leaves its slot empty instead of shifting
     * the next label into it. For example, labels ["new", "x"] with one slot shows nothing.
     */
    private fun bindLabelIcons(
        labels: List<CouponInfoItemLabel>,
        labelViews: List<AppCompatImageView>,
    ) {
        labelViews.forEach {
            it.hide()
        }
        val length = if (labels.size > labelViews.size) labelViews.size else labels.size
        for (i in 0 until length) {
            val currentLabel = labels[i]
            if (currentLabel.code == "new") {
                continue
            }

            // numberStoreMarker maps the label code to a drawable id. An id of 0 means the code
            // has no marker.
            val labelIconResId = numberStoreMarker(currentLabel.code)
            bindLabelIcon(
                labelViews[i],
                currentLabel,
                labelIconResId,
            )
        }
    }

    private fun bindLabelIcon(
        view: AppCompatImageView,
        label: CouponInfoItemLabel,
        @DrawableRes labelIconResId: Int,
    ) {
        // With a 0 id the method returns early, so the slot stays hidden from the earlier hide
        // pass.
        if (labelIconResId == 0) {
            return
        }
        view.show()
        // The icon is loaded from the label's URL, with the marker drawable passed as the second
        // argument.
        view.loadImageUrl(label.iconImageUrl, labelIconResId)
    }

    /**
     * デジタル券の情報をバインド
     */
    private fun bindDigitalDetails(data: CouponInfoItemData) {
        // The digital path shows both digital containers and hides the mogiri description. It then
        // binds discount, quantity, JAN code and validity in turn.
        digitalDescriptionView.show()
        timeDigitalLayout.show()
        mogiriItemText.hide()
        bindDiscount(data)
        bindQuantity(data)
        bindJanCode(data)
        bindValidPeriod(data)
    }

    /**
     * モギリ取扱品
     */
    private fun bindDescription(data: CouponInfoItemData) {
        // The description path hides the digital block but keeps the time layout, because the
        // validity period is still bound below. An empty or null description hides its text.
        digitalDescriptionView.hide()
        timeDigitalLayout.show()
        if (data.description.isNullOrEmpty()) {
            mogiriItemText.hide()
        } else {
            mogiriItemText.show()
        }
        mogiriItemText.text = data.description
        bindValidPeriod(data)
    }

    companion object {

        private const val NO_VALUE = -1

        /**
         * ROUND_RADIUS and ROUND_CORNERS are used only in bindImage, as borderRadius and margin.
         */
        private const val ROUND_RADIUS = 10

        private const val ROUND_CORNERS = 2

        // Minimum number of quantity digits for the two-line description
        private const val QUANTITY_DESCRIPTION_DIGITS = 4

        /**
         * The layout is inflated against the parent so the parent's layout params apply.
         * attachToRoot is false because RecyclerView adds the row to the list itself.
         */
        fun create(
            parent: ViewGroup,
            inPopup: Boolean?,
            onUseCoupon: ((CouponInfoItemData, Int) -> Unit)? = null,
            onRemoveCoupon: ((CouponInfoItemData, Int) -> Unit)? = null,
            onAttemptDetailCoupon: ((CouponInfoItemData) -> Unit)? = null,
        ): ItemCategoryViewHolder {
            return ItemCategoryViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(
                        R.layout.item_new_coupon,
                        parent,
                        false,
                    ),
                isInPopup = inPopup,
                onUseCoupon = onUseCoupon,
                onRemoveCoupon = onRemoveCoupon,
                onAttemptDetailCoupon = onAttemptDetailCoupon,
            )
        }
    }
}
