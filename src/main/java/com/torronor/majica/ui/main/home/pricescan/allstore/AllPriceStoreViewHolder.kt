/*
 * Binds one store row: it shows the store name and sends a debounced tap on that text to the click
 * callback, along with the bound store.
 */
package com.torronor.majica.ui.main.home.pricescan.allstore

import android.view.View
import com.torronor.majica.R
import com.torronor.majica.extension.setOnDebouncedClickListener
import com.torronor.majica.ui.base.adapter.BaseViewHolder
import com.google.android.material.textview.MaterialTextView
import me.prilarel.domain.pojo.Store

class AllPriceStoreViewHolder(
    rootView: View,
    private val click: (Store) -> Unit
) : BaseViewHolder(rootView) {

    private val vTextStore =
        rootView.findViewById<MaterialTextView>(R.id.tv_store)

    fun bind(item: Store) {
        vTextStore.text = item.name

        // The listener is replaced on every bind, so a recycled row reports the store it now
        // shows.
        vTextStore.setOnDebouncedClickListener {
            click.invoke(item)
        }
    }
}
