package fablabel

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import androidx.appcompat.widget.AppCompatTextView
import com.torronor.majica.widgets.fabmenus.fab.FloatingActionButton

/**
 * The text beside one FloatingActionButton of an AdvancedFabMenu. Unless a text appearance styles
 * it ([usingStyle]), it is a rounded box in [colorNormal] ([colorPressed] while pressed) with a
 * ripple. AdvancedFabMenu shows and hides it with its button.
 */
class Label @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /** The button this label belongs to. */
    var fab: FloatingActionButton? = null

    var showAnimation: Animation? = null
    var hideAnimation: Animation? = null

    var showShadow = true

    /** True while a text appearance, not the colours below, gives the label its look. */
    var usingStyle = true

    var colorNormal = 0
    var colorPressed = 0
    var colorRipple = 0
    var cornerRadius = 0

    /** The room the label's shadow takes beside it, in pixels (TextView's own text shadow is apart). */
    @get:JvmName("getLabelShadowRadius")
    @set:JvmName("setLabelShadowRadius")
    var shadowRadius = 0

    var shadowXOffset = 0

    fun updateBackground() {
        val states = StateListDrawable().apply {
            addState(intArrayOf(android.R.attr.state_pressed), box(colorPressed))
            addState(intArrayOf(), box(colorNormal))
        }
        background = RippleDrawable(ColorStateList.valueOf(colorRipple), states, box(colorNormal))
    }

    private fun box(color: Int) = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        cornerRadius = this@Label.cornerRadius.toFloat()
        setColor(color)
    }

    fun show(animate: Boolean) {
        if (animate) {
            hideAnimation?.cancel()
            showAnimation?.let { startAnimation(it) }
        }
        visibility = View.VISIBLE
    }

    fun hide(animate: Boolean) {
        if (animate) {
            showAnimation?.cancel()
            hideAnimation?.let { startAnimation(it) }
        }
        visibility = View.INVISIBLE
    }
}
