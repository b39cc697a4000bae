/*
 * Shows the stores found near a location as one step of the registration flow. The view model
 * publishes a store list through storesLiveData, which the fragment observes and passes to a
 * StoreAdapter. When a store is picked, the adapter's callback submits it and logs its
 * serialStoreId to two trackers.
 */
package com.torronor.majica.ui.main.register.storebylocation

import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.torronor.majica.R
import com.torronor.majica.ui.main.basestepregister.BaseStepRegisterFragment
import com.torronor.majica.ui.main.register.store.StoreAdapter
import jp.iridge.popinfo.sdk.data.PopinfoEventItem
import me.prilarel.common.livedata.observeNonNull

class StoreByLocationFragment : BaseStepRegisterFragment<StoreByLocationViewModel>() {
    @BindView(R.id.rv_stores)
    lateinit var vStores: RecyclerView

    private var adapter: StoreAdapter? = null

    override val layoutResId: Int = R.layout.fragment_store_by_location

    /**
     * A getter, so isGpsSearch is read again on every access rather than fixed when the fragment
     * is created.
     */
    override val screenName: String get() {
        return if (viewModel.isGpsSearch) {
            "mcl_reg_store_search_gps_list"
        } else {
            "reg_store_search_result"
        }
    }

    override fun bindViewModel() {
        super.bindViewModel()
        viewModel.storesLiveData.observeNonNull(viewLifecycleOwner) {
            // The safe call drops any list that arrives while the adapter is still null, so
            // initView must have created the adapter first.
            adapter?.setItems(it)
        }
    }

    override fun initView() {
        super.initView()
        // The click lambda receives the chosen Store and submits it before either tracking call
        // runs. Both events carry the same id string, for example serialStoreId 42 becomes "42".
        adapter = StoreAdapter(isGPS = true) {
            submitStore(it)
            trackEvent(
                eventName = "follow_store",
                bundle = mapOf(
                    "store_id" to it.serialStoreId.toString()
                ),
                isHasPopInfo = true
            )
            trackPopinfoEvent(
                name = "onboarding.newsignup.store.screen",
                item = listOf(
                    PopinfoEventItem(
                        "store_id",
                        it.serialStoreId.toString()
                    )
                )
            )
        }
        vStores.adapter = adapter
    }
}
