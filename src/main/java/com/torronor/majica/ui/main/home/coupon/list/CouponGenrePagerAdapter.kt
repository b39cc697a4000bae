package com.torronor.majica.ui.main.home.coupon.list

import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.torronor.majica.ui.main.home.coupon.BasePagerItemFragment
import com.torronor.majica.ui.main.home.coupon.pagecategoryitem.CouponListPagerCategoryItemFragment
import com.torronor.majica.ui.main.home.coupon.pagernormalitem.CouponListPagerNormalItemFragment
import me.prilarel.domain.pojo.CouponInfo
import me.prilarel.domain.pojo.CouponInfoGenre

/**
 * The pages of the coupon list, one per genre of the selected store: the category grid for the
 * "categories" genre, a coupon list for every other. With several genres the pages repeat
 * [LOOP_PAGES] times, so the pager (and the genre header, see CouponGenreAdapter) can be swiped
 * round in both directions; page p shows genre p % genre count.
 */
@Suppress("DEPRECATION")
class CouponGenrePagerAdapter(fragmentManager: FragmentManager) :
    FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private var genres: List<CouponInfoGenre> = emptyList()
    private var serialStoreId = 0
    private val pages = SparseArray<BasePagerItemFragment<*>>()

    /** Shows [genres] of the store [serialStoreId]; every page is built again. */
    fun updateGenres(genres: List<CouponInfoGenre>, serialStoreId: Int?) {
        this.genres = genres
        this.serialStoreId = serialStoreId ?: 0
        notifyDataSetChanged()
    }

    /** Hands the fetched coupon info to the page at [position] (its first page of coupons). */
    fun updateCouponInfo(position: Int, couponInfo: CouponInfo) {
        pages[position]?.takeIf { it.view != null }?.showCouponInfo(couponInfo)
    }

    /** Lets the page at [position] load its coupons (it loads only while it has none). */
    fun updateGenre(position: Int) {
        pages[position]?.takeIf { it.view != null }?.loadCoupons()
    }

    override fun getCount(): Int = if (genres.size <= 1) genres.size else genres.size * LOOP_PAGES

    override fun getItem(position: Int): Fragment {
        val code = genres[position % genres.size].code ?: "all"
        return if (code == CATEGORIES) {
            CouponListPagerCategoryItemFragment.newInstance(serialStoreId)
        } else {
            CouponListPagerNormalItemFragment.newInstance(serialStoreId, code)
        }
    }

    override fun getPageTitle(position: Int): CharSequence? = genres.getOrNull(position % genres.size.coerceAtLeast(1))?.title

    /** Pages are built again whenever the genres change (a new store). */
    override fun getItemPosition(item: Any): Int = POSITION_NONE

    override fun instantiateItem(container: ViewGroup, position: Int): Any =
        super.instantiateItem(container, position).also { page ->
            (page as? BasePagerItemFragment<*>)?.let { pages.put(position, it) }
        }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        pages.remove(position)
        super.destroyItem(container, position, item)
    }

    companion object {
        /** How many times the pages of several genres repeat. */
        const val LOOP_PAGES = 200

        /** The genre code of the category grid page. */
        private const val CATEGORIES = "categories"
    }
}
