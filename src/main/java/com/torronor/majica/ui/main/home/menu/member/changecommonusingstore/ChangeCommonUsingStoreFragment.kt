/*
 * Lets the user pick one of their followed stores as the common-use favourite and save it. The
 * view model's store list fills the adapter and sets the starting selection. Row clicks move the
 * check mark in the adapter and record the chosen store and row. The save button sends that
 * store's ids to the view model, whose success event shows a flash message. selectedIndex must
 * always point at the marked row so that moveSelection clears the right mark.
 */
package com.torronor.majica.ui.main.home.menu.member.changecommonusingstore

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.torronor.majica.R
import com.torronor.majica.extension.onDebounceClick
import com.torronor.majica.ui.base.fragment.BaseApiFragment
import com.google.android.material.button.MaterialButton
import me.prilarel.data.remote.params.StoreDetailParams
import me.prilarel.domain.pojo.Store
import me.prilarel.common.livedata.observeNonNull

class ChangeCommonUsingStoreFragment : BaseApiFragment<ChangeCommonUsingStoreViewModel>() {
    override val layoutResId: Int = R.layout.fragment_change_common_using_store
    override val screenName: String = "conf_user_store"

    @BindView(R.id.rv_stores)
    lateinit var vListStoreFollow: RecyclerView
    @BindView(R.id.bt_save)
    lateinit var btSave: MaterialButton

    private var adapter = CommonUsingStoreAdapter()
    private var selectedStore: Store? = null
    /**
     * Row whose mark moveSelection clears on the next click; it starts at the favourite's row, the
     * store selectedStore starts as.
     */
    private var selectedIndex = 0

    override fun bindViewModel() {
        super.bindViewModel()
        viewModel.stores.observeNonNull(viewLifecycleOwner) {
            // Saving defaults to the current favourite (else the first store); on an empty list
            // selectedStore becomes null and saving does nothing.
            selectedIndex = it.indexOfFirst { store -> store.favoriteFlg }.coerceAtLeast(0)
            selectedStore = it.getOrNull(selectedIndex)
            adapter.setItems(it)
        }
        viewModel.flashMessage.observeNonNull(viewLifecycleOwner) {
            showFlashMsg(R.string.change_common_use_store_flash_message)
        }
    }

    override fun initView() {
        super.initView()
        vListStoreFollow.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@ChangeCommonUsingStoreFragment.adapter
        }
        adapter.onItemClickListener = { position, item ->
            adapter.moveSelection(selectedIndex, position)
            selectedStore = item
            selectedIndex = position
        }
        btSave.onDebounceClick {
            saveSelectedStore()
        }
    }

    private fun saveSelectedStore() {
        val store = selectedStore ?: return
        // Only the store's group, store and serial ids are sent, not the whole Store.
        val params = StoreDetailParams(store.groupId, store.storeId, store.serialStoreId)
        viewModel.updateFavourite(params)
    }
}
