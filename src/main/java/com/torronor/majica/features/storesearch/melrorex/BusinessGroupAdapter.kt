/*
 * Shows business groups as a RecyclerView list of tappable rows, each with a title and an icon.
 * The DiffUtil callback matches rows by business group id and redraws a row only when the item as
 * a whole is unequal, so a new list with the same ids updates rows in place. Each view holder
 * passes a throttled tap on its root view to onItemClick with the item at its current position.
 * onBindViewHolder picks, per row, either an icon built locally or a Glide load of iconPathM.
 */
package com.torronor.majica.features.storesearch.melrorex

import com.bumptech.glide.RequestManager
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torronor.majica.core.extensions.setThrottledClickListener
import app.storeselection.BusinessCategoryItemBinding
import app.auth.signinemail.ModelMapper
import viewbinding.findInflateMethod

internal class BusinessGroupAdapter(
    private val requestManager: RequestManager,
    private val onItemClick: (BusinessGroupStoreItem.BusinessGroupItem) -> Unit
) : ListAdapter<BusinessGroupStoreItem.BusinessGroupItem, BusinessGroupAdapter.VH>(object :
    DiffUtil.ItemCallback<BusinessGroupStoreItem.BusinessGroupItem>() {
    override fun areItemsTheSame(
        oldItem: BusinessGroupStoreItem.BusinessGroupItem,
        newItem: BusinessGroupStoreItem.BusinessGroupItem
    ): Boolean {
        // Identity is the business group id alone, so an item whose title changed but whose id did
        // not counts as the same row with new contents.
        return oldItem.businessGroupUi.businessGroupId == newItem.businessGroupUi.businessGroupId
    }

    override fun areContentsTheSame(
        oldItem: BusinessGroupStoreItem.BusinessGroupItem,
        newItem: BusinessGroupStoreItem.BusinessGroupItem
    ): Boolean {
        // Data class equality compares the wrapped businessGroupUi, so any field change there
        // rebinds the row.
        return oldItem == newItem
    }
}) {

    inner class VH(val binding: BusinessCategoryItemBinding) :
        RecyclerView.ViewHolder(binding.rootLayout) {

        init {
            binding.rootLayout.rootView.setThrottledClickListener {
                // The position is read at click time, not at bind time, so a row that moved after
                // binding still reports its current item.
                val adapterPosition = adapterPosition
                // The holder was removed or its layout is pending: the click is dropped.
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    onItemClick(getItem(adapterPosition))
                }
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val inflater = LayoutInflater.from(parent.context)
        // The binding is created through its static inflate(LayoutInflater, ViewGroup, Boolean)
        val method = findInflateMethod(BusinessCategoryItemBinding::class.java)
        // Only a three-parameter inflate is accepted; any other shape fails here with
        // IllegalArgumentException before inflation.
        require(method.parameterTypes.size == 3) {
            "attachToParent is always true for ${BusinessCategoryItemBinding::class.java.simpleName}.inflate"
        }
        // The receiver is null because inflate is static; false leaves attaching the row view to
        // RecyclerView itself.
        return VH(method.invoke(null, inflater, parent, false) as BusinessCategoryItemBinding)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val getItem = getItem(position)
        val v = getItem.businessGroupUi
        with(holder.binding) {
            titleText.text = v.title
            if (v.useLocalImage) {
                // Clearing cancels any Glide load still pending on this recycled view, so an image
                // requested for an earlier row cannot later replace the local icon.
                this@BusinessGroupAdapter.requestManager.clear(businessCategoryImage)
                businessCategoryImage.setImageDrawable(ModelMapper.loadCategoryIcon(rootLayout.context, v.businessGroupId))
            } else {
                // fitCenter scales the image first, then circleCrop cuts it to a circle, and the
                // result fades in over whatever the view showed before.
                this@BusinessGroupAdapter.requestManager.load(v.iconPathM).fitCenter()
                    .circleCrop().transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade()).into(
                        businessCategoryImage
                    )
            }
        }
    }


}
