/*
 * Shows the stores the user follows in a vertical RecyclerView and opens a store's detail screen
 * when a row is tapped. Lists flow from the view model's followStores LiveData into
 * StoreFollowAdapter. Because the adapter field is nullable, lists reach the view only after
 * initView has created the adapter.
 */
package com.torronor.majica.ui.main.store.liststore

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.torronor.majica.R
import com.torronor.majica.ui.base.fragment.BaseApiFragment
import me.prilarel.common.util.ItemClickSupport
import me.prilarel.domain.pojo.Store
import me.prilarel.common.livedata.observeNonNull

class ListStoreFollowFragment : BaseApiFragment<ListStoreFollowViewModel>() {

    override val layoutResId: Int get() {
        return R.layout.fragment_list_store_follow
    }

    override val screenName: String get() {
        return "stores"
    }

    @BindView(R.id.rv_list_store_follow)
    lateinit var vListStoreFollow: RecyclerView
    private var adapter: StoreFollowAdapter? = null
    override fun bindViewModel() {
        super.bindViewModel()
        // The observer is tied to the view's lifecycle, and null lists are not delivered.
        viewModel.followStores.observeNonNull(viewLifecycleOwner) {
            adapter?.setItems(it)
        }
    }

    override fun initView() {
        super.initView()
        vListStoreFollow.layoutManager = LinearLayoutManager(context)
        adapter = StoreFollowAdapter()
        ItemClickSupport.addTo(vListStoreFollow).setOnItemClickListener { _, position, _ ->
            adapter?.let {
                // The position lookup yields a Store?, and a null item makes the tap do nothing.
                val item = it.getItem(position) as Store?
                item?.let {
                    appActivityNavigator.openStoreDetail(groupId = it.groupId, storeId = it.storeId, serialStoreId = it.serialStoreId)
                }
            }
        }
        vListStoreFollow.adapter = adapter
    }

}
