/*
 * Glide transformation applied to decoded bitmaps. transform paints the source through a clamped
 * bitmap shader into a rounded rectangle on a pooled bitmap of the source's size. The cache key,
 * equals and hashCode are all built from radius and margin.
 */
package com.torronor.majica.ui.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Glide transformation that draws the image with rounded corners of the given radius (px), inset
 * by the given margin (px) on every side.
 */
class RoundedCornersTransformation(
    @Suppress("UNUSED_PARAMETER") context: Context,
    private val radius: Int,
    private val margin: Int
) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val width = toTransform.width
        val height = toTransform.height
        // The result has the source's size: a 200×100 image gives a 200×100 bitmap.
        val bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888)
        // Marks the bitmap as having alpha so the area outside the rounded rectangle is treated as
        // transparent.
        bitmap.setHasAlpha(true)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            // The shader draws the source at its own coordinates, so the margin crops the image's
            // edges rather than shrinking it.
            shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }
        // For example, 200×100 with margin 10 draws inside (10,10) to (190,90).
        val rect = RectF(margin.toFloat(), margin.toFloat(), (width - margin).toFloat(), (height - margin).toFloat())
        Canvas(bitmap).drawRoundRect(rect, radius.toFloat(), radius.toFloat(), paint)
        return bitmap
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The key joins the class id with radius and margin, so each pair is cached separately.
        messageDigest.update("$ID$radius,$margin".toByteArray(CHARSET))
    }

    override fun equals(other: Any?): Boolean =
        other is RoundedCornersTransformation && other.radius == radius && other.margin == margin

    /**
     * Equal transformations get equal hashes, because equals compares only radius and margin.
     */
    override fun hashCode(): Int = ID.hashCode() + radius * 1000 + margin

    companion object {
        private const val ID = "com.torronor.majica.ui.view.RoundedCornersTransformation"
    }
}
