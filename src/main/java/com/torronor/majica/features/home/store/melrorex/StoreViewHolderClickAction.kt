/*
 * Wraps a holder and one item so that invoking it passes that item to the holder's onItemClick.
 */
package com.torronor.majica.features.home.store.melrorex

private class StoreViewHolderClickAction(
    private val holder: SupportMelroRexAdapter.StoreViewHolder,
    private val ui: SupportMelroRexUi.MyMelroRexUi,
) : () -> Unit {
    override fun invoke() {
        holder.onItemClick(ui)
    }
}
