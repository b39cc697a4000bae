/*
 * Layout-change listener that, on the first layout after it is added, detaches itself, sets
 * layoutStore to the height tvExpandStore has just been given, and hides btnMyStore.
 */
package com.torronor.majica.features.auth.store

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import app.databinding.FragmentStoreSelectionBinding

class ExpandLayoutListener(
    private val binding: FragmentStoreSelectionBinding
) : View.OnLayoutChangeListener {

    /**
     * Runs once on the next layout: gives layoutStore the height of tvExpandStore
     * and hides btnMyStore.
     */
    override fun onLayoutChange(
        view: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) = with(binding) {
        view.removeOnLayoutChangeListener(this@ExpandLayoutListener)
        // Read inside the layout callback, so this is the height just laid out. Example: 640 px
        // sets layoutStore to 640, with no update if it is already 640. A tvExpandStore with no
        // layout yet gives 0.
        val matchParentBox = tvExpandStore.height
        layoutStore.takeIf { it.height != matchParentBox }?.updateLayoutParams<ViewGroup.LayoutParams> {
            height = matchParentBox
        }
        btnMyStore.isVisible = false
    }
}
