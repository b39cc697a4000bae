package com.torronor.majica.util.qrcode

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException

/**
 * Draws data as a square barcode bitmap of dimension pixels in the named zxing format
 * (BarcodeFormat.toString()); type names the content kind, and only plain text is encoded.
 */
class QrBitmapEncoder(
    private val data: String?,
    private val type: String,
    private val format: String,
    private val dimension: Int
) {

    /** Null when there is no data, no size, an unknown format, or zxing cannot encode it. */
    fun encode(): Bitmap? {
        val contents = data?.takeIf { it.isNotEmpty() } ?: return null
        if (dimension <= 0) return null
        val barcodeFormat = try {
            BarcodeFormat.valueOf(format)
        } catch (e: IllegalArgumentException) {
            return null
        }
        val hints = mapOf(EncodeHintType.CHARACTER_SET to "UTF-8")
        val matrix = try {
            MultiFormatWriter().encode(contents, barcodeFormat, dimension, dimension, hints)
        } catch (e: WriterException) {
            return null
        } catch (e: IllegalArgumentException) {
            return null
        }
        val width = matrix.width
        val height = matrix.height
        val pixels = IntArray(width * height)
        for (y in 0 until height) {
            val offset = y * width
            for (x in 0 until width) {
                pixels[offset + x] = if (matrix.get(x, y)) Color.BLACK else Color.WHITE
            }
        }
        return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply {
            setPixels(pixels, 0, width, 0, 0, width, height)
        }
    }
}
