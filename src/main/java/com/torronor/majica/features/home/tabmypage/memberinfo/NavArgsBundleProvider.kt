/*
 * Returns the fragment's arguments bundle on each call. If the arguments are null, it throws
 * IllegalStateException naming the fragment.
 */
package com.torronor.majica.features.home.tabmypage.memberinfo

import android.os.Bundle
import androidx.fragment.app.Fragment

class NavArgsBundleProvider(
    private val fragment: Fragment
) : () -> Bundle {
    override fun invoke(): Bundle {
        val result: Bundle? = fragment.arguments
        if (result == null) {
            throw IllegalStateException("Fragment " + fragment + " has null arguments")
        }
        return result
    }
}
