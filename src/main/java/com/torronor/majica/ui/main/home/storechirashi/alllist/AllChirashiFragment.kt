/*
 * Shows a list of stores with flyers, with its title, tracking tag and adapter mode chosen by the
 * chirashi type. onCreate reads the type and a JSON store list from the arguments and passes them
 * to viewModel.setup. bindViewModel then observes the type, which builds the adapter, and the
 * store list, which fills it. The storeList observer uses the lateinit storeAdapter, so
 * chirashiType must deliver a value before any list arrives.
 */
package com.torronor.majica.ui.main.home.storechirashi.alllist

import android.os.Bundle
import com.torronor.majica.R
import com.torronor.majica.databinding.FragmentAllChirashiBinding
import com.torronor.majica.ui.base.fragment.BaseApiBindingFragment
import com.torronor.majica.ui.main.home.storechirashi.StoreChirashiAdapter
import com.google.gson.reflect.TypeToken
import me.prilarel.common.util.GsonHelper
import me.prilarel.domain.pojo.Store
import me.prilarel.common.livedata.observeNonNull

class AllChirashiFragment : BaseApiBindingFragment<AllChirashiViewModel, FragmentAllChirashiBinding>() {
    private val layoutResIdValue = R.layout.fragment_all_chirashi
    private val screenNameValue = ""
    private lateinit var storeAdapter: StoreChirashiAdapter

    override fun bindViewModel() {
        super.bindViewModel()

        viewModel.chirashiType.observeNonNull(viewLifecycleOwner) { chirashiType ->
            if (chirashiType == ChirashiType.LOCATION_STORE) {
                sendTrackingAA("flyer_gpsshop_list")
            } else {
                sendTrackingAA("flyer_myshop_list")
            }
            binding.tvCornerChirashi.text = when (chirashiType) {
                ChirashiType.LOCATION_STORE -> getString(R.string.title_list_chirashi_near_corner)
                else -> getString(R.string.title_list_chirashi_corner)
            }
            // A new adapter is built and attached each time the type is emitted, replacing any
            // earlier one.
            storeAdapter = StoreChirashiAdapter(
                isSearchByLocation = chirashiType == ChirashiType.LOCATION_STORE,
                onSelectStore = { store ->
                    appActivityNavigator.openFlyer(store.flyer.url, false, true)
                }
            )
            binding.rvListChirashi.adapter = storeAdapter
        }
        viewModel.storeList.observeNonNull(viewLifecycleOwner) { list ->
            storeAdapter.setItems(list)
        }
    }

    override val layoutResId: Int get() = layoutResIdValue
    override val screenName: String get() = screenNameValue

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, setup is never called and both observers stay idle.
        arguments?.let {
            val chirashiType =
                when (it.getInt("key_chirashi_type")) {
                    ChirashiType.LOCATION_STORE.value -> ChirashiType.LOCATION_STORE
                    else -> ChirashiType.STORE
                }
            // A null JSON string or a null parse result becomes an empty list.
            val listStore =
                GsonHelper.fromJson<List<Store>>(
                    it.getString("key_list_store_chirashi"),
                    object : TypeToken<List<Store>>() {}.type
                ) ?: listOf()

            viewModel.setup(chirashiType, listStore)
        }
    }
}
