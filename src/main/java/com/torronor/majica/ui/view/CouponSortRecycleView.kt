/*
 * Lists sort categories by title and reports each tap with the tapped item and its position.
 * bindItems wires a spacing decoration, a SortCategoryAdapter fed only the titles, and a click
 * listener that maps positions back to the original list by index.
 */
package com.torronor.majica.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import me.prilarel.common.util.ItemClickSupport
import me.prilarel.domain.pojo.SortCategoryItem

class CouponSortRecycleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    fun bindItems(
        items: List<SortCategoryItem>,
        onClickItem: (SortCategoryItem, Int) -> Unit
    ) {
        addItemDecoration(SpacingItemDecoration(context, 1))
        val adapter = SortCategoryAdapter()
        setAdapter(adapter)
        adapter.setItems(items.map { it.title })
        ItemClickSupport.addTo(this).setOnItemClickListener(ItemClickListener(items, adapter, onClickItem))
    }

    private class ItemClickListener(
        private val items: List<SortCategoryItem>,
        private val adapter: SortCategoryAdapter,
        private val onClickItem: (SortCategoryItem, Int) -> Unit
    ) : ItemClickSupport.OnItemClickListener {
        override fun onItemClicked(recyclerView: RecyclerView?, position: Int, v: View?) {
            // Positions outside the list are ignored; otherwise every row is rebound before
            // onClickItem is called with the item and its position.
            items.getOrNull(position)?.let {
                adapter.notifyDataSetChanged()
                onClickItem.invoke(it, position)
            }
        }

    }
}
