package com.torronor.majica.features.storesearch.storesearch

import com.google.android.gms.maps.GoogleMap as b_2
import timber.log.Timber
import kotlin.Pair

/**
 * An empty store list is still passed to renderStores; only its size is logged.
 */
internal suspend fun StoreSearchFragment.renderStorePair(pair: Pair<b_2, List<Any>>) { val (map, stores) = pair; Timber.tag(logTag); Timber.d("[DEBUG-MAP] [2] map=$map, stores=${stores.size}"); renderStores(map, stores) }
