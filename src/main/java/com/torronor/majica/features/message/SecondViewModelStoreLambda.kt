/*
 * Resolves a ViewModelStore on demand by invoking the owner function and reading its store on
 * every call.
 */
package com.torronor.majica.features.message

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class SecondViewModelStoreLambda(
    private val owner: Function0<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = owner.invoke().viewModelStore
}
