/*
 * Shows the stores a user can switch between, with each row holding a logo, a name and a check
 * box, and reports the tapped StoreUi through onItemClick. There is only one holder type, so
 * onCreateViewHolder ignores viewType and both bind paths cast to StoreItemVH. A full bind sets
 * the name and the logo, then the selection. When StoreDiffCallback reports that only isSelected
 * changed, its Boolean payload reaches updateSelection alone, and the logo is not loaded again.
 */
package com.torronor.majica.features.home.store.changestore

import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager as d_2
import com.torronor.majica.R
import app.ui.binding2.ItemSupportChangeStoreBinding
import androidx.recyclerview.widget.DiffUtil
import app.auth.signinemail.ModelMapper
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import kotlin.LazyThreadSafetyMode

class SupportChangeStoreAdapter(
    val requestManager: d_2,
    val onItemClick: (StoreUi) -> Unit,
) : ListAdapter<StoreUi, RecyclerView.ViewHolder>(
    StoreDiffCallback
) {

    inner class StoreItemVH(val binding: ItemSupportChangeStoreBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The themed error color (0 if unset) is used as the Glide placeholder and error image for
         * this holder.
         */
        val colorDrawable: ColorDrawable by lazy(LazyThreadSafetyMode.NONE) {
            val array = itemView.context.obtainStyledAttributes(intArrayOf(R.attr.colorError))
            val color = array.getColor(0, 0)
            array.recycle()
            ColorDrawable(color)
        }

        init {
            itemView.setOnClickListener {
                // Taps are ignored while the holder has no adapter position.
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    onItemClick(getItem(position))
                }
            }
        }

        /**
         * This reads currentList when it runs. With exactly one store the box is GONE; with zero
         * or two or more it is VISIBLE. For example, a list of 1 hides it and a list of 3 shows
         * it. The visibility only changes on a later bind or payload.
         */
        fun updateSelection(selected: Boolean) {
            // 항목이 하나뿐이면 체크박스를 숨김
            if (currentList.isNotEmpty() && currentList.size == 1) {
                binding.materialCheckBox.visibility = View.GONE
            } else {
                binding.materialCheckBox.visibility = View.VISIBLE
            }

            // Both the box and the row get the selected state, which selector drawables can show.
            binding.materialCheckBox.isSelected = selected
            itemView.isSelected = selected
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder =
        StoreItemVH(
            ItemSupportChangeStoreBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        _bindStoreItem(holder as StoreItemVH, position)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int, payloads: MutableList<Any>
    ) {
        val vh = holder as StoreItemVH
        // Payload types other than Boolean fall through the when and leave the row untouched.
        if (payloads.isEmpty()) _bindStoreItem(vh, position)
        else {
            for (partial in payloads) {
                when (partial) {
                    is Boolean -> vh.updateSelection(partial) // 선택 여부에 따른
                }
            }
        }
    }

    private fun _bindStoreItem(vh: StoreItemVH, position: Int) {
        val model = getItem(position)

        vh.binding.apply {
            textShortName.text = model.name

            // Without a local image the icon is loaded from iconPathM.
            if (model.isUseImageLocal) {
                // Stops any pending remote load so it cannot overwrite the local category icon on
                // this recycled view.
                requestManager.clear(imgStoreLogo)
                imgStoreLogo.setImageDrawable(
                    ModelMapper.loadCategoryIcon(
                        root.context,
                        model.businessCategory
                    )
                )
            } else {
                // DiskCacheStrategy.ALL keeps both the fetched data and the center-cropped result
                // on disk.
                requestManager
                    .load(model.iconPathM)
                    .placeholder(vh.colorDrawable)
                    .error(vh.colorDrawable)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(imgStoreLogo)
            }

        }

        // Selection is applied last through the same method the payload path uses, so both paths
        // set visibility and selection in one way.
        vh.updateSelection(model.isSelected)
    }

    companion object {

        const val viewType = 0

        /**
         * Rows are the same store by id; a change of the selection alone is sent as a Boolean
         * payload, which rebinds only the check mark.
         */
        private val StoreDiffCallback = object : DiffUtil.ItemCallback<StoreUi>() {
            // Rows count as the same store when their storeId matches, even if other fields
            // differ.
            override fun areItemsTheSame(oldItem: StoreUi, newItem: StoreUi) = oldItem.storeId == newItem.storeId

            // StoreUi has copy, so it is a data class, and == compares every primary-constructor
            // property.
            override fun areContentsTheSame(oldItem: StoreUi, newItem: StoreUi) = oldItem == newItem

            // For example, old (id 5, name A, unselected) and new (id 5, name A, selected): the
            // copy equals new, so the payload is true. If the name changed too, the result is null
            // and the row is fully rebound.
            override fun getChangePayload(oldItem: StoreUi, newItem: StoreUi): Any? =
                if (oldItem.copy(isSelected = newItem.isSelected) == newItem) newItem.isSelected else null
        }
    }

}
