/*
 * Wraps activity.viewModelStore in a no-argument function so callers can fetch the store on
 * demand.
 */
package com.torronor.majica.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class BaseMainActivityStoreProvider2(
    private val activity: ComponentActivity,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
