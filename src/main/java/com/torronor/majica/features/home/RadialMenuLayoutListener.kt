/*
 * One-shot layout listener that, on the next layout of the view it is attached to, sets the circle
 * layer's centre from the layer's size, the mini radial menu's end and bottom margins and half the
 * menu's circle size. It then resumes the suspended coroutine, so the caller continues only once
 * positions are known.
 */
package com.torronor.majica.features.home

import android.view.View
import android.view.ViewGroup
import ui.home.FragmentHomeBinding
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/** Centres the circle layer on the mini radial menu after its next layout, then resumes the waiting coroutine. */
internal class RadialMenuLayoutListener(
    private val binding: FragmentHomeBinding,
    private val continuation: CancellableContinuation<Unit>,
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
    ) {
        // Detaching first means later layouts neither reposition the layer nor resume the
        // continuation a second time, which would throw.
        v.removeOnLayoutChangeListener(this)
        // Integer division, so an odd circle size rounds down, for example 161 gives 80.
        val offset = binding.radialMenuMini.circleSize / 2
        binding.circleLayerView.setCenterX(
            (binding.circleLayerView.width -
                if (binding.radialMenuMini.layoutParams is ViewGroup.MarginLayoutParams) {
                    (binding.radialMenuMini.layoutParams as ViewGroup.MarginLayoutParams).marginEnd
                } else {
                    // Layout params without margins count as a zero margin instead of failing the
                    // cast.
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

        // Runs after both centres are set, so the resumed coroutine sees the final position.
        continuation.resume(Unit)
    }
}
