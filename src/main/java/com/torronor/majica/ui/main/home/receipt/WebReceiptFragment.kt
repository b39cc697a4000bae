/*
 * Shows a receipt web page in a child WebViewFragment and, when a notice is given, an info icon
 * that opens it as a dialog. initView takes the URL from the arguments; if there is none, it asks
 * the view model to load the receipt, and the URL then arrives through receiptLiveData in
 * bindViewModel. Back presses first move back through the web view's own history. The notice is
 * also shown once on its own, behind the view model's first-time flag.
 */
package com.torronor.majica.ui.main.home.receipt

import android.widget.ImageView

import butterknife.BindView

import com.torronor.majica.R
import com.torronor.majica.extension.hide
import com.torronor.majica.extension.setOnSafeClick
import com.torronor.majica.extension.show
import com.torronor.majica.extension.stripHtml
import com.torronor.majica.ui.base.fragment.BaseApiFragment
import com.torronor.majica.ui.main.webview.WebViewFragment
import com.torronor.majica.util.DialogUtil

import me.prilarel.domain.pojo.WebReceiptNotice
import me.prilarel.common.livedata.observeNonNull

class WebReceiptFragment : BaseApiFragment<WebReceiptViewModel>() {

    /**
     * Notice read from the arguments; when null, the info icon stays hidden and no dialog is
     * shown.
     */
    private var notice: WebReceiptNotice? = null

    @BindView(R.id.iv_menu_info)
    lateinit var vMenuRight: ImageView

    /**
     * Set only by showWebView, so it stays uninitialized until a URL arrives.
     */
    private lateinit var webViewFragment: WebViewFragment

    private var dataUrl: String? = null

    override val layoutResId: Int get() = R.layout.fragment_web_receipt

    override val screenName: String get() = arguments?.getString("key_screen_name").orEmpty()

    /**
     * The isInitialized check keeps the lateinit field from being read before any URL has arrived,
     * which would throw.
     */
    override fun onBackPressed(): Boolean =
            if (::webViewFragment.isInitialized && webViewFragment.webView?.canGoBack() == true) {
                webViewFragment.webView?.goBack()
                true
            } else {
                super.onBackPressed()
            }

    override fun initView() {
        super.initView()
        arguments?.let {
            dataUrl = it.getString("DATA_URL")
            notice = it.getParcelable("KEY_NOTICE")
        }

        // A URL passed in the arguments is shown straight away, and no API load is made.
        if (dataUrl != null) {
            showWebView(dataUrl.toString())
        } else {
            viewModel.loadWebReceipt()
        }

        checkShowPopup()

        vMenuRight.setOnSafeClick {
            handleInfoClick()
        }
    }

    override fun bindViewModel() {
        super.bindViewModel()
        viewModel.receiptLiveData.observeNonNull(viewLifecycleOwner) {
            // A null or empty URL in the result is ignored, so the frame stays empty.
            it.url?.let { url ->
                if (url.isNotEmpty()) {
                    showWebView(url)
                }
            }
        }
    }

    private fun checkShowPopup() {
        notice?.let { notice ->
            vMenuRight.show()
            // The dialog opens automatically only while the view model's first-time flag is unset;
            // the icon can still open it later.
            viewModel.runFirstTimeAction {
                showNoticeDialog(notice)
            }
        } ?: vMenuRight.hide()
    }

    private fun showWebView(dataUrl: String) {
        // Each call builds a new child fragment and replaces the one in the frame, so the field
        // always points at the fragment now shown.
        webViewFragment = WebViewFragment.newInstance(
                dataUrl,
                showToolBar = false)
        childFragmentManager.beginTransaction()
                .replace(
                        R.id.frame_layout,
                        webViewFragment
                ).commitAllowingStateLoss()
    }

    private fun handleInfoClick() {
        notice?.let {
            showNoticeDialog(it)
        }
        // Both tracking events are sent on every click, with or without a notice.
        sendTrackingAA("view_infoPopup")
        sendTrackingAlnovan("membercard.history.screen")
    }

    private fun showNoticeDialog(notice: WebReceiptNotice) {
        // HTML is stripped from the description, and a null description is shown as an empty
        // message.
        DialogUtil.showNoticeMessage(context,
                notice.title,
                notice.description?.stripHtml()?.toString().orEmpty())
    }

}
