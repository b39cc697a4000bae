package fabmenu

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import kotlin.math.ceil

/**
 * Draws one line of text as an icon: the fab menu's button shows its label text this way. The
 * intrinsic size is the text's bounds; a colour filter (the menu's icon tint) tints the text.
 */
class TextDrawable(
    private val text: String,
    textSize: Float,
    typeface: Typeface?,
) : Drawable() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.textSize = textSize
        this.typeface = typeface
        color = android.graphics.Color.WHITE
        textAlign = Paint.Align.CENTER
    }

    private val textBounds = Rect().also { paint.getTextBounds(text, 0, text.length, it) }

    override fun draw(canvas: Canvas) {
        val area = bounds
        // The baseline is placed so that the text's own bounds are centred vertically.
        val y = area.exactCenterY() - (paint.descent() + paint.ascent()) / 2f
        canvas.drawText(text, area.exactCenterX(), y, paint)
    }

    override fun getIntrinsicWidth(): Int = ceil(paint.measureText(text)).toInt()

    override fun getIntrinsicHeight(): Int = textBounds.height()

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Drawable")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
