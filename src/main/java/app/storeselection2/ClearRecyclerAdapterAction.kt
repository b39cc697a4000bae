/*
 * Detaches the store list's adapter from the binding's RecyclerView.
 */
package app.storeselection2

import app.databinding.FragmentStoreSelectionBinding

object ClearRecyclerAdapterAction : (FragmentStoreSelectionBinding) -> Unit {
    override fun invoke(binding: FragmentStoreSelectionBinding) {
        binding.rvStore.adapter = null
    }
}
