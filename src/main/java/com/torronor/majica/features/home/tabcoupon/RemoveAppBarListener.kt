/*
 * When invoked, removes the stored offset-changed listener from the app bar layout in the
 * fragment's binding.
 */
package com.torronor.majica.features.home.tabcoupon

import com.google.android.material.appbar.AppBarLayout

private class RemoveAppBarListener(private val fragment: TabCouponFragment, private val listener: AppBarLayout.OnOffsetChangedListener) : Function0<Unit> {
    override fun invoke() {
        fragment.binding.appBarLayout.removeOnOffsetChangedListener(listener)
    }
}
