/*
 * Supplies the fragment's arguments Bundle on each call, and throws IllegalStateException instead
 * of returning null when the fragment has none.
 */
package com.torronor.majica.features.home.tabcoupon

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArgsProvider(
    private val fragment: Fragment
) : () -> Bundle {
    override fun invoke(): Bundle {
        val bundle = fragment.arguments
            ?: throw IllegalStateException("Fragment ${fragment} has null arguments")
        return bundle
    }
}
