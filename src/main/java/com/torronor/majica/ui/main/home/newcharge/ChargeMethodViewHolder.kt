/*
 * Binds one charge-method choice to a list row. The selection is pushed into the data-binding
 * layout, and a click hands that selection back to the caller. The touch ripple and title appear
 * only when the selection has a label. Rows are built through from, which inflates without
 * attaching to the parent so that the RecyclerView can attach them itself.
 */
package com.torronor.majica.ui.main.home.newcharge

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.torronor.majica.R
import com.torronor.majica.databinding.ItemChargeMethodBinding
import com.torronor.majica.extension.loadImageFitCenter
import com.torronor.majica.extension.setDebouncedClickListener
import com.torronor.majica.extension.showIfNotEmpty
import me.prilarel.domain.pojo.ChargeTypeSelection

class ChargeMethodViewHolder(
    private val binding: ItemChargeMethodBinding,
    private val clickAction: (ChargeTypeSelection) -> Unit,
    private var viewLifecycleOwner: LifecycleOwner,
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(selection: ChargeTypeSelection) {
        // data-binding variable id of the selection
        binding.setVariable(1, selection)
        binding.lifecycleOwner = viewLifecycleOwner

        // The listener is replaced on every bind, so a recycled row always reports the selection
        // it currently shows.
        binding.root.setDebouncedClickListener { clickAction.invoke(selection) }

        // A null or empty label leaves the row with no ripple. Otherwise the theme's
        // selectableItemBackground attribute is resolved to a resource id and loaded as the
        // foreground drawable.
        if (selection.label.isNullOrEmpty()) {
            binding.root.foreground = null
        } else {
            val typedValue = TypedValue()
            itemView.context.theme.resolveAttribute(
                android.R.attr.selectableItemBackground,
                typedValue,
                true
            )
            binding.root.foreground = itemView.context.getDrawable(typedValue.resourceId)
        }

        binding.imgSymbol.loadImageFitCenter(selection.mImageUrl, R.drawable.ic_mn_empty)
        binding.tvTitle.showIfNotEmpty(selection.label)

        // Runs pending binding expressions now so a recycled row doesn't briefly show the previous
        // selection.
        binding.executePendingBindings()
    }

    companion object {
        fun from(
            parent: ViewGroup,
            clickAction: (ChargeTypeSelection) -> Unit,
            viewLifecycleOwner: LifecycleOwner,
        ): ChargeMethodViewHolder {
            val binding = ItemChargeMethodBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ChargeMethodViewHolder(binding, clickAction, viewLifecycleOwner)
        }
    }
}
