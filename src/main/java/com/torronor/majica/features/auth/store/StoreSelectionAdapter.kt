/*
 * Shows stores in a RecyclerView, each row with a category icon or remote image, a follow button,
 * a formatted distance and the short name. Rows are matched by storeId. A Boolean payload
 * refreshes only the follow button, and taps on it go to onStoreClick.
 */
package com.torronor.majica.features.auth.store

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torronor.majica.R
import com.torronor.majica.core.extensions.setThrottledClickListener
import com.torronor.majica.domain.model.Store
import app.databinding.SelectionStoreItemBinding
import com.bumptech.glide.RequestManager
import app.auth.signinemail.ModelMapper
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import java.text.DecimalFormat

class StoreSelectionAdapter(
    val imageLoader: RequestManager,
    val onStoreClick: (Store) -> Unit,
) :
    ListAdapter<Store, StoreSelectionAdapter.VH>(object : DiffUtil.ItemCallback<Store>() {
        override fun areItemsTheSame(oldItem: Store, newItem: Store): Boolean {
            return oldItem.storeId == newItem.storeId
        }

        override fun areContentsTheSame(oldItem: Store, newItem: Store): Boolean {
            return oldItem == newItem
        }

        /**
         * DiffUtil calls this only for items that are the same but whose contents differ.
         * Returning null causes a full rebind, while the Boolean payload reaches the
         * three-argument onBindViewHolder.
         */
        override fun getChangePayload(oldItem: Store, newItem: Store): Any? {
            return if (oldItem.isTheSameAsExceptIsSelected(newItem)) newItem.isSelected else null
        }
    }) {

    // Shows at most one decimal and no trailing zero: 850.0 shows as 850, and 1234.0 becomes 1.2
    // after division.
    private val distanceFormat = DecimalFormat("0.#")

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): VH {
        val binding = SelectionStoreItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VH(binding)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val store = getItem(position)
        with(holder.binding) {
            val icon = ModelMapper.loadCategoryIcon(
                root.context,
                store.businessCategory
            )
            // Clearing first cancels any Glide request left over from a row previously bound to
            // this recycled holder, so a late image cannot replace the local icon.
            if (store.useLocalImage) {
                imageLoader.clear(imageIcon)
                imageIcon.setImageDrawable(icon)
            } else {
                // The category icon is the placeholder while loading and the fallback on failure.
                imageLoader.load(store.iconPathM)
                    .placeholder(icon)
                    .error(icon)
                    .fitCenter()
                    .circleCrop()
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(imageIcon)
            }
            holder.updateFollowState(store.isSelected)
            tvFollow.setThrottledClickListener { onStoreClick(store) }
            // Values below 1000 use the metre string; otherwise the value is divided by 1000 and
            // uses the kilometre string. A null distance sets the text to null.
            textDistance.text = store.distance?.let { distance ->
                if (distance < 1000.0) {
                    root.context.getString(
                        R.string.auth_store_distance_m,
                        distanceFormat.format(distance)
                    )
                } else {
                    root.context.getString(
                        R.string.auth_store_distance_km,
                        distanceFormat.format(distance / 1000.0)
                    )
                }
            }
            textTitle.text = store.shortName
        }
    }

    override fun onBindViewHolder(
        holder: VH,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // A payload update changes only the follow button, and non-Boolean payloads are ignored.
        // An empty list means a full bind.
        if (payloads.isNotEmpty()) {
            for (payload in payloads) {
                when (payload) {
                    is Boolean -> holder.updateFollowState(payload)
                }
            }
        } else {
            onBindViewHolder(holder, position)
        }
    }

    inner class VH(val binding: SelectionStoreItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The selected state drives both the button's selected look and its followed or follow
         * label.
         */
        fun updateFollowState(followed: Boolean) {
            binding.tvFollow.isSelected = followed
            binding.tvFollow.text = binding.root.context.getString(
                if (followed) R.string.registration_method_selection_followed
                else R.string.registration_method_selection_follow
            )
        }
    }
}
