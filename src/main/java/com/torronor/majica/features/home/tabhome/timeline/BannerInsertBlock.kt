/*
 * Inserts one banner through the view model's networkHelper when invoked and returns whatever
 * insertBanner returns; BannerVisibilityHandler calls it inside its flow.
 */
package com.torronor.majica.features.home.tabhome.timeline

import com.torronor.majica.domain.model.BannerData

class BannerInsertBlock(
    private val model: TimelineViewModel,
    private val data: BannerData
) {
    suspend operator fun invoke(): Any? {
        val inner = model.networkHelper
        val innerBanner = inner
        return innerBanner.insertBanner(data)
    }
}
