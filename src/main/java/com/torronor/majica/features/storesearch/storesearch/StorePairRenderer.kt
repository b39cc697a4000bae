package com.torronor.majica.features.storesearch.storesearch

import ad.b_2
import co.a_2
import kotlin.Pair

/**
 * An empty store list is still passed to renderStores; only its size is logged.
 */
internal suspend fun StoreSearchFragment.renderStorePair(pair: Pair<b_2, List<Any>>) { val (map, stores) = pair; a_2.a.n(logTag); a_2.a.a("[DEBUG-MAP] [2] map=$map, stores=${stores.size}"); renderStores(map, stores) }
