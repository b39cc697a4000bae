package diffing

import androidx.recyclerview.widget.DiffUtil
import com.torronor.majica.features.homepopup.update.followstores.StoreUi

/**
 * Diffs the store rows of the follow-stores (kind 6) and my-store (kind 7) lists: a row is the
 * same store by id; when only its selection changed, the new selection is the payload, so the row
 * toggles its check without reloading the logo.
 */
class ItemDiffCallback(val kind: Int) : DiffUtil.ItemCallback<StoreUi>() {

    override fun areItemsTheSame(oldItem: StoreUi, newItem: StoreUi): Boolean =
        oldItem.storeId == newItem.storeId

    override fun areContentsTheSame(oldItem: StoreUi, newItem: StoreUi): Boolean =
        oldItem == newItem

    override fun getChangePayload(oldItem: StoreUi, newItem: StoreUi): Any? =
        if (oldItem.isOnlySelectedChanged(newItem)) newItem.isSelected else null
}
