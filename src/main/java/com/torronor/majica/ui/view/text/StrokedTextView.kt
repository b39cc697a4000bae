/*
 * Text view that paints its own text as a stroked outline with a fill on top, from a StaticLayout
 * rebuilt on every draw. onMeasure pads both sides by half the stroke width and records the width
 * the layout may use. onDraw strokes and then fills that same layout with one shared paint. Stroke
 * colour and width come from XML, with red and 3 px as defaults.
 */
package com.torronor.majica.ui.view.text

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.torronor.majica.R
import com.torronor.majica.StyleableAttrs
import com.torronor.majica.extension.setTypefaceSafe

class StrokedTextView : AppCompatTextView {

    private var layoutWidth = 0
    private lateinit var staticLayout: StaticLayout
    private var strokeWidth = DEFAULT_STROKE_WIDTH
    private var strokeColor = Color.RED
    /**
     * Created lazily on the first draw, so it copies the text size and typeface at that moment.
     * Later changes to either are not picked up.
     */
    private val staticLayoutPaint: TextPaint by lazy {
        TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = this@StrokedTextView.textSize
            typeface = this@StrokedTextView.typeface
        }
    }

    /**
     * Skips readAttributes, so this path keeps the 3F red defaults and never applies the bold
     * font.
     */
    constructor(ctx: Context) : super(ctx, null)

    constructor(ctx: Context, attr: AttributeSet?) : super(ctx, attr, 0) {
        readAttributes(attr)
    }

    constructor(
        ctx: Context,
        attr: AttributeSet?,
        defStyleAttr: Int
    ) : super(ctx, attr, defStyleAttr) {
        readAttributes(attr)
    }

    private fun applyFillPaint(paint: Paint) {
        paint.style = Paint.Style.FILL
        paint.color = textColors.defaultColor
    }

    private fun applyStrokePaint(paint: Paint) {
        paint.style = Paint.Style.STROKE
        paint.color = strokeColor
        paint.strokeWidth = strokeWidth
    }

    private fun readAttributes(set: AttributeSet?) {
        context.obtainStyledAttributes(set, StyleableAttrs.StrokedTextView).apply {
            // Attribute index 1 is the stroke width in pixels; index 0 is the colour.
            strokeWidth =
                    getDimensionPixelSize(1, DEFAULT_STROKE_WIDTH_PX).toFloat()
            strokeColor = getColor(0, Color.RED)
        }.recycle()
        setTypefaceSafe(this, R.font.yasashisa_bold)
    }

    private fun buildStaticLayout() {
        staticLayout = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StaticLayout.Builder
                .obtain(text, 0, text.length, staticLayoutPaint, layoutWidth)
                .setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
                .build()
        } else {
            StaticLayout(
                /* source = */ text,
                /* paint = */ staticLayoutPaint,
                /* width = */ layoutWidth,
                /* align = */ Layout.Alignment.ALIGN_NORMAL,
                /* spacingmult = */ lineSpacingMultiplier,
                /* spacingadd = */ lineSpacingExtra,
                /* includepad = */ true
            )
        }
    }

    // Draws the stroke first, then the fill on top of it.
    override fun onDraw(canvas: Canvas) {
        if (canvas == null) {
            return
        }
        buildStaticLayout()
        canvas.save()
        // Shifts right by the start padding (half the stroke width) so the outer half of the
        // stroke stays inside the view. Top padding is not applied.
        canvas.translate(paddingStart.toFloat(), 0F)
        applyStrokePaint(staticLayoutPaint)
        staticLayout.draw(canvas)

        // Filling after stroking covers the inner half of the stroke, so only its outer edge
        // shows.
        applyFillPaint(staticLayoutPaint)
        staticLayout.draw(canvas)
        canvas.restore()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setPadding(
            strokeWidth.toInt() / 2,
            paddingTop,
            strokeWidth.toInt() / 2,
            paddingBottom
        )
        // For example, a 300 px width spec with stroke 3 gives 1 px padding on each side and a
        // layoutWidth of 299.
        layoutWidth = View.MeasureSpec.getSize(widthMeasureSpec) - paddingStart
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    companion object {
        private const val DEFAULT_STROKE_WIDTH = 3F
        private const val DEFAULT_STROKE_WIDTH_PX = 3
        private const val DEFAULT_OFFSET_PX = 2
    }
}
