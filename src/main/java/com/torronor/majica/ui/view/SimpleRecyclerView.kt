/*
 * Shows a list as text rows. Each setItems call builds a fresh adapter from the mapped strings and
 * attaches a click listener that removes the tapped row and reports it.
 */
package com.torronor.majica.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import me.prilarel.common.util.ItemClickSupport

class SimpleRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    fun <T> setItems(
        items: List<T>,
        mapper: (T) -> String,
        centerIndex: Int = -1,
        onClickItem: (T, Int) -> Unit
    ) {
        val simpleAdapter = SimpleAdapter(centerIndex)
        adapter = simpleAdapter
        simpleAdapter.setItems(items.map { mapper(it) })
        ItemClickSupport.addTo(this).setOnItemClickListener(ItemRemoveClickListener(items, simpleAdapter, onClickItem))
        // Scrolls to the row two before centerIndex, which brings that row into view.
        scrollToPosition(centerIndex - 2)
    }
}
