/*
 * Wraps a banner insert in a cold flow: each collection runs BannerInsertBlock once and emits its
 * single result, which may be null.
 */
package com.torronor.majica.features.home.tabhome.timeline

import com.torronor.majica.domain.model.BannerData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class BannerVisibilityHandler(private val model: TimelineViewModel) {
    operator fun invoke(bannerData: BannerData): Flow<Any?> = flow {
        emit(BannerInsertBlock(model, bannerData).invoke())
    }
}
