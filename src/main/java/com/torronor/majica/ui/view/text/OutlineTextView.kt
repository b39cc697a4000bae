/*
 * Text view that draws outlined text in the bold font. Outline colour and width come from XML
 * attributes. Each draw runs the normal TextView drawing twice: once as a stroke in the outline
 * colour, then once as a fill in the text colour.
 */
package com.torronor.majica.ui.view.text

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.torronor.majica.R
import com.torronor.majica.StyleableAttrs
import com.torronor.majica.extension.setTypefaceSafe

class OutlineTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var outlineColor = 0
    private var outlineWidth = 0.0F

    init {
        setTypefaceSafe(this, R.font.yasashisa_bold)
        context.theme.obtainStyledAttributes(attrs, StyleableAttrs.OutlineTextView, 0, 0).also {
            outlineColor = it.getColor(0, 0)
            // Missing attributes leave both values at 0, which gives a transparent outline.
            outlineWidth = it.getDimensionPixelSize(1, 0).toFloat()
        }.recycle()
    }

    // Draws the text twice: first the outline stroke, then the fill on top.
    override fun onDraw(canvas: Canvas) {
        // Saved before recolouring, because setTextColor below replaces textColors.
        val textColor = textColors.defaultColor

        setTextColor(outlineColor)
        with(paint) {
            strokeWidth = outlineWidth
            style = Paint.Style.STROKE
        }
        super.onDraw(canvas)

        setTextColor(textColor)
        with(paint) {
            strokeWidth = 0F
            style = Paint.Style.FILL
        }
        super.onDraw(canvas)
    }
}
