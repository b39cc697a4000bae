/*
 * Supplies a fragment's arguments bundle on demand. When the arguments are null, it fails with an
 * IllegalStateException that names the fragment.
 */
package com.torronor.majica.features.security.listmethod

import android.os.Bundle
import androidx.fragment.app.Fragment

class NavArgsProvider(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle = fragment.arguments ?: error("Fragment $fragment has null arguments")
}
