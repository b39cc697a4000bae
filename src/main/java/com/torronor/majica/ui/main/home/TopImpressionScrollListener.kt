/*
 * After each scroll of the top list, reports whether it is on screen. The y from afterLayout plus
 * offset must be at most the screen height, so y 1000, offset 400 and height 1920 gives true.
 */
package com.torronor.majica.ui.main.home

import androidx.recyclerview.widget.RecyclerView
import com.torronor.majica.extension.afterLayout
import com.torronor.majica.util.DisplayUtils

internal class TopImpressionScrollListener(
    private val fragment: HomeFragment,
    private val offset: Int
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        fragment.getViewBinding()?.topRecyclerView?.afterLayout { _, y ->
            fragment.trackTopImpressions(y + offset <= DisplayUtils.screen.height())
        }
    }
}
