/*
 * Shows a store's coupon categories as a three-column grid and opens a category's coupon list when
 * one is tapped. onViewModelReady copies the categories the activity-scoped shared view model
 * already holds and reads the store id from the arguments. initView then pads that copy to whole
 * rows and hands it to the adapter. The page view model fetches a coupon count, which
 * bindViewModel forwards to the shared view model under "categories", the same key passed when
 * launching the list screen.
 */
package com.torronor.majica.ui.main.home.coupon.pagecategoryitem

import android.os.Bundle
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.torronor.majica.R
import com.torronor.majica.extension.hide
import com.torronor.majica.extension.show
import com.torronor.majica.ui.main.home.coupon.BasePagerItemFragment
import com.torronor.majica.ui.main.home.coupon.list.CouponListViewModel2
import me.prilarel.domain.pojo.CouponInfoCategory
import me.prilarel.common.livedata.observeNonNull

class CouponListPagerCategoryItemFragment :
    BasePagerItemFragment<CouponListPagerCategoryItemViewModel>() {

    @BindView(R.id.rv_category)
    lateinit var vCategoryList: RecyclerView

    @BindView(R.id.tv_list_empty)
    lateinit var vTextListEmpty: TextView

    private val sharedViewModel: CouponListViewModel2 by activityViewModels()

    private val pagerViewModel get() = viewModel

    private var categories = arrayListOf<CouponInfoCategory>()

    private var couponStoreId = 0

    override val layoutResId = R.layout.fragment_coupon_list_pager_category_item

    override val screenName = ""

    override fun onViewModelReady(savedInstanceState: Bundle?) {
        super.onViewModelReady(savedInstanceState)
        // Takes the shared categories as they are now; with no value yet, the grid stays empty.
        // The copy means padding appends to this list, not the shared one.
        sharedViewModel.getCategories().value?.let {
            categories = ArrayList(it)
        }

        // Without arguments the store id falls back to 0.
        couponStoreId = arguments?.getInt(KEY_COUPON_STORE_ID) ?: 0
    }

    override fun bindViewModel() {
        super.bindViewModel()

        pagerViewModel.count.observeNonNull(viewLifecycleOwner) {
            sharedViewModel.upsertCount("categories", it)
        }
    }

    override fun loadCoupons() {
        // Fetches only while no count has arrived, so revisiting does not refetch; a response
        // without coupon leaves the count null, so the next call asks again.
        if(pagerViewModel.count.value == null) {
            pagerViewModel.handleCouponInfo(couponStoreId)
        }
    }

    override fun initView() {
        super.initView()

        // An empty list shows the empty text and gets no padding, so the grid has no cells.
        if(categories.isEmpty()) {
            vTextListEmpty.show()
        } else {
            vTextListEmpty.hide()
            // padCategories appends blank CouponInfoCategory items to this same list in place, so
            // submitList below shows them: 7 categories gain 2 blanks, giving 9 cells in three
            // full rows.
            pagerViewModel.padCategories(categories)
        }

        val categoryListAdapter = CouponListPagerCategoryListAdapter {
            // Counts are cleared on every tap, before the code check; an item with a null code
            // only clears them.
            sharedViewModel.clearCount()
            val code = it.code
            if (code != null) {
                appActivityNavigator.launchCouponListScreen(
                    couponStoreId,
                    code,
                    it.name,
                    "categories",
                    it.title
                )
            }
        }
        val gridLayoutManager = GridLayoutManager(context, 3)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return 1
            }
        }

        vCategoryList.layoutManager = gridLayoutManager

        // Together the two decorations draw grid lines between cells; a missing drawable keeps the
        // default divider.
        val itemDecorationVertical = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        ContextCompat.getDrawable(requireContext(), R.drawable.divider_coupon_cateogry_page_vertical_item)?.let {
            itemDecorationVertical.setDrawable(it)
        }
        vCategoryList.addItemDecoration(itemDecorationVertical)

        val itemDecorationHorizontal = DividerItemDecoration(requireContext(), DividerItemDecoration.HORIZONTAL)
        ContextCompat.getDrawable(requireContext(), R.drawable.divider_coupon_cateogry_page_horizontal_item)?.let {
            itemDecorationHorizontal.setDrawable(it)
        }
        vCategoryList.addItemDecoration(itemDecorationHorizontal)

        vCategoryList.adapter = categoryListAdapter
        categoryListAdapter.submitList(categories)
    }

    companion object {
        private const val KEY_COUPON_STORE_ID = "key_coupon_store_id"

        fun newInstance(
            couponStoreId: Int
        ): CouponListPagerCategoryItemFragment {
            val fragment = CouponListPagerCategoryItemFragment()
            val bundle = Bundle()
            bundle.putInt(KEY_COUPON_STORE_ID, couponStoreId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
