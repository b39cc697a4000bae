/*
 * Shows the paged list of coupons the user has already used. initView builds the paging adapter,
 * adds a retry footer and ties the loading indicator to refresh state. bindViewModel then feeds
 * each PagingData from the view model into that adapter. The adapter is lateinit and set only in
 * setupHistoryCouponList, so it must exist before the first PagingData arrives.
 */
package com.torronor.majica.ui.main.home.coupon.history

import androidx.core.view.isVisible
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.torronor.majica.R
import com.torronor.majica.ui.base.adapter.RetryLoadStateAdapter
import com.torronor.majica.ui.base.fragment.BaseApiFragment
import me.prilarel.common.livedata.observeNonNull

/**
 * ### HistoryCouponFragment
 * __Fragment__ class for HistoryCouponFragment
 */
class HistoryCouponFragment : BaseApiFragment<HistoryCouponViewModel>() {

    companion object Factory {
        fun create() = HistoryCouponFragment()
    }

    override val screenName: String = "coupon_usehistory_popup"
    override val layoutResId: Int = R.layout.fragment_history_coupon

    @BindView(R.id.rv_history_coupon)
    lateinit var vHistoryCouponList: RecyclerView

    private lateinit var historyCouponListAdapter: MenuViewModel

    private fun setupHistoryCouponList() {
        historyCouponListAdapter = MenuViewModel()
        vHistoryCouponList.adapter = historyCouponListAdapter.withLoadStateFooter(
            RetryLoadStateAdapter {
                // Retry asks the adapter to reload the failed page instead of going back through
                // the view model.
                historyCouponListAdapter.retry()
            }
        )

        historyCouponListAdapter.addLoadStateListener {
            // Only the source's refresh load shows the loader; append loads show their state in
            // the footer instead.
            vLoading?.isVisible = (it.source.refresh is LoadState.Loading)
        }
    }

    override fun bindViewModel() {
        super.bindViewModel()
        // Passing the view lifecycle ties submitted paging work to the view rather than the
        // fragment.
        viewModel.historyCouponLiveData.observeNonNull(viewLifecycleOwner) { historyCouponListAdapter.submitData(viewLifecycleOwner.lifecycle, it) }
    }

    override fun initView() {
        super.initView()
        setupHistoryCouponList()
    }
}
