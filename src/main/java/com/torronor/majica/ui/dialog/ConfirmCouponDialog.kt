/*
 * Asks the user to confirm a coupon by showing its title, then reports the choice through optional
 * callbacks and closes.
 */
package com.torronor.majica.ui.dialog

import android.content.Context
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.torronor.majica.R
import com.torronor.majica.extension.setOnSafeClickListener
import com.torronor.majica.ui.base.dialog.BaseDialog
import com.google.android.material.button.MaterialButton
import me.prilarel.domain.pojo.CouponDetailPopup

class ConfirmCouponDialog(
    context: Context,
    private val couponDetail: CouponDetailPopup,
    private val onClickOkay: (() -> Unit)? = null,
    private val onClickCancel: (() -> Unit)? = null
) : BaseDialog(context) {

    override val layoutId: Int = R.layout.dialog_coupon_confirm

    override fun initView() {
        val tvMessage = findViewById<TextView?>(R.id.tv_coupon_title)
        val btOk = findViewById<MaterialButton?>(R.id.bt_ok)
        val ivClose = findViewById<AppCompatImageView?>(R.id.iv_close)
        val btCancel = findViewById<MaterialButton?>(R.id.bt_cancel)

        // With no coupon the title is null, so the message view shows empty text.
        tvMessage?.text = couponDetail.coupon?.title

        // The callback runs before dismiss, so it still runs while the dialog is showing.
        btOk?.setOnSafeClickListener {
            onClickOkay?.invoke()
            dismiss()
        }

        // The close icon dismisses without calling either callback, so the caller gets no notice
        // of this choice.
        ivClose?.setOnSafeClickListener {
            dismiss()
        }

        btCancel?.setOnSafeClickListener {
            onClickCancel?.invoke()
            dismiss()
        }
    }
}
