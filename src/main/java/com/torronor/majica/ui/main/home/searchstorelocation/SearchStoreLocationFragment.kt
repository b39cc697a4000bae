/*
 * Shows stores near a location in a RecyclerView, fed by the view model's stores LiveData, and
 * opens store detail when a row is tapped.
 */
package com.torronor.majica.ui.main.home.searchstorelocation

import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.torronor.majica.R
import com.torronor.majica.ui.base.fragment.BaseApiFragment
import com.torronor.majica.ui.main.home.searchstore.SearchStoreAdapter
import me.prilarel.common.livedata.observeNonNull

class SearchStoreLocationFragment : BaseApiFragment<SearchStoreLocationViewModel>() {

    private var adapter: SearchStoreAdapter? = null

    @BindView(R.id.rv_stores)
    lateinit var vStores: RecyclerView

    override val screenName: String
        get() = "store_search_gps_list"
    override val layoutResId: Int
        get() = R.layout.fragment_search_store_result

    override fun bindViewModel() {
        super.bindViewModel()
        // The observer is tied to the view's lifecycle; if a list arrives while adapter is still
        // null, the safe call drops it.
        viewModel.stores.observeNonNull(viewLifecycleOwner) {
            adapter?.setItems(it)
        }
    }

    override fun initView() {
        super.initView()
        // Passing true turns on the distance label in every row; the tapped store's groupId,
        // storeId and serialStoreId go to the detail screen.
        adapter = SearchStoreAdapter(true) { store ->
            appActivityNavigator.openStoreDetail(groupId = store.groupId, storeId = store.storeId, serialStoreId = store.serialStoreId)
        }
        vStores.adapter = adapter

    }
}
