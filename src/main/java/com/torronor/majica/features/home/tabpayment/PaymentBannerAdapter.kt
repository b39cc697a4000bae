/*
 * Shows payment banners in a RecyclerView: rows are diffed by thumbnail URL, inflated through a
 * binding inflate method found by reflection, and filled by Glide, and throttled clicks pass the
 * row's current item to onItemClick.
 */
package com.torronor.majica.features.home.tabpayment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.torronor.majica.R
import com.torronor.majica.core.extensions.setThrottledClickListener
import app.databinding2.PaymentBannerItemBinding
import com.bumptech.glide.RequestManager
import tabpayment.PaymentBannerItem
import viewbinding.findInflateMethod

class PaymentBannerAdapter(
    private val imageLoader: RequestManager,
    private val onItemClick: (PaymentBannerItem) -> Unit
) : ListAdapter<PaymentBannerItem, PaymentBannerAdapter.VH>(object : DiffUtil.ItemCallback<PaymentBannerItem>() {

    override fun areItemsTheSame(
        oldItem: PaymentBannerItem,
        newItem: PaymentBannerItem
    ): Boolean {
        // Identity is the thumbnail URL alone, so two banners that share a URL count as the same
        // item.
        return oldItem.thumbnailUrl == newItem.thumbnailUrl
    }

    override fun areContentsTheSame(
        oldItem: PaymentBannerItem,
        newItem: PaymentBannerItem
    ): Boolean {
        return oldItem == newItem
    }

}) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val inflater = LayoutInflater.from(parent.context)
        // The binding is created through its static inflate(inflater, parent, attachToParent) method
        val method = findInflateMethod(PaymentBannerItemBinding::class.java)
        // Matches the three arguments passed below; any other parameter count fails here with
        // IllegalArgumentException.
        require(method.parameterTypes.size == 3) {
            "attachToParent is always true for ${PaymentBannerItemBinding::class.java.simpleName}.inflate"
        }
        // The receiver is null because inflate is static; false leaves it to the RecyclerView to
        // attach the row.
        val binding = method.invoke(null, inflater, parent, false) as PaymentBannerItemBinding
        return VH(binding)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = getItem(position)
        val binding = holder.binding
        // The placeholder stays until the URL loads, and dontAnimate shows the result without a
        // transition.
        imageLoader.load(item.thumbnailUrl)
            .placeholder(R.drawable.ic_img_square_empty)
            .dontAnimate()
            .centerCrop()
            .into(binding.image)
    }

    inner class VH(
        val binding: PaymentBannerItemBinding
    ): RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.rootView.setThrottledClickListener {
                // The position is read at click time, so it reflects any shifts since binding;
                // NO_POSITION, for a row being removed, drops the click.
                val adapterPosition = bindingAdapterPosition
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    val item = getItem(adapterPosition)
                    onItemClick(item)
                }
            }
        }
    }
}
