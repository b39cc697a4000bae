/*
 * Each list given to this adapter is diffed with the callback below. Rows are inflated without
 * attaching to the parent and filled with the joined address text on bind. A button tap looks up
 * the row's current item before handing it to onItemClick.
 */
package selectaddress

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AddressItemBinding
import com.torronor.majica.features.home.tabmypage.memberinfo.MemberInfoUiState

/**
 * The addresses of a postcode, one row each, for the member information screen. A tap on a row's
 * button passes that address to onItemClick.
 */
class SelectAddressMemberInfoAdapter(
    val onItemClick: (MemberInfoUiState.AddressMemberInfoUi) -> Unit,
) : ListAdapter<MemberInfoUiState.AddressMemberInfoUi, SelectAddressMemberInfoAdapter.AddressViewHolder>(
    object : DiffUtil.ItemCallback<MemberInfoUiState.AddressMemberInfoUi>() {
        /**
         * Identity is whole-value equality, so an address with any changed field is treated as
         * removed and re-inserted rather than updated in place.
         */
        override fun areItemsTheSame(
            oldItem: MemberInfoUiState.AddressMemberInfoUi,
            newItem: MemberInfoUiState.AddressMemberInfoUi,
        ): Boolean = oldItem == newItem

        override fun areContentsTheSame(
            oldItem: MemberInfoUiState.AddressMemberInfoUi,
            newItem: MemberInfoUiState.AddressMemberInfoUi,
        ): Boolean = oldItem == newItem
    }
) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder =
        AddressViewHolder(AddressItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {
        val item = getItem(position)
        // The parts are joined with no separator: pref "X", city "Y" and address "Z" show as
        // "XYZ".
        holder.binding.textView.text = item.pref + item.city + item.address
    }

    inner class AddressViewHolder(val binding: AddressItemBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.buttonSelect.setOnClickListener {
                // The position is read at tap time, since the listener outlives rebinds.
                val pos = bindingAdapterPosition
                // The position is NO_POSITION while the row is being removed or waits for a layout
                // update, and such a tap is ignored.
                if (pos != RecyclerView.NO_POSITION) {
                    onItemClick(getItem(pos))
                }
            }
        }
    }
}
