/*
 * Returns a callback that logs a selected banner index and sets the slide indicator to it.
 */
package com.torronor.majica.features.home.tabhome.timeline

import logging.Logger

internal fun BannerSelectionListener(fragment: TimeLineFragment): (Int) -> Unit {
    return {
        Logger.log("setupCallback: selection: $it")
        fragment.bannerUiItemAdapter.slideViewHolder?.binding?.indicator?.setSelection(it)
    }
}
