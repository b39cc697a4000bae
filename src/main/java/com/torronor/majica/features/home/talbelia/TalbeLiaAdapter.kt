/*
 * Shows SubCategoryItemUI rows in a RecyclerView using one of two layouts, chosen by each item's
 * itemType: 2 selects the switch row and any other value the default row. Binding sets the name,
 * loads the icon through the shared Picasso instance and adjusts the divider margin. Row clicks
 * and switch toggles go to the constructor callbacks. Each callback looks up the holder's position
 * when it fires, so it always gets the item currently at that position.
 */
package com.torronor.majica.features.home.talbelia

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.store.ui.MultiItemDiffCallback
import com.torronor.majica.R
import com.torronor.majica.core2.dialog.CustomRadioTextButton
import app.ui.binding2.ItemTalbeLiaDefaultBinding
import app.ui.binding2.ItemTalbeLiaSwitcherBinding
import com.squareup.picasso.Picasso
import java.lang.reflect.Method
import viewbinding.findInflateMethod

class TalbeLiaAdapter(
    private val picasso: Picasso,
    val onItemClick: (item: SubCategoryItemUI, position: Int) -> Unit,
    private val onSwitchChanged: (item: SubCategoryItemUI, isChecked: Boolean, position: Int) -> Unit
) : ListAdapter<SubCategoryItemUI, RecyclerView.ViewHolder>(
    MultiItemDiffCallback(3)
) {

    companion object {
        @JvmStatic
        fun updateDividerMargin(precelTalbeLiaAdapter: TalbeLiaAdapter, view: View, position: Int) {
            // The cast assumes the divider's parent is a ConstraintLayout; any other parent throws
            // ClassCastException.
            val layoutParams = view.layoutParams as ConstraintLayout.LayoutParams
            // Only the last row's divider runs edge to edge. With itemCount 5, position 4 gets a
            // margin of 0, while positions 0 to 3 get the support_setting_item_padding_start
            // offset.
            layoutParams.marginStart = (if (position == precelTalbeLiaAdapter.itemCount - 1) 0 else view.context.resources.getDimensionPixelOffset(R.dimen.support_setting_item_padding_start))
            view.layoutParams = layoutParams
            // requestLayout makes the new margin take effect on a recycled view that has already
            // been laid out.
            view.requestLayout()
        }
    }

    inner class DefaultViewHolder(
        val picasso: Picasso,
        val binding: ItemTalbeLiaDefaultBinding
    ) : RecyclerView.ViewHolder(binding.root)
    inner class SwitchViewHolder(
        val picasso: Picasso,
        val binding: ItemTalbeLiaSwitcherBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        val switchButton: CustomRadioTextButton = binding.talbeLiaSwitch
    }

    /**
     * The viewType values come from getItemViewType, which returns item.itemType.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = if (viewType == 2) {
        // Inflate through the binding's static inflate(LayoutInflater, ViewGroup, Boolean)
        val inflater = LayoutInflater.from(parent.context)
        // The binding's static inflate method is found by reflection. The three-parameter check
        // makes sure the invoke call below matches its signature.
        val method: Method = findInflateMethod(ItemTalbeLiaSwitcherBinding::class.java)
        require(method.parameterTypes.size == 3) {
            "attachToParent is always true for ${ItemTalbeLiaSwitcherBinding::class.java.simpleName}.inflate"
        }
        // The receiver is null because the method is static. Passing false leaves attaching the
        // row to the parent to RecyclerView.
        SwitchViewHolder(picasso, method.invoke(null, inflater, parent, false) as ItemTalbeLiaSwitcherBinding)
    } else {
        val inflater = LayoutInflater.from(parent.context)
        val method: Method = findInflateMethod(ItemTalbeLiaDefaultBinding::class.java)
        require(method.parameterTypes.size == 3) {
            "attachToParent is always true for ${ItemTalbeLiaDefaultBinding::class.java.simpleName}.inflate"
        }
        DefaultViewHolder(picasso, method.invoke(null, inflater, parent, false) as ItemTalbeLiaDefaultBinding)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        when (holder) {
            is DefaultViewHolder -> {
                val item = getItem(position)
                // The divider uses bindingAdapterPosition rather than the position parameter.
                val adapterPosition = holder.bindingAdapterPosition

                holder.binding.settingMenuName.text = item.menuName
                updateDividerMargin(this, holder.binding.talbeLiaDivider, adapterPosition)
                holder.picasso.load(
                    item.iconPath
                ).into(holder.binding.settingIcon)
            }
            is SwitchViewHolder -> {
                val item = getItem(position)
                val adapterPosition = holder.bindingAdapterPosition

                holder.binding.settingMenuName.text = item.menuName
                // The menuid_304 switch is only shown for switch items with biometrics initialised
                if (item.menuId == "menuid_304" && (item.itemType != 2 || !item.isInitBiometric)) {
                    // When the switch is hidden, setChecked is skipped, so a recycled holder keeps
                    // the checked state of the item it showed before.
                    holder.binding.talbeLiaSwitch.visibility = View.INVISIBLE
                } else {
                    holder.binding.talbeLiaSwitch.visibility = View.VISIBLE
                    holder.binding.talbeLiaSwitch.setChecked(item.isSwitchOn)
                }
                updateDividerMargin(this, holder.binding.talbeLiaDivider, adapterPosition)
                holder.picasso.load(
                    item.iconPath
                ).into(holder.binding.settingIcon)
                // Each bind replaces the previous listener. Reading the position at toggle time
                // means a row moved after binding still reports its current item.
                holder.switchButton.setOnItemClickListener{ isEnabled ->
                    val currentPosition = holder.bindingAdapterPosition
                    // NO_POSITION means the row has been removed or is waiting on a pending
                    // layout, so the event is dropped.
                    if (currentPosition != RecyclerView.NO_POSITION) {
                        onSwitchChanged.invoke(getItem(currentPosition),isEnabled,currentPosition)
                    }
                }
            }
        }
        // Both holder types get this row-level click handler, and it is set again on every bind.
        holder.itemView.setOnClickListener {
            val currentPosition = holder.bindingAdapterPosition
            if (currentPosition != RecyclerView.NO_POSITION) {
                onItemClick.invoke(getItem(currentPosition), currentPosition)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The item's itemType is used directly as the view type, so only the value 2 produces a
        // SwitchViewHolder.
        return getItem(position).itemType
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // Only calls the superclass method and adds no behaviour.
        super.onAttachedToRecyclerView(recyclerView)
    }
}
