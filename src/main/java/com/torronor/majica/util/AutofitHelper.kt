/*
 * Fits a TextView's text by changing its size. While sizeToFit is on, a text watcher and a
 * width-change listener call autofit. autofit tries the maximum size first and otherwise bisects
 * between the minimum and maximum until the gap is within the precision. The isAutofitting flag
 * stops the size change autofit makes from feeding back into autofit or setTextSize. Setters that
 * change a limit rerun the fit, and listeners hear of each real size change with the new and old
 * size.
 */
package com.torronor.majica.util

import android.content.res.Resources
import android.text.Editable
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import com.torronor.majica.R
import com.torronor.majica.StyleableAttrs

/**
 * Shrinks a TextView's text size until its text fits the view's width (and its line limit),
 * never below the minimum and never above the maximum (the size the view was given). Sizes are
 * found by bisection down to the precision. Written from its caller, AutofitTextView, which reads
 * the styleable AutofitTextView (sizeToFit, minTextSize, precision) through create.
 */
class AutofitHelper private constructor(private val textView: TextView) {

    /** Told when the helper changes the text size. */
    interface OnTextSizeChangeListener {
        fun onTextSizeChange(textSize: Float, oldTextSize: Float)
    }

    private val paint = TextPaint()
    /**
     * A maxLines of 0 or less counts as no line limit.
     */
    private var maxLines: Int = textView.maxLines.let { if (it <= 0) Int.MAX_VALUE else it }
    /**
     * 8sp converted to pixels with the view's display metrics, for example 24px at a scale of 3.
     */
    private var minTextSize: Float = scaled(TypedValue.COMPLEX_UNIT_SP, DEFAULT_MIN_TEXT_SIZE_SP)
    /**
     * The starting maximum is the view's text size, in pixels, at the time the helper is created.
     */
    private var maxTextSize: Float = textView.textSize
    private var precision: Float = DEFAULT_PRECISION
    private var enabled = false
    private var isAutofitting = false
    private var listeners: MutableList<OnTextSizeChangeListener>? = null

    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Refits as soon as the text changes, before afterTextChanged.
            autofit()
        }
        override fun afterTextChanged(s: Editable?) {}
    }

    /**
     * Only a width change triggers a refit; a change in height alone leaves the size as it is.
     */
    private val layoutListener = View.OnLayoutChangeListener { _, left, _, right, _, oldLeft, _, oldRight, _ ->
        if (right - left != oldRight - oldLeft) autofit()
    }

    fun addOnTextSizeChangeListener(listener: OnTextSizeChangeListener): AutofitHelper {
        (listeners ?: mutableListOf<OnTextSizeChangeListener>().also { listeners = it }).add(listener)
        return this
    }

    fun isSizeToFit(): Boolean = enabled

    fun setSizeToFit(sizeToFit: Boolean): AutofitHelper {
        if (enabled != sizeToFit) {
            enabled = sizeToFit
            if (sizeToFit) {
                textView.addTextChangedListener(textWatcher)
                textView.addOnLayoutChangeListener(layoutListener)
                autofit()
            } else {
                textView.removeTextChangedListener(textWatcher)
                textView.removeOnLayoutChangeListener(layoutListener)
                // Turning fitting off restores the maximum size.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, maxTextSize)
            }
        }
        return this
    }

    fun getMaxTextSize(): Float = maxTextSize

    /**
     * This overload takes the size in sp.
     */
    fun setMaxTextSize(size: Float): AutofitHelper = setMaxTextSize(TypedValue.COMPLEX_UNIT_SP, size)

    fun setMaxTextSize(unit: Int, size: Float): AutofitHelper {
        val px = scaled(unit, size)
        if (px != maxTextSize) {
            maxTextSize = px
            autofit()
        }
        return this
    }

    fun getMinTextSize(): Float = minTextSize

    fun setMinTextSize(unit: Int, size: Float): AutofitHelper {
        val px = scaled(unit, size)
        if (px != minTextSize) {
            minTextSize = px
            autofit()
        }
        return this
    }

    fun getPrecision(): Float = precision

    fun setPrecision(precision: Float): AutofitHelper {
        if (this.precision != precision) {
            this.precision = precision
            autofit()
        }
        return this
    }

    fun setMaxLines(lines: Int): AutofitHelper {
        if (maxLines != lines) {
            // 0 or less again means no line limit, as in the initializer.
            maxLines = if (lines <= 0) Int.MAX_VALUE else lines
            autofit()
        }
        return this
    }

    /** A size set on the view while fitting is on becomes the new maximum. */
    fun setTextSize(unit: Int, size: Float) {
        // A call that arrives while autofit is setting the size returns at once, so the fitted
        // size never becomes the new maximum.
        if (isAutofitting) return
        maxTextSize = scaled(unit, size)
        autofit()
    }

    private fun scaled(unit: Int, size: Float): Float {
        // Falls back to the system resources when the view's context gives none.
        val metrics = (textView.context?.resources ?: Resources.getSystem()).displayMetrics
        return TypedValue.applyDimension(unit, size, metrics)
    }

    private fun autofit() {
        // Does nothing while fitting is off, and a nested call made during a fit returns at once.
        if (!enabled || isAutofitting) return
        val oldTextSize = textView.textSize
        isAutofitting = true
        try {
            val width = textView.width - textView.paddingLeft - textView.paddingRight
            // An unmeasured view (width 0), or padding wider than the view, skips the fit; the
            // finally block still clears the flag, and the layout listener refits once the width
            // changes.
            if (width <= 0) return
            // Measures the text as displayed, for example after a password transformation, not the
            // raw text.
            val text = textView.transformationMethod?.getTransformation(textView.text, textView)
                ?: textView.text ?: return
            // Copies the view's paint so that measuring at trial sizes leaves the view's own paint
            // untouched.
            paint.set(textView.paint)
            var size = maxTextSize
            // The bisection runs only when the maximum size does not fit.
            if (!fits(text, size, width)) {
                size = fittingSize(text, width, minTextSize, maxTextSize)
            }
            // Reached only when the maximum is below the minimum, because the bisection never
            // returns less than its low end; the minimum then wins.
            if (size < minTextSize) size = minTextSize
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
        } finally {
            isAutofitting = false
        }
        // Reads the size back from the view so listeners get the size the view actually applied.
        val newTextSize = textView.textSize
        if (newTextSize != oldTextSize) {
            listeners?.forEach { it.onTextSizeChange(newTextSize, oldTextSize) }
        }
    }

    /**
     * Moves lo up on each fitting trial and hi down on each failing one, returning the last size
     * that fitted, or the low end if none did. From 8 to 32 with precision 0.5 it takes six steps,
     * as the gap goes 24, 12, 6, 3, 1.5, 0.75, 0.375.
     */
    private fun fittingSize(text: CharSequence, width: Int, low: Float, high: Float): Float {
        var lo = low
        var hi = high
        while (hi - lo > precision) {
            val mid = (lo + hi) / 2
            if (fits(text, mid, width)) lo = mid else hi = mid
        }
        return lo
    }

    @Suppress("DEPRECATION")
    private fun fits(text: CharSequence, size: Float, width: Int): Boolean {
        paint.textSize = size
        // With a single line, the unwrapped text width alone decides.
        if (maxLines == 1) return paint.measureText(text, 0, text.length) <= width
        // With several lines, the text is laid out at the trial size with a spacing multiplier of
        // 1 and no extra spacing.
        val layout = StaticLayout(text, paint, width, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, true)
        // Needing more lines than allowed means the size is too big.
        if (layout.lineCount > maxLines) return false
        for (i in 0 until layout.lineCount) {
            // A line measured wider than the available width also counts as not fitting.
            if (layout.getLineWidth(i) > width) return false
        }
        return true
    }

    companion object {
        private const val DEFAULT_MIN_TEXT_SIZE_SP = 8f
        private const val DEFAULT_PRECISION = 0.5f

        /** A helper for the view, set from the styleable AutofitTextView (fitting on by default). */
        @JvmStatic
        fun create(view: TextView, attrs: AttributeSet?, defStyle: Int): AutofitHelper {
            val helper = AutofitHelper(view)
            // Fitting is on unless the attributes turn it off.
            var sizeToFit = true
            if (attrs != null) {
                val a = view.context.obtainStyledAttributes(attrs, StyleableAttrs.AutofitTextView, defStyle, 0)
                sizeToFit = a.getBoolean(R.styleable.AutofitTextView_autofitSizeToFit, sizeToFit)
                // The minimum is read as whole pixels and defaults to the current 8sp minimum.
                val minSize = a.getDimensionPixelSize(R.styleable.AutofitTextView_autofitMinTextSize, helper.minTextSize.toInt())
                val precision = a.getFloat(R.styleable.AutofitTextView_autofitPrecision, helper.precision)
                a.recycle()
                // These limits are set while fitting is still off, so their autofit calls return
                // at once and the first fit runs in setSizeToFit.
                helper.setMinTextSize(TypedValue.COMPLEX_UNIT_PX, minSize.toFloat())
                helper.setPrecision(precision)
            }
            helper.setSizeToFit(sizeToFit)
            return helper
        }
    }
}
