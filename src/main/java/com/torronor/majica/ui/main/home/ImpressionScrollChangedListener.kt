/*
 * On each scroll of the view tree, reports to the home fragment whether its top and two
 * recommendation lists are on screen.
 */
package com.torronor.majica.ui.main.home

import android.view.ViewTreeObserver
import com.torronor.majica.extension.afterLayout
import com.torronor.majica.util.DisplayUtils

internal class ImpressionScrollChangedListener(
    private val fragment: HomeFragment,
    private val offset: Int
) : ViewTreeObserver.OnScrollChangedListener {
    override fun onScrollChanged() {
        // Each list is checked the same way: the y from afterLayout plus offset must be at most
        // the screen height, so y 1700, offset 200 and height 1920 gives true. A null binding or
        // list skips that check.
        fragment.getViewBinding()?.topRecyclerView?.afterLayout { _, y ->
            fragment.trackTopImpressions(y + offset <= DisplayUtils.screen.height())
        }
        fragment.getViewBinding()?.recommend1RecyclerView?.afterLayout { _, y ->
            fragment.trackRecommend1Impressions(y + offset <= DisplayUtils.screen.height())
        }
        fragment.getViewBinding()?.recommend2RecyclerView?.afterLayout { _, y ->
            fragment.trackRecommend2Impressions(y + offset <= DisplayUtils.screen.height())
        }
    }
}
