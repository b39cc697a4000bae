/*
 * Builds and binds one row of the tenant coupon category list. The Factory inflates the item
 * layout, and bind fills the title and description and sets up a throttled tap that hands the
 * row's index to the show callback.
 */
package com.torronor.majica.ui.main.home.coupon.itemscategory.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torronor.majica.R
import com.torronor.majica.extension.setThrottledClick
import com.google.android.material.textview.MaterialTextView
import me.prilarel.domain.pojo.CouponInfoPageLink

class TenantCategoryViewHolder(
    private val rootView: View,
    private val show: (Int) -> Unit
) : RecyclerView.ViewHolder(rootView) {
    private val titleView: MaterialTextView = itemView.findViewById(R.id.tv_title)
    private val descriptionView: MaterialTextView = itemView.findViewById(R.id.tv_description)

    // A missing link hides the row instead of showing an empty item.
    fun bind(categoryLink: CouponInfoPageLink?, index: Int) {
        categoryLink?.run {
            rootView.visibility = View.VISIBLE
            titleView.text = title
            descriptionView.text = description
            // show receives the index passed to bind, not the adapter position, so the caller must
            // pass the position that categoryLink came from.
            rootView.setThrottledClick { show(index) }
        } ?: run {
            // Only visibility changes here; text and the click listener from an earlier bind stay
            // on a recycled view while it is hidden.
            rootView.visibility = View.GONE
        }
    }

    companion object Factory {
        fun create(parent: ViewGroup, show: (Int) -> Unit): TenantCategoryViewHolder {
            val view =
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_tenant_coupon_category, parent, false)

            // The view was inflated with attachToRoot false, so RecyclerView can attach it itself
            // while parent still supplies the layout params.
            return TenantCategoryViewHolder(view, show)
        }
    }
}
