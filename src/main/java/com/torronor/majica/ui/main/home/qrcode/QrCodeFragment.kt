/*
 * Shows a QR code and its heading texts for the pass held by the view model, inside the shared API
 * fragment base. initView first works out a square bitmap size from the display, then bindPass
 * reads the pass's QR title, description and data. The title and description go to two wrapped web
 * views, and the data is encoded into a bitmap for the image view. qrSize must be set before
 * bindPass runs, because renderQrCode reads it when it builds the encoder.
 */
package com.torronor.majica.ui.main.home.qrcode

import android.content.Context
import android.graphics.Point
import android.view.WindowManager
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import butterknife.BindView

import com.torronor.majica.R
import com.torronor.majica.extension.hide
import com.torronor.majica.extension.setTitleWebText
import com.torronor.majica.ui.base.fragment.BaseApiFragment
import com.torronor.majica.ui.view.SafeWrapperWebView
import com.torronor.majica.util.qrcode.QrBitmapEncoder
import com.google.zxing.BarcodeFormat

class QrCodeFragment : BaseApiFragment<QrCodeViewModel>() {
    companion object {

        const val TITLE_TEXT_SIZE = 14
        const val DESCRIPTION_TEXT_SIZE = 13
        /**
         * Share of the screen's shorter side that the QR bitmap takes.
         */
        const val QR_SIZE_RATIO = 0.8
    }

    @BindView(R.id.iv_qr_code)
    lateinit var vImageQrCode: ImageView

    @BindView(R.id.pb_loading)
    lateinit var vQrLoading: ProgressBar

    @BindView(R.id.tv_title_top)
    lateinit var vTitle: TextView

    @BindView(R.id.sw_qr_code_title)
    lateinit var vWebTitle: SafeWrapperWebView

    @BindView(R.id.sw_qr_code_description)
    lateinit var vWebDescription: SafeWrapperWebView

    /**
     * Side length in pixels passed to the encoder; it stays 0 if initView cannot get a
     * WindowManager.
     */
    private var qrSize: Int = 0

    private fun bindPass() {
        // Stops early when the fragment is not attached, which getString in setHeaderTexts needs.
        if (!isAdded) return
        // When the pass or its qr part is null, the title, description and data all come through
        // as null.
        val qrTitle = viewModel.getPass()?.qr?.title
        val qrDescription = viewModel.getPass()?.qr?.description
        setHeaderTexts(qrTitle, qrDescription)
        renderQrCode(viewModel.getPass()?.qr?.data)
    }

    private fun setHeaderTexts(title: String?, description: String?) {
        // Each web view is styled only when its wrapper holds one; otherwise that text is skipped.
        // Only the title gets the extra bold style.
        vWebTitle.webView?.let {
            val textStyle = getString(R.string.text_color_qr_title)
            val styleBold = getString(R.string.text_card_rank_style_bold)
            it.setTitleWebText(title, TITLE_TEXT_SIZE, textStyle, styleBold)
        }
        vWebDescription.webView?.let {
            val textStyle = getString(R.string.text_color_qr_description)
            it.setTitleWebText(description, DESCRIPTION_TEXT_SIZE, textStyle)
        }
    }

    private fun renderQrCode(data: String?) {
        // start render qr
        vQrLoading.hide()
        val qrCodeEncoder = QrBitmapEncoder(
                data,
                "TEXT_TYPE",
                BarcodeFormat.QR_CODE.toString(),
                qrSize
        )
        // When encode returns null, the image view keeps whatever it showed before.
        qrCodeEncoder.encode()?.let {
            vImageQrCode.setImageBitmap(it)
        }
    }

    override val layoutResId: Int get() = R.layout.fragment_qr_code

    override val screenName: String get() = "qr"

    override fun initView() {
        super.initView()
        with(activity?.getSystemService(Context.WINDOW_SERVICE)) {
            if (this is WindowManager) {
                val point = Point()
                this.defaultDisplay.getSize(point)
                // The shorter side keeps the code square on screen: a 1080×1920 display gives min
                // 1080 × 0.8 = 864 pixels.
                qrSize = (Math.min(point.x, point.y) * QR_SIZE_RATIO).toInt()
            }
        }
        bindPass()
    }

}
