package com.torronor.majica.features.home.tabhome

import android.graphics.Typeface.BOLD
import android.graphics.Typeface.NORMAL
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textview.MaterialTextView
import app.util2.AppUtils

/**
 * Sets a bold typeface on the text of a selected tab and a normal one on an unselected tab.
 */
internal fun styleSelectedTab(
    tabEntry: Pair<TabLayout.Tab, Boolean>,
    fragment: TabHomeFragment,
) {
    val (tab, isSelected) = tabEntry
    val style = if (isSelected) BOLD else NORMAL

    // Assumes child 1 of the tab view is its text; a missing tab or a child that is not a
    // MaterialTextView is skipped silently.
    AppUtils.findTabAt(fragment.binding.tabLayout, tab.position)
        ?.also { tabView ->
            tabView.getChildAt(1).let {
                (it as? MaterialTextView)?.setTypeface(null, style)
            }
        }
}
