/*
 * Runs the barcode price-scan screen as a chain of permission checks, view-model requests and
 * observers. Once the intro prompt is settled, it checks location permission and gets one location
 * fix. Stores near that fix are loaded, and a store is chosen automatically or from a popup. It
 * then checks camera permission and starts the child capture fragment. A decoded barcode is sent
 * to the view model, and the returned URL is opened. The view model's storeId, showAgain and
 * hasError flags are shared by the callbacks, and location is always resolved before the camera is
 * started.
 */
package com.torronor.majica.ui.main.home.pricescan

import android.util.SparseArray
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.isVisible

import butterknife.BindView

import com.torronor.majica.R
import com.torronor.majica.barcodescanner.ui.BarcodeCapture
import com.torronor.majica.barcodescanner.ui.BarcodeResult
import com.torronor.majica.extension.AppPermission
import com.torronor.majica.extension.checkPermission
import com.torronor.majica.extension.getLocationSingle
import com.torronor.majica.extension.handlePermissionResult
import com.torronor.majica.extension.hide
import com.torronor.majica.extension.isGpsEnabled
import com.torronor.majica.extension.load
import com.torronor.majica.extension.requestPermission
import com.torronor.majica.extension.setDebouncedClick
import com.torronor.majica.extension.setTextHtml
import com.torronor.majica.extension.show
import com.torronor.majica.ui.base.fragment.BaseApiFragment
import com.torronor.majica.ui.main.home.pricescan.allstore.AllPriceStoreDialog
import com.torronor.majica.util.DialogUtil

import com.google.android.gms.vision.barcode.Barcode

import me.prilarel.common.api.ApiException
import me.prilarel.domain.pojo.Store

import mobilevisionbarcodescanner.BarcodeRetriever

import timber.log.Timber
import me.prilarel.common.livedata.observeNonNull

/**
 * Implements BarcodeRetriever so the capture fragment can call back here. It is registered through
 * setRetriever in initView.
 */
class PriceScanFragment : BaseApiFragment<PriceScanViewModel>(), BarcodeRetriever {
    @BindView(R.id.iv_notice) public lateinit var vNotice: ImageView
    @BindView(R.id.tv_scan_price_description) public lateinit var vDescription: TextView
    @BindView(R.id.iv_flash) public lateinit var vFlash: ImageView

    /**
     * Looked up in initView and released after each read and in onDestroy. Every use is a safe
     * call, so the calls do nothing once onDestroy has set this to null.
     */
    private var barcodeCapture: BarcodeCapture? = null
    private var storeListDialog: PriceScanListStoreDialog? = null
    private var allPriceStoreDialog: AllPriceStoreDialog? = null
    /**
     * Set to true once a result URL is opened. While it is true, a hidden intro prompt does not
     * restart the location check.
     */
    private var isUrlNavigating = false
    /**
     * The first createCameraSource call starts the camera. Every later call, including one after a
     * read has released the capture, goes to refreshCamera instead.
     */
    private var isCameraSourceReady = false

    override val layoutResId: Int = R.layout.fragment_price_scan
    override val screenName: String = "itemsearch_reading"

    /**
     * On grant the camera opens at once. On the denied branch it asks the system, and the answer
     * arrives in onRequestPermissionsResult. The rejected branch shows an alert and leaves the
     * screen when it is dismissed.
     */
    private fun checkCameraPermission() = checkPermission(
            AppPermission.Camera,
            onGranted = {
                createCameraSource()
            },
            onDenied = {
                requestPermission(this, AppPermission.Camera)
            },
            onRejected = {
                showFlashMsg("itemsearch_camera_off_popup")
                DialogUtil.instance.showAlertDialog(
                    context,
                    getString(R.string.title_dialog_no_permission),
                    getString(R.string.permission_access_camera_message_price_scan)
                ) {
                    navigateBack()
                }
            }
        )

    /**
     * Location must be known before the camera opens, because it selects the store whose prices
     * are scanned.
     */
    private fun checkLocationPermission() {
        checkPermission(
            AppPermission.FineLocation,
            onGranted = { // Should fetch location before open camera
                if (isGpsEnabled()) {
                    showLoading()
                    // With no storeId, fetchStoresByLocation hands off to the storeListData
                    // observer, which picks a store and checks the camera. hideLoading runs here
                    // only on the branch that goes straight to the camera check.
                    requireContext()
                        .getLocationSingle()
                        .subscribeSingle(onSuccess = {
                            if (viewModel.storeId == null) viewModel.fetchStoresByLocation(it)
                            else {
                                hideLoading()
                                checkCameraPermission()
                            }
                        }, onError = {
                            hideLoading()
                            DialogUtil.instance.showAlertDialog(
                                requireContext(),
                                getString(R.string.title_dialog_no_permission),
                                getString(R.string.desc_permission_access_location_error)
                            ) {
                                navigateBack()
                            }
                        })
                } else {
                    // If GPS is off, no location request is made, and dismissing the alert leaves
                    // the screen.
                    showFlashMsg("itemsearch_gps_off_popup")
                    DialogUtil.instance.showAlertDialog(
                        context,
                        getString(R.string.title_dialog_no_permission),
                        getString(R.string.desc_permission_access_location_denied)
                    ) {
                        navigateBack()
                    }
                }
            },
            onDenied = {
                navigateBack()
            },
            onRejected = {
                showFlashMsg("itemsearch_gps_off_popup")
                DialogUtil.instance.showAlertDialog(
                    context,
                    getString(R.string.title_dialog_no_permission),
                    getString(R.string.desc_permission_access_location_denied)
                ) {
                    navigateBack()
                }
            }
        )
    }

    /**
     * Called after camera permission is granted, after a store is picked, and again after every
     * error dialog to resume scanning. Exceptions are only logged, and the flash button is shown
     * only when no exception was thrown.
     */
    private fun createCameraSource() {
        showFlashMsg("itemsearch_camera_popup")
        try {
            if (!isCameraSourceReady) {
                Timber.d("CreateCameraSource")
                // Passes the flash button's current selection, so the torch state set by the user
                // carries into the new camera.
                barcodeCapture?.startCamera(true, vFlash.isSelected)
                isCameraSourceReady = true
            } else {
                Timber.d("Refresh BarCode")
                barcodeCapture?.refreshCamera(true)
            }
            vFlash.show()
        } catch (e: Exception) {
            Timber.e("Create camera source fail!")
        }
    }

    /**
     * Does nothing until a preview surface exists and while the loading view is visible. The flash
     * button's selection is reported to the view model, whose progressVisibilityData observer
     * writes it back into vFlash.isSelected.
     */
    private fun toggleFlash() {
        if (barcodeCapture?.getPreviewSurface() != null && vLoading?.isVisible != true) {
            viewModel.updateProgressVisibility(vFlash.isSelected, true)
            try {
                barcodeCapture?.cameraSource?.apply {
                    // An unselected button maps to "off" and a selected one maps to "torch".
                    flashMode = if (!vFlash.isSelected) "off" else "torch"
                }
            } catch (e: Exception) {
                Timber.e(e, "Turn on/off flash was failed!")
            }
        }
    }

    /**
     * Shows the full store list, or an empty one if none is loaded. A pick closes the short popup
     * if it is still open, stores the chosen id and moves on to the camera check.
     */
    private fun showAllPriceStore() {
        showFlashMsg("itemsearch_shopselect_list")
        context?.let {
            allPriceStoreDialog =
                AllPriceStoreDialog(it, viewModel.storeListData.value.orEmpty()) {
                    storeListDialog?.takeIf { it.isShowing }?.dismiss()
                    viewModel.storeId = it.serialStoreId
                    checkCameraPermission()
                }.also { it.show() }
        }
    }

    /**
     * Returns early while a popup is already showing, so a repeated store list does not stack
     * dialogs. For example, 5 stores show the first 3 with a view-more action, while exactly 3
     * show all with none.
     */
    private fun showPopupListStore(list: List<Store>) {
        if (storeListDialog?.isShowing == true) return
        storeListDialog = PriceScanListStoreDialog(
            context = requireContext(),
            stores = list.take(MAX_POPUP_STORES),
            storeItemClick = {
                viewModel.storeId = it.serialStoreId
                checkCameraPermission()
            },
            isShowViewMore = list.size > MAX_POPUP_STORES,
            viewAllAction = {
                showAllPriceStore()
            }
        )
        storeListDialog?.show()
    }

    /**
     * That error code is reported under the no-item screen name, and every other code keeps the
     * given name. Either way, finishing the error flow clears hasError and resumes scanning.
     */
    override fun onErrorRespondEvent(
        errorRespond: ApiException,
        aaScreenName: String,
        siteId: String?,
        doWhenDone: (() -> Unit)?
    ) {
        super.onErrorRespondEvent(errorRespond, when {
            errorRespond.code == 50008001 -> "itemsearch_result_noitem" // no result
            else -> aaScreenName
        }, siteId) {
            viewModel.hasError = false
            createCameraSource()
        }
    }

    override fun bindViewModel() {
        super.bindViewModel()

        // After the notice image and description are applied, updateShowAgainPrompt drives the
        // showAgainPromptData observer, which starts the permission chain.
        viewModel.priceScanData.observeNonNull(viewLifecycleOwner) { priceScan ->
            priceScan?.noticeImage?.let {
                vNotice.load(it, defaultImg = R.drawable.bg_scan_barcode_load_default)
            }
            priceScan?.description?.let {
                vDescription.setTextHtml(it)
            }
            viewModel.updateShowAgainPrompt()
        }

        // A price-scan error keeps the user on the screen, and dismissing the dialog resumes
        // scanning.
        viewModel.priceScanErrorData.observeNonNull(viewLifecycleOwner) {
            it.peekContent()?.let {
                DialogUtil.instance.showAlertDialog(
                    context,
                    title = getString(R.string.title_dialog_no_permission),
                    message = it
                ) {
                    createCameraSource()
                }
            }
        }

        // A store-loading error cannot be recovered here, so dismissing the dialog leaves the
        // screen.
        viewModel.storeErrorData.observeNonNull(viewLifecycleOwner) {
            it.peekContent()?.let {
                DialogUtil.instance.showAlertDialog(
                    context,
                    title = getString(R.string.title_dialog_no_permission),
                    message = it
                ) {
                    navigateBack()
                }
            }
        }

        // While the guide is open, showAgain stays true so that onStart does not begin the
        // location check early. Changing the guide's checkbox saves the choice, clears the flag
        // and starts the check.
        viewModel.showAgainPromptData.observeNonNull(viewLifecycleOwner) { isVisible ->
            if (isVisible) {
                viewModel.showAgain = true
                DialogUtil.instance.showFeatureGuide(
                    context,
                    imageUrl = viewModel.priceScanData.value?.intro?.imageUrl?.firstOrNull(),
                    onCheckedChange = {
                        viewModel.showAgain = false
                        viewModel.saveShowAgainChoice(it)
                        checkLocationPermission()
                    }
                )
                showFlashMsg("itemsearch_intro_popup")
            } else {
                viewModel.showAgain = false
                if (!isUrlNavigating) checkLocationPermission()
            }
        }

        // An empty list means no store near the fix and leads back out. A single store is selected
        // without asking, and two or more open the popup.
        viewModel.storeListData.observeNonNull(viewLifecycleOwner) {
            when  {
                it.isEmpty() -> {
                    showFlashMsg("itemsearch_gps_outside_popup")
                    DialogUtil.instance.showAlertDialog(
                        context,
                        getString(R.string.title_dialog_no_permission),
                        getString(R.string.desc_price_scan_out_side)
                    ) {
                        navigateBack()
                    }
                }
                it.size == 1 -> {
                    viewModel.storeId = it[0].serialStoreId
                    checkCameraPermission()
                }
                else -> showPopupListStore(it)
            }
        }

        // A URL that lacks the fixed host prefix is treated as a path and gets the host prepended.
        // A prefixed URL is opened unchanged.
        viewModel.priceScanResultData.observeNonNull(viewLifecycleOwner) {
            it?.url?.let { url ->
                val resultUrl =
                    if (!url.startsWith("https://web.shop.example/")) "https://web.shop.example$url".also {
                        Timber.d("Url navigate: %s", it)
                    } else url
                isUrlNavigating = true
                appActivityNavigator.openUrl(resultUrl)
            } ?: run {
                // A result with no URL is treated as bad data. hasError stays true until the
                // blocking message is dismissed, and then scanning restarts.
                viewModel.hasError = true
                DialogUtil.instance.showBlockingMessage(context, getString(R.string.message_exception_data)) {
                    viewModel.hasError = false
                    createCameraSource()
                }
            }
        }

        // The flash button's selected state mirrors this value, so onStop posting false also
        // unselects it.
        viewModel.progressVisibilityData.observeNonNull(viewLifecycleOwner) {
            vFlash.isSelected = it
        }
    }

    override fun initView() {
        super.initView()

        // A non-null cast, so the layout must hold a BarcodeCapture under fm_camera, or this
        // throws.
        barcodeCapture = childFragmentManager.findFragmentById(R.id.fm_camera) as BarcodeCapture
        barcodeCapture?.setRetriever(this)
        // The flash button is hidden when camera creation fails and shown again when it succeeds.
        barcodeCapture?.setOnCameraCreatedListener(object : BarcodeCapture.CreatedCameraListener {
            override fun onFail() {
                vFlash.hide()
            }

            override fun onSuccess() {
                vFlash.show()
            }
        })

        vFlash.setDebouncedClick { toggleFlash() }
    }

    /**
     * Only logs each decoded value. A bitmap scan does not trigger a price lookup.
     */
    override fun onBitmapScanned(sparseArray: SparseArray<Barcode>?) {
        sparseArray?.let {
            for (i in 0 until it.size()) {
                it.keyAt(i)
                Timber.d("onBitmapScanned Value: [%s]", it.valueAt(i).displayValue)
            }
        }
    }

    /**
     * The camera is released before the fragment's own teardown.
     */
    override fun onDestroy() {
        barcodeCapture?.release()
        barcodeCapture = null
        super.onDestroy()
    }

    override fun onPermissionRequestDenied() = Timber.d("onPermissionRequestDenied")

    /**
     * Receives the answers to requestPermission calls. A location grant here always fetches
     * stores, unlike checkLocationPermission, which skips that when storeId is already set.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        handlePermissionResult(
            this,
            requestCode,
            permissions,
            grantResults,
            onGranted = {
                when {
                    it.requestCode == AppPermission.Camera.requestCode -> createCameraSource()
                    it.requestCode == AppPermission.FineLocation.requestCode ->
                        if (isGpsEnabled()) {
                            showLoading()
                            requireContext()
                                .getLocationSingle()
                                .subscribeSingle(onSuccess = {
                                    viewModel.fetchStoresByLocation(it)
                                }, onError = {
                                    hideLoading()
                                    DialogUtil.instance.showAlertDialog(
                                        requireContext(),
                                        getString(R.string.title_dialog_no_permission),
                                        getString(R.string.desc_permission_access_location_error)
                                    ) {
                                        navigateBack()
                                    }
                                })
                        } else {
                            DialogUtil.instance.showAlertDialog(
                                context,
                                getString(R.string.title_dialog_no_permission),
                                getString(R.string.desc_permission_access_location_denied)
                            ) {
                                navigateBack()
                            }
                        }
                }
            },
            onDenied = {
                if (it.requestCode == AppPermission.Camera.requestCode)
                    navigateBack()
            },
            onRejected = {
                if (it.requestCode == AppPermission.Camera.requestCode) {
                    showFlashMsg("itemsearch_camera_off_popup")
                    DialogUtil.instance.showAlertDialog(
                        context,
                        getString(R.string.title_dialog_no_permission),
                        getString(R.string.permission_access_camera_message_price_scan)
                    ) {
                        navigateBack()
                    }
                }
            }
        )
    }

    /**
     * Wrapped in runOnUiThread because it touches views. Releasing the capture stops further reads
     * while the lookup runs. The isInitialized check covers a callback that arrives before the
     * views are bound. rawValue may be null and is passed on as is.
     */
    override fun onRetrieved(barcode: Barcode?) {
        Timber.d("Barcode read: [%s]", barcode?.displayValue)
        activity?.runOnUiThread {
            barcodeCapture?.release()
            if (::vFlash.isInitialized) {
                vFlash.apply {
                    isSelected = false
                    hide()
                }
            }
            viewModel.fetchPriceScan(barcode?.rawValue)
        }
    }

    override fun onRetrievedFailed(reason: String?) {
        Timber.d("onRetrievedFailed: [%s]", reason)
    }

    /**
     * Builds an alert listing the chosen code and then every code in the frame, numbered from 1.
     */
    override fun onRetrievedMultiple(selectedBarcode: Barcode?, barcode: MutableList<BarcodeResult>) {
        activity?.runOnUiThread {
            var strMsg =
                "Code select: ${selectedBarcode?.displayValue} \n\n" + "other code in frame include: \n"
            barcode.forEachIndexed { i, b -> strMsg += "${i + 1}. ${b.getBarcode().displayValue}\n" }
            DialogUtil.instance.showAlertDialog(context, CODE_RETRIEVED_TITLE, strMsg)
        }
    }

    /**
     * Restarts the location check whenever the screen becomes visible, unless the intro guide is
     * pending or the store popup is open. Because of the strict == false check, a null showAgain
     * also skips it.
     */
    override fun onStart() {
        super.onStart()
        if (viewModel.showAgain == false && storeListDialog?.isShowing != true) {
            checkLocationPermission()
        }
    }

    /**
     * Reports false before stopping, which unselects the flash button through its observer.
     */
    override fun onStop() {
        viewModel.updateProgressVisibility(false)
        super.onStop()
    }

    companion object {
        private const val CODE_RETRIEVED_TITLE = "CODE RETRIEVED"
        /**
         * The number of stores listed in the short popup before view-more appears.
         */
        private const val MAX_POPUP_STORES = 3
    }
}
