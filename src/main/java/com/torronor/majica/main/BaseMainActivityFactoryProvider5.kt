/*
 * Returns activity.defaultViewModelProviderFactory whenever invoked, so callers can take it as a
 * plain factory supplier function.
 */
package com.torronor.majica.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class BaseMainActivityFactoryProvider5(
    private val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
