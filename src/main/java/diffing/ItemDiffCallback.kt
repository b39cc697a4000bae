package diffing

import androidx.recyclerview.widget.DiffUtil
import com.torronor.majica.features.homepopup.update.followstores.StoreUi

/**
 * The list adapters' diff (type names the adapter's item kind, as the callers pass it). Items are
 * the same row when they are equal, store rows (the follow-stores kind 6 and my-store kind 7 lists)
 * when their store ids are; when only a store row's selection changed, the new selection is the
 * payload, so the row toggles its check without reloading the logo.
 */
class ItemDiffCallback<T : Any>(val type: Int) : DiffUtil.ItemCallback<T>() {

    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean =
        if (oldItem is StoreUi && newItem is StoreUi) oldItem.storeId == newItem.storeId else oldItem == newItem

    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem

    override fun getChangePayload(oldItem: T, newItem: T): Any? =
        if (oldItem is StoreUi && newItem is StoreUi && oldItem.isOnlySelectedChanged(newItem)) newItem.isSelected else null
}
