/*
 * Detaches the view pager's adapter from a tab home binding.
 */
package com.torronor.majica.features.home.tabhome

import databinding.TabHomeBinding

internal val TabHomeFragmentBindingInitializer: (TabHomeBinding) -> Unit = { binding ->
    binding.viewPager.adapter = null
}
