package com.torronor.majica.ui.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import com.torronor.majica.R
import com.torronor.majica.StyleableAttrs
import com.torronor.majica.extension.setTypefaceSafe
import com.torronor.majica.util.AutofitHelper

/**
 * Text view that delegates text sizing to AutofitHelper and applies the default font unless the
 * styleable flag disables it.
 */
class AutofitTextView :
    AppCompatTextView, AutofitHelper.OnTextSizeChangeListener {

    // A helper instance to help do all the calculations
    private var autofitHelper: AutofitHelper? = null

    constructor(context: Context) : super(context) {
        initAutofit(context, null, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAutofit(context, attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initAutofit(context, attrs, defStyle)
    }

    private fun initAutofit(context: Context, attrs: AttributeSet?, defStyle: Int) {
        val autoFit =
            AutofitHelper.create(this, attrs, defStyle)
                .addOnTextSizeChangeListener(this) //Listen for onTextSizeChange events
        autofitHelper = autoFit

        // Font choice is read after the helper exists, so a font set here doesn't affect helper
        // creation.
        val typedArray = context.theme.obtainStyledAttributes(attrs, StyleableAttrs.AutofitTextView, 0, 0)
        // When set, the default font is not applied
        val checkFont = typedArray.getBoolean(3, false)
        typedArray.recycle()
        // Edit mode is skipped so the layout editor preview never loads the custom font.
        if (!isInEditMode && !checkFont) {
            setTypefaceSafe(R.font.hirakaku_gothic_pro_n_w6)
        }
    }

    fun getAutofitHelper() = autofitHelper

    /**
     * Returns whether this view is set to automatically resize its text size.
     */
    fun getSizeToFit(): Boolean? {
        return autofitHelper?.isSizeToFit()
    }

    /**
     * Set the upper text size limit.
     */
    fun setMaxTextSizeForUnit(unit: Int, maxSize: Float) {
        autofitHelper?.setMaxTextSize(unit, maxSize)
    }

    /**
     * Set the lower text size limit.
     */
    fun setMinTextSizeForUnit(unit: Int, minSize: Float) {
        autofitHelper?.setMinTextSize(unit, minSize)
    }

    /**
     * Enables automatic resizing of the text.
     */
    fun enableSizeToFit() {
        setSizeToFit(true)
    }

    /**
     * Returns the maximum size of the text.
     */
    fun getMaxTextSize(): Float? {
        return autofitHelper?.getMaxTextSize()
    }

    /**
     * Set the maximum text size to the given value. Does nothing when size is null.
     *
     * @param size The maximum size.
     */
    fun setMaxTextSize(size: Float?) {
        // A null size is ignored and the current maximum is kept.
        size?.let { autofitHelper?.setMaxTextSize(it) }
    }

    /**
     * Returns the minimum size of the text.
     */
    fun getMinTextSize(): Float? {
        return autofitHelper?.getMinTextSize()
    }

    /**
     * Set the minimum text size to the given value, interpreted as "scaled pixel" units.
     * This size is adjusted for the current screen density and user font preference.
     *
     * @param minSize The scaled pixel size.
     */
    fun setMinTextSize(minSize: Float) {
        // Always interpreted as SP, e.g. 12f becomes 12 scaled pixels after density and the user's
        // font scale are applied.
        autofitHelper?.setMinTextSize(TypedValue.COMPLEX_UNIT_SP, minSize)
    }

    /**
     * Returns the amount of precision used to calculate the correct text size to fit within its
     * bounds.
     */
    fun getPrecision(): Float? {
        return autofitHelper?.getPrecision()
    }

    /**
     * Set the amount of precision used to calculate the correct text size to fit within its
     * bounds. Does nothing when precision is null.
     *
     * @param precision The amount of precision.
     */
    fun setPrecision(precision: Float?) {
        // A null precision is ignored and the current value is kept.
        precision?.let { autofitHelper?.setPrecision(it) }
    }

    /**
     * If true, the text will automatically be resized.
     */
    fun setSizeToFit(sizeToFit: Boolean?) {
        // A null value leaves resizing as it was.
        sizeToFit?.let { b -> autofitHelper?.setSizeToFit(b) }
    }

    /**
     * Passes the new line limit to the helper.
     */
    override fun setLines(lines: Int) {
        // The superclass constructor can call this override before initAutofit runs, while
        // autofitHelper is still null; the safe call covers that.
        super.setLines(lines)
        autofitHelper?.setMaxLines(lines)
    }

    /**
     * Passes the new line limit to the helper.
     */
    override fun setMaxLines(maxLines: Int) {
        super.setMaxLines(maxLines)
        // The view is updated first, then the helper gets the same limit so both stay in step.
        autofitHelper?.setMaxLines(maxLines)
    }

    /**
     * Passes the new text size to the helper.
     */
    override fun setTextSize(unit: Int, size: Float) {
        super.setTextSize(unit, size)
        // The helper must get every explicit size change, otherwise its fitting would start from
        // an old size.
        autofitHelper?.setTextSize(unit, size)
    }

    /**
     * Registered only to satisfy the helper's listener contract; size changes need no extra
     * handling here.
     */
    override fun onTextSizeChange(textSize: Float, oldTextSize: Float) {
        // Do nothing
    }
}
