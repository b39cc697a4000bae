/*
 * Supplies a ViewModelProvider.Factory on demand, preferring the default factory of whatever the
 * owner function returns and otherwise using the fragment's default factory.
 */
package com.torronor.majica.features.message

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryLambda(
    private val owner: Function0<*>,
    private val fragment: Fragment
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        val own = owner.invoke()
        return (own as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }
}
