/*
 * Implements a floating-action-button menu container: one menu button with an icon view on top
 * shows or hides the FloatingActionButton children inflated into it, each with an optional
 * generated Label. The constructor reads the styled attributes and builds the menu button, the
 * icon view, the backdrop animators and the icon-tint animators. onFinishInflate then moves those
 * two views to the end of the child list, records buttonCount and creates labels. onMeasure and
 * onLayout place items either in a vertical stack (layoutMode 0) or on an arc, and hide them again
 * while the menu is closed. open and close change menuOpenedState at once and post per-item show
 * or hide runnables, 50 ms apart, that check the state again before acting.
 */
package com.torronor.majica.widgets.fabmenus.linear

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Point
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.AnticipateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout

import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children

import com.torronor.majica.R
import com.torronor.majica.widgets.fabmenus.fab.FloatingActionButton

import evaluator.ColorEvaluator

import extensions.colorOf
import extensions.dpToPx

import fablabel.Label

import fabmenu.OnMenuToggleListener
import fabmenu.TextDrawable

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.math.sin

open class AdvancedFabMenu : FrameLayout {

    companion object {
        /**
         * Zero serves as both the default style attribute and the default style resource, and as
         * the fallback text-appearance id, so labelTextAppearance is above zero only when one is
         * set.
         */
        const val DEFAULT_FLAGS = 0
    }

    /**
     * Backdrop fades, built in the constructor from maxBackgroundAlpha and started only when its
     * alpha is non-zero.
     */
    private lateinit var showBackgroundAnimator: ValueAnimator
    private lateinit var hideBackgroundAnimator: ValueAnimator

    /**
     * Built in code rather than inflated; its click listener, which toggles the menu, is installed
     * only in onFinishInflate.
     */
    lateinit var menuButton: FloatingActionButton
    lateinit var imageToggle: AppCompatImageView
    /**
     * The menu button animations are also handed to menuButton through the private setters. The
     * imageToggle ones come from the same resources but are separate instances, because each
     * loadAnimation call returns a new object.
     */
    lateinit var menuButtonShowAnimation: Animation
    lateinit var menuButtonHideAnimation: Animation
    lateinit var imageToggleShowAnimation: Animation
    lateinit var imageToggleHideAnmation: Animation

    /**
     * Receives true from open synchronously, and false from closeMenuItems, which runs 20 ms after
     * close.
     */
    var toggleListener: OnMenuToggleListener? = null

    private val overshootInterpolator = OvershootInterpolator()
    private val anticipateInterpolator = AnticipateInterpolator()

    /**
     * Pixel defaults that also serve as attribute fallbacks in the constructor; copied into
     * menuButton only when showShadow is true.
     */
    protected var shadowRadius = dpToPx(4f)
    protected var shadowXOffset = dpToPx(1f)
    protected var shadowYOffset = dpToPx(3f)

    /**
     * Stays empty unless the custom-label attribute resolves to a string, which also sets
     * hasCustomLabel; it is passed to menuButton.setLabelText.
     */
    protected var labelText = ""

    /**
     * Source of truth for isOpened(). menuOpened mirrors it for the layout passes, and open and
     * closeMenuItems always set the two together.
     */
    private val menuOpenedState = MutableStateFlow(false)
    private var clickToggles = true

    // Text icon built from the menu label, if one is set
    private val closedDrawable: TextDrawable? by lazy(LazyThreadSafetyMode.NONE) {
        // First read happens during the imageToggle setup in the constructor, after menuLabel has
        // been assigned; later reads return the same drawable or null. The text size is 12 scaled
        // pixels rounded, e.g. scaledDensity 3.0 gives 36 px.
        val label = menuLabel
        if (label != null) {
            val textSize = Math.rint((context.resources.displayMetrics.scaledDensity * 12f).toDouble()).toFloat()
            val typeface = Typeface.create(ResourcesCompat.getFont(context, R.font.noto_san_jp), Typeface.BOLD)
            TextDrawable(label, textSize, typeface)
        } else {
            null
        }
    }

    /**
     * labelMargin and buttonSpacing are read again from the attributes. labelsVerticalOffset is
     * zero, so labels are centred on their buttons. Corner radius and paddings apply only when no
     * labelTextAppearance is set.
     */
    private var labelMargin = resources.getDimensionPixelSize(R.dimen.label_margin_default)
    private var labelsVerticalOffset = dpToPx(0f).toInt()
    private var labelCornerRadius = dpToPx(3f).toInt()
    private var labelVerticalPadding = dpToPx(4f).toInt()
    private var labelHorizontalPadding = dpToPx(8f).toInt()
    private var fabElevation = dpToPx(4f)
    /**
     * Icon-tint sets, each 300 ms: show uses an overshoot curve and hide an anticipate curve. Each
     * is started only when isAnimated is true, after the opposite set is cancelled.
     */
    private val showAnimatorSet = AnimatorSet()
    private val hideAnimatorSet = AnimatorSet()
    private var buttonSpacing = resources.getDimensionPixelSize(R.dimen.button_spacing_default)
    /**
     * Gates the tint sets, while the animate argument of open and close gates the per-item show
     * and hide animations.
     */
    var isAnimated = true
    /**
     * When true, onTouchEvent consumes touches that reach this view itself and closes the menu on
     * ACTION_UP.
     */
    var closedOnTouchOutside = true
    /**
     * Bound to the main looper, so the delayed closeMenuItems call and the per-item show and hide
     * runnables run on the UI thread in posting order.
     */
    val uiHandler = Handler(Looper.getMainLooper())
    /**
     * Gap between successive items in milliseconds: with three visible items, the runnables fire
     * at 0, 50 and 100 ms.
     */
    private val animationDelayPerItem = 50L
    private var progressWidth = dpToPx(6f).toInt()
    /**
     * Arc span in radians used by getChildPosForRadial. The constructor replaces this initial
     * value with the attribute converted from degrees.
     */
    var layoutAngle = 1.5707964f
    /**
     * Enlarges each button's half-size when radial bounds are computed, and multiplies the
     * linear-mode total height: a 56 px button counts as 33.6 px half-width instead of 28.
     */
    private val radialScale = 1.2f

    /**
     * Zero puts labels left of the buttons and the stack against the right edge. It also picks the
     * default label slide animations and feeds getRadialAngles.
     */
    private var direction: Int
    private val labelShowAnimationRes: Int
    private val labelHideAnimationRes: Int
    private var labelTextColor: ColorStateList
    private var labelTextSize: Float
    private val labelTypefaceStyle: Int
    private var labelNormalColor: Int
    private var labelPressedColor: Int
    private var labelRippleColor: Int
    private var progressColor: Int
    private var fabBackgroundColor: Int
    private var showProgressBackground: Boolean
    private var revealColor: Int
    private var useReveal: Boolean
    private var showShadow: Boolean
    private var shadowColor: Int
    private var fabColorNormal: Int
    private var fabColorPressed: Int
    private var fabColorRipple: Int
    var closedIcon: Drawable?
    private var menuLabel: String?
    private var fabSize: Int
    private val labelTextAppearance: Int
    /**
     * Zero opens the linear stack upward from the bottom padding; any other value stacks downward
     * from paddingTop.
     */
    private var alignment: Int
    /**
     * Zero selects the vertical stack; every other value selects the radial arc, in both onMeasure
     * and onLayout.
     */
    private var layoutMode: Int
    /**
     * Read as a color: its alpha is the backdrop's peak opacity and its RGB the backdrop color.
     * The transparent default leaves both backdrop animators unused.
     */
    private var maxBackgroundAlpha: Int
    /**
     * Radians added to every item's angle on the arc.
     */
    private var startAngle: Float
    /**
     * When true, linear labels are offset from the widest button rather than from each button, so
     * every label edge lines up in one column.
     */
    private var hasCustomLabel = false
    /**
     * Carries labelTextAppearance as a theme overlay; every Label is constructed with it.
     */
    private val themedContext: ContextThemeWrapper

    private var menuOpened = false
    /**
     * Child count captured in onFinishInflate before labels are added. The measure and layout
     * loops over it therefore cover inflated items, menuButton and imageToggle, but never labels.
     * It stays zero until onFinishInflate runs.
     */
    private var buttonCount = 0
    /**
     * Reset and recomputed at the start of every onMeasure. onLayout reads it for the stack's
     * centre line and for custom-label offsets.
     */
    private var maxButtonWidth = 0

    val menuOpenedStateFlow: StateFlow<Boolean>

    val circleSize: Int
        get() = menuButton.circleSize

    /**
     * Distance from the menu centre to each arc item's centre, e.g. a 56 px menu button plus 8 px
     * spacing gives 64 px.
     */
    private val circleRadius: Int
        get() = menuButton.measuredWidth + buttonSpacing

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs, DEFAULT_FLAGS) {

        // Both default style values are zero, so values come only from attrs and the theme; the
        // array is recycled near the end of the constructor.
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.AdvancedFabMenu, DEFAULT_FLAGS, DEFAULT_FLAGS)
        // Lets children draw outside their own bounds and into the padding, so shadows, overshoot
        // and label slides are not cut off.
        clipChildren = false
        clipToPadding = false
        direction = attributes.getInt(19, 0)
        // Labels slide out toward the side they slid in from, and that side is chosen by
        // direction.
        val defaultLayoutAnim =
            if (direction == 0) R.anim.fab_slide_out_to_right else R.anim.fab_slide_out_to_left
        labelShowAnimationRes = attributes.getResourceId(
            20,
            if (direction == 0) R.anim.fab_slide_in_from_right else R.anim.fab_slide_in_from_left
        )
        labelHideAnimationRes = attributes.getResourceId(
            18,
            defaultLayoutAnim
        )
        // A missing color falls back to white text.
        labelTextColor = attributes.getColorStateList(22)
            ?: ColorStateList.valueOf(Color.WHITE)
        labelTextSize = attributes.getDimension(
            23,
            resources.getDimension(R.dimen.labels_text_size)
        )
        labelTypefaceStyle = attributes.getInt(24, Typeface.NORMAL)
        labelNormalColor = attributes.getColor(
            15,
            colorOf(R.color.fab_label_normal)
        )
        labelPressedColor = attributes.getColor(
            16,
            colorOf(R.color.fab_label_pressed)
        )
        labelRippleColor = attributes.getColor(
            17,
            colorOf(R.color.fab_label_ripple)
        )
        progressColor = attributes.getColor(
            28,
            colorOf(R.color.fab_progress_color)
        )
        fabBackgroundColor = attributes.getColor(
            27,
            colorOf(R.color.fab_background_color)
        )
        showProgressBackground = attributes.getBoolean(
            29,
            true
        )
        progressWidth = attributes.getDimension(
            30,
            resources.getDimension(R.dimen.fab_progress_width)
        ).toInt()
        labelMargin = attributes.getDimension(
            14,
            resources.getDimension(R.dimen.label_margin_default)
        ).roundToInt()
        buttonSpacing = attributes.getDimension(
            2,
            resources.getDimension(R.dimen.button_spacing_default)
        ).roundToInt()
        revealColor = attributes.getColor(
            33,
            colorOf(R.color.fab_reveal_color)
        )
        useReveal = attributes.getBoolean(7, false)
        fabElevation = attributes.getDimension(
            8,
            resources.getDimension(R.dimen.fab_default_elevation)
        )
        showShadow = attributes.getBoolean(38, true)
        shadowColor = attributes.getColor(34,
            colorOf(R.color.fab_shadow_color)
        )
        shadowRadius =
            attributes.getDimension(35, shadowRadius)
        shadowXOffset =
            attributes.getDimension(36, shadowXOffset)
        shadowYOffset =
            attributes.getDimension(37, shadowYOffset)
        fabColorNormal = attributes.getColor(4, colorOf(R.color.fab_color_normal))
        fabColorPressed = attributes.getColor(5, colorOf(R.color.fab_color_pressed))
        fabColorRipple = attributes.getColor(6, colorOf(R.color.fab_color_ripple))
        // Falls back to ic_close. close() force-unwraps closedIcon whenever closedDrawable is
        // null.
        closedIcon = attributes.getDrawable(11)
        if (closedIcon == null) {
            closedIcon = ContextCompat.getDrawable(context, R.drawable.ic_close)
        }
        // Opening tints the icon from the first color to the second, and closing tints it back;
        // both default to fab_icon_color, which keeps the tint constant.
        val closedActiveOpenedIcon = attributes.getColor(
            12,
            colorOf(
                R.color.fab_icon_color
            )
        )
        val closedActiveClosedIcon = attributes.getColor(
            13,
            colorOf(
                R.color.fab_icon_color
            )
        )
        menuLabel = attributes.getString(3)
        fabSize = attributes.getInt(10, 0)
        labelTextAppearance = attributes.getResourceId(21, DEFAULT_FLAGS)
        alignment = attributes.getInt(25, 0)
        layoutMode = attributes.getInt(39, 0)
        maxBackgroundAlpha = attributes.getColor(1, Color.TRANSPARENT)
        clickToggles = attributes.getBoolean(0, true)
        // Angles are given in degrees and kept in radians
        layoutAngle = (attributes.getFloat(32, 90f) * PI / 180.0).toFloat()
        startAngle = (attributes.getFloat(31, 0f) * PI / 180.0).toFloat()
        // The label counts as custom only when the attribute resolves to a non-null string.
        if (attributes.hasValue(9)) {
            attributes.getString(9)?.let {
                hasCustomLabel = true
                labelText = it
            }
        }

        themedContext = ContextThemeWrapper(context, labelTextAppearance)
        // The color is split so the animators vary only alpha: for 0x80000000 the backdrop runs
        // from argb(0,0,0,0) up to argb(128,0,0,0) and back.
        val alpha = Color.alpha(maxBackgroundAlpha)
        val red = Color.red(maxBackgroundAlpha)
        val green = Color.green(maxBackgroundAlpha)
        val blue = Color.blue(maxBackgroundAlpha)
        showBackgroundAnimator = ValueAnimator.ofInt(0, alpha)
        showBackgroundAnimator.duration = 300
        showBackgroundAnimator.addUpdateListener { animation ->
            setBackgroundColor(Color.argb(animation.animatedValue as Int, red, green, blue))
        }
        hideBackgroundAnimator = ValueAnimator.ofInt(alpha, 0)
        hideBackgroundAnimator.duration = 300
        hideBackgroundAnimator.addUpdateListener { animation ->
            setBackgroundColor(Color.argb(animation.animatedValue as Int, red, green, blue))
        }

        menuButton = FloatingActionButton(getContext())
        menuButton.setShowShadow(showShadow)

        // With shadows off, radius and offsets are zeroed and the shadow color below is made
        // transparent, so the attribute values never reach the button.
        if (showShadow) {
            menuButton.shadowRadius = shadowRadius.toInt()
            menuButton.shadowXOffset = shadowXOffset.toInt()
            menuButton.shadowYOffset = shadowYOffset.toInt()
        } else {
            menuButton.shadowRadius = 0
            menuButton.shadowXOffset = 0
            menuButton.shadowYOffset = 0
        }

        menuButton.shadowColor = if (showShadow) shadowColor else Color.TRANSPARENT
        menuButton.colorNormal = fabColorNormal
        menuButton.currentColor = fabColorNormal
        menuButton.colorPressed = fabColorPressed
        menuButton.colorRipple = fabColorRipple
        menuButton.setFabSize(fabSize)
        menuButton.updateBackground()
        menuButton.setLabelText(labelText)
        menuButton.progressBackgroundColor = fabBackgroundColor
        menuButton.progressColor = progressColor
        menuButton.setProgressWidth(progressWidth)
        menuButton.setShowProgressBackground(showProgressBackground)
        // Both views share one elevation, so their Z order falls back to child order and
        // imageToggle, added after menuButton, draws over it.
        menuButton.elevation = fabElevation

        imageToggle = AppCompatImageView(getContext())
        imageToggle.elevation = fabElevation
        // A text drawable built from menuLabel takes precedence over closedIcon.
        closedDrawable?.let {
            imageToggle.setImageDrawable(it)
        } ?: kotlin.run {
            imageToggle.setImageDrawable(closedIcon)
        }
        // Added after any inflated children that already exist; onFinishInflate moves both to the
        // end again so they draw above the items.
        addView(menuButton)
        addView(imageToggle)
        val (openAngle, closeAngle) = getRadialAngles()

        val openColorAnimator = ValueAnimator.ofObject(
            ColorEvaluator(),
            closedActiveOpenedIcon,
            closedActiveClosedIcon)
        openColorAnimator.addUpdateListener { animation ->
            imageToggle.setColorFilter(animation.animatedValue as Int)
        }
        val closeColorAnimator = ValueAnimator.ofObject(
            ColorEvaluator(),
            closedActiveClosedIcon,
            closedActiveOpenedIcon)
        closeColorAnimator.addUpdateListener { animation ->
            imageToggle.setColorFilter(animation.animatedValue as Int)
        }
        showAnimatorSet.play(openColorAnimator)
        hideAnimatorSet.play(closeColorAnimator)
        showAnimatorSet.interpolator = overshootInterpolator
        hideAnimatorSet.interpolator = anticipateInterpolator
        showAnimatorSet.duration = 300
        hideAnimatorSet.duration = 300
        // Routed through the setters so menuButton holds the same animation instances as the
        // public fields.
        setShowAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fab_scale_up))
        imageToggleShowAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.fab_scale_up)

        setHideAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fab_scale_down))
        imageToggleHideAnmation = AnimationUtils.loadAnimation(getContext(), R.anim.fab_scale_down)
        attributes.recycle()
        // Read-only view of menuOpenedState for observers.
        menuOpenedStateFlow = menuOpenedState.asStateFlow()
    }

    /**
     * Returns the centre of item number index on the arc around (centerX, centerY). If more than
     * one item is present, the items are spread evenly over layoutAngle starting at startAngle;
     * otherwise the item sits at startAngle. Example: layoutAngle π/2, startAngle 0 and three
     * items give angles 0, π/4 and π/2. With radius 64, angle 0 lands 64 px left of centre and π/2
     * lands 64 px above.
     */
    fun getChildPosForRadial(button: FloatingActionButton, centerX: Int, centerY: Int, index: Int): Point {
        // Counts every visible FloatingActionButton child, including menuButton, and subtracts
        // one.
        val submenuItems = children.filter { it is FloatingActionButton && it.visibility != View.GONE }.count() - 1
        val radius = circleRadius
        // Divides by submenuItems - 1, which the guard keeps at one or more.
        val angle = if (submenuItems > 1) layoutAngle / (submenuItems - 1) * index + startAngle else startAngle
        // Subtracting the cosine and sine puts angle 0 to the left and positive angles upward,
        // because screen y grows downward.
        val x = centerX - (cos(angle.toDouble()).toFloat() * radius).toInt()
        val y = centerY - (radius * sin(angle.toDouble()).toFloat()).toInt()
        return Point(x, y)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // bringChildToFront moves each view to the end of the child list, so inflated items keep
        // indices 0, 1, … and menuButton and imageToggle follow them.
        bringChildToFront(menuButton)
        bringChildToFront(imageToggle)
        // Recorded before any label is added, so labels fall outside the 0 until buttonCount
        // loops.
        buttonCount = childCount
        for (i in 0 until buttonCount) {
            val child = getChildAt(i)
            if (child == imageToggle) {
                continue
            }
            val button = child as? FloatingActionButton
            // The tag check skips buttons that already have a label, so a second pass does not
            // duplicate them.
            if (button != null && button.getTag(R.id.fab_label) == null) {
                val text = button.labelText
                if (text.isNotEmpty()) {
                    val label = Label(themedContext)
                    label.isClickable = true
                    label.fab = button
                    label.showAnimation = AnimationUtils.loadAnimation(context, labelShowAnimationRes)
                    label.hideAnimation = AnimationUtils.loadAnimation(context, labelHideAnimationRes)
                    // A text appearance replaces all the individual label color, size, font and
                    // padding settings from the attributes.
                    if (labelTextAppearance > 0) {
                        label.setTextAppearance(labelTextAppearance)
                        label.showShadow = false
                        label.usingStyle = false
                    } else {
                        label.colorNormal = labelNormalColor
                        label.colorPressed = labelPressedColor
                        label.colorRipple = labelRippleColor
                        label.showShadow = false
                        label.cornerRadius = labelCornerRadius
                        label.updateBackground()
                        label.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelTextSize)
                        label.setTextColor(labelTextColor)
                        label.setTypeface(ResourcesCompat.getFont(context, R.font.noto_san_jp), labelTypefaceStyle)
                        label.setPadding(labelHorizontalPadding, labelVerticalPadding, labelHorizontalPadding, labelVerticalPadding)
                    }
                    label.text = text
                    // Copies the listener the button has at this moment, so a listener set on the
                    // button later is not passed to its label.
                    label.setOnClickListener(button.onClickListener)
                    addView(label)
                    // The tag links a button to its label, and measure, layout, open and close all
                    // look the label up through it.
                    button.setTag(R.id.fab_label, label)
                }
                // Reached only for menuButton when it is a FloatingActionButton with no label tag
                // yet, which installs click-to-toggle using isAnimated.
                if (button == menuButton) {
                    menuButton.setOnClickListener { toggle(isAnimated) }
                }
            }
        }
    }

    /**
     * Linear mode stacks buttons on a vertical centre line with labels beside them. Radial mode
     * first computes raw arc positions and a bounding box, then shifts everything by one offset.
     * In both modes, while the menu is closed, each pass hides the non-menu buttons without
     * animation and makes their labels invisible.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        if (layoutMode == 0) {
            // Linear layout: buttons stacked above or below the menu button
            val labelsOnLeft = direction == 0
            val openUp = alignment == 0
            val centerX = if (layoutMode == 1) {
                (right - left) / 2
            } else if (direction == 0) {
                // The column sits against the padded right edge when direction is zero, otherwise
                // against the padded left edge, centred on the widest button.
                right - left - maxButtonWidth / 2 - paddingRight
            } else {
                maxButtonWidth / 2 + paddingLeft
            }
            // Opening upward starts at the bottom: with height 300, menu height 56 and no padding,
            // nextY is 244.
            var nextY = if (openUp) {
                b - t - menuButton.measuredHeight - paddingBottom
            } else {
                paddingTop
            }
            val menuButtonLeft = centerX - menuButton.measuredWidth / 2
            menuButton.layout(
                menuButtonLeft,
                nextY,
                menuButton.measuredWidth + menuButtonLeft,
                menuButton.measuredHeight + nextY
            )
            val imageLeft = centerX - imageToggle.measuredWidth / 2
            val imageTop = menuButton.measuredHeight / 2 + nextY - imageToggle.measuredHeight / 2
            imageToggle.layout(
                imageLeft,
                imageTop,
                imageToggle.measuredWidth + imageLeft,
                imageToggle.measuredHeight + imageTop
            )
            // Moves nextY back below the menu button, so the loop's first subtraction, applied to
            // menuButton itself, lands on the menu top again: 244 + 56 + 8 = 308, then 308 − 56 −
            // 8 = 244.
            if (openUp) {
                nextY = buttonSpacing + (menuButton.measuredHeight + nextY)
            }
            // Runs in descending index order, so menuButton, which sits just before imageToggle,
            // is reached before the inflated items, and the last inflated item ends up nearest to
            // it.
            for (i in buttonCount downTo 0) {
                val child = getChildAt(i)
                if (child == imageToggle) {
                    continue
                }
                val button = child as? FloatingActionButton
                if (button != null && button.visibility != View.GONE) {
                    val childX = centerX - button.measuredWidth / 2
                    // Uses the same condition as openUp, so the subtraction happens only when
                    // stacking upward.
                    if (alignment == 0) {
                        nextY = nextY - button.measuredHeight - buttonSpacing
                    }
                    val point = Point(childX, nextY)
                    val x = point.x
                    val y = point.y
                    // menuButton's position was already set above; only its label is laid out in
                    // this loop.
                    if (button != menuButton) {
                        button.layout(x, y, button.measuredWidth + x, button.measuredHeight + y)
                        if (!menuOpened) {
                            button.hide(false)
                        }
                    }
                    val label = button.getTag(R.id.fab_label) as? Label
                    if (label != null) {
                        // With centerX 200, a 56 px button and margin 8, the offset is 36, so a
                        // left-side label's near edge sits at 164.
                        val labelOffset = (if (hasCustomLabel) maxButtonWidth else button.measuredWidth) / 2 + labelMargin
                        var labelXNearButton = if (labelsOnLeft) centerX - labelOffset else labelOffset + centerX
                        val measuredWidth = label.measuredWidth
                        val labelXAwayFromButton = if (labelsOnLeft) {
                            labelXNearButton - measuredWidth
                        } else {
                            measuredWidth + labelXNearButton
                        }
                        val labelLeft: Int
                        if (layoutMode == 0) {
                            // Labels on the left end at the near edge; labels on the right start
                            // at it, and the right edge is swapped to the far edge.
                            labelLeft = if (labelsOnLeft) labelXAwayFromButton else labelXNearButton
                            if (!labelsOnLeft) {
                                labelXNearButton = labelXAwayFromButton
                            }
                        } else {
                            labelLeft = if (labelsOnLeft) {
                                x - label.measuredWidth - labelMargin
                            } else {
                                button.measuredWidth + x + labelMargin
                            }
                            labelXNearButton = label.measuredWidth + labelLeft
                        }
                        // Centres the label on the button vertically, then raises it by
                        // labelsVerticalOffset.
                        val labelTop = (button.measuredHeight - label.measuredHeight) / 2 + (y - labelsVerticalOffset)
                        label.layout(labelLeft, labelTop, labelXNearButton, label.measuredHeight + labelTop)
                        if (!menuOpened) {
                            label.visibility = View.INVISIBLE
                        }
                    }
                    // Continuing the upward example, after menuButton at 244 nextY becomes 236, so
                    // the next 56 px item goes to 236 − 56 − 8 = 172.
                    nextY = if (openUp) y - buttonSpacing else button.measuredHeight + y + buttonSpacing
                }
            }
        } else {
            // Radial layout: buttons placed on an arc around the menu button
            val labelsOnLeft = direction == 0
            // Uses the layout size, not the measured size; the later offset matches the two when
            // they are equal.
            val centerX = (r - l) / 2
            val centerY = (b - t) / 2
            // Keyed by child index, so the second pass can find each item's raw point again.
            val childPositions = LinkedHashMap<Int, Point>()
            var minX = centerX - menuButton.measuredWidth / 2
            var maxX = menuButton.measuredWidth / 2 + centerX
            var minY = centerY - menuButton.measuredHeight / 2
            var maxY = menuButton.measuredHeight / 2 + centerY
            // Counts every gone child seen so far, so later items close up on the arc.
            var goneCount = 0
            for (i in 0 until buttonCount) {
                val child = getChildAt(i)
                if (child.visibility == View.GONE) {
                    goneCount++
                }
                if (child != imageToggle && child.visibility != View.GONE && child != menuButton) {
                    val button = child as? FloatingActionButton
                    if (button != null) {
                        // Positions are relative to the view centre here; the bounding box
                        // gathered alongside covers the menu button, each scaled button and each
                        // label.
                        val point = getChildPosForRadial(button, centerX, centerY, i - goneCount)
                        val halfWidth = button.measuredWidth / 2 * radialScale
                        val halfHeight = button.measuredHeight / 2 * radialScale
                        var childLeft = (point.x - halfWidth).roundToInt()
                        var childRight = (point.x + halfWidth).roundToInt()
                        val childTop = (point.y - halfHeight).roundToInt()
                        val childBottom = (point.y + halfHeight).roundToInt()
                        val label = button.getTag(R.id.fab_label) as? Label
                        if (label != null) {
                            val labelEdge = if (labelsOnLeft) {
                                (point.x - halfWidth - label.measuredWidth - labelMargin).roundToInt()
                            } else {
                                (point.x + halfWidth + labelMargin + label.measuredWidth).roundToInt()
                            }
                            // The label's outer edge widens the box on whichever side the labels
                            // sit.
                            childLeft = min(childLeft, labelEdge)
                            childRight = max(childRight, labelEdge)
                        }
                        minX = min(minX, childLeft)
                        maxX = max(maxX, childRight)
                        minY = min(minY, childTop)
                        maxY = max(maxY, childBottom)
                        childPositions[i] = point
                        if (!menuOpened) {
                            button.hide(false)
                        }
                    }
                }
            }
            // Shifts the box so its left edge lands at centerX − measuredWidth / 2. When
            // measuredWidth equals r − l, that is 0, so the arc fills the view from its left edge.
            val offsetX = centerX - measuredWidth / 2 - minX
            val offsetY = centerY - measuredHeight / 2 - minY
            // The second pass applies the same offset to every item, so their positions relative
            // to one another do not change.
            for (i in buttonCount - 1 downTo 0) {
                val child = getChildAt(i)
                if (child.visibility != View.GONE && child != menuButton && child != imageToggle) {
                    val button = child as? FloatingActionButton
                    if (button != null) {
                        val point = childPositions[i]
                        if (point != null) {
                            button.layout(
                                point.x - button.measuredWidth / 2 + offsetX,
                                point.y - button.measuredHeight / 2 + offsetY,
                                button.measuredWidth / 2 + point.x + offsetX,
                                button.measuredHeight / 2 + point.y + offsetY
                            )
                            val label = button.getTag(R.id.fab_label) as? Label
                            if (label != null) {
                                // button.x is the new left edge plus any translation, so the label
                                // follows the button as placed.
                                val buttonX = button.x
                                val labelLeft = (if (labelsOnLeft) {
                                    buttonX - label.measuredWidth - labelMargin
                                } else {
                                    buttonX + button.measuredWidth + labelMargin
                                }).roundToInt()
                                val labelRight = label.measuredWidth + labelLeft
                                val labelTop = (button.y + button.measuredHeight / 2 - label.measuredHeight / 2).roundToInt()
                                label.layout(labelLeft, labelTop, labelRight, label.measuredHeight + labelTop)
                                if (!menuOpened) {
                                    label.visibility = View.INVISIBLE
                                }
                            }
                        }
                    }
                }
            }
            // The menu button and icon are centred on the shifted centre.
            menuButton.layout(
                centerX - menuButton.measuredWidth / 2 + offsetX,
                centerY - menuButton.measuredHeight / 2 + offsetY,
                menuButton.measuredWidth / 2 + centerX + offsetX,
                menuButton.measuredHeight / 2 + centerY + offsetY
            )
            imageToggle.layout(
                centerX - imageToggle.measuredWidth / 2 + offsetX,
                centerY - imageToggle.measuredHeight / 2 + offsetY,
                imageToggle.measuredWidth / 2 + centerX + offsetX,
                imageToggle.measuredHeight / 2 + centerY + offsetY
            )
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The widest button is found again on every pass, because children or their visibility may
        // change.
        maxButtonWidth = 0
        // imageToggle is measured on its own and kept out of maxButtonWidth.
        measureChildWithMargins(imageToggle, widthMeasureSpec, 0, heightMeasureSpec, 0)
        for (i in 0 until buttonCount) {
            val child = getChildAt(i)
            if (child.visibility != View.GONE && child != imageToggle) {
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0)
                maxButtonWidth = max(maxButtonWidth, child.measuredWidth)
            }
        }
        val dimen: Dimen
        if (layoutMode == 0) {
            var height = 0
            var maxLabelWidth = 0
            for (i in 0 until buttonCount) {
                val child = getChildAt(i)
                if (child.visibility != View.GONE && child != imageToggle) {
                    val childWidth = child.measuredWidth
                    height = child.measuredHeight + height
                    val label = child.getTag(R.id.fab_label) as? Label
                    if (label != null) {
                        // A custom label moves narrower buttons' labels by the full width gap,
                        // otherwise by half: with a 56 px widest button and a 40 px button, 16 or
                        // 8 px.
                        val labelOffset = (maxButtonWidth - child.measuredWidth) / (if (hasCustomLabel) 1 else 2)
                        val labelShadowWidth = if (label.showShadow) {
                            label.shadowRadius + abs(label.shadowXOffset)
                        } else {
                            0
                        }
                        // The width-used argument reserves room for the button, shadow, margin and
                        // offset, so the label is measured against the width that remains.
                        measureChildWithMargins(
                            label,
                            widthMeasureSpec,
                            child.measuredWidth + labelShadowWidth + labelMargin + labelOffset,
                            heightMeasureSpec,
                            0
                        )
                        // Keeps the widest button-plus-label row so the view width can hold it.
                        maxLabelWidth = max(maxLabelWidth, label.measuredWidth + childWidth + labelOffset)
                    }
                }
            }
            val width = paddingRight + (paddingLeft + max(maxButtonWidth, maxLabelWidth + labelMargin))
            // Spacing is counted buttonCount − 1 times, and buttonCount also includes imageToggle.
            // With three items, 56 px heights, spacing 8 and no padding: (3 × 8 + 168) × 1.2 =
            // 230.
            val totalHeight =
                ((paddingBottom + (paddingTop + (buttonCount - 1) * buttonSpacing) + height) * radialScale).toInt()
            // MATCH_PARENT takes the parent's size from the spec; otherwise the computed size is
            // used.
            val measuredW = if (layoutParams.width == ViewGroup.LayoutParams.MATCH_PARENT) {
                View.getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
            } else {
                width
            }
            val measuredH = if (layoutParams.height == ViewGroup.LayoutParams.MATCH_PARENT) {
                View.getDefaultSize(suggestedMinimumHeight, heightMeasureSpec)
            } else {
                totalHeight
            }
            dimen = Dimen(measuredW, measuredH)
        } else {
            val labelsOnLeft = direction == 0
            // The box starts as the menu button centred on the origin and grows by every item and
            // label.
            var minX = -menuButton.measuredWidth / 2.0f
            var maxX = menuButton.measuredWidth / 2.0f
            var minY = -menuButton.measuredHeight / 2.0f
            var maxY = menuButton.measuredHeight / 2.0f
            var goneCount = 0
            for (i in 0 until buttonCount) {
                val child = getChildAt(i)
                if (child != imageToggle && child != menuButton) {
                    if (child.visibility == View.GONE) {
                        goneCount++
                    } else {
                        val button = child as? FloatingActionButton
                        if (button != null) {
                            // Uses the same arc positions as onLayout but around (0,0), with gone
                            // items skipped in the index.
                            val point = getChildPosForRadial(button, 0, 0, i - goneCount)
                            val halfWidth = (button.measuredWidth / 2).toFloat()
                            val scaledHalfWidth = radialScale * halfWidth
                            val scaledHalfHeight = button.measuredHeight / 2 * radialScale
                            minX = min(minX, point.x - scaledHalfWidth)
                            maxX = max(maxX, point.x + scaledHalfWidth)
                            minY = min(minY, point.y - scaledHalfHeight)
                            maxY = max(maxY, point.y + scaledHalfHeight)
                            val label = button.getTag(R.id.fab_label) as? Label
                            if (label != null) {
                                // Labels are measured here because the radial pass needs their
                                // widths for the horizontal extent; they do not affect the
                                // vertical extent.
                                measureChildWithMargins(label, widthMeasureSpec, 0, heightMeasureSpec, 0)
                                val pointX = point.x.toFloat()
                                val buttonLeft = pointX - scaledHalfWidth
                                val buttonRight = pointX + scaledHalfWidth
                                val labelLeft = if (labelsOnLeft) {
                                    buttonLeft - label.measuredWidth - labelMargin
                                } else {
                                    labelMargin + buttonRight
                                }
                                val labelRight = label.measuredWidth + labelLeft
                                minX = min(minX, labelLeft)
                                maxX = max(maxX, labelRight)
                            }
                        }
                    }
                }
            }
            val width = (maxX - minX).roundToInt()
            val height = (maxY - minY).roundToInt()
            // Extra room for shadow offsets and elevation, which the box itself does not include.
            dimen = Dimen((width + shadowXOffset).toInt(), (height + fabElevation + shadowYOffset).toInt())
        }
        // MATCH_PARENT overrides the computed dimen on either axis.
        setMeasuredDimension(
            if (layoutParams.width == ViewGroup.LayoutParams.MATCH_PARENT) {
                View.getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
            } else {
                dimen.width
            },
            if (layoutParams.height == ViewGroup.LayoutParams.MATCH_PARENT) {
                View.getDefaultSize(suggestedMinimumHeight, heightMeasureSpec)
            } else {
                dimen.height
            }
        )
    }

    /**
     * Keeps the public field and menuButton's own animation pointing to the same instance.
     */
    private fun setHideAnimation(animation: Animation) {
        menuButtonHideAnimation = animation
        menuButton.setHideAnimation(animation)
    }

    private fun setShowAnimation(animation: Animation) {
        menuButtonShowAnimation = animation
        menuButton.setShowAnimation(animation)
    }

    /**
     * Returns ±135 degrees for open and close. Alignment 0 with direction 0 gives (−135, −135);
     * alignment 0 with any other direction gives (135, 135). Any other alignment with direction 0
     * gives (135, 135), and with any other direction (−135, −135).
     */
    fun getRadialAngles(): Pair<Float, Float> {
        var closeAngle = 135f
        val openAngle: Float
        if (alignment == 0) {
            openAngle = if (direction == 0) -135f else 135f
            if (direction == 0) {
                closeAngle = -135f
            }
        } else {
            openAngle = if (direction == 0) 135f else -135f
            if (direction != 0) {
                closeAngle = -135f
            }
        }
        return Pair(openAngle, closeAngle)
    }

    fun close(animate: Boolean) {
        if (isOpened()) {
            // Puts back the closed icon, replacing anything set through setIcon, and clears any
            // rotation.
            imageToggle.setImageDrawable(closedDrawable ?: closedIcon!!)
            imageToggle.rotation = 0f
            // Item hiding runs 20 ms later. open called during that gap still sees the menu open
            // and returns, so the pending close then goes ahead.
            uiHandler.postDelayed({ closeMenuItems(animate) }, 20L)
        }
    }

    /**
     * Reads the flow, not menuOpened; the two change together.
     */
    fun isOpened(): Boolean = menuOpenedState.value

    /**
     * Each branch rechecks state, so calling toggle repeatedly just alternates.
     */
    fun toggle(animate: Boolean) {
        if (isOpened()) close(animate) else open(animate)
    }

    /** Opens or closes the menu with the view's animation setting (for Java callers). */
    fun setOpen(open: Boolean) {
        if (open) open(isAnimated) else close(isAnimated)
    }

    /**
     * Fades the backdrop in and shows the items one after another, animationDelayPerItem apart,
     * each with its label. Nothing happens when the menu is already open.
     */
    fun open(animate: Boolean) {
        if (isOpened()) {
            return
        }
        // The backdrop fades only if maxBackgroundAlpha has a non-zero alpha.
        if (Color.alpha(maxBackgroundAlpha) != 0) {
            showBackgroundAnimator.start()
        }
        if (isAnimated) {
            hideAnimatorSet.cancel()
            showAnimatorSet.start()
        }
        // State changes before any item runnable is posted, so each runnable sees the current
        // value when it fires.
        menuOpened = true
        menuOpenedState.value = true
        var delay = 0L
        // Walks children from the end and skips menuButton, gone items and anything that is not a
        // FloatingActionButton. The last inflated item, nearest the menu in the linear stack,
        // therefore shows first.
        for (i in childCount - 1 downTo 0) {
            val button = getChildAt(i) as? FloatingActionButton ?: continue
            if (button == menuButton || button.visibility == View.GONE) {
                continue
            }
            uiHandler.postDelayed({
                // The menu may have been closed again before this item's turn.
                if (isOpened()) {
                    button.show(animate)
                    (button.getTag(R.id.fab_label) as? Label)?.show(animate)
                }
            }, delay)
            delay += animationDelayPerItem
        }
        // Listeners hear of the open at once, before any item has finished showing.
        toggleListener?.onMenuToggle(true)
    }

    /**
     * Fades the backdrop out and hides the items one after another, each with its label. Run by
     * close() once the icon is reset.
     */
    private fun closeMenuItems(animate: Boolean) {
        // A second closeMenuItems posted by a repeated close within the 20 ms gap returns here.
        if (!isOpened()) {
            return
        }
        if (Color.alpha(maxBackgroundAlpha) != 0) {
            hideBackgroundAnimator.start()
        }
        if (isAnimated) {
            showAnimatorSet.cancel()
            hideAnimatorSet.start()
        }
        menuOpened = false
        menuOpenedState.value = false
        var delay = 0L
        // Runs in forward order, so the first inflated item hides first, the reverse of open.
        for (i in 0 until childCount) {
            val button = getChildAt(i) as? FloatingActionButton ?: continue
            if (button == menuButton || button.visibility == View.GONE) {
                continue
            }
            uiHandler.postDelayed({
                // Skipped when the menu was opened again before this item's turn.
                if (!isOpened()) {
                    button.hide(animate)
                    (button.getTag(R.id.fab_label) as? Label)?.hide(animate)
                }
            }, delay)
            delay += animationDelayPerItem
        }
        toggleListener?.onMenuToggle(false)
    }

    /**
     * Touches reach here only when no child consumed them. ACTION_DOWN is consumed only while the
     * menu is open, and only then does the rest of the gesture arrive, so ACTION_UP closes the
     * menu. When closed, DOWN returns false and the touch passes to views below; when
     * closedOnTouchOutside is false, the FrameLayout default applies.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (closedOnTouchOutside) {
            var handled = false
            val action = event.action
            if (action != MotionEvent.ACTION_DOWN) {
                if (action == MotionEvent.ACTION_UP) {
                    close(isAnimated)
                    handled = true
                }
            } else {
                handled = isOpened()
            }
            return handled
        }
        return super.onTouchEvent(event)
    }

    /**
     * The new icon stays until the next close, which restores closedDrawable or closedIcon.
     */
    fun setIcon(drawable: Drawable) {
        imageToggle.setImageDrawable(drawable)
        imageToggle.invalidate()
        invalidate()
    }

    /**
     * Width and height chosen by the linear or radial branch of onMeasure, before the MATCH_PARENT
     * override.
     */
    data class Dimen(val width: Int, val height: Int)
}
