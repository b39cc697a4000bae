package com.torronor.majica.extension

import android.content.Context
import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import androidx.annotation.DimenRes

/**
 * How many lines this text (HTML, as the screens show it) takes at the text size [textSizeRes] and
 * line height [lineHeightRes] across the screen's width. Written from its callers (the uniko
 * integrate screens, which show a "view more" toggle past three lines).
 */
fun String.countTextLines(context: Context, @DimenRes textSizeRes: Int, @DimenRes lineHeightRes: Int): Int {
    val resources = context.resources
    val paint = TextPaint(TextPaint.ANTI_ALIAS_FLAG).apply {
        textSize = resources.getDimension(textSizeRes)
    }
    val text = parseHtml()
    val width = resources.displayMetrics.widthPixels.coerceAtLeast(1)
    val extraSpacing = (resources.getDimension(lineHeightRes) - paint.fontSpacing).coerceAtLeast(0f)
    val layout = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        StaticLayout.Builder.obtain(text, 0, text.length, paint, width)
            .setLineSpacing(extraSpacing, 1f)
            .build()
    } else {
        @Suppress("DEPRECATION")
        StaticLayout(text, paint, width, Layout.Alignment.ALIGN_NORMAL, 1f, extraSpacing, false)
    }
    return layout.lineCount
}
