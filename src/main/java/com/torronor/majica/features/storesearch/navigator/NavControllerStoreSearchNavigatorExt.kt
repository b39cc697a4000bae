@file:JvmName("NavControllerStoreSearchNavigatorKt")

package com.torronor.majica.features.storesearch.navigator

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.ui.AppBarConfiguration
import com.torronor.majica.features.storesearch.requireSearchStoreContainerFragment
import com.torronor.majica.features.storesearch.navigator.StoreSearchNavigator

// The view model is scoped to the store search container fragment
fun Fragment.storeSearchAppBarConfigLazy(): Lazy<AppBarConfiguration> = lazy {
    // The owner passed to viewModels is the container fragment, so every fragment under that
    // container shares one view model, navigator and configuration.
    val viewModel: StoreSearchNavigatorViewModel by viewModels(this::requireSearchStoreContainerFragment)
    viewModel.appBarConfiguration
}

fun Fragment.storeSearchNavigatorLazy(): Lazy<StoreSearchNavigator> = lazy {
    val viewModel: StoreSearchNavigatorViewModel by viewModels(this::requireSearchStoreContainerFragment)
    viewModel.storeSearchNavigator
}

/** The delegate form the store search screens use: `by storeSearchNavigatorProvider()`. */
fun Fragment.storeSearchNavigatorProvider(): Lazy<StoreSearchNavigator> = storeSearchNavigatorLazy()

/** The delegate form the store search screens use: `by storeSearchAppBarConfigProvider()`. */
fun Fragment.storeSearchAppBarConfigProvider(): Lazy<AppBarConfiguration> = storeSearchAppBarConfigLazy()
