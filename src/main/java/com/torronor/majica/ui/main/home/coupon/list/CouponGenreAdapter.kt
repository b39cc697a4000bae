package com.torronor.majica.ui.main.home.coupon.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torronor.majica.R
import me.prilarel.domain.pojo.CouponInfoGenre

/**
 * The genre header of the coupon list: one title per genre, repeated as the genre pages are (see
 * CouponGenrePagerAdapter.LOOP_PAGES), so header position p is pager page p. A tap reports the
 * genre and its position to [itemClick].
 */
class CouponGenreAdapter(
    private val itemClick: (CouponInfoGenre, position: Int) -> Unit
) : RecyclerView.Adapter<CouponListGenreViewHolder>() {

    private var genres: List<CouponInfoGenre> = emptyList()

    fun setItems(genres: List<CouponInfoGenre>) {
        this.genres = genres
        notifyDataSetChanged()
    }

    /** The genre shown at [position], or null when there is none. */
    fun getItem(position: Int): CouponInfoGenre? =
        if (genres.isEmpty() || position < 0) null else genres[position % genres.size]

    override fun getItemCount(): Int =
        if (genres.size <= 1) genres.size else genres.size * CouponGenrePagerAdapter.LOOP_PAGES

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponListGenreViewHolder =
        CouponListGenreViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_coupon_list_genre, parent, false),
            itemClick
        )

    override fun onBindViewHolder(holder: CouponListGenreViewHolder, position: Int) {
        getItem(position)?.let { holder.bindData(it) }
    }
}
