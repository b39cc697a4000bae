/*
 * Shows one row per store, with its name, an icon and a nested coupon list driven by the row's own
 * CouponListAdapter. onBindViewHolder fills the row and hands the store's coupons to that nested
 * adapter. Taps in the nested list are passed to the constructor callbacks with the coupon, its
 * position in the nested list and the store row's position. context is set when the adapter is
 * attached to a RecyclerView, and it must be set before a row that uses a local image is bound.
 */
package com.torronor.majica.features.home.tabcoupon.owned

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import viewbinding.findInflateMethod
import app.binding.coupon.CouponStoreBinding
import com.torronor.majica.features.home.tabcoupon.list.CouponListAdapter
import com.torronor.majica.features.home.tabcoupon.list.CouponUI
import com.torronor.majica.features.home.tabcoupon.list.HavingCouponItemUI
import com.torronor.majica.features.home.tabcoupon.list.HavingPremiumCouponItem
import com.torronor.majica.features.home.tabcoupon.list.NormalItemUI
import com.torronor.majica.features.home.tabcoupon.list.NotOwnCouponItemUI
import com.torronor.majica.features.home.tabcoupon.list.PremiumCouponItem
import com.torronor.majica.features.home.tabcoupon.list.PremiumCouponUnreachableItemUI
import com.torronor.majica.features.home.tabcoupon.list.TenantUnreachableCouponItemUI
import com.torronor.majica.features.home.tabcoupon.list.TenantUsableCouponItemUI
import com.squareup.picasso.Picasso
import diffing.ItemDiffCallback
import app.auth.signinemail.ModelMapper
import com.bumptech.glide.RequestManager
import click.setClickAction

class CouponOwnedStoreAdapter(
    imageLoader: RequestManager,
    private val onItemReleaseClick: (String, Int) -> Unit,
    private val onCouponClick: (CouponUI, Int, Int) -> Unit,
    private val onHavingCouponClick: ((HavingCouponItemUI, Int, Int) -> Unit)?,
    private val onStoreClick: ((StoresItemUI) -> Unit)?
) : ListAdapter<StoresItemUI, CouponOwnedStoreAdapter.ViewHolder>(ItemDiffCallback(2)) {
    /**
     * Set in onAttachedToRecyclerView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The binding is created through its static inflate(LayoutInflater, ViewGroup, Boolean)
        val method = findInflateMethod(CouponStoreBinding::class.java)
        // Fails with IllegalArgumentException if the method found does not take exactly three
        // parameters, because the invoke below passes three arguments.
        require(method.parameterTypes.size == 3) {
            "attachToParent is always true for ${CouponStoreBinding::class.java.simpleName}.inflate"
        }
        // The receiver is null because inflate is static, and attachToParent is false because
        // RecyclerView adds the item view to its parent itself.
        val binding = method.invoke(null, inflater, parent, false) as CouponStoreBinding
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val storeInfo = getItem(position)

        with(holder.binding) {

            storeName.text = storeInfo.shortName

            // The inner list does not scroll by itself, so scroll gestures go to the outer list.
            recyclerView.isNestedScrollingEnabled = false
            recyclerView.adapter = holder.couponListAdapter
            // Each item goes in as a new copy. Nulls stay null, and an unlisted CouponUI subclass throws
            // IllegalStateException during bind.
            holder.couponListAdapter.submitList(storeInfo.items.map {
                when (it) {
                    null -> null
                    is NormalItemUI -> it.copy()
                    is HavingCouponItemUI -> it.copy()
                    is NotOwnCouponItemUI -> it.copy()
                    is PremiumCouponItem -> it.copy()
                    is HavingPremiumCouponItem -> it.copy()
                    is PremiumCouponUnreachableItemUI -> it.copy()
                    is TenantUsableCouponItemUI -> it.copy()
                    is TenantUnreachableCouponItemUI -> it.copy()
                    else -> error("Must handle for ${it::class.java.simpleName}, subclass of CouponUI")
                }
            })

            // A tap hands the whole store to onStoreClick, and it does nothing when no callback
            // was given.
            removeAllText.setClickAction {
                onStoreClick?.invoke(storeInfo)
            }

            // A pending load of the recycled row is cancelled first. A null useLocalImage counts as
            // false. With no icon path, no load starts and the image is emptied.
            Picasso.get().cancelRequest(image)
            if (storeInfo.useLocalImage == true) {
                image.setImageDrawable(ModelMapper.loadCategoryIcon(context, storeInfo.businessCategory))
            } else {
                // The Picasso chain ends in Unit, so the elvis branch runs only when iconPathH is
                // null.
                storeInfo.iconPathH?.let { url ->
                    Picasso
                        .get()
                        .load(url)
                        .into(image, null)
                } ?: image.setImageDrawable(null)
            }
        }

    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // RecyclerView attaches the adapter before it binds any row, so context is ready for the
        // local-image branch of onBindViewHolder.
        context = recyclerView.context
    }

    inner class ViewHolder(val binding: CouponStoreBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Built on the first bind of this holder and reused when the holder is rebound to another
         * store, with no locking.
         */
        val couponListAdapter: CouponListAdapter by lazy(LazyThreadSafetyMode.NONE) {
            // bindingAdapterPosition is read at tap time, so the reported row position is the
            // store's current one, or -1 (NO_POSITION) if the row is no longer bound. Plain and
            // premium coupon taps both go to onCouponClick, and favorite and get-coupon taps are
            // ignored.
            CouponListAdapter(
                onFavoriteClick = {},
                onItemClick = { item, itemPosition ->
                    onCouponClick.invoke(item, itemPosition, bindingAdapterPosition)
                },
                onGetCouponClick = { _, _ ->
                    // Do nothing
                },
                onHavingCouponItemClick = { item, itemPosition ->
                    onHavingCouponClick?.invoke(item, itemPosition, bindingAdapterPosition)
                },
                onPremiumCouponClick = { item, itemPosition ->
                    onCouponClick.invoke(item, itemPosition, bindingAdapterPosition)
                }
            )
        }
    }
}
