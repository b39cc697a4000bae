/*
 * Shows a list of AddressUi entries as AddressItemBinding rows and reports the entry whose select
 * button was tapped through the onItemClick callback passed at construction. Items arrive through
 * ListAdapter's submitList, and DiffUtil compares them by whole-value equality.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torronor.majica.features.auth.AddressUi
import app.databinding.AddressItemBinding

class AddressAdapter(
    val onItemClick: (AddressUi) -> Unit,
) : ListAdapter<AddressUi, AddressAdapter.AddressViewHolder>(
    object : DiffUtil.ItemCallback<AddressUi>() {
        /**
         * Both checks use equals, so any changed field makes DiffUtil treat the item as removed
         * and re-inserted rather than updated in place.
         */
        override fun areItemsTheSame(oldItem: AddressUi, newItem: AddressUi): Boolean = oldItem == newItem
        override fun areContentsTheSame(oldItem: AddressUi, newItem: AddressUi): Boolean = oldItem == newItem
    }
) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder {
        val binding = AddressItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AddressViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {
        val item = getItem(position)
        // The parts are joined with no separator: pref "A", city "B" and address "C" display as
        // "ABC".
        holder.binding.textView.text = item.pref + item.city + item.address
    }

    inner class AddressViewHolder(val binding: AddressItemBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.buttonSelect.setOnClickListener {
                // The position is read when the click happens, not captured at bind time, so taps
                // still map to the right item after inserts or removals. NO_POSITION, for a row
                // being removed or not yet laid out, drops the click.
                val pos = bindingAdapterPosition
                if (pos != RecyclerView.NO_POSITION) {
                    onItemClick(getItem(pos))
                }
            }
        }
    }
}
