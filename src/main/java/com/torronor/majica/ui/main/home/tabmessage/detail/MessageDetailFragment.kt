/*
 * Shows one message's detail screen and routes its content to one of three views. It observes the
 * view model's LiveData: header info fills the date, title and point icon, and the content value
 * takes one of three paths. ALNOVAN messages show as plain text or as templated HTML in the inline
 * web view, and other messages load their URL in a child WebViewFragment. Delete, not-found and
 * close events lead to navigating back, a dialog or a badge refresh. onBackPressed steps back
 * through whichever web view holds history before leaving the screen, and onDestroyView saves the
 * inline web view state into the view model.
 */
package com.torronor.majica.ui.main.home.tabmessage.detail

import android.os.Bundle
import android.webkit.URLUtil
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.torronor.majica.R
import com.torronor.majica.databinding.FragmentMessageDetailBinding
import com.torronor.majica.extension.findActivityNavigator
import com.torronor.majica.extension.findMainActivity
import app.util2.formatDateTime
import com.torronor.majica.extension.setOnDebounceClick
import com.torronor.majica.extension.setVisible
import com.torronor.majica.push.AlnovanUtils
import com.torronor.majica.ui.base.fragment.BaseApiBindingFragment
import com.torronor.majica.ui.base.viewmodel.BaseApiViewModel
import com.torronor.majica.ui.main.webview.WebViewFragment
import com.torronor.majica.util.DialogUtil
import com.torronor.majica.util.UrlUtils
import me.prilarel.data.MessageTab
import me.prilarel.common.livedata.observeNonNull

class MessageDetailFragment :
    BaseApiBindingFragment<MessageDetailViewModel, FragmentMessageDetailBinding>() {

    companion object {
        /**
         * Used only as the padding argument of loadHtmlWithProfile, not as a text size.
         */
        const val MAX_WEB_TEXT_SIZE = 14
    }

    override val layoutResId: Int
        get() = R.layout.fragment_message_detail

    override val screenName: String
        get() = ""

    /**
     * Created only for non-ALNOVAN messages; while it stays null, the first branch of
     * onBackPressed never matches.
     */
    private var webViewFragment: WebViewFragment? = null

    /**
     * Compared with the current web view URL in onBackPressed to tell the message's own page from
     * pages the user navigated to.
     */
    private var currentUrl: String = "about:blank"

    override val isRetainView: Boolean get() =
        true

    override fun bindViewModel() {
        super.bindViewModel()
        // The Triple is unpacked in the view model's order: date string, title, point flag.
        viewModel.detailInfoLive.observeNonNull(viewLifecycleOwner) { (date, title, isPoint) ->
            binding.tvMsgTime.text = formatDateTime(date)
            binding.tvMsgTitle.text = title
            binding.ivMsgPoint.setVisible(isPoint)
        }
        viewModel.contentUrlLive.observeNonNull(viewLifecycleOwner) {
            if (viewModel.messageTab == MessageTab.ALNOVAN) {
                binding.frameLayout.setVisible(false)
                if (viewModel.messageType == "text/plain") {
                    binding.svContentText.setVisible(true)
                    binding.tvContent.text = it
                } else {
                    binding.wvContent.setVisible(true)

                    // Rebuilds the HTML only when no state was saved or restoreState returns null
                    // (restore failed, or no inner web view). A view recreated after onDestroyView
                    // therefore keeps its page and history instead of reloading the template.
                    if (viewModel.webState == null || binding.wvContent.vWebView?.restoreState(viewModel.webState!!) == null) {
                        binding.wvContent.loadHtmlWithProfile(
                            htmlTemplate = it,
                            padding = MAX_WEB_TEXT_SIZE,
                            color = getString(R.string.text_color_alnovan_description),
                            profile = viewModel.profile
                        )
                    }
                    // Returning true stops the web view from loading the link itself, so openLink
                    // alone decides where each link goes.
                    binding.wvContent.shouldOverrideUrlLoading = { url ->
                        openLink(url)
                        true
                    }
                }
                // Runs on every delivery of the content value for ALNOVAN messages and is skipped
                // when the fragment has no context.
                context?.let { AlnovanUtils.markMessageRead(it, viewModel.messageId.toLong()) }
            } else {
                webViewFragment = WebViewFragment.newInstance(
                    url = it,
                    loadWithoutCache = false,
                    showBackMessageDetail = true,
                    showToolBar = false
                )
                // commitAllowingStateLoss does not throw if state was already saved, but then the
                // replacement may not survive recreation.
                childFragmentManager.beginTransaction()
                    .replace(R.id.frame_layout, webViewFragment!!)
                    .commitAllowingStateLoss()
                // Only assigned here, so for ALNOVAN messages currentUrl keeps "about:blank".
                currentUrl = it
            }
        }
        viewModel.deleteEventLive.observeNonNull(viewLifecycleOwner) {
            // Leaves the screen first, then shows the success message.
            navigateBack()
            showFlashMsg(getString(R.string.title_flash_msg_delete_success))
        }

        viewModel.notFoundEventLive.observeNonNull(viewLifecycleOwner) {
            DialogUtil.instance.showSimpleMessage(
                context,
                getString(R.string.dialog_message_not_exist)
            ) {
                // Navigation waits for the dialog's callback, so the screen stays open until the
                // user answers it.
                navigateBack()
            }
        }

        viewModel.closeEventLive.observeNonNull(viewLifecycleOwner) {
            // Fires after the message list is fetched, refreshing the home badge.
            activity?.findMainActivity()?.refreshHomeBadge()
        }
    }

    /**
     * http and https links that isAppUrl matches go to the current screen's view model through
     * requestUrl, other network links load in the inline web view, and every other scheme opens
     * through openInWebView.
     */
    private fun openLink(link: String) {
        if (URLUtil.isNetworkUrl(link)) {
            if (UrlUtils.instance.isAppUrl(link)) {
                val activityNavigator = activity?.findActivityNavigator()
                (activityNavigator?.getCurrentViewModel() as BaseApiViewModel?)?.requestUrl(link)
            } else {
                binding.wvContent.loadUrl(link)
            }
        } else {
            appActivityNavigator.openInWebView(link, true)
        }
    }

    override fun onBackPressed(): Boolean {
        // Goes back in the child web view unless its URL both contains currentUrl and ends with
        // "#". For example, with currentUrl ".../page", the URL ".../page#" falls through, while
        // ".../page" or ".../other#" goes back.
        return if (webViewFragment?.webView?.canGoBack() == true
            && webViewFragment!!.webView?.url != null
            && (!webViewFragment!!.webView?.url.orEmpty().contains(currentUrl) || !webViewFragment!!.webView?.url.orEmpty()
                .endsWith("#"))
        ) {
            webViewFragment?.webView?.goBack()
            true
        } else if (binding.wvContent.vWebView?.canGoBack() == true
            && viewModel.messageTab == MessageTab.ALNOVAN
            && viewModel.messageType != "text/plain"
            && binding.wvContent.vWebView?.url != null
            && binding.wvContent.vWebView?.url != currentUrl
        ) {
            binding.wvContent.vWebView?.goBack()
            true
        } else {
            // Neither web view has history to consume, so normal back handling runs.
            super.onBackPressed()


        }
    }

    override fun initView() {
        super.initView()
        binding.tvDeleteMessage.setOnDebounceClick {
            DialogUtil.instance.showMessage(
                context,
                getString(R.string.title_dialog_message),
                getString(R.string.desc_dialog_content_delete_msg),
                getString(R.string.btn_ok),
                { viewModel.deleteMessage(viewModel.messageTab == MessageTab.ALNOVAN) },
                getString(R.string.btn_cancel)
            )
            // Sent as soon as the dialog opens, whether the user then confirms or cancels.
            sendTrackingAA("message_detail_edit_conf")
        }
    }

    override fun onDestroyView() {
        // Sends an empty result under this key on each view destruction, so whoever listens can
        // reload the message list.
        setFragmentResult("request_result_reload_message", bundleOf())
        // Each call replaces the bundle, so the next restore at the content observer uses the
        // latest page and history.
        viewModel.webState = Bundle()
        binding.wvContent.vWebView?.saveState(viewModel.webState!!)
        super.onDestroyView()
    }
}
