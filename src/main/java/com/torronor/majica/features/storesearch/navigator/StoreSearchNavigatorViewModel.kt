/*
 * Holds one navigator and one app bar configuration per view model, each built on first read with
 * unsynchronized lazy. changeStoreFragment counts as top level, and the fallback up listener
 * returns false.
 */
package com.torronor.majica.features.storesearch.navigator

import androidx.navigation.ui.AppBarConfiguration
import com.torronor.majica.R
import com.torronor.majica.core.base.BaseViewModel
import kotlin.LazyThreadSafetyMode.NONE
import com.torronor.majica.features.storesearch.navigator.StoreSearchNavigator

class StoreSearchNavigatorViewModel : BaseViewModel() {
    val storeSearchNavigator: StoreSearchNavigator by lazy(NONE) {
        NavControllerStoreSearchNavigator()
    }

    val appBarConfiguration: AppBarConfiguration by lazy(NONE) {
        AppBarConfiguration(
            setOf(R.id.changeStoreFragment),
            fallbackOnNavigateUpListener = { false }
        )
    }
}
