/*
 * Returns a callback for a second banner that logs the index and sets the same slide indicator.
 */
package com.torronor.majica.features.home.tabhome.timeline

import logging.Logger

internal fun SecondBannerSelectionListener(fragment: TimeLineFragment): (Int) -> Unit {
    return {
        Logger.log("setupCallback2: selection: $it")
        fragment.bannerUiItemAdapter.slideViewHolder?.binding?.indicator?.setSelection(it)
    }
}
