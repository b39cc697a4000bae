/*
 * Shows StoreUi stores as rows with a name, a round logo and a selection state, and passes the
 * tapped store to onItemClick. ListAdapter diffs each submitted list, onCreateViewHolder inflates
 * the row binding through reflection, and bindStoreItem fills the row on a full bind. A Boolean
 * payload takes a shorter path that only refreshes the selection state and leaves the logo alone.
 * The logo comes either from a local category icon or from a Glide load of iconPathM, with a
 * theme-coloured drawable kept per holder as placeholder and error image.
 */
package com.torronor.majica.features.homepopup.update.followstores

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.torronor.majica.R
import app.binding.UpdateMelroRexItemBinding

import diffing.ItemDiffCallback

import app.auth.signinemail.ModelMapper

import viewbinding.findInflateMethod

import com.bumptech.glide.RequestManager

import kotlin.LazyThreadSafetyMode

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class NorroTroAdapter(
    val requestManager: RequestManager,
    val onItemClick: (StoreUi) -> Unit
) : ListAdapter<StoreUi, NorroTroAdapter.StoreItemVH>(ItemDiffCallback(6)) {

    inner class StoreItemVH(
        val binding: UpdateMelroRexItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Built from the theme's colorError on first use and reused for every later bind of this
         * holder, and transparent if the theme lacks that attribute. NONE skips locking, so it
         * must only be read from the UI thread.
         */
        val colorDrawable by lazy(LazyThreadSafetyMode.NONE) {
            val typedArray = itemView.context.obtainStyledAttributes(intArrayOf(R.attr.colorError))
            val colorError = typedArray.getColor(0, Color.TRANSPARENT)
            // The TypedArray goes back to the system only after the colour has been read out of
            // it.
            typedArray.recycle()
            ColorDrawable(colorError)
        }

        init {
            itemView.setOnClickListener {
                val position = bindingAdapterPosition
                // The position is NO_POSITION while the item is being removed or the layout is
                // pending, and getItem would fail on it.
                if (position != RecyclerView.NO_POSITION) {
                    onItemClick(getItem(position))
                }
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
        // An empty payload list means a full rebind; otherwise only the payloads are applied, so a
        // selection change does not restart the logo load.
        if (payloads.isEmpty()) {
            bindStoreItem(holder, position)
        } else {
            for (payload in payloads) {
                // Payloads of any type other than Boolean are ignored.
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
            // Cancels any Glide load still pending for this recycled view, which could otherwise
            // replace the local icon when it finishes.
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

        // Runs after the logo is set up, on both the local and the remote path.
        holder.updateSelection(item.isSelected)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreItemVH {
        val inflater = LayoutInflater.from(parent.context)
        // The binding is inflated through its (LayoutInflater, ViewGroup, Boolean) inflate method
        val method = findInflateMethod(UpdateMelroRexItemBinding::class.java)
        // Fails with IllegalArgumentException if the inflate method found does not take three
        // parameters, because the call below passes exactly three arguments.
        require(method.parameterTypes.size == 3) {
            "attachToParent is always true for ${UpdateMelroRexItemBinding::class.java.simpleName}.inflate"
        }
        // The parent is passed so that the row's layout params are resolved, and false leaves
        // attaching the view to RecyclerView.
        return StoreItemVH(
            method.invoke(null, inflater, parent, false) as UpdateMelroRexItemBinding,
        )
    }

}
