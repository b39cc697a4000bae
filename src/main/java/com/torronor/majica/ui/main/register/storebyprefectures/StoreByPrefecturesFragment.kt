/*
 * Shows the stores of one prefecture as one step of the registration flow. The fragment observes
 * the view model's storesLiveData and feeds each list into a StoreAdapter created in initView.
 * Choosing a store submits it and logs its serialStoreId to both trackers.
 */
package com.torronor.majica.ui.main.register.storebyprefectures

import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.torronor.majica.R
import com.torronor.majica.ui.main.basestepregister.BaseStepRegisterFragment
import com.torronor.majica.ui.main.register.store.StoreAdapter
import jp.iridge.popinfo.sdk.data.PopinfoEventItem
import me.prilarel.common.livedata.observeNonNull

class StoreByPrefecturesFragment : BaseStepRegisterFragment<StoreByPrefecturesViewModel>() {
    @BindView(R.id.rv_stores)
    lateinit var vStores: RecyclerView

    private var adapter: StoreAdapter? = null

    override val layoutResId: Int = R.layout.fragment_store_by_prefectures

    /**
     * Recomputed on each access from the view model's isGpsSearch flag, so the reported name
     * follows that flag's current value.
     */
    override val screenName: String get() {
        return if (viewModel.isGpsSearch) {
            "mcl_reg_store_search_pref_list"
        } else {
            "reg_store_search_result_pref"
        }
    }

    override fun bindViewModel() {
        super.bindViewModel()
        viewModel.storesLiveData.observeNonNull(viewLifecycleOwner) {
            // A list delivered before initView assigns the adapter is silently skipped by the safe
            // call.
            adapter?.setItems(it)
        }
    }

    override fun initView() {
        super.initView()
        // Uses the adapter's default arguments rather than the isGPS = true flag that the location
        // screen passes.
        adapter = StoreAdapter {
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
