/*
 * Returns the same fragment on every call, for the store and factory producers to use as the
 * ViewModel owner.
 */
package com.torronor.majica.features.security.listmethod

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class SecurityContainerViewModelOwnerProducer(
    val fragment: Fragment
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? = fragment
}
