/*
 * Supplies a fragment's arguments on demand and throws IllegalStateException if it has none.
 */
package com.torronor.majica.features.home.tabcoupon.detailprocess

import android.os.Bundle
import androidx.fragment.app.Fragment

internal class FragmentArgumentsProvider(
    private val fragment: Fragment
) : () -> Bundle {
    override fun invoke(): Bundle {
        return fragment.arguments ?: throw IllegalStateException(
            "Fragment $fragment has null arguments"
        )
    }
}
