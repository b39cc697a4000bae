/*
 * Layout-change listener that, on the first layout after it is added, detaches itself, shrinks
 * layoutStore to zero height and shows btnMyStore.
 */
package com.torronor.majica.features.auth.store

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import app.databinding.FragmentStoreSelectionBinding

class CollapseLayoutListener(
    private val binding: FragmentStoreSelectionBinding
) : View.OnLayoutChangeListener {

    /**
     * Runs once on the next layout: collapses layoutStore to zero height
     * and shows btnMyStore.
     */
    override fun onLayoutChange(
        view: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) = with(binding) {
        // Removed before any resize, because new layout params request another layout, which would
        // call this listener again and again.
        view.removeOnLayoutChangeListener(this@CollapseLayoutListener)
        layoutStore.takeIf { it.height != 0 }?.updateLayoutParams<ViewGroup.LayoutParams> {
            height = 0
        }
        btnMyStore.isVisible = true
    }
}
