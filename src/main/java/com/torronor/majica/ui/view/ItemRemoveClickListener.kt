/*
 * Handles a click on a list row by removing that row from the adapter, redrawing the whole list,
 * and then passing the clicked item and its position to the callback.
 */
package com.torronor.majica.ui.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import me.prilarel.common.util.ItemClickSupport

internal class ItemRemoveClickListener<T>(
    private val items: List<T>,
    private val adapter: SimpleAdapter,
    private val onClickItem: (T, Int) -> Unit
) : ItemClickSupport.OnItemClickListener {
    override fun onItemClicked(recyclerView: RecyclerView?, position: Int, child: View?) {
        // A position outside the items list does nothing.
        items.getOrNull(position)?.also {
            adapter.removeItemAt(position)
            adapter.notifyDataSetChanged()
            onClickItem(it, position)
        }
    }
}
