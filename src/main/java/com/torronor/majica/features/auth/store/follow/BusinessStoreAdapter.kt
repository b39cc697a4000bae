/*
 * Shows a mixed RecyclerView list of business-group header rows and selectable store rows, with
 * group icons loaded through Glide. getItemViewType turns each item's subtype into a layout id,
 * and onCreateViewHolder uses that same id to inflate the matching binding and holder. Both
 * onBindViewHolder overloads pass the current item to the holder's bind. Taps on store rows go
 * back through onItemClick. Boolean payloads only toggle the check box and the row's selected
 * state, so the row is not fully rebound.
 */
package com.torronor.majica.features.auth.store.follow

import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.torronor.majica.R
import app.databinding.BusinessCategoryItemLayoutBinding
import app.databinding.StoreItemBinding
import app.store.ui.MultiItemDiffCallback
import drawables.iconDrawable
import app.shared.PostalCodeFormatter
import kotlin.LazyThreadSafetyMode

class BusinessStoreAdapter(
    val requestManager: RequestManager,
    val onItemClick: (BusinessGroupStoreItem.StoreItem) -> Unit
) : ListAdapter<BusinessGroupStoreItem, BusinessStoreAdapter.BindingViewHolder>(
    MultiItemDiffCallback<BusinessGroupStoreItem>(0)
) {

    inner class BusinessCategoryVH(val binding: BusinessCategoryItemLayoutBinding) :
        BindingViewHolder(binding) {

        // lazy: 클래스 초기화 할때는 생성하지 않고, 실제 값이 필요할때만 생성(=getValue)
        // 이 이변수가 객체를 한번 만들고 나면 그 다음부턴 새로 안 만들고 이전에 만든걸 계속 재활용 함
        val colorDrawable: ColorDrawable by lazy(LazyThreadSafetyMode.NONE) {
            // obtainStyledAttributes resolves colorError from the item view's theme, and
            // getColor(0, 0) gives 0 (transparent) if the theme does not define it. The array must
            // be recycled after it is read.
            val array = itemView.context.obtainStyledAttributes(intArrayOf(R.attr.colorError))
            val color = array.getColor(0, 0)
            array.recycle()
            // This one drawable serves as the local-image fallback and as Glide's placeholder and
            // error image on every bind of this holder.
            ColorDrawable(color)
        }

        override fun bind(item: BusinessGroupStoreItem) {
            // The cast holds only because getItemViewType and onCreateViewHolder route group
            // items, and nothing else, to this holder.
            val business = (item as BusinessGroupStoreItem.BusinessGroupItem).businessGroupUi

            // Groups without a bundled image load theirs from iconPathM.
            if (business.useLocalImage) {
                // Cancels any Glide request still pending on this recycled view, so a late remote
                // result cannot replace the local drawable.
                requestManager.clear(binding.image)
                // If iconDrawable returns null, the themed color is shown instead.
                binding.image.setImageDrawable(
                    item.iconDrawable(binding.root.context)
                        ?: colorDrawable
                )
            } else {
                // fitCenter runs before circleCrop. The placeholder is shown during the load and
                // the error image on failure, both with the same color.
                requestManager
                    .load(business.iconPathM)
                    .placeholder(colorDrawable)
                    .error(colorDrawable)
                    .fitCenter()
                    .circleCrop()
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(binding.image)
            }

            binding.titleText.text = business.title
        }
    }

    inner class BusinessStoreItemVH(val binding: StoreItemBinding) :
        BindingViewHolder(binding) {

        init {
            itemView.setOnClickListener {
                // bindingAdapterPosition is NO_POSITION while the holder is being removed or the
                // adapter is mid-update, so such taps are dropped.
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    // The cast holds because only StoreItem rows are given this holder type.
                    onItemClick(getItem(position) as BusinessGroupStoreItem.StoreItem)
                }
            }
        }

        override fun bind(item: BusinessGroupStoreItem) {
            val store = (item as BusinessGroupStoreItem.StoreItem).storeUi

            binding.textShortName.text = store.shortName

            // 우편번호 + 주소
            binding.textZipcodeAddress.text = binding.root.context.getString(
                R.string.auth_follow_store_item_zipcode_address,
                PostalCodeFormatter.formatPostalCode(store.zipcode),
                store.address
            )

            if (item.isSelected) { // 플래그가 true 이면 선택한것
                binding.materialCheckBox.isChecked = true
                // false 일 경우는 지정을 안해주면 뷰홀더 재활용때문에 이전 체크 이력이 남아있어서 잘못 체크된 듯한 아이템이 나올 수 있음.
                // 그래서 else 를 넣어줌
            } else {
                binding.materialCheckBox.isChecked = false
            }

            // Setting selected on the row view lets selector-based backgrounds reflect the choice.
            // It is reset on every bind, like the check box.
            itemView.isSelected = item.isSelected
        }
    }

    /**
     * Layout ids serve as view types, so they stay distinct. The when has no else branch, so these
     * two subtypes must cover every item.
     */
    override fun getItemViewType(position: Int): Int =
        when (getItem(position)) {
            is BusinessGroupStoreItem.BusinessGroupItem -> R.layout.business_category_item_layout
            is BusinessGroupStoreItem.StoreItem -> R.layout.store_item_layout
        }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder =
        when (viewType) {
            R.layout.business_category_item_layout -> BusinessCategoryVH(
                BusinessCategoryItemLayoutBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            R.layout.store_item_layout -> BusinessStoreItemVH(
                StoreItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            else -> error("BusinessCategoryStoreAdapter: invalid viewType=$viewType")
        }

    override fun onBindViewHolder(
        holder: BindingViewHolder,
        position: Int
    ) {
        holder.bind(getItem(position))
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder,
        position: Int, payloads: MutableList<Any>
    ) {
        // An empty payload list means a full bind. For example, a new row or a change other than a
        // payload update.
        if (payloads.isEmpty()) holder.bind(getItem(position))
        else {
            // Several payloads can arrive together. They are applied in order, so the last Boolean
            // wins. Non-Boolean payloads and group holders are ignored, leaving the row as it was.
            for (partial in payloads) {
                // 선택 여부만 갱신
                if (partial is Boolean && holder is BusinessStoreItemVH) {
                    holder.binding.materialCheckBox.isChecked = partial
                    holder.itemView.isSelected = partial
                }
            }
        }
    }


    /**
     * Subclasses keep their own typed binding. The base only uses its root as itemView.
     */
    abstract class BindingViewHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
        abstract fun bind(item: BusinessGroupStoreItem)
    }

    companion object {
        const val viewType = 0
    }
}
