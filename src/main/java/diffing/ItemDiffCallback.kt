package diffing

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

/**
 * The list adapters' diff: items are the same row and have the same contents when they are equal
 * (the items are data classes). type names the adapter's item kind, as the callers pass it.
 */
class ItemDiffCallback<T : Any>(val type: Int) : DiffUtil.ItemCallback<T>() {

    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem
}
