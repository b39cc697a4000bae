/*
 * Lazily returns the host activity's ViewModelStore, so ViewModels kept there outlive this
 * fragment.
 */
package com.torronor.majica.ui.main.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProvider(
    private val fragment: Fragment
) : () -> ViewModelStore {
    /**
     * Throws if the fragment is not attached.
     */
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
