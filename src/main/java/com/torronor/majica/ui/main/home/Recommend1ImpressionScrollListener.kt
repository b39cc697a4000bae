/*
 * After each scroll of the first recommendation list, reports whether it is on screen. The y from
 * afterLayout plus offset must not exceed the screen height, so y 1500, offset 300 and height 1920
 * gives true.
 */
package com.torronor.majica.ui.main.home

import androidx.recyclerview.widget.RecyclerView
import com.torronor.majica.extension.afterLayout
import com.torronor.majica.util.DisplayUtils

internal class Recommend1ImpressionScrollListener(
    private val fragment: HomeFragment,
    private val offset: Int
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        fragment.getViewBinding()?.recommend1RecyclerView?.afterLayout { _, y ->
            fragment.trackRecommend1Impressions(y + offset <= DisplayUtils.screen.height())
        }
    }
}
