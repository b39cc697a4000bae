/*
 * Base activity that turns a view model's LiveData streams into screen behaviour: a loading
 * overlay, URL opening, and three kinds of error event that each end in a dialog or an error
 * notice. bindViewModel runs the base binding first, then subscribes with this activity as
 * lifecycle owner, so the handlers run only while the activity's lifecycle allows it. The error
 * handlers are open, so subclasses can change how errors appear. The screen name passed with each
 * event is used for tracking or for the error notice.
 */
package com.torronor.majica.ui.base.activity

import android.view.View
import butterknife.BindView
import com.torronor.majica.R
import com.torronor.majica.extension.hide
import com.torronor.majica.extension.show
import com.torronor.majica.ui.base.api.ApiViewContract
import com.torronor.majica.ui.base.viewmodel.BaseApiViewModel
import com.torronor.majica.ui.base.viewmodel.ErrorMessageEvent
import com.torronor.majica.ui.base.viewmodel.ApiErrorEvent
import com.torronor.majica.ui.base.viewmodel.RetryErrorEvent
import com.torronor.majica.ui.main.home.popup.CommonPopupDialog
import com.torronor.majica.util.DialogUtil
import me.prilarel.common.api.ApiException
import me.prilarel.common.livedata.observeNonNull

abstract class BaseApiActivity<P : BaseApiViewModel> : BaseActivity<P>(), ApiViewContract {
    /**
     * Bound by ButterKnife to fl_loading. It is nullable, so on a layout without that view,
     * showLoading and hideLoading do nothing.
     */
    @JvmField
    @BindView(R.id.fl_loading)
    var vLoading: View? = null
    /**
     * Returns true only while the activity is neither finishing nor destroyed.
     */
    fun isAlive(): Boolean {
        return !isFinishing && !isDestroyed
    }

    open fun showErrorMessage(errorMessage: String, aaScreenName: String) {
        showErrorDialog(errorMessage, aaScreenName)
    }

    /**
     * Popup errors pick a dialog by error kind or code, then send tracking for aaScreenName. Other
     * errors open the error notice, where overrideScreenName wins if it is non-null; with a null
     * override, aaScreenName is used. That branch sends no tracking here.
     */
    open fun onErrorRespondEvent(
        errorRespond: ApiException,
        aaScreenName: String,
        overrideScreenName: String? = null,
        function: (() -> Unit)? = null
    ) {
        when {
            errorRespond.isPopup -> {
                when {
                    errorRespond.isUnauthorizedError() -> {
                        // The dialog cannot be cancelled, and function is not passed, so no
                        // callback runs for this case.
                        CommonPopupDialog(
                            this,
                            getString(R.string.title_invalid_token_dialog),
                            getString(R.string.title_invalid_token_dialog_message)
                        ).apply { setCancelable(false) }.show()
                    }
                    errorRespond.code == 20006001 -> {
                        // The dialog's callback opens the FAQ web view, and function is ignored
                        // for this code.
                        DialogUtil.showApiError(this, errorRespond) {
                            activityNavigator.openWebView(
                                "https://web.example/p/webview/faq/faqlist.html",
                                R.string.faq_list_title
                            )
                        }
                    }
                    errorRespond.code == 70026002 || errorRespond.code == 70026001 -> {
                        // These two codes use the dialog variant that takes 0 and the caller's
                        // function.
                        DialogUtil.showApiErrorDialog(
                            this,
                            errorRespond,
                            0,
                            function
                        )
                    }
                    else -> {
                        DialogUtil.showApiError(this, errorRespond, function)
                    }
                }
                sendTrackingAA(aaScreenName)
            }
            else -> {
                activityNavigator.showErrorNotice(
                    errorRespond.errorTitle,
                    errorRespond.errorMessage,
                    errorRespond.errorNotice, overrideScreenName ?: aaScreenName
                )
            }
        }
    }

    /**
     * Tracking is sent before the dialog appears. The positive button runs the retry only if it is
     * non-null.
     */
    open fun onRetryRequestEvent(
        errorRespond: ApiException,
        aaScreenName: String,
        function: (() -> Unit)?
    ) {
        sendTrackingAA(aaScreenName)
        DialogUtil.showErrorByCode(
            this,
            errorRespond.errorMessage,
            errorRespond.code,
            positiveCallback = {
                function?.invoke()
            })
    }

    fun showErrorDialog(message: String?, aaScreenName: String) {
        sendTrackingAA(aaScreenName)
        DialogUtil.showMessageWithDefaultTitle(this, message)
    }

    /**
     * Each observer feeds one of the open handlers, so overrides in subclasses also apply to
     * LiveData events.
     */
    override fun bindViewModel() {
        super<BaseActivity>.bindViewModel()
        viewModel.loadingLiveData.observeNonNull(this) { isShowing ->
            when (isShowing) {
                true -> showLoading()
                else -> hideLoading()
            }
        }
        viewModel.urlLiveData.observeNonNull(this) { url: String ->
            activityNavigator.openUrl(url)
        }
        // No function is passed, so popup dialogs reached from this stream get a null callback.
        viewModel.errorLiveData.observeNonNull(this) { errorEvent: ApiErrorEvent ->
            onErrorRespondEvent(
                errorRespond = errorEvent.errorRespond,
                aaScreenName = errorEvent.aaScreenName,
                overrideScreenName = errorEvent.overrideScreenName
            )
        }
        viewModel.messageLiveData.observeNonNull(this) { messageEvent: ErrorMessageEvent ->
            showErrorMessage(
                errorMessage = messageEvent.errorMessage,
                aaScreenName = messageEvent.aaScreenName
            )
        }
        // Only this stream carries a retry action, which becomes the dialog's positive callback.
        viewModel.errorDialogLiveData.observeNonNull(this) { errorEvent: RetryErrorEvent ->
            onRetryRequestEvent(
                errorRespond = errorEvent.errorRespond,
                aaScreenName = errorEvent.aaScreenName,
                function = errorEvent.retry
            )
        }
    }

    override fun hideLoading() {
        vLoading?.hide()
    }

    override fun showLoading() {
        vLoading?.show()
    }
}
