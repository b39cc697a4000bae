/*
 * Shows mixed search results in which business-category rows and store rows share one list, and
 * each row's layout is chosen from the item's subtype. getItemViewType returns a layout resource
 * id, onCreateViewHolder uses that id to choose which binding to inflate and which holder to wrap
 * it in, and each holder's bind casts the item back to the subtype it was made for. Only store
 * rows react to taps, passing their StoreItem to onItemClick. Category rows show a title and a
 * round icon, either local or loaded by Glide, while store rows show a name, a formatted postal
 * code and an address.
 */
package com.torronor.majica.features.storesearch.melrorex

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import androidx.viewbinding.ViewBinding

import com.torronor.majica.R
import app.storeselection.BusinessCategorySearchItemBinding
import app.storeselection.StoreItemSearchBinding

import diffing.ItemDiffCallback

import viewbinding.findInflateMethod
import app.auth.signinemail.ModelMapper

import app.shared.PostalCodeFormatter

import com.bumptech.glide.RequestManager

import kotlin.LazyThreadSafetyMode

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class BusinessStoreAdapter(
    val requestManager: RequestManager,
    val onItemClick: (BusinessGroupStoreItem.StoreItem) -> Unit
) : ListAdapter<BusinessGroupStoreItem, BusinessStoreAdapter.BaseBusinessVH>(ItemDiffCallback<BusinessGroupStoreItem>(8)) {

    /**
     * Gives the adapter one holder type for both row kinds; bind takes the general item type, and
     * each subclass narrows it.
     */
    abstract class BaseBusinessVH(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
        abstract fun bind(item: BusinessGroupStoreItem)
    }

    inner class BusinessCategoryVH(
        val binding: BusinessCategorySearchItemBinding
    ) : BaseBusinessVH(binding) {

        /**
         * Read once per holder from the theme's colorError, falling back to transparent, and used
         * as the Glide placeholder and error image and as the fallback for a missing local icon;
         * NONE means it must only be read on the UI thread.
         */
        val colorDrawable by lazy(LazyThreadSafetyMode.NONE) {
            val typedArray = itemView.context.obtainStyledAttributes(intArrayOf(R.attr.colorError))
            val colorError = typedArray.getColor(0, Color.TRANSPARENT)
            typedArray.recycle()
            ColorDrawable(colorError)
        }

        override fun bind(item: BusinessGroupStoreItem) {
            // Throws ClassCastException for any other subtype, which getItemViewType keeps from
            // happening by giving this holder only BusinessGroupItem rows.
            item as BusinessGroupStoreItem.BusinessGroupItem
            val businessGroupUi = item.businessGroupUi
            val binding = binding;

            if (businessGroupUi.useLocalImage) {
                // Any Glide load still running for this recycled view is cancelled first, so that
                // it cannot overwrite the local icon later.
                requestManager.clear(binding.imageView)
                // If no local icon is found for the group id, the colorError drawable is shown
                // instead of an empty image.
                binding.imageView.setImageDrawable(ModelMapper.loadCategoryIcon(binding.root.context, businessGroupUi.businessGroupId)?:colorDrawable)
            } else {
                requestManager
                    .load(businessGroupUi.iconPathM)
                    .placeholder(colorDrawable)
                    .error(colorDrawable)
                    .centerCrop()
                    .circleCrop()
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(binding.imageView)
            }

            binding.titleText.text = businessGroupUi.title
        }
    }

    inner class StoreItemSearchVH(
        val binding: StoreItemSearchBinding
    ) : BaseBusinessVH(binding) {

        init {
            itemView.setOnClickListener {
                // The cast relies on this holder being created only for StoreItem positions, and
                // the NO_POSITION check skips taps made while the row is being removed.
                if (bindingAdapterPosition != RecyclerView.NO_POSITION) onItemClick(getItem(bindingAdapterPosition) as BusinessGroupStoreItem.StoreItem)
            }
        }

        override fun bind(item: BusinessGroupStoreItem) {
            item as BusinessGroupStoreItem.StoreItem
            val storeUi = item.storeUi
            val binding = binding

            binding.textShortName.text = storeUi.name

            // The string resource takes two arguments in this order: the formatted postal code,
            // then the address.
            binding.textZipcodeAddress.text = binding.root.context.getString(
                R.string.follow_store_item_zipcode_address,
                PostalCodeFormatter.formatPostalCode(storeUi.zipcode),
                storeUi.address
            )
        }

    }

    override fun onBindViewHolder(
        holder: BaseBusinessVH,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // With an empty payload list the row is fully rebound. A list with payloads never triggers
        // a rebind, so any change sent with a payload does not reach the row.
        if (payloads.isEmpty()) {
            holder.bind(getItem(position))
        } else {
            for (payload in payloads) {
                when (payload) {
                    is Boolean -> holder.let {
                        when (it) {
                            is StoreItemSearchVH -> {
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBusinessVH {
        // The viewType values are layout ids because getItemViewType returns them, so each check
        // pairs a layout with its binding and its holder.
        if (viewType == R.layout.business_category_item_search_layout) {
            val inflater = LayoutInflater.from(parent.context)
            // The binding is inflated through its (LayoutInflater, ViewGroup, Boolean) inflate method
            val method = findInflateMethod(BusinessCategorySearchItemBinding::class.java)
            require(method.parameterTypes.size == 3) {
                "attachToParent is always true for ${BusinessCategorySearchItemBinding::class.java.simpleName}.inflate"
            }
            return BusinessCategoryVH(
                method.invoke(null, inflater, parent, false) as BusinessCategorySearchItemBinding
            )
        }

        if (viewType == R.layout.store_item_search_layout) {
            val inflater = LayoutInflater.from(parent.context)
            val method = findInflateMethod(StoreItemSearchBinding::class.java)
            require(method.parameterTypes.size == 3) {
                "attachToParent is always true for ${StoreItemSearchBinding::class.java.simpleName}.inflate"
            }
            return StoreItemSearchVH(
                method.invoke(null, inflater, parent, false) as StoreItemSearchBinding
            )
        }

        // Throws IllegalStateException for any view type that neither branch above matches.
        error("BusinessCategoryStoreAdapter: invalid viewType=$viewType")
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // The when has no else branch, so as an expression it has to cover every subtype of
        // BusinessGroupStoreItem.
        return when (item) {
            is BusinessGroupStoreItem.BusinessGroupItem -> R.layout.business_category_item_search_layout
            is BusinessGroupStoreItem.StoreItem -> R.layout.store_item_search_layout
        }
    }

    /**
     * Used when no payload list is given, and it always does a full bind.
     */
    override fun onBindViewHolder(holder: BaseBusinessVH, position: Int) {
        holder.bind(getItem(position))
    }
}
