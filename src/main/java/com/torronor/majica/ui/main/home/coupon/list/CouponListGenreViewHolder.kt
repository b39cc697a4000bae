/*
 * Shows a coupon genre title in the coupon list and reports taps to itemClick, together with the
 * genre and the holder's position.
 */
package com.torronor.majica.ui.main.home.coupon.list

import android.view.View
import butterknife.BindView
import com.torronor.majica.R
import com.torronor.majica.extension.setThrottledClick
import com.torronor.majica.ui.base.adapter.BaseViewHolder
import com.google.android.material.textview.MaterialTextView
import me.prilarel.domain.pojo.CouponInfoGenre

class CouponListGenreViewHolder(
    rootView: View,
    private val itemClick: (CouponInfoGenre, position: Int) -> Unit
) : BaseViewHolder(rootView) {

    @BindView(R.id.tv_genre_title)
    lateinit var vTitleTextView: MaterialTextView

    fun bindData(genre: CouponInfoGenre) {
        vTitleTextView.text = genre.title
        vTitleTextView.setThrottledClick {
            // The position is read when the tap happens, not at bind time, so it follows later
            // moves; it can be RecyclerView.NO_POSITION if the holder was removed.
            itemClick.invoke(genre, absoluteAdapterPosition)
        }
    }
}
