/*
 * After each scroll of the second recommendation list, reports whether it is visible. The y from
 * afterLayout plus offset must be at most the screen height, so y 1800, offset 300 and height 1920
 * gives false.
 */
package com.torronor.majica.ui.main.home

import androidx.recyclerview.widget.RecyclerView
import com.torronor.majica.extension.afterLayout
import com.torronor.majica.util.DisplayUtils

internal class Recommend2ImpressionScrollListener(
    private val fragment: HomeFragment,
    private val offset: Int
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        fragment.getViewBinding()?.recommend2RecyclerView?.afterLayout { _, y ->
            fragment.trackRecommend2Impressions(y + offset <= DisplayUtils.screen.height())
        }
    }
}
