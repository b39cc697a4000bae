/*
 * Turns the view model's LiveData streams into UI: a loading overlay, error popups and dialogs,
 * inline error notices, retry dialogs, and one-time notice popups. Most of these paths also send a
 * tracking event. bindViewModel runs the parent binding first, then observes each stream with
 * viewLifecycleOwner, so it must run only once the view lifecycle exists. Subclasses can override
 * the open handlers to change how each error kind is shown.
 */
package com.torronor.majica.ui.base.fragment

import android.view.View
import butterknife.BindView
import com.torronor.majica.R
import com.torronor.majica.extension.hide
import com.torronor.majica.extension.show
import com.torronor.majica.ui.base.api.ApiViewContract
import com.torronor.majica.ui.base.viewmodel.BaseApiViewModel
import com.torronor.majica.ui.main.home.popup.CommonPopupDialog
import com.torronor.majica.util.DialogUtil
import me.prilarel.common.api.ApiException
import me.prilarel.common.livedata.observeNonNull

abstract class BaseApiFragment<P : BaseApiViewModel> : BaseFragment<P>(), ApiViewContract {

    /**
     * Stays null if the layout has no view with this id, so showLoading and hideLoading then do
     * nothing.
     */
    @BindView(R.id.fl_loading)
    @JvmField
    var vLoading: View? = null

    open fun onErrorRespondEvent(errorRespond: ApiException, aaScreenName: String, screenName: String? = null, function: (() -> Unit)? = null) {
        // Popup errors are shown as dialogs and tracked under aaScreenName. Other errors go to
        // showErrorNotice, and screenName, when given, replaces aaScreenName there.
        if (errorRespond.isPopup) {
            if (errorRespond.isUnauthorizedError()) {
                // An unauthorized error gets a popup that the user cannot cancel, and function is
                // never called.
                val dialog = CommonPopupDialog(
                        requireActivity(),
                        getString(R.string.title_invalid_token_dialog),
                        getString(R.string.title_invalid_token_dialog_message),
                ).apply { setCancelable(false) }
                showPopup(dialog)
            } else {
                // This one error code gets a dialog whose callback opens the FAQ list web view
                // instead of running function.
                if (errorRespond.code == 20006001) {
                    DialogUtil.instance.showApiError(activity, errorRespond) {
                        appActivityNavigator.openWebView("https://faq.example/p/webview/faq/faqlist.html", R.string.faq_list_title)
                    }
                } else {
                    DialogUtil.instance.showApiError(context, errorRespond, function)
                }
            }
            sendTrackingAA(aaScreenName)
        } else {
            appActivityNavigator.showErrorNotice(errorRespond.errorTitle, errorRespond.errorMessage, errorRespond.errorNotice, screenName ?: aaScreenName)
        }
    }

    open fun showErrorMessage(errorMessage: String, aaScreenName: String) {
        showErrorDialog(errorMessage, aaScreenName)
    }

    open fun onRetryRequestEvent(errorRespond: ApiException, aaScreenName: String, function: ((() -> Unit)?)) {
        sendTrackingAA(aaScreenName)
        // The positive button runs the retry callback only when one was given; otherwise it just
        // closes.
        DialogUtil.instance.showErrorByCode(context, errorRespond.errorMessage, errorRespond.code, positiveCallback = { function?.let { it() } })
    }

    fun showErrorDialog(message: String?, aaScreenName: String) {
        sendTrackingAA(aaScreenName)
        DialogUtil.instance.showMessageWithDefaultTitle(context, message)
    }

    override fun bindViewModel() {
        super<BaseFragment>.bindViewModel()

        viewModel.loadingLiveData.observeNonNull(viewLifecycleOwner) { loading ->
            if (loading) {
                showLoading()
            } else {
                hideLoading()
            }
        }
        viewModel.errorLiveData.observeNonNull(viewLifecycleOwner) {
            // The override screen name reaches the notice path as screenName, and no callback is
            // passed, so function stays null.
            onErrorRespondEvent(it.errorRespond, it.aaScreenName, it.overrideScreenName)
        }
        viewModel.messageLiveData.observeNonNull(viewLifecycleOwner) {
            showErrorMessage(it.errorMessage, it.aaScreenName)
        }
        viewModel.errorDialogLiveData.observeNonNull(viewLifecycleOwner) {
            onRetryRequestEvent(it.errorRespond, it.aaScreenName, it.retry)
        }
        viewModel.noticeLiveData.observeNonNull(viewLifecycleOwner) { result ->
            if (NoticeShownState.isShown()) {
                NoticeShownState.setShown(false)

                showPopup(
                        CommonPopupDialog(
                                requireActivity(),
                                result.data?.title,
                                result.data?.message,
                                result.data?.buttonText,
                        ).apply {
                                setCancelable(false)
                                setOnDismissListener {
                                    NoticeShownState.setShown(true)
                                }
                        }
                )

                // Records the display time with onceInHours so the view model can limit how often
                // the notice appears.
                viewModel.saveTimeShowNotice(result.onceInHours)

                // Tracks the notice only when it carries an analytics tag.
                result.data?.analyticsTag?.let {
                    sendTrackingAA(it)
                }
            }
        }
    }

    override fun hideLoading() {
        vLoading?.hide()
    }

    override fun showLoading() {
        vLoading?.show()
    }
}
