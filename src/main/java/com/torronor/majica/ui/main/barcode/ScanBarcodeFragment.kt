/*
 * Runs the barcode scanner screen: it hosts a BarcodeCapture child fragment, registers itself as
 * that capture's retriever, and sends the first readable code back to the caller as a fragment
 * result before popping the back stack. initView sets up the capture and the flash button, then
 * checks camera permission; granting starts the camera, while refusal pops back or shows a dialog.
 * The view model's flashState drives the flash button's selected state, and toggleFlash applies
 * that state to the camera source. Lifecycle hooks restart the camera in onStart, turn the saved
 * flash off in onStop, drop queued result posts in onDestroyView and release the capture in
 * onDestroy.
 */
package com.torronor.majica.ui.main.barcode

import android.hardware.Camera
import android.os.Handler
import android.os.Looper
import android.util.SparseArray
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import butterknife.BindView
import com.torronor.majica.R
import com.torronor.majica.barcodescanner.ui.BarcodeCapture
import com.torronor.majica.barcodescanner.ui.BarcodeResult
import com.torronor.majica.constant.CardType
import com.torronor.majica.extension.AppPermission
import com.torronor.majica.extension.checkPermission
import com.torronor.majica.extension.handlePermissionResult
import com.torronor.majica.extension.hasPermission
import com.torronor.majica.extension.hide
import com.torronor.majica.extension.onClickDebounced
import com.torronor.majica.extension.requestPermission
import com.torronor.majica.extension.show
import com.torronor.majica.ui.base.fragment.BaseFragment
import com.torronor.majica.ui.main.MainActivity
import com.torronor.majica.util.DialogUtil
import com.google.android.gms.vision.barcode.Barcode
import jp.iridge.popinfo.sdk.data.PopinfoEventItem
import mobilevisionbarcodescanner.BarcodeRetriever
import me.prilarel.common.livedata.observeNonNull

class ScanBarcodeFragment : BaseFragment<ScanBarcodeViewModel>(), BarcodeRetriever {
    companion object {
        /**
         * Title of the dialog onRetrievedMultiple shows when several codes are in frame.
         */
        private const val CODE_RETRIEVED = "CODE RETRIEVED"
    }

    @BindView(R.id.bt_scan_barcode_back)
    lateinit var vBackBt: AppCompatButton

    @BindView(R.id.tv_scan_barcode_title)
    lateinit var vTitleTv: TextView

    @BindView(R.id.tv_scan_barcode_description)
    lateinit var vDescriptionTv: TextView

    @BindView(R.id.bt_scan_barcode_flash_camera)
    lateinit var vFlashCameraBt: ImageView

    /**
     * Set from the child fragment in initView; exitScanner and onDestroy set it back to null,
     * after which every call made through it here does nothing.
     */
    private var barcodeCapture: BarcodeCapture? = null
    override val layoutResId = R.layout.fragment_scan_barcode
    override val screenName = ""

    /**
     * Bound to the main looper so that barcode callbacks can hand their work to the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun bindViewModel() {
        super.bindViewModel()
        // Title, description and back-button label all come from the scan data; the button label
        // is the first button's description, or null when the list is missing or empty.
        viewModel.cardScanData.observeNonNull(viewLifecycleOwner) { data ->
            vTitleTv.text = data.description
            vDescriptionTv.text = data.description2
            vBackBt.text = data.button?.firstOrNull()?.description
        }
        // The flash button's selected state mirrors flashState, so it is the shown state that
        // toggleFlash and startCamera later read.
        viewModel.flashState.observeNonNull(viewLifecycleOwner) { flash ->
            vFlashCameraBt.isSelected = flash
        }
    }

    /**
     * Checks the camera permission.
     * - Granted -> startCamera()
     * - Needs a request -> requests it and logs the permission popup.
     * - Otherwise -> onPermissionRequestDenied()
     */
    private fun checkCameraPermission() {
        checkPermission(
            fragment = this,
            AppPermission.Camera,
            onGranted = { startCamera() },
            onNeedRequest = {
                // Request the permission, then log the permission popup
                requestPermission(this, AppPermission.Camera)
                showFlashMsg(
                    when (viewModel.cardType) {
                        // The key depends on cardType and, for types 1 and 2 only, on whether
                        // cardTypeKey is "typeMajicaDonpen"; for example, type 1 with that key
                        // gives "reg_auth_card_mdc_scan_camera_per_popup".
                        2 -> {
                            if (viewModel.cardTypeKey == "typeMajicaDonpen")
                                "login_auth_card_mdc_scan_camera_per_popup"
                            else "login_auth_card_scan_camera_per_popup"
                        }
                        1 -> {
                            if (viewModel.cardTypeKey == "typeMajicaDonpen")
                                "reg_auth_card_mdc_scan_camera_per_popup"
                            else "reg_auth_card_scan_camera_per_popup"
                        }
                        3 -> "inte_auth_card_scan_camera_per_popup"
                        else -> ""
                    }
                )
            },
            onNeedSettings = { onPermissionRequestDenied() }
        )
    }

    override fun initView() {
        super.initView()

        (activity as? MainActivity)?.updateVisibility(false)

        // Passes a screen key chosen the same way as in checkCameraPermission, without the
        // permission suffix; for example, type 2 with "typeMajicaDonpen" gives
        // "login_auth_card_mdc_scan", and any other cardType passes an empty key.
        showFlashMsg(
            when (viewModel.cardType) {
                2 -> {
                    if (viewModel.cardTypeKey == "typeMajicaDonpen")
                        "login_auth_card_mdc_scan"
                    else "login_auth_card_scan"
                }
                1 -> {
                    if (viewModel.cardTypeKey == "typeMajicaDonpen")
                        "reg_auth_card_mdc_scan"
                    else "reg_auth_card_scan"
                }
                3 -> "inte_auth_card_scan"
                else -> ""
            }
        )

        // Only types 1 and 2 get a tracking path; type 3 and others send an empty key, though the
        // card_type item is still attached.
        val scr03LogPath = when (viewModel.cardType) {
            1 ->
                if (viewModel.cardTypeKey == "typeMajicaDonpen")
                    "onboarding.newsignup.donpencard.barcode.screen"
                else "onboarding.newsignup.majica.barcode.screen"
            2 ->
                if (viewModel.cardTypeKey == "typeMajicaDonpen")
                    "onboarding.login.donpencard.barcode.screen"
                else "onboarding.login.majica.barcode.screen"
            else -> ""
        }
        sendTrackingAlnovan(
            key = scr03LogPath,
            list = listOf(
                PopinfoEventItem(
                    "card_type",
                    CardType.toAnalyticsName(viewModel.cardTypeKey)
                )
            )
        )
 
        // The retriever is set before the permission check so that a camera started by onGranted
        // already reports codes to this fragment.
        barcodeCapture = childFragmentManager
            .findFragmentById(R.id.fm_scan_barcode_barcode) as BarcodeCapture

        barcodeCapture?.setRetriever(this)

        // Check camera permission
        checkCameraPermission()

        // Check camera status
        barcodeCapture?.setCreatedCameraListener(object : BarcodeCapture.CreatedCameraListener {
            override fun onSuccess() {
                show(vFlashCameraBt)
            }

            override fun onFail() {
                hide(vFlashCameraBt)
            }
        })

        // Reset state of flash
        vFlashCameraBt.isSelected = false

        // Both buttons use debounced clicks, so rapid taps do not toggle the flash or pop the
        // stack twice.
        onClickDebounced(vFlashCameraBt) { toggleFlash() }
        onClickDebounced(vBackBt) { exitScanner() }
    }

    private fun exitScanner() {
        // Drop the barcode scanner reference
        barcodeCapture = null

        // Pop back to the previous screen
        findNavController().popBackStack()
    }

    /**
     * The saved state is taken from the button's current selection, and the torch mode is then
     * read from that selection after setFlash returns.
     */
    private fun toggleFlash() {
        // Save the flash state
        viewModel.setFlash(vFlashCameraBt.isSelected, allowEscalate = true)

        // Apply flash state
        try {
            // Errors from the camera source, including when it is missing or the device has no
            // flash, are only logged and leave the screen running.
            barcodeCapture?.cameraSource?.setFlashMode(
                if (vFlashCameraBt.isSelected) {
                    Camera.Parameters.FLASH_MODE_TORCH
                } else {
                    Camera.Parameters.FLASH_MODE_OFF
                }
            )
        } catch (e: Exception) {
            timber.log.Timber.e(e, "Turn on/off flash was failed!")
        }
    }


    /**
     * Starts the camera; called once the camera permission is granted.
     */
    private fun startCamera() {
        try {
            // Starts with autofocus, and the torch is on only if the button is already selected.
            barcodeCapture?.startCamera(autoFocus = true, useFlash = vFlashCameraBt.isSelected)
            // Show flash button even if cannot use camera for default
            show(vFlashCameraBt)
        } catch (e: Exception) {
            timber.log.Timber.e("Create camera source fail!")
        }
    }

    /**
     * May be called off the UI thread, so the result is posted to the main-looper handler; a null
     * barcode or displayValue posts nothing that acts.
     */
    override fun onRetrieved(barcode: Barcode?) {
        timber.log.Timber.d("Barcode read: [%s]", barcode?.displayValue)
        handler.post {
            barcode?.displayValue?.let {
                // The isAdded check skips the result if the fragment has already left its host,
                // for example after the back button popped it.
                if (isAdded) {
                    // The caller gets the raw displayValue under the key "result_scan_barcode" in
                    // the request "request_result_scan_barcode".
                    setFragmentResult(
                        "request_result_scan_barcode",
                        bundleOf("result_scan_barcode" to it)
                    )
                    findNavController().popBackStack()
                }
            }
        }
    }


    /**
     * Failed reads are only logged; scanning continues and the screen stays open.
     */
    override fun onRetrievedFailed(reason: String?) {
        timber.log.Timber.d("On retrieved failed: [%s]", reason)
    }

    /**
     * Only logs each decoded value; no result is sent from a scanned bitmap.
     */
    override fun onBitmapScanned(sparseArray: SparseArray<Barcode>?) {
        sparseArray?.let {
            for (i in 0 until it.size()) {
                val barcode = it.valueAt(i)
                timber.log.Timber.d("Value: [%s]", barcode.displayValue)
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // A grant starts the camera; a denial, whether once or permanent, leaves the screen by
        // popping back, with no dialog.
        handlePermissionResult(
            fragment = this,
            requestCode = requestCode,
            permissions = permissions,
            grantResults = grantResults,
            onGranted = { startCamera() },
            onUserDenied = { findNavController().popBackStack() },
            onUserDeniedForever = { findNavController().popBackStack() }
        )
    }

    /**
     * Shows the no-permission dialog for the camera.
     */
    override fun onPermissionRequestDenied() {
        timber.log.Timber.d("On permission request: Denied!")
        // Reached from checkCameraPermission when the permission can only be granted in settings.
        showPermissionDialog(
            title = getString(R.string.title_dialog_no_permission),
            message = getString(R.string.permission_access_camera_message_scan_barcode)
        )
    }

    /**
     * Logs the camera no-permission popup for the given card type and card type key.
     */
    private fun showCameraPermissionPopup(cardType: Int?, cardTypeKey: String?) {
        // Same cardType and cardTypeKey choice as the other keys, with the suffix
        // "_nonper_errorpu"; for example, type 3 gives "inte_auth_card_scan_camera_nonper_errorpu"
        // whatever the key.
        val logCode = when (cardType) {
            2 -> {
                if (cardTypeKey == "typeMajicaDonpen")
                    "login_auth_card_mdc_scan_camera_nonper_errorpu"
                else "login_auth_card_scan_camera_nonper_errorpu"
            }
            1 -> {
                if (cardTypeKey == "typeMajicaDonpen")
                    "reg_auth_card_mdc_scan_camera_nonper_errorpu"
                else "reg_auth_card_scan_camera_nonper_errorpu"
            }
            3 -> "inte_auth_card_scan_camera_nonper_errorpu"
            else -> ""
        }
        showFlashMsg(logCode)
    }

    override fun getParamTracking(): Map<String, String> {
        // Only types 1 and 2 with a non-empty cardTypeKey add a card_type parameter; any other
        // case, including null, returns an empty map.
        return if (viewModel.cardType == 1 || viewModel.cardType == 2) {
            if (!viewModel.cardTypeKey.isNullOrEmpty()) {
                mapOf(
                    "card_type" to CardType.toAnalyticsName(
                        viewModel.cardTypeKey
                    )
                )
            } else emptyMap()
        } else emptyMap()
    }

    override fun onRetrievedMultiple(closetBarcode: Barcode?, barcode: MutableList<BarcodeResult>?) {
        activity?.runOnUiThread {
            // Builds a numbered list starting at 1 after the chosen code; for example, two other
            // codes A and B give lines "1. A" and "2. B".
            var mesg = "Code select: ${closetBarcode?.displayValue} \n\nother code in frame include: \n"
            barcode?.forEachIndexed { index, barcodeResult ->
                val tempBarcode = barcodeResult.barcode
                mesg += "${index + 1}. ${tempBarcode.displayValue}\n"
            }
            DialogUtil.showTitledMessage(context, CODE_RETRIEVED, mesg)
        }
    }

    override fun onStart() {
        super.onStart()
        // When the screen becomes visible again with permission held and no camera handle, the
        // camera restarts with the torch off, to match onStop, which sets the saved flash state to
        // false.
        if (hasPermission(requireContext(), AppPermission.Camera)) {
            if (barcodeCapture?.cameraHandle == null) {
                barcodeCapture?.startCamera(autoFocus = true, useFlash = false)
            }
        }
    }


    /**
     * Logs the no-permission popup, then shows the dialog.
     * Confirming releases the scanner and pops back.
     */
    private fun showPermissionDialog(
        title: String,
        message: String
    ) {
        // Log before showing the dialog
        showCameraPermissionPopup(viewModel.cardType, viewModel.cardTypeKey)
        DialogUtil.showAlertDialog(
            context = context,
            title = title,
            message = message,
            onPositiveClick = {
                barcodeCapture?.release()
                findNavController().popBackStack()
            }
        )
    }

    override fun onStop() {
        // Called before super so the saved flash state is cleared while the fragment is still
        // stopping.
        viewModel.setFlash(false)
        super.onStop()
    }

    override fun onDestroyView() {
        // Drops any result posted by onRetrieved but not yet run, so it cannot act on a destroyed
        // view.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Releases the camera capture when the fragment is destroyed, unless exitScanner already
        // cleared the reference.
        barcodeCapture?.release()
        barcodeCapture = null
        super.onDestroy()
    }
}
