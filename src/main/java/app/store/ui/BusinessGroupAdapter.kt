/*
 * Shows a mixed RecyclerView list of business-group rows and store rows, with ListAdapter diffing
 * through MultiItemDiffCallback. Each item's subtype picks a layout id. That id is also the view
 * type, and onCreateViewHolder switches on it to inflate the matching binding by reflection into
 * one of two holders. Group rows show an icon from a local drawable or from Glide. Store rows show
 * a name, a formatted postal code with the address, and a check state, and they report clicks
 * through onItemClick. Partial rebinds with a Boolean payload update only the check state.
 */
package app.store.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.shared.PostalCodeFormatter
import drawables.iconDrawable
import viewbinding.findInflateMethod
import com.torronor.majica.R
import app.databinding.BusinessCategoryItemLayoutBinding
import app.databinding.StoreItemBinding
import com.torronor.majica.features.auth.store.follow.BusinessGroupStoreItem

class BusinessGroupAdapter(
    private val imageLoader: RequestManager,
    val onItemClick: (BusinessGroupStoreItem.StoreItem) -> Unit
) : ListAdapter<BusinessGroupStoreItem, BusinessGroupAdapter.ItemViewHolder>(MultiItemDiffCallback<BusinessGroupStoreItem>(0)) {

    /**
     * Returning layout ids as view types keeps this method and onCreateViewHolder on the same set
     * of values. Any other id there fails with error().
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is BusinessGroupStoreItem.BusinessGroupItem -> R.layout.business_category_item_layout
            is BusinessGroupStoreItem.StoreItem -> R.layout.store_item_layout
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            R.layout.business_category_item_layout -> {
                // Inflate through the binding's static inflate(LayoutInflater, ViewGroup, Boolean)
                val method = findInflateMethod(BusinessCategoryItemLayoutBinding::class.java)
                // Only the parameter count is checked. The call below passes false for
                // attachToParent, so RecyclerView does the attaching itself.
                require(method.parameterTypes.size == 3) {
                    "attachToParent is always true for ${BusinessCategoryItemLayoutBinding::class.java.simpleName}.inflate"
                }
                BusinessGroupViewHolder(method.invoke(null, inflater, parent, false) as BusinessCategoryItemLayoutBinding)
            }

            R.layout.store_item_layout -> {
                val method = findInflateMethod(StoreItemBinding::class.java)
                require(method.parameterTypes.size == 3) {
                    "attachToParent is always true for ${StoreItemBinding::class.java.simpleName}.inflate"
                }
                StoreViewHolder(method.invoke(null, inflater, parent, false) as StoreItemBinding)
            }

            else -> error("BusinessCategoryStoreAdapter: invalid viewType=$viewType")
        }
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    abstract class ItemViewHolder(openBinding: ViewBinding) : RecyclerView.ViewHolder(openBinding.root) {
        abstract fun bind(item: BusinessGroupStoreItem)
    }

    inner class BusinessGroupViewHolder(private val binding: BusinessCategoryItemLayoutBinding): ItemViewHolder(binding) {

        /**
         * The cast holds because a holder of this class is only created for the view type that
         * getItemViewType gives BusinessGroupItem.
         */
        override fun bind(item: BusinessGroupStoreItem) = with(item as BusinessGroupStoreItem.BusinessGroupItem) {
            val businessGroup = businessGroupUi
            if (businessGroup.useLocalImage) {
                // A pending remote load of the recycled row is cleared; with no local icon the
                // image view is emptied.
                imageLoader.clear(binding.image)
                binding.image.setImageDrawable(iconDrawable(binding.root.context))
            } else {
                // The else branch always starts a new Glide load into the view, so a recycled row
                // shows this item's icon and not the previous one.
                imageLoader.load(businessGroup.iconPathM)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(binding.image)
            }
            binding.titleText.setText(businessGroup.title)
        }
    }

    inner class StoreViewHolder(val binding: StoreItemBinding) : ItemViewHolder(binding) {

        init {
            // The listener is set once per holder in init. It looks up the item at click time,
            // because a recycled holder shows different items over its life.
            itemView.setOnClickListener {
                // Clicks while the row has no position (being removed or laid out) are dropped.
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    onItemClick(getItem(position) as BusinessGroupStoreItem.StoreItem)
                }
            }
        }

        override fun bind(item: BusinessGroupStoreItem) = with(item as BusinessGroupStoreItem.StoreItem) {
            val store = item.storeUi
            binding.textShortName.setText(store.shortName)
            // The postal code goes through PostalCodeFormatter before it and the address fill the
            // zipcode-address string resource.
            binding.textZipcodeAddress.setText(binding.root.context.getString(R.string.auth_follow_store_item_zipcode_address, PostalCodeFormatter.formatPostalCode(store.zipcode), store.address))
            val isSelected = isSelected
            binding.materialCheckBox.isChecked = isSelected
            itemView.isSelected = isSelected
        }
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int, payloads: MutableList<Any>) {
        // An empty payload list means a full rebind. Otherwise each payload is checked by type,
        // and anything other than a Boolean is ignored.
        if (payloads.isEmpty()) return getItem(position).let(holder::bind)
        payloads.forEach { payload ->
            when(payload) {
                is Boolean -> {
                    // Boolean payloads touch only store rows. Group rows keep their current views.
                    if (holder is StoreViewHolder) {
                        holder.binding.materialCheckBox.isChecked = payload
                        holder.itemView.isSelected = payload
                    }
                }
            }
        }
    }
}
