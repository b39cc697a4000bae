/*
 * Shows a mixed list of coupon items in a RecyclerView, picking one of eight row layouts from the
 * runtime type of each CouponUI item. getItemViewType turns the item type into a numeric code,
 * onCreateViewHolder turns that code into a holder with an inflated binding and its callbacks, and
 * onBindViewHolder fills the holder from the item. A Bundle as the first payload only refreshes
 * the favorite icon, while any other bind redraws the whole row. Favorite taps and row taps look
 * up the item by the holder's current position at tap time, and favorite taps hand back a copy
 * with the flag flipped.
 */
package com.torronor.majica.features.home.tabcoupon.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import viewbinding.findInflateMethod
import app.binding.coupon.ItemCouponBinding
import app.binding.coupon.ItemCouponHavingBinding
import app.binding.coupon.CouponNotOwnBinding
import app.binding.coupon.HavingPremiumCouponBinding
import app.binding.coupon.PremiumCouponUnreachableBinding
import app.binding.coupon.TenantUnreachableCouponBinding
import app.binding.coupon.TenantUsableCouponItemBinding
import app.binding.coupon.PremiumCouponItemBinding
import com.torronor.majica.features.home.tabcoupon.list.viewholder.HavingCouponViewHolder
import com.torronor.majica.features.home.tabcoupon.list.viewholder.HavingPremiumCouponViewHolder
import com.torronor.majica.features.home.tabcoupon.list.viewholder.NotOwnCouponViewHolder
import com.torronor.majica.features.home.tabcoupon.list.viewholder.PremiumCouponUnreachableViewHolder
import com.torronor.majica.features.home.tabcoupon.list.viewholder.TenantUsableCouponViewHolder
import com.torronor.majica.features.home.tabcoupon.list.viewholder.UsableCouponViewHolder
import com.torronor.majica.features.home.tabcoupon.list.viewholder.UsablePremiumCouponViewHolder
import com.torronor.majica.popinfo.sdk.AlnovanTracking
import app.store.ui.MultiItemDiffCallback
import app.resetpassword2.CouponUtils
import app.coupon4.BoundCouponViewHolder
import tracking.FirebaseAnalyticsTracker
import androidx.viewbinding.ViewBinding
import com.torronor.majica.extension.setDebouncedClick

/**
 * Row callbacks are split by holder: onNormalItemClick goes to type 0 rows,
 * onHavingCouponItemClick to type 1, onPremiumCouponClick to type 4, and onItemClick to types 3
 * and 6 as well as to the row click set on every row. showFavorite is passed to most holders on
 * full bind and also decides whether type 7 rows get tracking and validity text.
 */
class CouponListAdapter(
    private val imageLoader: FirebaseAnalyticsTracker? = null,
    private val onFavoriteClick: (CouponUI) -> Unit,
    private val onItemClick: (CouponUI, position: Int) -> Unit,
    private val onGetCouponClick: (code: String, position: Int) -> Unit,
    private val onNormalItemClick: ((NormalItemUI, position: Int) -> Unit)? = null,
    private val onHavingCouponItemClick: ((HavingCouponItemUI, position: Int) -> Unit)? = null,
    private val showFavorite: Boolean = true,
    private val onPremiumCouponClick: ((CouponUI, position: Int) -> Unit)? = null,
) : ListAdapter<CouponUI, RecyclerView.ViewHolder>(MultiItemDiffCallback(4)) {

    /**
     * The codes must match the branches of onCreateViewHolder. Any CouponUI subtype not listed
     * gets -1, which onCreateViewHolder sends to its else branch.
     */
    override fun getItemViewType(position: Int): Int =
        when (getItem(position)) {
            is NormalItemUI -> 0
            is HavingCouponItemUI -> 1
            is NotOwnCouponItemUI -> 2
            is PremiumCouponItem -> 3
            is HavingPremiumCouponItem -> 4
            is PremiumCouponUnreachableItemUI -> 5
            is TenantUsableCouponItemUI -> 6
            is TenantUnreachableCouponItemUI -> 7
            else -> -1
        }

    /**
     * Unknown codes, including -1, fall back to the plain usable-coupon holder. Such an item is
     * not a NormalItemUI, so its full bind is skipped and only the row click is set.
     */
    override fun onCreateViewHolder(parent: ViewGroup, vt: Int): RecyclerView.ViewHolder =
        when (vt) {
            0 -> UsableCouponViewHolder(
                inflate<ItemCouponBinding>(parent),
                onNormalItemClick,
                imageLoader
            )
            1 -> HavingCouponViewHolder(
                inflate<ItemCouponHavingBinding>(parent),
                onHavingCouponItemClick,
                imageLoader
            )

            // This holder, like types 5 and 7, is built with its binding alone, without callbacks
            // or imageLoader.
            2 -> NotOwnCouponViewHolder(inflate<CouponNotOwnBinding>(parent))

            3 -> UsablePremiumCouponViewHolder(
                inflate<PremiumCouponItemBinding>(parent),
                onItemClick,
                imageLoader
            )

            4 -> HavingPremiumCouponViewHolder(
                inflate<HavingPremiumCouponBinding>(parent),
                onPremiumCouponClick,
                imageLoader
            )

            5 -> PremiumCouponUnreachableViewHolder(
                inflate<PremiumCouponUnreachableBinding>(parent)
            )

            6 -> TenantUsableCouponViewHolder(inflate<TenantUsableCouponItemBinding>(parent), onItemClick, imageLoader)

            7 -> BoundCouponViewHolder(
                inflate<TenantUnreachableCouponBinding>(parent)
            )

            else -> UsableCouponViewHolder(
                inflate<ItemCouponBinding>(parent),
                onNormalItemClick,
                imageLoader
            )
        }

    // Inflates a view binding through its static inflate(LayoutInflater, ViewGroup, Boolean) method
    private inline fun <reified T : ViewBinding> inflate(parent: ViewGroup): T {
        val inflater = LayoutInflater.from(parent.context)
        // The reified type parameter lets T::class.java be passed here, so one helper serves every
        // binding class above.
        val method = findInflateMethod(T::class.java)
        // Only the three-argument inflate(LayoutInflater, ViewGroup, Boolean) form is accepted;
        // any other form of the method fails this check with an IllegalArgumentException.
        require(method.parameterTypes.size == 3) {
            "attachToParent is always true for ${T::class.java.simpleName}.inflate"
        }
        // The method is static, hence the null receiver. Passing false with the parent leaves
        // attaching the view to RecyclerView, which does that itself once the holder is placed.
        return method.invoke(null, inflater, parent, false) as T
    }

    override fun onBindViewHolder(h: RecyclerView.ViewHolder, pos: Int) {
        // An empty payload list makes the three-argument overload take its full-bind path for
        // every holder.
        onBindViewHolder(h, pos, ArrayList()) // delegate
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payload: MutableList<Any>) {
        // The branch is chosen by holder type, and each branch checks the item type again. A
        // holder whose item does not match binds nothing and still gets the row click below.
        val item = getItem(position)

        when (holder) {
            is UsableCouponViewHolder -> {
                // RecyclerView merges payloads into a list. Only a Bundle in the first slot counts
                // as a partial update, so an empty list or a payload of any other type falls
                // through to a full bind.
                if (payload.isEmpty() || payload[0] !is Bundle) {
                    // Full bind
                    if (item is NormalItemUI) {
                        holder.bindView(item, showFavorite) {
                            // Inside the favorite callback the item is looked up again by current
                            // position rather than captured, because a recycled or moved holder
                            // would otherwise report a stale item. A negative position means the
                            // holder is no longer bound to an adapter slot, and the tap is
                            // dropped.
                            if (holder.bindingAdapterPosition >= 0) {
                                val clicked = getItem(holder.bindingAdapterPosition)
                                if (clicked is NormalItemUI) {
                                    // The adapter's list is not changed here. For an item with
                                    // isFavorite false, onFavoriteClick gets a copy with
                                    // isFavorite true, and the row only changes when a new list or
                                    // payload arrives.
                                    val updated = clicked.copy(isFavorite = !clicked.isFavorite)
                                    onFavoriteClick.invoke(updated)
                                }
                            }
                        }
                    }
                } else {
                    // Partial update: just restore icon
                    val state = payload[0] as Bundle
                    // Only the favorite icon is touched, so the rest of the row keeps what the
                    // last full bind drew.
                    CouponUtils.updateFavoriteIcon(state, holder.binding.itemCouponFavorite)
                }
            }

            is HavingCouponViewHolder -> {
                if (payload.isEmpty() || payload[0] !is Bundle) {
                    // Full bind
                    if (item is HavingCouponItemUI) {
                        holder.bindView(item, showFavorite) {
                            if (holder.bindingAdapterPosition >= 0) {
                                val clicked = getItem(holder.bindingAdapterPosition)
                                if (clicked is HavingCouponItemUI) {
                                    val updated = clicked.copy(isFavorite = !clicked.isFavorite)
                                    onFavoriteClick.invoke(updated)
                                }
                            }
                        }
                    }
                } else {
                    // Partial update: just restore icon
                    val state = payload[0] as Bundle
                    // In this layout and the having-premium layout the favorite icon sits inside
                    // bottomView and is reached through getFavoriteIcon rather than as a direct
                    // binding field.
                    CouponUtils.updateFavoriteIcon(state, holder.binding.bottomView.getFavoriteIcon())
                }
            }

            is NotOwnCouponViewHolder -> {
                if (payload.isEmpty() || payload[0] !is Bundle) {
                    // Full bind
                    if (item is NotOwnCouponItemUI) {
                        holder.bindItem(item, showFavorite) {
                            if (holder.bindingAdapterPosition >= 0) {
                                val clicked = getItem(holder.bindingAdapterPosition)
                                if (clicked is NotOwnCouponItemUI) {
                                    val updated = clicked.copy(isFavorite = !clicked.isFavorite)
                                    onFavoriteClick.invoke(updated)
                                }
                            }
                        }
                    }
                } else {
                    // Partial update: just restore icon
                    val state = payload[0] as Bundle
                    CouponUtils.updateFavoriteIcon(state, holder.binding.itemCouponFavorite)
                }
            }

            is UsablePremiumCouponViewHolder -> {
                if (payload.isEmpty() || payload[0] !is Bundle) {
                    // Full bind
                    if (item is PremiumCouponItem) {
                        holder.bindView(item, showFavorite) {
                            if (holder.bindingAdapterPosition >= 0) {
                                val clicked = getItem(holder.bindingAdapterPosition)
                                if (clicked is PremiumCouponItem) {
                                    val updated = clicked.copy(isFavorite = !clicked.isFavorite)
                                    onFavoriteClick.invoke(updated)
                                }
                            }
                        }
                    }
                } else {
                    // Partial update: just restore icon
                    val state = payload[0] as Bundle
                    // Premium rows name their favorite icon favoriteIcon, so each branch passes
                    // its own view to the same CouponUtils.updateFavoriteIcon call.
                    CouponUtils.updateFavoriteIcon(state, holder.binding.favoriteIcon)
                }
            }

            is HavingPremiumCouponViewHolder -> {
                if (payload.isEmpty() || payload[0] !is Bundle) {
                    // Full bind
                    if (item is HavingPremiumCouponItem) {
                        holder.bindView(item, showFavorite) {
                            if (holder.bindingAdapterPosition >= 0) {
                                val clicked = getItem(holder.bindingAdapterPosition)
                                if (clicked is HavingPremiumCouponItem) {
                                    val updated = clicked.copy(isFavorite = !clicked.isFavorite)
                                    onFavoriteClick.invoke(updated)
                                }
                            }
                        }
                    }
                } else {
                    // Partial update: just restore icon
                    val state = payload[0] as Bundle
                    CouponUtils.updateFavoriteIcon(state, holder.binding.bottomView.getFavoriteIcon())
                }
            }

            is PremiumCouponUnreachableViewHolder -> {
                if (payload.isEmpty() || payload[0] !is Bundle) {
                    // Full bind
                    if (item is PremiumCouponUnreachableItemUI) {
                        // Unreachable premium rows use bindItem, as not-owned rows do. The
                        // favorite callback follows the same position lookup and flag flip as the
                        // other branches.
                        holder.bindItem(item, showFavorite) {
                            if (holder.bindingAdapterPosition >= 0) {
                                val clicked = getItem(holder.bindingAdapterPosition)
                                if (clicked is PremiumCouponUnreachableItemUI) {
                                    val updated = clicked.copy(isFavorite = !clicked.isFavorite)
                                    onFavoriteClick.invoke(updated)
                                }
                            }
                        }
                    }
                } else {
                    // Partial update: just restore icon
                    val state = payload[0] as Bundle
                    CouponUtils.updateFavoriteIcon(state, holder.binding.itemCouponFavorite)
                }
            }

            is TenantUsableCouponViewHolder -> {
                // Tenant usable rows ignore payloads and always fully rebind, and no favorite
                // callback is given to them.
                if (item is TenantUsableCouponItemUI) {
                    holder.bindView(item, showFavorite)
                }
            }

            is BoundCouponViewHolder -> {
                if (item is TenantUnreachableCouponItemUI) {
                    // Tenant unreachable rows are filled directly from the item here instead of
                    // through a bind method on the holder.
                    val header = holder.binding.couponHeader
                    header.setData(item.title)
                    holder.loadImage(item.image1, holder.binding.couponTicketProductImg)
                    holder.binding.couponDescription.text = item.description
                    holder.binding.couponStatus.text = item.statusMsg
                    if (showFavorite) {
                        // The event is sent on every bind of this row while showFavorite is true,
                        // so scrolling the row back into view sends it again. The coupon is
                        // identified by couponJanCode, or by couponId when the JAN code is null.
                        AlnovanTracking.trackEventWithMap(
                            holder.itemView.context,
                            "coupon.detail.screen",
                            mapOf("coupon_info" to (item.couponJanCode ?: item.couponId)),
                            false
                        )
                        // buildValidityText returns a pair of strings, destructured into the date
                        // text and the time text.
                        val (date, time) = holder.buildValidityText(
                            item.oneDayFlg,
                            item.start,
                            item.end,
                            item.timeSaleFlg,
                            item.timeSaleStart,
                            item.timeSaleEnd
                        )
                        holder.binding.itemCouponDateTime.text = date
                        holder.binding.itemTime.text = time
                        // The date/time divider is shown when at least one of the texts is present
                        if (date.isNotEmpty() || time.isNotEmpty()) {
                            // For example, an empty date with a non-empty time still shows the
                            // divider. Only both empty hides it.
                            holder.binding.groupDividerDateTime.visibility = View.VISIBLE
                        } else {
                            holder.binding.groupDividerDateTime.visibility = View.GONE
                        }
                    } else {
                        // With showFavorite false the validity texts are not set and the divider
                        // is always hidden.
                        holder.binding.groupDividerDateTime.visibility = View.GONE
                    }
                }
            }

            else -> { /* no-op for other holders */
            }
        }

        // Default click
        holder.itemView.setDebouncedClick {
            // The row click is set again on every bind, replacing the previous handler. The
            // position is read when the tap happens, for the same stale-holder reason as the
            // favorite callback, and unbound holders with a negative position ignore the tap.
            val current = holder.bindingAdapterPosition
            if (current >= 0) {
                onItemClick(getItem(current), current)
            }
        }
    }
}
