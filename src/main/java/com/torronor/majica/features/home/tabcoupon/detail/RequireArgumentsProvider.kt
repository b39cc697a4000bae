/*
 * Returns the fragment's arguments bundle, or throws IllegalStateException when the fragment has
 * none, instead of returning null.
 */
package com.torronor.majica.features.home.tabcoupon.detail

import android.os.Bundle
import androidx.fragment.app.Fragment

internal class RequireArgumentsProvider(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle = fragment.arguments
        ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
