package com.torronor.majica.util

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ImageSpan
import androidx.annotation.DrawableRes

/**
 * A store's mark-type label drawn inside its name: the icon replaces one character and is centred
 * on the text line.
 */
class MarkTypeSpan(context: Context, @DrawableRes resourceId: Int) : ImageSpan(context, resourceId) {

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float,
        top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val icon = drawable
        canvas.save()
        val fontMetrics = paint.fontMetricsInt
        val centre = y + (fontMetrics.descent + fontMetrics.ascent) / 2
        canvas.translate(x, (centre - icon.bounds.height() / 2).toFloat())
        icon.draw(canvas)
        canvas.restore()
    }
}
