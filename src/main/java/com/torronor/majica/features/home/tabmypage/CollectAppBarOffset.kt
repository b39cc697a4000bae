/*
 * Feeds app bar offset changes into a HomeScrollUIEvent producer through a listener that stays
 * registered until the channel closes.
 */
package com.torronor.majica.features.home.tabmypage

import com.torronor.majica.features.home.HomeScrollUIEvent
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import mypage.OffsetChangedListener

suspend inline fun ProducerScope<HomeScrollUIEvent>.collectAppBarOffset(fragment: TabMyPageFragment) {
    val offset = Ref.IntRef()
    val listener = OffsetChangedListener(offset, this)
    fragment.binding.appBarLayout.addOnOffsetChangedListener(listener)
    // Suspends until the channel closes, then detaches the listener so the layout stops calling
    // it.
    awaitClose { fragment.binding.appBarLayout.removeOnOffsetChangedListener(listener) }
}
