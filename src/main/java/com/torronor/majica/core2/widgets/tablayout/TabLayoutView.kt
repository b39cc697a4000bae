package com.torronor.majica.core2.widgets.tablayout

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.helpers.ClickDispatcher
import com.google.android.material.color.MaterialColors
import com.torronor.majica.R

/**
 * A row of text tabs that scrolls sideways, as the coupon tab's genre bar. Tapping a tab selects
 * it and reports its position to tabSelectedListener (see ClickDispatcher's tab mode); selectTab
 * selects without reporting.
 */
class TabLayoutView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : HorizontalScrollView(context, attrs) {

    private val container = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }

    private var titles: List<String> = emptyList()

    /** Receives the position of each tapped tab; set before any tab is tapped. */
    lateinit var tabSelectedListener: (Int) -> Unit

    @JvmField
    var selectedPosition: Int = 0

    init {
        isHorizontalScrollBarEnabled = false
        addView(container)
    }

    /** Replaces the tabs with one per title; the first one is selected. */
    fun setData(titles: List<String>) {
        this.titles = titles
        container.removeAllViews()
        titles.forEachIndexed { index, title ->
            container.addView(TextView(context).apply {
                text = title
                gravity = Gravity.CENTER
                // The bar's text colour (a plain TextView takes the pale secondary one).
                setTextColor(MaterialColors.getColor(this, R.attr.colorOnPrimary))
                val padding = (12 * resources.displayMetrics.density).toInt()
                setPadding(padding, padding, padding, padding)
                setOnClickListener(ClickDispatcher(this@TabLayoutView, index, 1))
            })
        }
        selectedPosition = 0
        updateTabs()
    }

    fun selectTab(position: Int) {
        if (position !in titles.indices) return
        selectedPosition = position
        updateTabs()
        scrollToTab(position)
    }

    /** Shows the selected tab in bold. */
    fun updateTabs() {
        for (i in 0 until container.childCount) {
            (container.getChildAt(i) as TextView).apply {
                isSelected = i == selectedPosition
                setTypeface(null, if (i == selectedPosition) Typeface.BOLD else Typeface.NORMAL)
            }
        }
    }

    fun scrollToTab(position: Int) {
        val tab = container.getChildAt(position) ?: return
        post { smoothScrollTo(tab.left - (width - tab.width) / 2, 0) }
    }

    companion object {
        /** Tab views keep their identity across updateTabs calls. */
        @JvmField
        val stable: Int = 1
    }
}
