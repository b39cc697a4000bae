/*
 * Logs each map and store-list pair, then hands both to renderStores.
 */
package com.torronor.majica.features.storesearch.storesearch

import com.torronor.majica.core.util.AppMap
import com.torronor.majica.domain.model.Store
import timber.log.Timber
import kotlin.Pair

/**
 * Timber.tag applies only to the next log call, so it must come directly before Timber.d.
 */
internal suspend fun StoreSearchFragment.renderStorePair(pair: Pair<AppMap, List<Store>>) { val (map, stores) = pair; Timber.tag(logTag); Timber.d("[DEBUG-MAP] [2] map=$map, stores=${stores.size}"); renderStores(map, stores) }
