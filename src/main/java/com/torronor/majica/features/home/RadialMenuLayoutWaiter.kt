/*
 * Layout listener that positions the circle layer for the mini radial menu and resumes a suspended
 * coroutine, but only once that menu has a settled layout. When it fires, it checks the menu: if
 * the menu is laid out with no layout pending, it sets the centre and resumes at once. Otherwise
 * it attaches a RadialMenuLayoutListener to the menu, which does the same work on the menu's next
 * layout, so the continuation is resumed from one path only.
 */
package com.torronor.majica.features.home

import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import ui.home.FragmentHomeBinding
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Centres the circle layer on the mini radial menu and resumes the waiting coroutine
 * once that menu is laid out.
 */
private class RadialMenuLayoutWaiter(
    private val binding: FragmentHomeBinding,
    private val continuation: CancellableContinuation<Unit>,
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
    ) {
        // Removed on its first call, so the check runs once for whichever view it was added to.
        v.removeOnLayoutChangeListener(this)
        val mini = binding.radialMenuMini
        // Being laid out once is not enough, because a pending layout request means the menu's
        // size and margins may still change.
        if (ViewCompat.isLaidOut(mini) && !mini.isLayoutRequested) {
            val offset = binding.radialMenuMini.circleSize / 2
            binding.circleLayerView.setCenterX(
                (binding.circleLayerView.width -
                    if (binding.radialMenuMini.layoutParams is ViewGroup.MarginLayoutParams) {
                        (binding.radialMenuMini.layoutParams as ViewGroup.MarginLayoutParams).marginEnd
                    } else {
                        0
                    } - offset).toFloat(),
            )
            binding.circleLayerView.setCenterY(
                (binding.circleLayerView.height -
                    if (binding.radialMenuMini.layoutParams is ViewGroup.MarginLayoutParams) {
                        (binding.radialMenuMini.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin
                    } else {
                        0
                    } - offset).toFloat(),
            )

            continuation.resume(Unit)
        } else {
            // The continuation passes to the new listener, which resumes it later.
            mini.addOnLayoutChangeListener(RadialMenuLayoutListener(binding, continuation))
        }
    }
}
