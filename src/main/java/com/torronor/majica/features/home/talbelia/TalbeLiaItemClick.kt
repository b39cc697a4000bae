/*
 * Turns a tap on a menu item into resolving its path or link as a URI.
 */
package com.torronor.majica.features.home.talbelia

import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class TalbeLiaItemClick(
    private val fragment: TalbeLiaFragment
) : Function2<SubCategoryItemUI, Int, Unit> {

    override fun invoke(menu: SubCategoryItemUI, position: Int) {
        // The view lifecycle scope cancels the resolution once the fragment's view is destroyed.
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            fragment.uriHandler.resolve(menu.pathOrLink.toUri())
        }
    }
}
