/*
 * Lists the stores of one prefecture and opens a store's detail screen when it is tapped. initView
 * builds the adapter with that click handler before bindViewModel observes the view model's store
 * list and passes each list to the adapter.
 */
package com.torronor.majica.ui.main.home.searchstoreprefecture

import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.torronor.majica.R
import com.torronor.majica.ui.base.fragment.BaseApiFragment
import com.torronor.majica.ui.main.home.searchstore.SearchStoreAdapter
import me.prilarel.common.livedata.observeNonNull

class SearchStorePrefectureFragment: BaseApiFragment<SearchStorePrefectureViewModel>() {

    @BindView(R.id.rv_stores) lateinit var vStores: RecyclerView

    /**
     * Null until initView runs, so a list that arrives earlier is dropped by the safe call.
     */
    private var storeAdapter: SearchStoreAdapter? = null

    /**
     * Uses the store search result layout and screen name instead of its own.
     */
    override val layoutResId: Int get() = R.layout.fragment_search_store_result

    override val screenName: String get() = "store_search_result"

    override fun initView() {
        super.initView()
        // The adapter's first constructor parameter keeps its default value
        storeAdapter = SearchStoreAdapter {
            store ->
            appActivityNavigator.openStoreDetail(
                groupId = store.groupId,
                storeId = store.storeId,
                serialStoreId = store.serialStoreId
            )
        }
        vStores.adapter = storeAdapter
    }

    override fun bindViewModel() {
        super.bindViewModel()

        viewModel.storesLiveData.observeNonNull(viewLifecycleOwner) {
            storeAdapter?.setItems(it)
        }
    }

}
