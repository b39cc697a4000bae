package com.torronor.majica.features.auth

import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy

// Scoped to the hosting activity, so all auth screens share one instance
val Fragment.authViewModelLazy: Lazy<AuthViewModel>
    get() {
        return createViewModelLazy(AuthViewModel::class, { requireActivity().viewModelStore }, factoryProducer = { requireActivity().defaultViewModelProviderFactory })
    }

// Walks up the parent fragments to the nearest AuthFragment
fun Fragment.requireAuthFragment(): AuthFragment {
    return generateSequence(this) { it.parentFragment }
        .filterIsInstance<AuthFragment>()
        .first()
}
