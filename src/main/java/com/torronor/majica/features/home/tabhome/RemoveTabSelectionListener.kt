/*
 * When invoked as a plain callback, detaches the given tab-selection listener from the fragment's
 * tab layout.
 */
package com.torronor.majica.features.home.tabhome

private class RemoveTabSelectionListener(
    private val fragment: TabHomeFragment,
    private val listener: TabSelectionListener,
) : () -> Unit {
    override fun invoke() {
        fragment.binding.tabLayout.removeOnTabSelectedListener(
            listener
        )
    }
}
