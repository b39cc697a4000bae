/*
 * Shows business groups as RecyclerView rows and reports taps through onItemClick. The DiffUtil
 * callback matches rows by group id and redraws a row when its data class differs. Each holder
 * sets its click listener once, at creation, and looks up the item by position at tap time. Icons
 * come from a local drawable or from a Glide load of iconPathM.
 */
package com.torronor.majica.features.auth.store.follow

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.RequestManager
import viewbinding.findInflateMethod
import com.torronor.majica.core.extensions.setThrottledClickListener
import app.databinding.BusinessCategoryItemBinding
import drawables.iconDrawable
import java.lang.reflect.Method

internal class BusinessGroupAdapter(
    private val requestManager: RequestManager,
    private val onItemClick: (BusinessGroupStoreItem.BusinessGroupItem) -> Unit
) : ListAdapter<BusinessGroupStoreItem.BusinessGroupItem, RecyclerView.ViewHolder>(
    object: DiffUtil.ItemCallback<BusinessGroupStoreItem.BusinessGroupItem>() {
        /**
         * Identity is the group id alone, so a group whose other fields change is updated in place
         * rather than removed and re-added.
         */
        override fun areItemsTheSame(
            oldItem: BusinessGroupStoreItem.BusinessGroupItem,
            newItem: BusinessGroupStoreItem.BusinessGroupItem
        ): Boolean =
            oldItem.businessGroupUi.businessGroupId == newItem.businessGroupUi.businessGroupId

        override fun areContentsTheSame(
            oldItem: BusinessGroupStoreItem.BusinessGroupItem,
            newItem: BusinessGroupStoreItem.BusinessGroupItem
        ): Boolean = (oldItem == newItem)
    }
) {
    inner class VH(val binding: BusinessCategoryItemBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.rootView.setThrottledClickListener {
                // Reading the position at tap time lets a recycled holder report the item it shows
                // now; NO_POSITION, seen while the holder is being removed or before a pending
                // layout, drops the tap.
                bindingAdapterPosition.let {
                    if (it != RecyclerView.NO_POSITION) {
                        onItemClick(getItem(it))
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The binding's inflate is found by reflection and called with a null receiver.
        val method: Method = findInflateMethod(BusinessCategoryItemBinding::class.java)
        // Bindings whose inflate takes no attachToParent argument always attach to the parent
        require(method.parameterTypes.size == 3) {
            "attachToParent is always true for ${BusinessCategoryItemBinding::class.java.simpleName}.inflate"
        }
        // Passing false leaves attaching to RecyclerView, which adds the item view itself.
        return VH(method.invoke(null, inflater, parent, false) as BusinessCategoryItemBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as VH
        val currentItem = getItem(position)
        val businessGroup = currentItem.businessGroupUi
        holder.binding.run {
            title.setText(businessGroup.title)
            if (businessGroup.useLocalImage) {
                // Cancels any Glide load still pending on this recycled view, so it cannot replace
                // the local drawable afterwards.
                requestManager.clear(businessCategoryImage)
                businessCategoryImage.setImageDrawable(currentItem.iconDrawable(holder.binding.root.context))
            }
            else requestManager.load(businessGroup.iconPathM).fitCenter().circleCrop().transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade()).into(businessCategoryImage)
        }
    }
}
