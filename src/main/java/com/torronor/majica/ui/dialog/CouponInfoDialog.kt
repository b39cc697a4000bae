/*
 * Shows a coupon's detail fields in a dialog and hides each label whose value is blank. initView
 * looks up the views, then sends the coupon code and three term lines through setTextPairs as
 * label/value/text triples. It handles the start and end dates separately because they share one
 * heading. Every value comes from the nullable couponInfo given at construction, so a null coupon
 * makes every text null and every visibility flag false. The close button dismisses the dialog.
 */
package com.torronor.majica.ui.dialog

import android.content.Context
import com.torronor.majica.R
import com.torronor.majica.extension.setClickDebounced
import com.torronor.majica.extension.setVisible
import com.torronor.majica.extension.showIfNotEmpty
import com.torronor.majica.ui.base.dialog.BaseDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import me.prilarel.domain.pojo.CouponInfoItemData

class CouponInfoDialog(
    context: Context,
    private val couponInfo: CouponInfoItemData?
) : BaseDialog(context) {

    private var janCodeTitle: MaterialTextView? = null
    private var janCodeDesc: MaterialTextView? = null

    private var startEndTimeTitle: MaterialTextView? = null
    private var startTimeDesc: MaterialTextView? = null
    private var startTimeValue: MaterialTextView? = null
    private var endTimeDesc: MaterialTextView? = null
    private var endTimeValue: MaterialTextView? = null

    private var line1Desc: MaterialTextView? = null
    private var line1Title: MaterialTextView? = null
    private var line2Desc: MaterialTextView? = null
    private var line2Title: MaterialTextView? = null
    private var line3Desc: MaterialTextView? = null
    private var line3Title: MaterialTextView? = null
    private var closeButton: MaterialButton? = null

    override val layoutId: Int = R.layout.dialog_coupon_info

    override fun initView() {
        janCodeTitle = findViewById(R.id.tv_title_jan_code)
        janCodeDesc = findViewById(R.id.tv_des_jan_code)

        // Initialize views
        startEndTimeTitle = findViewById(R.id.tv_title_start_end_time)
        startTimeDesc = findViewById(R.id.tv_des_start_time)
        startTimeValue = findViewById(R.id.tv_value_start_time)
        endTimeDesc = findViewById(R.id.tv_des_end_time)
        endTimeValue = findViewById(R.id.tv_value_end_time)
        line1Title = findViewById(R.id.tv_title_line_1)
        line1Desc = findViewById(R.id.tv_des_line_1)
        line2Title = findViewById(R.id.tv_title_line_2)
        line2Desc = findViewById(R.id.tv_des_line_2)
        line3Title = findViewById(R.id.tv_title_line_3)
        line3Desc = findViewById(R.id.tv_des_line_3)
        closeButton = findViewById(R.id.bt_close)

        // The set keeps insertion order, so rows are processed top to bottom. Two equal triples
        // would merge into one, which only happens when both views and the text are all equal.
        setTextPairs(
            setOf(
                Triple(janCodeTitle, janCodeDesc, couponInfo?.couponJanCode),
                Triple(line1Title, line1Desc, couponInfo?.tarmsUseMsgs?.line1),
                Triple(line2Title, line2Desc, couponInfo?.tarmsUseMsgs?.line2),
                Triple(line3Title, line3Desc, couponInfo?.tarmsUseMsgs?.line3)
            )
        )

        // The shared heading shows only when both dates are non-blank. For example, with start set
        // and end null, the heading flag is false, the start label's flag is true and the end
        // label's flag is false.
        startEndTimeTitle?.setVisible(
            !couponInfo?.start.isNullOrBlank() && !couponInfo?.end.isNullOrBlank()
        )
        startTimeDesc?.setVisible(!couponInfo?.start.isNullOrBlank())
        startTimeValue?.let { showIfNotEmpty(it, couponInfo?.start) }
        endTimeDesc?.setVisible(!couponInfo?.end.isNullOrBlank())
        endTimeValue?.let { showIfNotEmpty(it, couponInfo?.end) }

        closeButton?.setClickDebounced {
            dismiss()
        }
    }

    /**
     * For each triple, the value view gets its text through showIfNotEmpty. The label's visibility
     * flag is true only for non-null, non-blank text. A null view in either slot is skipped
     * without affecting the other.
     */
    private fun setTextPairs(pair: Set<Triple<MaterialTextView?, MaterialTextView?, String?>>) {
        pair.forEach {
            it.second?.let { desc -> showIfNotEmpty(desc, it.third) }
            it.first?.setVisible(!it.third.isNullOrBlank())
        }
    }
}
