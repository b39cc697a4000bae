/*
 * Gives the ViewModel lookup the owner's default factory when it has one, otherwise the fragment's
 * default factory.
 */
package com.torronor.majica.features.security.listmethod

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class SecurityViewModelFactoryProducer(
    val ownerProducer: Function0<Any?>,
    val fragment: Fragment
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * A non-factory owner, or a null one, makes the safe cast yield null, so the fragment's
     * factory is returned.
     */
    override fun invoke(): Any? = (
        ownerProducer.invoke() as? HasDefaultViewModelProviderFactory
    )?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
}
