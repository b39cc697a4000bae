/*
 * Shows a mixed list of business groups and stores, diffed through ListAdapter. getItemViewType
 * maps each item's subtype to a layout resource id, and onCreateViewHolder uses that id to build
 * the matching binding and holder. Each holder's bind then casts the item back to its subtype.
 * Store rows report taps through onStoreClick, and group rows show either a bundled category icon
 * or a remote image loaded with Glide.
 */
package app.storesearch.melrorex

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import diffing.ItemDiffCallback
import app.auth.signinemail.ModelMapper
import com.bumptech.glide.RequestManager
import viewbinding.findInflateMethod
import app.shared.PostalCodeFormatter
import app.storeselection.BusinessCategorySearchItemBinding
import app.storeselection.StoreItemSearchBinding
import app.util.MiscHelpers
import com.torronor.majica.R
import com.torronor.majica.features.storesearch.melrorex.BusinessGroupStoreItem
import com.torronor.majica.features.storesearch.melrorex.BusinessGroupStoreItem.BusinessGroupItem
import com.torronor.majica.features.storesearch.melrorex.BusinessGroupStoreItem.StoreItem

class BusinessGroupAdapter(
    private val imageLoader: RequestManager,
    private val onStoreClick: (StoreItem) -> Unit
) : ListAdapter<BusinessGroupStoreItem, RecyclerView.ViewHolder>(ItemDiffCallback<BusinessGroupStoreItem>(6)) {

    /**
     * Common base that lets both bind paths call bind without knowing the row kind; the binding's
     * root becomes the item view.
     */
    abstract class BusinessGroupViewHolder(v: androidx.viewbinding.ViewBinding) : RecyclerView.ViewHolder(v.root) {
        abstract fun bind(data: BusinessGroupStoreItem)
    }

    /**
     * Inner so the click listener can read the adapter's current list and onStoreClick.
     */
    inner class StoreItemViewHolder(
        private val binding: StoreItemSearchBinding /** see [getItemViewType] */
    ) : BusinessGroupViewHolder(binding) {

        init {
            itemView.setOnClickListener {
                // The position is read at tap time rather than captured in bind, so taps follow
                // list updates. NO_POSITION, meaning the holder has no current adapter position,
                // is ignored.
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    // The cast holds because getItemViewType gives this holder only to StoreItem
                    // rows.
                    onStoreClick(getItem(position) as StoreItem)
                }
            }
        }

        override fun bind(data: BusinessGroupStoreItem) {
            data as StoreItem
            val storeUi = data.storeUi

            with(binding) {
                textShortName.text = storeUi.shortName
                // The postal code is formatted first and then placed together with the address
                // into one string resource.
                textZipcodeAddress.text = root.context.getString(
                    R.string.follow_store_item_zipcode_address,
                    PostalCodeFormatter.formatPostalCode(storeUi.zipcode),
                    storeUi.address
                )
            }
        }
    }

    inner class BusinessGroupItemViewHolder(
        private val binding: BusinessCategorySearchItemBinding /** see [getItemViewType] */
    ) : BusinessGroupViewHolder(binding) {
        override fun bind(data: BusinessGroupStoreItem) {
            data as BusinessGroupItem
            val businessGroupUi = data.businessGroupUi
            with(binding) {
                if (businessGroupUi.useLocalImage) {
                    // Clearing cancels any Glide request still pending from an earlier bind of
                    // this recycled holder, so a late remote image cannot replace the local icon.
                    imageLoader.clear(imageView)
                    val drawable = ModelMapper.loadCategoryIcon(binding.rootLayout.context, businessGroupUi.businessGroupId)
                    // When no drawable is found, the image view is emptied.
                    imageView.setImageDrawable(drawable)
                } else {
                    // The remote icon is centred, cropped to a circle and faded in.
                    imageLoader.load(businessGroupUi.iconPathM)
                        .fitCenter()
                        .circleCrop()
                        .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                        .into(imageView)
                }
                titleText.text = businessGroupUi.title
            }
        }
    }

    /**
     * Overrides the payload variant that RecyclerView calls when binding. An empty payload list
     * means a full bind, while non-empty payloads skip bind and leave the current views as they
     * are.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        holder as BusinessGroupViewHolder
        when {
            payloads.isEmpty() -> {/*normal bind*/
                val data = getItem(position)
                holder.bind(data)
            }
            else -> {
                for (payload in payloads) {
                    when (payload) {
                        is Boolean -> {
                            // selection payloads currently change nothing
                            if (holder is StoreItemViewHolder) {
                            }
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.business_category_item_search_layout -> {
                val inflater = LayoutInflater.from(parent.context)
                val method = findInflateMethod(BusinessCategorySearchItemBinding::class.java)
                // Expects the generated inflate overload that takes inflater, parent and
                // attachToParent. It is invoked statically with a null receiver, and false is
                // passed because RecyclerView attaches the row itself.
                require(method.parameterTypes.size == 3) {
                    "attachToParent is always true for ${BusinessCategorySearchItemBinding::class.java.simpleName}.inflate"
                }
                val binding = method.invoke(null, inflater, parent, false) as BusinessCategorySearchItemBinding
                BusinessGroupItemViewHolder(binding)
            }
            R.layout.store_item_search_layout -> {
                val inflater = LayoutInflater.from(parent.context)
                val method = findInflateMethod(StoreItemSearchBinding::class.java)
                require(method.parameterTypes.size == 3) {
                    "attachToParent is always true for ${StoreItemSearchBinding::class.java.simpleName}.inflate"
                }
                val binding = method.invoke(null, inflater, parent, false) as StoreItemSearchBinding
                StoreItemViewHolder(binding)
            }
            else -> error("BusinessCategoryStoreAdapter: invalid viewType=$viewType")
        }
    }

    /**
     * Returns a layout resource id as the view type, which onCreateViewHolder and
     * StrokeItemDecoration both switch on. The when has no else branch, so these two subtypes
     * cover every item.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when(item) {
            is BusinessGroupItem -> R.layout.business_category_item_search_layout
            is StoreItem -> R.layout.store_item_search_layout
        }
    }

    /**
     * Binds the whole item, the same as the empty-payload path.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as BusinessGroupViewHolder
        val data = getItem(position)
        holder.bind(data)
    }
}
