/*
 * Lists StoreUi stores as selectable rows and calls onItemClick with the store that was tapped.
 * Submitted lists are diffed by ListAdapter; onCreateViewHolder builds each row from its binding
 * class through reflection, and bindStoreItem sets the name, the logo and the selection. When a
 * bind carries a Boolean payload, only updateSelection runs, so the logo is left as it is. A logo
 * is either a local category icon or a circle-cropped Glide image from iconPathM, and a colorError
 * drawable cached in the holder stands in while it loads or after it fails.
 */
package com.torronor.majica.features.homepopup.update.mystore

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.torronor.majica.R
import app.binding.UpdateMelroRexItemBinding
import com.torronor.majica.features.homepopup.update.followstores.StoreUi

import diffing.ItemDiffCallback

import app.auth.signinemail.ModelMapper

import viewbinding.findInflateMethod

import com.bumptech.glide.RequestManager

import kotlin.LazyThreadSafetyMode

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class UpdateMyStoreAdapter(
    val requestManager: RequestManager,
    val onItemClick: (StoreUi) -> Unit
) : ListAdapter<StoreUi, UpdateMyStoreAdapter.StoreItemVH>(ItemDiffCallback(7)) {

    inner class StoreItemVH(
        val binding: UpdateMelroRexItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Created lazily once per holder from the theme's colorError, with transparent as the
         * fallback colour; NONE means no locking, so only the UI thread should read it.
         */
        val colorDrawable by lazy(LazyThreadSafetyMode.NONE) {
            val typedArray = itemView.context.obtainStyledAttributes(intArrayOf(R.attr.colorError))
            val colorError = typedArray.getColor(0, Color.TRANSPARENT)
            // Recycled right after the colour is read, since the TypedArray must not be used
            // afterwards.
            typedArray.recycle()
            ColorDrawable(colorError)
        }

        init {
            itemView.setOnClickListener {
                val position = bindingAdapterPosition
                // The guard skips taps that arrive while the row has no adapter position, such as
                // during a removal animation.
                if (position != RecyclerView.NO_POSITION) onItemClick(getItem(position))
            }
        }

        fun updateSelection(selected: Boolean) {
            // The checkbox is hidden when the list holds a single store
            binding.checkBox.visibility =
                if (currentList.isNotEmpty() && currentList.size == 1) View.GONE else View.VISIBLE
            binding.checkBox.isSelected = selected
            itemView.isSelected = selected
        }

    }

    override fun onBindViewHolder(holder: StoreItemVH, position: Int, payloads: MutableList<Any>) {
        // With no payloads the whole row is bound; with payloads only the selection is changed,
        // which avoids reloading the image.
        if (payloads.isEmpty()) {
            bindStoreItem(holder, position)
        } else {
            for (payload in payloads) {
                // Any payload that is not a Boolean has no effect.
                when (payload) {
                    is Boolean -> holder.updateSelection(payload)
                }
            }
        }
    }


    override fun onBindViewHolder(holder: StoreItemVH, position: Int) {
        bindStoreItem(holder, position)
    }

    private fun bindStoreItem(holder: StoreItemVH, position: Int) {
        val item = getItem(position)
        val binding = holder.binding

        binding.shortNameText.text = item.name

        if (item.isUseImageLocal) {
            // Stops a pending Glide request on this recycled view so that a late remote image
            // cannot cover the local icon.
            requestManager.clear(binding.storeLogo)
            binding.storeLogo.setImageDrawable(
                ModelMapper.loadCategoryIcon(binding.root.context, item.businessCategory)
            )
        } else {
            requestManager
                .load(item.iconPathM)
                .placeholder(holder.colorDrawable)
                .error(holder.colorDrawable)
                .centerCrop()
                .circleCrop()
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.storeLogo)
        }

        // The selection is applied on every full bind, whichever source the logo came from.
        holder.updateSelection(item.isSelected)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreItemVH {
        val inflater = LayoutInflater.from(parent.context)
        // The binding is inflated through its (LayoutInflater, ViewGroup, Boolean) inflate method
        val method = findInflateMethod(UpdateMelroRexItemBinding::class.java)
        // Throws IllegalArgumentException unless the inflate method found has three parameters,
        // matching the three arguments passed by invoke.
        require(method.parameterTypes.size == 3) {
            "attachToParent is always true for ${UpdateMelroRexItemBinding::class.java.simpleName}.inflate"
        }
        // A null receiver is used because inflate is static. The row is not attached to the
        // parent, since RecyclerView adds it itself.
        return StoreItemVH(
            method.invoke(null, inflater, parent, false) as UpdateMelroRexItemBinding,
        )
    }
}
