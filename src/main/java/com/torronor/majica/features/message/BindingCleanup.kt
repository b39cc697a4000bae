/*
 * Callable cleanup that detaches the view pager's adapter from a message binding.
 */
package com.torronor.majica.features.message

import app.binding2.FragmentMessageBinding

internal object BindingCleanup : (FragmentMessageBinding) -> Unit {
    override fun invoke(binding: FragmentMessageBinding) {
        binding.viewPager.adapter = null
    }
}
