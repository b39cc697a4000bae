/*
 * A predicate that is true only for an IntegrateContainerFragment; null and every other type give
 * false.
 */
package com.torronor.majica.features.integrate.navigator

import com.torronor.majica.features.integrate.IntegrateContainerFragment

object IsIntegrateContainerFragment : (Any?) -> Boolean {
    override fun invoke(fragment: Any?): Boolean {
        return fragment is IntegrateContainerFragment
    }
}
