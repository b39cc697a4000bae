/*
 * Draws a round image button whose background is rebuilt in updateBackground as a layer stack: an
 * optional shadow circle under a ripple over a pressed/normal state list, each layer inset by the
 * room the shadow needs. The init block reads the XML attributes, then builds the background once.
 * Setters that change the size or shadow rebuild the background and request a new layout, because
 * onMeasure derives the view's size from the same shadow room. The label text and the click
 * listener are kept so they can be handed to a Label that is found through the R.id.fab_label tag.
 */
package com.torronor.majica.widgets.fabmenus.fab

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.StateListDrawable
import android.graphics.drawable.shapes.OvalShape
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import androidx.appcompat.widget.AppCompatImageButton
import com.torronor.majica.R
import extensions.colorOf
import extensions.dpToPx
import fablabel.Label
import kotlin.math.abs

/**
 * A round button of the fab menu (AdvancedFabMenu's menu button and its items). The circle is
 * drawn in [currentColor] ([colorPressed] while pressed) with a ripple and an optional drop
 * shadow; the view is the circle plus room for the shadow. [labelText] is the text of the Label
 * that AdvancedFabMenu puts beside the button.
 */
open class FloatingActionButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageButton(context, attrs, defStyleAttr) {

    companion object {
        const val SIZE_NORMAL = 0
        const val SIZE_MINI = 1
    }

    /**
     * Public and mutable, but a change is only drawn after the next updateBackground call; with
     * shadowRadius at 0 hasShadow is false, so no shadow room or shadow layer is used.
     */
    var shadowRadius: Int = dpToPx(4f).toInt()
    var shadowXOffset: Int = dpToPx(1f).toInt()
    var shadowYOffset: Int = dpToPx(3f).toInt()
    var shadowColor: Int = colorOf(R.color.fab_shadow_color)

    /**
     * currentColor is a separate value, so assigning colorNormal later does not change the drawn
     * colour unless currentColor is also set and updateBackground is called.
     */
    var colorNormal: Int = colorOf(R.color.fab_color_normal)
    var colorPressed: Int = colorOf(R.color.fab_color_pressed)
    var colorRipple: Int = colorOf(R.color.fab_color_ripple)

    /** The colour the circle is drawn in when not pressed; starts as [colorNormal]. */
    var currentColor: Int = colorNormal

    var progressColor: Int = colorOf(R.color.fab_progress_color)
    var progressBackgroundColor: Int = colorOf(R.color.fab_background_color)

    private var progressWidth = dpToPx(6f).toInt()
    private var showProgressBackground = true
    private var showShadow = true
    private var fabSize = SIZE_NORMAL
    private var label = ""
    private var clickListener: View.OnClickListener? = null
    private var showAnimation: Animation? = null
    private var hideAnimation: Animation? = null

    init {
        // currentColor was initialised from the default colorNormal before these reads, so it has
        // to be reassigned from the attribute value after the reads, as done below.
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.FloatingActionButton, defStyleAttr, 0)
        label = attributes.getString(R.styleable.FloatingActionButton_fab_label).orEmpty()
        // This value is not checked here; circleSize treats any value other than SIZE_NORMAL as
        // the mini dimension.
        fabSize = attributes.getInt(R.styleable.FloatingActionButton_fab_size, SIZE_NORMAL)
        colorNormal = attributes.getColor(R.styleable.FloatingActionButton_fab_colorNormal, colorNormal)
        colorPressed = attributes.getColor(R.styleable.FloatingActionButton_fab_colorPressed, colorPressed)
        colorRipple = attributes.getColor(R.styleable.FloatingActionButton_fab_colorRipple, colorRipple)
        showShadow = attributes.getBoolean(R.styleable.FloatingActionButton_fab_showShadow, true)
        // A TypedArray must be recycled once read; updateBackground then runs last, so it sees the
        // final attribute values.
        attributes.recycle()
        currentColor = colorNormal
        isClickable = true
        updateBackground()
    }

    /** The circle's diameter: 56dp, or 40dp for the mini size. */
    val circleSize: Int
        get() = resources.getDimensionPixelSize(
            if (fabSize == SIZE_NORMAL) R.dimen.fab_size_normal else R.dimen.fab_size_mini
        )

    /** The text of this button's Label; empty means no Label. */
    val labelText: String
        get() = label

    /** The listener given to setOnClickListener, which AdvancedFabMenu hands on to the Label. */
    val onClickListener: View.OnClickListener?
        get() = clickListener

    private val hasShadow: Boolean
        get() = showShadow && shadowRadius > 0

    /**
     * Room on each side for the blur plus the offset. With the defaults this is 4dp + 1dp = 5dp
     * across and 4dp + 3dp = 7dp vertically, each rounded down to whole pixels.
     */
    private val horizontalShadowRoom: Int
        get() = if (hasShadow) shadowRadius + abs(shadowXOffset) else 0

    private val verticalShadowRoom: Int
        get() = if (hasShadow) shadowRadius + abs(shadowYOffset) else 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The measure specs are ignored, so the size is fixed. With the defaults it is circleSize
        // + 10dp wide and circleSize + 14dp tall.
        setMeasuredDimension(circleSize + 2 * horizontalShadowRoom, circleSize + 2 * verticalShadowRoom)
    }

    /**
     * A copy is kept so the onClickListener property can hand it on; the super call still makes
     * the button itself respond.
     */
    override fun setOnClickListener(l: View.OnClickListener?) {
        clickListener = l
        super.setOnClickListener(l)
    }

    fun setShowShadow(show: Boolean) {
        if (showShadow != show) {
            showShadow = show
            updateBackground()
            // A layout is requested because the measured size depends on the shadow room.
            requestLayout()
        }
    }

    fun setFabSize(size: Int) {
        // Any other value throws IllegalArgumentException before any state changes.
        require(size == SIZE_NORMAL || size == SIZE_MINI) { "Use SIZE_NORMAL or SIZE_MINI" }
        if (fabSize != size) {
            fabSize = size
            updateBackground()
            requestLayout()
        }
    }

    /**
     * The safe cast makes the tag update a no-op when no Label is attached; the text is still
     * stored for later.
     */
    fun setLabelText(text: String) {
        label = text
        (getTag(R.id.fab_label) as? Label)?.text = text
    }

    fun setProgressWidth(width: Int) {
        progressWidth = width
    }

    fun setShowProgressBackground(show: Boolean) {
        showProgressBackground = show
    }

    fun setShowAnimation(animation: Animation) {
        showAnimation = animation
    }

    fun setHideAnimation(animation: Animation) {
        hideAnimation = animation
    }

    val isHidden: Boolean
        get() = visibility == View.INVISIBLE

    /**
     * Only an INVISIBLE button is shown, so a GONE one stays gone. The opposite animation is
     * cancelled first so the two do not overlap, and when no animation is set only the visibility
     * changes.
     */
    fun show(animate: Boolean) {
        if (isHidden) {
            if (animate) {
                hideAnimation?.cancel()
                showAnimation?.let { startAnimation(it) }
            }
            visibility = View.VISIBLE
        }
    }

    fun hide(animate: Boolean) {
        // A button that is already INVISIBLE or is GONE is left as it is.
        if (!isHidden && visibility != View.GONE) {
            if (animate) {
                showAnimation?.cancel()
                hideAnimation?.let { startAnimation(it) }
            }
            visibility = View.INVISIBLE
        }
    }

    /** Rebuilds the circle, ripple and shadow from the current colours, size and shadow values. */
    fun updateBackground() {
        val states = StateListDrawable().apply {
            // StateListDrawable uses the first state that matches, and the empty set matches every
            // state, so the pressed entry has to come first.
            addState(intArrayOf(android.R.attr.state_pressed), circle(colorPressed))
            addState(intArrayOf(), circle(currentColor))
        }
        // The mask is null, so the ripple is bounded by its content, which is the circle state
        // list.
        val ripple = RippleDrawable(ColorStateList.valueOf(colorRipple), states, null)
        val layers = if (hasShadow) {
            // A software layer is needed for the paint's shadow layer to be drawn.
            setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            // The shadow goes first, so it is drawn beneath the ripple.
            LayerDrawable(arrayOf(ShadowCircle(), ripple))
        } else {
            LayerDrawable(arrayOf<Drawable>(ripple))
        }
        for (i in 0 until layers.numberOfLayers) {
            // Every layer is inset by the same room on each side, so the circle's bounds are a
            // circleSize square in the centre of the view. The shadow is drawn outward into that
            // margin.
            layers.setLayerInset(i, horizontalShadowRoom, verticalShadowRoom, horizontalShadowRoom, verticalShadowRoom)
        }
        background = layers
    }

    private fun circle(color: Int): Drawable = ShapeDrawable(OvalShape()).apply { paint.color = color }

    /** The circle's drop shadow: a circle in the button colour whose paint casts the shadow. */
    private inner class ShadowCircle : Drawable() {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            // The colour is captured when the drawable is made; updateBackground creates a new one
            // each time, so it follows the current currentColor.
            color = currentColor
            setShadowLayer(shadowRadius.toFloat(), shadowXOffset.toFloat(), shadowYOffset.toFloat(), shadowColor)
        }

        override fun draw(canvas: Canvas) {
            val area = bounds
            // The radius comes from circleSize, not from the bounds, so the circle matches the
            // state-list circle of the same inset layer.
            canvas.drawCircle(area.exactCenterX(), area.exactCenterY(), circleSize / 2f, paint)
        }

        override fun setAlpha(alpha: Int) {
            paint.alpha = alpha
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            paint.colorFilter = colorFilter
        }

        @Deprecated("Deprecated in Drawable")
        override fun getOpacity(): Int = if (shadowColor == Color.TRANSPARENT) PixelFormat.OPAQUE else PixelFormat.TRANSLUCENT
    }
}
