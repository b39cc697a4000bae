/*
 * Shows sub-category menu rows in a RecyclerView and picks one of two row layouts from each item's
 * itemType. Type 2 gets a switcher row, whose icon is loaded through Picasso. Any other type gets
 * a plain text row that reports taps. ListAdapter diffs each submitted list with ItemDiffCallback.
 * Both row kinds call setDividerMargin, which indents the divider on every row except the last.
 */
package com.torronor.majica.features.home.obretia

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torronor.majica.core.extensions.setThrottledClickListener
import com.torronor.majica.R
import com.torronor.majica.features.home.talbelia.SubCategoryItemUI
import app.ui.binding2.ItemTalbeLiaSwitcherBinding
import app.ui.binding2.ItemTermsAndOtherBinding
import com.squareup.picasso.Picasso
import androidx.recyclerview.widget.DiffUtil
import app.security.phone.AppHelpers.isExpandableItem
import viewbinding.findInflateMethod

/**
 * onItemClick is wired only to default rows; switcher rows never call it.
 */
class ObreTiaAdapter(
    private val picasso: Picasso,
    private val onItemClick: (SubCategoryItemUI) -> Unit,
) : ListAdapter<SubCategoryItemUI, RecyclerView.ViewHolder>(ItemDiffCallback) {
    //region ViewHolder
    inner class DefaultVH(
        picasso: Picasso,
        val binding: ItemTermsAndOtherBinding
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * picasso is kept as a property because onBindViewHolder loads the icon through
     * holder.picasso, while DefaultVH takes it without storing it.
     */
    inner class SwitcherVH(
        val picasso: Picasso,
        val binding: ItemTalbeLiaSwitcherBinding
    ) : RecyclerView.ViewHolder(binding.root)
    //endregion

    //region Methods
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // view type 2 is the switcher row
        return if (viewType == 2) {
            val inflater = LayoutInflater.from(parent.context)
            // The binding's inflate method is found by reflection and invoked with a null
            // receiver, so it runs as a static method.
            val method = findInflateMethod(ItemTalbeLiaSwitcherBinding::class.java)
            // The three-argument form is needed so false can be passed as attachToParent, since
            // RecyclerView adds each row view to the list itself.
            require(method.parameterTypes.size == 3) {
                "attachToParent is always true for ${ItemTalbeLiaSwitcherBinding::class.java.simpleName}.inflate"
            }
            SwitcherVH(
                picasso,
                method.invoke(null, inflater, parent, false) as ItemTalbeLiaSwitcherBinding
            )
        } else {
            val inflater = LayoutInflater.from(parent.context)
            val method = findInflateMethod(ItemTermsAndOtherBinding::class.java)
            require(method.parameterTypes.size == 3) {
                "attachToParent is always true for ${ItemTermsAndOtherBinding::class.java.simpleName}.inflate"
            }
            DefaultVH(
                picasso,
                method.invoke(null, inflater, parent, false) as ItemTermsAndOtherBinding
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is DefaultVH) {
            getItem(position).also { item ->
                val itemPos = holder.bindingAdapterPosition
                with(holder.binding) {
                    talbeLiaMenuName.text = item.menuName
                    // The sub name is cleared on every bind because holders are reused and may
                    // still show text from an earlier item.
                    talbeLiaMenuSubName.text = ""
                    setDividerMargin(
                        talbeLiaDivider,
                        itemPos
                    )
                    // The listener is set again on each bind so it captures the item now shown,
                    // not one from an earlier bind.
                    rootContainer.setThrottledClickListener { onItemClick(item) }
                }
            }
        } else if (holder is SwitcherVH) {
            getItem(position).also { item ->
                val itemPos = holder.bindingAdapterPosition
                with(holder.binding) {
                    settingMenuName.text = item.menuName
                    // The switch state is set on every bind so a reused row doesn't keep the
                    // checked state of its previous item.
                    talbeLiaSwitch.setChecked(item.isExpandableItem())
                    setDividerMargin(
                        talbeLiaDivider,
                        itemPos
                    )

                    holder.picasso
                        .load(item.iconPath)
                        .into(
                            settingIcon,
                            null
                        )
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // This value reaches onCreateViewHolder as viewType, where 2 selects the switcher layout.
        return getItem(position).itemType
    }

    private fun setDividerMargin(
        view: View,
        position: Int
    ) {
        // The cast requires the divider's parent to be a LinearLayoutCompat; any other parent
        // makes this throw.
        val params = view.layoutParams as LinearLayoutCompat.LayoutParams

        // With 5 items, positions 0 to 3 get the start padding as marginStart, and position 4 gets
        // 0, so the last divider spans the full width.
        params.marginStart =
            if (position != (itemCount - 1))
                view.context.resources.getDimensionPixelOffset(R.dimen.support_setting_item_padding_start)
            else 0

        // The params are assigned back and a layout is requested so the changed margin takes
        // effect.
        view.layoutParams = params
        view.requestLayout()
    }
    //endregion
}

/** Rows are the same menu when their menuId is; a row is redrawn when anything else differs. */
private object ItemDiffCallback : DiffUtil.ItemCallback<SubCategoryItemUI>() {
    override fun areItemsTheSame(oldItem: SubCategoryItemUI, newItem: SubCategoryItemUI): Boolean =
        oldItem.menuId == newItem.menuId

    /**
     * DiffUtil asks this only for pairs that areItemsTheSame has already matched by menuId.
     */
    override fun areContentsTheSame(oldItem: SubCategoryItemUI, newItem: SubCategoryItemUI): Boolean =
        oldItem == newItem
}
