package com.torronor.majica.ui.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager

/**
 * A row of tabs over a ViewPager, one per page with the adapter's page title: tapping a tab shows
 * its page, and the tab of the shown page is selected (bold) and scrolled into view.
 */
class PagerSlidingTabStrip @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    private val tabsContainer = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
    }

    private var pager: ViewPager? = null

    private val pageListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) = selectTab(position)
    }

    init {
        isFillViewport = true
        isHorizontalScrollBarEnabled = false
        addView(tabsContainer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /** Builds the tabs from the pager's adapter (which must be set) and follows its page changes. */
    fun setViewPager(viewPager: ViewPager) {
        pager?.removeOnPageChangeListener(pageListener)
        pager = viewPager
        viewPager.addOnPageChangeListener(pageListener)
        notifyDataSetChanged()
    }

    /** Rebuilds the tabs from the pager's adapter. */
    fun notifyDataSetChanged() {
        val viewPager = pager ?: return
        val adapter = viewPager.adapter ?: return
        tabsContainer.removeAllViews()
        for (position in 0 until adapter.count) {
            val tab = TextView(context).apply {
                text = adapter.getPageTitle(position)
                gravity = Gravity.CENTER
                val padding = (TAB_PADDING_DP * resources.displayMetrics.density).toInt()
                setPadding(padding, 0, padding, 0)
                setOnClickListener { viewPager.currentItem = position }
            }
            tabsContainer.addView(tab, LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        }
        selectTab(viewPager.currentItem)
    }

    private fun selectTab(position: Int) {
        for (index in 0 until tabsContainer.childCount) {
            val tab = tabsContainer.getChildAt(index) as? TextView ?: continue
            tab.isSelected = index == position
            tab.setTypeface(null, if (index == position) Typeface.BOLD else Typeface.NORMAL)
        }
        tabsContainer.getChildAt(position)?.let { smoothScrollTo(it.left, 0) }
    }

    private companion object {
        const val TAB_PADDING_DP = 12
    }
}
