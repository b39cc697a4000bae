/*
 * Lets a registered user suspend the service, then offers a phone call to the call center. The
 * button opens a confirmation dialog whose action asks the view model to send the suspension
 * request. When pendingState fires, the fragment closes that dialog and opens a follow-up dialog.
 * From there the call center number leads to a call dialog, a CallPhone permission request and
 * finally an ACTION_CALL intent. An error from the view model closes the confirmation dialog and
 * shows a message that leaves the screen. Dialog references live in fields so observers can close
 * them and onDestroyView can release them.
 */
package com.torronor.majica.ui.main.servicepending

import android.content.Intent
import android.net.Uri

import butterknife.BindView

import com.torronor.majica.R
import com.torronor.majica.extension.AppPermission
import com.torronor.majica.extension.onClick
import com.torronor.majica.extension.onRequestPermissionsResult
import com.torronor.majica.extension.requestPermissions
import com.torronor.majica.extension.showGotoSettingsDialog
import com.torronor.majica.ui.base.fragment.BaseApiFragment
import com.torronor.majica.util.DialogUtil
import com.google.android.material.button.MaterialButton
import me.prilarel.common.livedata.observeNonNull

class ServicePendingFragment: BaseApiFragment<ServicePendingViewModel>() {

    @BindView(R.id.btn_show_dialog)
    lateinit var btnShowDialog: MaterialButton

    /**
     * Number saved before the permission request so the onRequestPermissionsResult path can still
     * dial it; it is never cleared afterwards.
     */
    private var pendingTel: String? = null
    private var pendingDialog: ServicePendingDialog? = null
    private var callDialog: ServicePendingCallDialog? = null
    private var confirmDialog: ServicePendingConfirmDialog? = null

    override val layoutResId
        get() = R.layout.fragment_service_pending

    override val screenName: String = "conf_user_stop"

    /**
     * ACTION_CALL needs the CallPhone permission; on cancel or denial the user is sent to the
     * settings dialog instead of dialing.
     */
    private fun requestCallPermission(tel: String) {
        pendingTel = tel
        requestPermissions(
            AppPermission.CallPhone,
            onGranted = {
                dialNumber(tel)
            },
            onCanceled = {
                showGotoSettingsDialog(AppPermission.CallPhone)
            },
            onDenied = {
                showGotoSettingsDialog(AppPermission.CallPhone)
            })
    }

    override fun initView() {
        super.initView()

        btnShowDialog.onClick {
            showPendingDialog()
        }
    }

    override fun bindViewModel() {
        super.bindViewModel()

        viewModel.apply {
            // Runs after a successful suspension request; the confirmation dialog is closed first
            // so only the follow-up dialog stays on screen.
            pendingState.observeNonNull(this@ServicePendingFragment.viewLifecycleOwner) { _ ->
                pendingDialog?.let {
                    if (it.isShowing) {
                        it.dismiss()
                    }
                }
                sendTrackingAA("user_stop")
                // The dialog action looks up the call center number; if there is none, no call
                // dialog opens, but both tracking events are still sent.
                confirmDialog = ServicePendingConfirmDialog(requireContext()) {
                    dialCallCenter {
                        showServicePendingCallDialog(it)
                    }
                    sendTrackingAlnovan("suspensionofuse.phone")
                    sendTrackingAA("tap_tel", isEvent = true)
                }
                confirmDialog?.show()
            }

            // The value is cast to String to use as the message text.
            errorMessage.observeNonNull(this@ServicePendingFragment.viewLifecycleOwner) {
                pendingDialog?.let {
                    if (it.isShowing) {
                        it.dismiss()
                    }
                }
                DialogUtil.instance.showTitledMessage(
                    this@ServicePendingFragment.context,
                    getString(R.string.title_dialog_message),
                    it as String){
                    // Leaving the screen is tied to the message's callback, so the screen stays
                    // open until the user acts on the message.
                    navigateBack()
                }
            }
        }
    }

    /**
     * Dialogs are built on the fragment's context, so they are closed and dropped before the view
     * is torn down.
     */
    override fun onDestroyView() {
        callDialog?.dismiss()
        callDialog = null
        confirmDialog?.dismiss()
        confirmDialog = null
        pendingDialog?.dismiss()
        pendingDialog = null
        super.onDestroyView()
    }

    /**
     * A second route for the permission result: the extension helper checks the grant and dials
     * the saved pendingTel.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults,
            onGranted = {
                pendingTel?.let {
                    dialNumber(it)
                }
            }
        )
    }

    // ------------------------------------------------------
    // Prompts
    // ------------------------------------------------------

    private fun showPendingDialog() {
        // isRegistered stays false until the member status call succeeds, so taps before that
        // response, or after an error, do nothing.
        if (!viewModel.isRegistered) return

        sendTrackingAA("conf_user_stop_conf_popup")
        pendingDialog = ServicePendingDialog(requireContext()) {
            viewModel.requestPendingService()
        }
        pendingDialog?.show()
    }

    private fun showServicePendingCallDialog(tel: String) {
        // The dialog shows the number without the scheme, for example "tel:0120" displays as
        // "0120", while the full string goes on to the permission request.
        callDialog = ServicePendingCallDialog(requireContext(), tel.replace("tel:", "")) {
            requestCallPermission(tel)
        }
        callDialog?.showDialog()
    }

    // ------------------------------------------------------
    // Service Pending
    // ------------------------------------------------------

    private fun dialNumber(tel: String) {
        // Stripping and re-adding the prefix makes both "tel:0120" and "0120" become "tel:0120".
        startActivity(Intent(Intent.ACTION_CALL, Uri.parse("tel:${tel.removePrefix("tel:")}")))
    }
}
