/*
 * Maps a fragment to its parent fragment, which is null for a top-level fragment; null or
 * non-Fragment input throws.
 */
package com.torronor.majica.features.integrate.navigator

import androidx.fragment.app.Fragment

object RequireParentFragment : (Any?) -> Any? {
    override fun invoke(fragment: Any?): Any? {
        return (fragment as Fragment).parentFragment
    }
}
