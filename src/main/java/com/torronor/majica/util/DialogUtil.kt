/*
 * Builds and shows the app's dialogs and the biometric prompt from one stateless singleton. Most
 * public methods are presets that fill in titles, button texts and hide flags, then pass them to
 * showMessageDialog. showMessageDialog copies each argument onto a new MessageDialog and then
 * shows it, shows it as a popup, or only prepares it. A null context makes the MessageDialog,
 * GpsDialog and FeatureGuildDialog paths do nothing. authenticateWithBiometric checks the device's
 * biometric status and records an analytics event chosen from ConfirmPassType and screen code. It
 * then either starts a prompt or shows a dialog pointing to device settings.
 */
package com.torronor.majica.util

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.annotation.StringRes
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.torronor.majica.DispScreenAuth
import com.torronor.majica.R
import com.torronor.majica.constant.ConfirmPassType
import com.torronor.majica.extension.getBaseActivity
import com.torronor.majica.ui.base.dialog.DialogWrapper
import com.torronor.majica.ui.dialog.FeatureGuildDialog
import com.torronor.majica.ui.dialog.GpsDialog
import com.torronor.majica.ui.dialog.MessageDialog
import com.torronor.majica.util.AnalyticsTracker
import logging.Logger
import me.prilarel.common.api.ApiException
import me.prilarel.common.api.DialogLink
import me.prilarel.common.api.ServerErrorCodes

/**
 * Holds no fields of its own, so each call creates a fresh dialog object and calls don't share
 * state through this object.
 */
@Suppress("UNUSED_PARAMETER", "unused")
object DialogUtil {

    /** The one DialogUtil, under the name the older screens call it by. */
    val instance: DialogUtil get() = this

    /**
     * Offers cancel and retry for a failed server call. Because showNow is false, the dialog only
     * has prepare() called on it and is never shown here.
     */
    fun showServerErrorDialog(
        context: Context?,
        negativeCallback: (() -> Unit)? = null,
        positiveCallback: (() -> Unit)?
    ) {
        // The arguments are positional in showMessageDialog's order: no links, cancel as negative
        // text, retry as positive text, and both buttons visible.
        this.showMessageDialog(
            context,
            context?.getString(R.string.title_dialog_message),
            context?.getString(R.string.message_communicate_server_error),
            null,
            null,
            context?.getString(R.string.btn_cancel),
            context?.getString(R.string.btn_retry),
            false,
            false,
            negativeCallback,
            positiveCallback,
            null,
            null,
            null,
            showNow = false
        )
    }

    /**
     * Returns a BiometricPrompt only when the status is BIOMETRIC_SUCCESS and prompt creation did
     * not throw; every other path returns null. Missing or unavailable hardware, and any status
     * not listed, invoke onUnavailable. When nothing is enrolled, the method shows a message
     * dialog instead.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    fun authenticateWithBiometric(
        activity: FragmentActivity,
        authenticationCallback: BiometricPrompt.AuthenticationCallback,
        link: String? = null,
        type: ConfirmPassType? = null,
        /** 本人確認方法登録区分 */
        screenTypeCode: Int? = null,
        onSecondLinkClick: (() -> Unit)? = null,
        onUnavailable: (() -> Unit)? = null
    ): BiometricPrompt? {
        /** Add tracking code */
        var trackingCode = ""
        // canAuthenticate() is queried here and again by the when, so the logged value comes from
        // a separate call.
        Logger.debug("Biometric canAuthenticate: ${BiometricManager.from(activity).canAuthenticate()}")
        when (BiometricManager.from(activity).canAuthenticate()) {
            // These two statuses and the else branch below behave the same way: onUnavailable runs
            // and execution falls through to the final return null.
            BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE,
            BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE -> onUnavailable?.invoke()
            BiometricManager.BIOMETRIC_SUCCESS -> {
                /**
                 * Add tracking code
                 */
                when (type) {
                    ConfirmPassType.HOME -> {
                        trackingCode = "simplecharge_and_touchid_auth"
                    }
                    ConfirmPassType.UCSCLCARDINFO_DISPLAY -> {
                        trackingCode = "ucsclcardinfo_auth_and_touchid"
                    }
                    ConfirmPassType.CONF_USER_REGIST -> {
                        /** ユーザー登録（確認ＰＷ登録） */
                        trackingCode = "conf_user_regist_auth_and_touchid"
                    }
                    // The event depends on screenTypeCode. For example, REGISTER_EMAIL's typeCode
                    // gives "ivric_email_reg_auth_and_touchid", while null or any other code gives
                    // the mobile registration event.
                    ConfirmPassType.CONF_AUTHEN_UPDATE -> {
                        val updatePhone = DispScreenAuth.UPDATE_PHONE.typeCode
                        val registerEmail = DispScreenAuth.REGISTER_EMAIL.typeCode
                        val updateMail = DispScreenAuth.UPDATE_MAIL.typeCode
                        // The branch values are runtime values, so they are compared by equality
                        // from top to bottom, and the first match wins.
                        when (screenTypeCode) {
                            updatePhone -> {
                                trackingCode = "ivric_mobile_auth_and_touchid"
                            }
                            registerEmail -> {
                                trackingCode = "ivric_email_reg_auth_and_touchid"
                            }
                            updateMail -> {
                                trackingCode = "ivric_email_auth_and_touchid"
                            }
                            else -> {
                                trackingCode = "ivric_mobile_reg_auth_and_touchid"
                            }
                        }
                    }
                    else -> {
                    }
                }
                // track is called even when no branch above set trackingCode, for example when
                // type is null.
                AnalyticsTracker.track(trackingCode)
                // authenticate() has already been called inside createBiometricPrompt, so the
                // result arrives through authenticationCallback. The returned prompt is only a
                // handle to the running prompt.
                return this@DialogUtil.createBiometricPrompt(
                    activity,
                    authenticationCallback
                )
            }
            // The device supports biometrics but nothing is enrolled, so no prompt is built. The
            // user gets a dialog with a link to device settings and an optional second link.
            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> {
                /**
                 * Add tracking code
                 */
                when (type) {
                    ConfirmPassType.HOME -> {
                        trackingCode = "simplecharge_auth_method_error"
                    }
                    ConfirmPassType.UCSCLCARDINFO_DISPLAY -> {
                        trackingCode = "ucsclcardinfo_auth_errorpu"
                    }
                    ConfirmPassType.CONF_USER_REGIST -> {
                        /** ユーザー登録（確認ＰＷ登録） */
                        trackingCode = "conf_user_regist_auth_errorpu"
                    }
                    // Uses the same screenTypeCode mapping as the success branch, with the error
                    // event names.
                    ConfirmPassType.CONF_AUTHEN_UPDATE -> {
                        val updatePhone = DispScreenAuth.UPDATE_PHONE.typeCode
                        val registerEmail = DispScreenAuth.REGISTER_EMAIL.typeCode
                        val updateMail = DispScreenAuth.UPDATE_MAIL.typeCode
                        when (screenTypeCode) {
                            updatePhone -> {
                                trackingCode = "ivric_mobile_auth_errorpu"
                            }
                            registerEmail -> {
                                trackingCode = "ivric_email_reg_auth_errorpu"
                            }
                            updateMail -> {
                                trackingCode = "ivric_email_auth_errorpu"
                            }
                            else -> {
                                trackingCode = "ivric_mobile_reg_auth_errorpu"
                            }
                        }
                    }
                    else -> {
                    }
                }
                AnalyticsTracker.track(trackingCode)
                val goToConfirmPass =
                    // if link is null or empty string, there is no button
                    if (link.isNullOrEmpty()) DialogLink()
                    else DialogLink(
                        task = activity.getString(R.string.text_go_to_confirm_pass),
                        link = link
                    )
                // Only the close button is visible. No linkCallback is passed, so the settings
                // link gets no caller-supplied handler, while the second link triggers
                // onSecondLinkClick.
                showMessageDialog(
                    context = activity,
                    title = activity.getString(R.string.title_dialog_message),
                    message = activity.getString(R.string.text_dialog_touch_id_message),
                    link = DialogLink(
                        task = activity.getString(R.string.text_go_to_setting),
                        link = "native://movepage?name=open_setting_device"
                    ),
                    secondLink = goToConfirmPass,
                    negativeText = activity.getString(R.string.btn_close),
                    hidePositive = true,
                    secondLinkCallback = onSecondLinkClick,
                    hideNegative = false
                )
                // The caller gets null here even though a dialog is on screen, so null alone does
                // not mean nothing was shown.
                return null
            }
            else -> onUnavailable?.invoke()
        }
        return null
    }

    /**
     * Uses a platform AlertDialog, not MessageDialog. It cannot be cancelled by back or an outside
     * tap, and it has one button that dismisses first and then runs onPositiveClick.
     */
    fun showAlertDialog(
        context: Context?,
        title: String?,
        message: String?,
        positiveText: String? = null,
        onPositiveClick: (() -> Unit)? = null
    ) {
        val alertDialog =
            AlertDialog.Builder(context, R.style.DefaultAlertDialog)
                .setCancelable(false)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton( // nullならば「OK」文字列表示
                    positiveText ?: context?.getString(R.string.btn_ok),
                    DialogInterface.OnClickListener { dialog, _ ->
                        // 渡されたダイアログを閉じる
                        dialog?.dismiss()
                        // onPositiveClickがnullではない場合にinvoke()を呼ぶ
                        onPositiveClick?.invoke()
                    }
                ).create()

        // Showing goes through DialogWrapper rather than calling alertDialog.show() directly.
        DialogWrapper(alertDialog).show()
    }

    /**
     * Two-button preset. Only the positive button gets a callback, and the negative button is
     * passed no callback.
     */
    fun showMessage(
        context: Context?,
        title: String?,
        message: String?,
        positiveText: String?,
        positiveCallback: (() -> Unit)?,
        negativeText: String?
    ) {
        // showMessageDialog takes negativeText before positiveText, so the order here is the
        // reverse of this method's parameters.
        this.showMessageDialog(
            context,
            title,
            message,
            null,
            null,
            negativeText,
            positiveText,
            false,
            false,
            null,
            positiveCallback,
            null,
            null,
            null
        )
    }

    /**
     * Uses the default title and passes no button texts or hide flags, so the labels are left to
     * MessageDialog.
     */
    fun showSimpleMessage(
        context: Context?,
        message: String?,
        positiveCallback: (() -> Unit)?
    ) {
        this.showMessageDialog(
            context,
            context?.getString(R.string.title_dialog_message),
            message,
            null,
            null,
            null,
            null,
            false,
            false,
            null,
            positiveCallback,
            null,
            null,
            null
        )
    }

    /**
     * The central builder that every MessageDialog preset in this object calls. With a null
     * context nothing is created and no callback ever fires.
     */
    fun showMessageDialog(
        context: Context?,
        title: String?,
        message: String? = null,
        link: DialogLink? = null,
        secondLink: DialogLink? = null,
        negativeText: String? = null,
        positiveText: String? = null,
        hideNegative: Boolean = false,
        hidePositive: Boolean = false,
        negativeCallback: (() -> Unit)? = null,
        positiveCallback: (() -> Unit)? = null,
        linkCallback: (() -> Unit)? = null,
        secondLinkCallback: (() -> Unit)? = null,
        priority: Int? = null,
        showNow: Boolean = true,
        asPopup: Boolean? = false
    ) {
        context?.let {
            val dialog = MessageDialog(it)

            dialog.title = title
            dialog.message = message
            dialog.link = link
            dialog.secondLink = secondLink
            dialog.negativeText = negativeText
            dialog.positiveText = positiveText
            dialog.isHideNegative = hideNegative
            dialog.isHidePositive = hidePositive
            dialog.negativeCallback = negativeCallback
            dialog.positiveCallback = positiveCallback
            dialog.linkCallback = linkCallback
            dialog.secondLinkCallback = secondLinkCallback
            // priority is assigned only when one is given, so MessageDialog keeps its own value
            // otherwise.
            priority?.let { p -> dialog.priority = p }

            if (showNow) {
                // asPopup is nullable, and only true selects showPopup(); false and null both use
                // show().
                if (asPopup == true) {
                    dialog.showPopup()
                } else {
                    dialog.show()
                }
            } else {
                // With showNow false, the dialog is configured and prepare() is called, but show()
                // is not.
                dialog.prepare()
            }
        }
    }

    /**
     * Builds the prompt text from string resources and starts authentication at once. Callbacks
     * run on the main executor. An IllegalStateException from building or starting turns into a
     * null result.
     */
    private fun createBiometricPrompt(
        activity: FragmentActivity,
        callback: BiometricPrompt.AuthenticationCallback
    ): BiometricPrompt? {
        return try {
            val promptInfo = BiometricPrompt.PromptInfo.Builder()
                .setTitle(activity.getString(R.string.title_text_dialog_biometric))
                .setDescription(activity.getString(R.string.desc_text_dialog_biometric))
                .setNegativeButtonText(activity.getString(R.string.negative_bt_text_dialog_biometric))
                .build()
            BiometricPrompt(
                activity,
                ContextCompat.getMainExecutor(activity),
                callback
            ).apply { authenticate(promptInfo) }
        } catch (e: IllegalStateException) {
            // The failure is only printed, so the caller of authenticateWithBiometric just
            // receives null.
            e.printStackTrace()
            null
        }
    }

    /**
     * Copies the given fields onto a new GpsDialog and shows it. It does nothing when context is
     * null.
     */
    fun showGpsDialog(
        context: Context?,
        title: String? = null,
        message: String? = null,
        imageUrl: String? = null,
        positiveText: String? = null,
        onPositiveClick: (() -> Unit)? = null
    ) {
        if (context != null) {
            val dialog = GpsDialog(context)

            dialog.title = title
            dialog.message = message
            dialog.imageUrl = imageUrl
            dialog.positiveText = positiveText
            dialog.onPositiveClick = onPositiveClick

            dialog.show()
        }
    }

    /**
     * Same as showMessage, but it forwards asPopup so the dialog can be shown through showPopup().
     */
    fun showCustomDialog(
        context: Context?,
        title: String?,
        message: String?,
        positiveText: String?,
        positiveCallback: (() -> Unit)?,
        negativeText: String?,
        asPopup: Boolean? = false
    ) {
        this.showMessageDialog(
            context,
            title,
            message,
            null,
            null,
            negativeText,
            positiveText,
            false,
            false,
            null,
            positiveCallback,
            null,
            null,
            null,
            asPopup = asPopup
        )
    }

    /**
     * Hides the negative button, so only the positive button, with its default label, remains to
     * close the dialog.
     */
    fun showBlockingMessage(
        context: Context?,
        message: String?,
        positiveCallback: (() -> Unit)? = null
    ) {
        this.showMessageDialog(
            context,
            context?.getString(R.string.title_dialog_message),
            message,
            null,
            null,
            null,
            null,
            true,
            false,
            null,
            positiveCallback,
            null,
            null,
            null
        )
    }

    /**
     * Fills the dialog from the ApiException and falls back to the default title when errorTitle
     * is null. errorButton labels the only visible button, and priority is forwarded.
     */
    fun showApiErrorDialog(
        context: Context?,
        errorRespond: ApiException,
        priority: Int? = null,
        positiveCallback: (() -> Unit)? = null
    ) {
        this.showMessageDialog(
            context,
            errorRespond.errorTitle ?: context?.getString(R.string.title_dialog_message),
            errorRespond.errorMessage,
            errorRespond.errorLink,
            null,
            null,
            errorRespond.errorButton,
            true,
            false,
            null,
            positiveCallback,
            null,
            null,
            priority
        )
    }

    /**
     * Same content as showApiErrorDialog but without priority, and it uses named arguments, so the
     * callbacks left unnamed take their defaults.
     */
    fun showApiError(
        context: Context?,
        errorRespond: ApiException,
        positiveCallback: (() -> Unit)? = null
    ) {
        this.showMessageDialog(
            context,
            errorRespond.errorTitle ?: context?.getString(R.string.title_dialog_message),
            errorRespond.errorMessage,
            errorRespond.errorLink,
            null,
            null,
            positiveText = errorRespond.errorButton,
            hideNegative = true,
            hidePositive = false,
            positiveCallback = positiveCallback
        )
    }

    /**
     * Copies the title, image and checkbox callback onto a new FeatureGuildDialog and shows it. It
     * does nothing when context is null.
     */
    fun showFeatureGuide(
        context: Context?,
        title: String? = null,
        imageUrl: String? = null,
        onCheckedChange: ((Boolean?) -> Unit)?
    ) {
        if (context != null) {
            val dialog = FeatureGuildDialog(context)

            dialog.title = title
            dialog.imageUrl = imageUrl
            dialog.onCheckedChange = onCheckedChange

            dialog.show()
        }
    }

    /**
     * Resolves the resource and passes it through showMessageWithDefaultTitle to
     * showTitledMessage, which ends in showMessageDialog.
     */
    fun showMessageById(context: Context?, @StringRes messageId: Int) {
        showMessageWithDefaultTitle(context, context?.getString(messageId))
    }

    fun showMessageWithDefaultTitle(context: Context?, message: String?) {
        showTitledMessage(context, context?.getString(R.string.title_dialog_message), message)
    }

    fun showTitledMessage(
        context: Context?,
        title: String?,
        message: String?,
        positiveCallback: (() -> Unit)? = null
    ) {
        // A null title falls back to the default title, and the negative button is always hidden.
        this.showMessageDialog(
            context = context,
            title = title ?: context?.getString(R.string.title_dialog_message),
            message = message,
            hideNegative = true,
            positiveCallback = positiveCallback
        )
    }

    /**
     * Chooses one of three dialogs by code: maintenance, a member of ServerErrorCodes, or anything
     * else. Each path ends in showMessageDialog.
     */
    fun showErrorByCode(
        context: Context?,
        message: String?,
        code: Int,
        negativeCallback: (() -> Unit)? = null,
        positiveCallback: (() -> Unit)? = null
    ) {
        // Here both caller callbacks are ignored. The negative button is hidden, and the positive
        // button hands off to the base activity's navigator when one is found.
        if (code == 90001001) { // Under maintenance
            this.showMessageDialog(
                context,
                context?.getString(R.string.title_dialog_server_maintenance),
                message
                    ?: context?.getString(R.string.message_server_under_maintenance),
                null,
                null,
                null,
                null,
                true,
                positiveCallback = {
                    context?.getBaseActivity()?.apply {
                        activityNavigator?.apply { handleServerMaintenance() }
                    }
                }
            )
        } else if (ServerErrorCodes.codes().contains(code)) {
            this.showServerErrorDialog(
                context,
                negativeCallback,
                positiveCallback
            )
        } else {
            // Any other code shows the message right away with close and retry buttons wired to
            // the caller's callbacks.
            this.showMessageDialog(
                context,
                context?.getString(R.string.title_dialog_message),
                message,
                null,
                null,
                context?.getString(R.string.btn_close),
                context?.getString(R.string.btn_retry),
                false,
                false,
                negativeCallback,
                positiveCallback,
                null,
                null,
                null,
                showNow = true,
                asPopup = false
            )
        }
    }
}
