// Stand-in for the mobile-vision barcode scanner library that the older scan screens use (not served
// here, nor Play services Vision under it): the camera preview read with zxing.
package com.torronor.majica.barcodescanner.ui

import android.Manifest
import android.content.pm.PackageManager
import android.hardware.Camera
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.gms.vision.barcode.Barcode
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer
import mobilevisionbarcodescanner.BarcodeRetriever
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The camera preview of the scan screens (a child fragment, R.id.fm_camera /
 * fm_scan_barcode_barcode), written from its callers: startCamera opens the back camera on the
 * preview surface (waiting for the surface when it is not there yet), each preview frame is read
 * with zxing on a worker thread, and the first code read goes to the [BarcodeRetriever] on the
 * main thread; later frames are ignored until the camera is started again.
 */
@Suppress("DEPRECATION")
class BarcodeCapture : Fragment(), SurfaceHolder.Callback, Camera.PreviewCallback {

    /** Told whether startCamera opened the camera. */
    interface CreatedCameraListener {
        fun onSuccess()
        fun onFail()
    }

    private var retriever: BarcodeRetriever? = null
    private var createdCameraListener: CreatedCameraListener? = null
    private var surfaceView: SurfaceView? = null
    private var surfaceReady = false
    private var pendingStart: Pair<Boolean, Boolean>? = null
    private var previewWidth = 0
    private var previewHeight = 0
    private var rotation = 0
    private var delivered = false
    private val decoding = AtomicBoolean(false)
    private val mainHandler = Handler(Looper.getMainLooper())
    private var decoder: ExecutorService? = null
    private val reader = MultiFormatReader().apply {
        setHints(
            mapOf(
                DecodeHintType.POSSIBLE_FORMATS to FORMATS,
                DecodeHintType.TRY_HARDER to true
            )
        )
    }

    /** The open camera, null while none is open. */
    var cameraHandle: Camera? = null
        private set

    /** The open camera's flash, null while none is open. */
    val cameraSource: CameraSource? get() = cameraHandle?.let { CameraSource(it) }

    fun setRetriever(retriever: BarcodeRetriever?) {
        this.retriever = retriever
    }

    fun setCreatedCameraListener(listener: CreatedCameraListener?) {
        createdCameraListener = listener
    }

    fun setOnCameraCreatedListener(listener: CreatedCameraListener?) = setCreatedCameraListener(listener)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        SurfaceView(inflater.context).also {
            surfaceView = it
            it.holder.addCallback(this)
        }

    /** The preview surface, null while it is not ready. */
    fun getPreviewSurface(): Surface? = surfaceView?.holder?.surface?.takeIf { surfaceReady && it.isValid }

    /**
     * Opens the back camera and starts reading; [autoFocus] focuses continuously, [useFlash] turns
     * the torch on. Without the camera permission the retriever hears onPermissionRequestDenied.
     */
    fun startCamera(autoFocus: Boolean, useFlash: Boolean) {
        if (cameraHandle != null) return
        if (!surfaceReady) {
            pendingStart = autoFocus to useFlash
            return
        }
        pendingStart = null
        val context = context ?: return
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            createdCameraListener?.onFail()
            retriever?.onPermissionRequestDenied()
            return
        }
        try {
            val camera = Camera.open() ?: throw IllegalStateException("No back-facing camera")
            cameraHandle = camera
            val parameters = camera.parameters
            if (autoFocus && parameters.supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE
            }
            if (useFlash && parameters.supportedFlashModes?.contains(Camera.Parameters.FLASH_MODE_TORCH) == true) {
                parameters.flashMode = Camera.Parameters.FLASH_MODE_TORCH
            }
            camera.parameters = parameters
            previewWidth = parameters.previewSize.width
            previewHeight = parameters.previewSize.height
            rotation = displayRotation()
            camera.setDisplayOrientation(rotation)
            camera.setPreviewDisplay(surfaceView?.holder)
            camera.setPreviewCallback(this)
            delivered = false
            camera.startPreview()
            createdCameraListener?.onSuccess()
        } catch (e: Exception) {
            release()
            createdCameraListener?.onFail()
            retriever?.onRetrievedFailed(e.message)
        }
    }

    /** Starts the camera again (after a read or a release), without the torch. */
    fun refreshCamera(autoFocus: Boolean) {
        release()
        startCamera(autoFocus, false)
    }

    /** Stops the preview and frees the camera. */
    fun release() {
        pendingStart = null
        cameraHandle?.let {
            it.setPreviewCallback(null)
            it.stopPreview()
            it.release()
        }
        cameraHandle = null
    }

    override fun onPreviewFrame(data: ByteArray?, camera: Camera?) {
        if (data == null || delivered || !decoding.compareAndSet(false, true)) return
        val width = previewWidth
        val height = previewHeight
        val turn = rotation
        val executor = decoder ?: Executors.newSingleThreadExecutor().also { decoder = it }
        executor.execute {
            val text = try {
                decode(data, width, height, turn)
            } finally {
                decoding.set(false)
            }
            if (text != null) {
                mainHandler.post {
                    if (!delivered && cameraHandle != null) {
                        delivered = true
                        retriever?.onRetrieved(text)
                    }
                }
            }
        }
    }

    /** The code in the frame's luminance plane, turned upright for a portrait preview first. */
    private fun decode(data: ByteArray, width: Int, height: Int, turn: Int): Barcode? {
        if (width <= 0 || height <= 0 || data.size < width * height) return null
        val upright = turn == 90 || turn == 270
        val luminance = if (upright) rotateClockwise(data, width, height) else data
        val w = if (upright) height else width
        val h = if (upright) width else height
        return try {
            val result = reader.decodeWithState(
                BinaryBitmap(HybridBinarizer(PlanarYUVLuminanceSource(luminance, w, h, 0, 0, w, h, false)))
            )
            Barcode(result.barcodeFormat.ordinal, result.text, result.text)
        } catch (e: ReaderException) {
            null
        } finally {
            reader.reset()
        }
    }

    private fun rotateClockwise(data: ByteArray, width: Int, height: Int): ByteArray {
        val rotated = ByteArray(width * height)
        for (y in 0 until height) {
            for (x in 0 until width) {
                rotated[x * height + height - y - 1] = data[y * width + x]
            }
        }
        return rotated
    }

    /** The clockwise turn of the back camera's image for the current screen rotation. */
    private fun displayRotation(): Int {
        val info = Camera.CameraInfo()
        Camera.getCameraInfo(Camera.CameraInfo.CAMERA_FACING_BACK, info)
        val degrees = when ((activity?.getSystemService(android.content.Context.WINDOW_SERVICE) as? WindowManager)
            ?.defaultDisplay?.rotation) {
            Surface.ROTATION_90 -> 90
            Surface.ROTATION_180 -> 180
            Surface.ROTATION_270 -> 270
            else -> 0
        }
        return (info.orientation - degrees + 360) % 360
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        surfaceReady = true
        pendingStart?.let { (autoFocus, useFlash) -> startCamera(autoFocus, useFlash) }
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) = Unit

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        surfaceReady = false
        release()
    }

    override fun onDestroyView() {
        release()
        surfaceView = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        decoder?.shutdownNow()
        decoder = null
        super.onDestroy()
    }

    private companion object {
        val FORMATS = listOf(
            BarcodeFormat.EAN_13, BarcodeFormat.EAN_8, BarcodeFormat.UPC_A, BarcodeFormat.UPC_E,
            BarcodeFormat.CODE_128, BarcodeFormat.CODE_39, BarcodeFormat.ITF, BarcodeFormat.CODABAR,
            BarcodeFormat.QR_CODE
        )
    }
}
