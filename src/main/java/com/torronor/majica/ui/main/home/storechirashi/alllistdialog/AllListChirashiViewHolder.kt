/*
 * Binds one store name to a row and reports taps on the row to the given callback.
 */
package com.torronor.majica.ui.main.home.storechirashi.alllistdialog

import android.view.View
import com.torronor.majica.R
import com.torronor.majica.extension.setOnSafeClickListener
import com.torronor.majica.ui.base.adapter.BaseViewHolder
import com.google.android.material.textview.MaterialTextView
import me.prilarel.domain.pojo.Store

class AllListChirashiViewHolder(rootView: View, private val click: (Store) -> Unit) :
    BaseViewHolder(rootView) {
    private val storeNameView: MaterialTextView = rootView.findViewById(R.id.tv_store)
    fun bind(store: Store) {
        storeNameView.text = store.name
        // The listener is set again on every bind, so a recycled row reports the store it
        // currently shows.
        storeNameView.setOnSafeClickListener { click.invoke(store) }
    }
}
