/*
 * Renders one button per ButtonArgs, showing its caption and reporting its url to onButtonClick
 * through a throttled click listener. ListAdapter diffs each submitted list on a background
 * thread, treating rows with the same caption as the same item.
 */
package com.torronor.majica.core.fragment.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import viewbinding.findInflateMethod
import com.torronor.majica.core.databinding.ItemButtonBinding
import com.torronor.majica.core.extensions.setThrottledClickListener
import com.torronor.majica.navigator.args.ButtonArgs

class ButtonAdapter(
    val onButtonClick: (url: String?) -> Unit
) : ListAdapter<ButtonArgs, ButtonAdapter.VH>(
    object : DiffUtil.ItemCallback<ButtonArgs>() {
        /**
         * Captions act as identity, so a row whose url changes but whose caption stays the same is
         * rebound in place. It is not removed and inserted again.
         */
        override fun areItemsTheSame(
            oldItem: ButtonArgs,
            newItem: ButtonArgs
        ): Boolean = oldItem.caption == newItem.caption

        override fun areContentsTheSame(
            oldItem: ButtonArgs,
            newItem: ButtonArgs
        ): Boolean = oldItem == newItem
    }
) {
    inner class VH(
        val binding: ItemButtonBinding
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): VH {
        val inflater = LayoutInflater.from(parent.context)
        // The binding is inflated reflectively through its static inflate(inflater, parent, attachToParent)
        val method = findInflateMethod(ItemButtonBinding::class.java)
        /**
         * Throws IllegalArgumentException if the inflate method found does not take exactly three
         * parameters.
         */
        require(method.parameterTypes.size == 3) {
            "attachToParent is always true for ${ItemButtonBinding::class.java.simpleName}.inflate"
        }
        /**
         * Passing false leaves the view unattached, so RecyclerView can add it to the parent
         * itself.
         */
        return VH(
            method.invoke(null, inflater, parent, false) as ItemButtonBinding
        )
    }

    override fun onBindViewHolder(
        holder: VH,
        position: Int
    ) {
        val item = getItem(position)
        holder.binding.button.text = item.caption
        // The lambda captures the item at bind time, and each rebind replaces the listener with
        // the new row's url.
        holder.binding.button.setThrottledClickListener { onButtonClick(item.url) }
    }
}
