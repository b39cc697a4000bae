/*
 * Shows a list of coupon stores passed in as an argument and lets the user pick one. The list is
 * read from the arguments in onCreate and handed to the adapter in initView. The selection and the
 * follow-list flag go to a CouponListViewModel2 scoped to the host activity, so other fragments in
 * that activity share it. Tapping a store clears followListOnly, asks the activity to go back,
 * then selects the store.
 */
package com.torronor.majica.ui.main.home.coupon.allstore

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.torronor.majica.R
import com.torronor.majica.ui.base.fragment.BaseFragment
import com.torronor.majica.ui.main.home.coupon.list.CouponListViewModel2
import me.prilarel.domain.pojo.CouponInfoStore

class AllCouponStoreFragment : BaseFragment<AllCouponStoreViewModel>() {

    private val layoutRes: Int = R.layout.fragment_all_coupon_store_new
    override val layoutResId: Int get() {
        return layoutRes
    }

    private var storeList: List<CouponInfoStore>?=null
    private val screenNameValue = "coupon_shopselect_followlist"

    @BindView(R.id.rv_stores)
    lateinit var rvStores: RecyclerView
    /**
     * Uses the activity's ViewModelStore and default factory, so this fragment and its siblings
     * get the same CouponListViewModel2 instance.
     */
    private val viewModelLazy  = createViewModelLazy<CouponListViewModel2>(
        CouponListViewModel2::class,
        { requireActivity().viewModelStore },
        factoryProducer = { requireActivity().defaultViewModelProviderFactory }
    )
    private val sharedViewModel by viewModelLazy
    // Passed to the view model on back press; cleared once a store has been picked
    private var followListOnly = true
    override val screenName: String get() {
        return screenNameValue
    }

    private lateinit var allCouponStoreAdapter: AllCouponStoreAdapter

    companion object Factory{
        /**
         * The key must match the one read in onCreate; otherwise storeList stays null.
         */
        fun newInstance(stores: List<CouponInfoStore>): AllCouponStoreFragment {
            return AllCouponStoreFragment().apply {
                arguments = bundleOf("key_list_coupon_store" to stores)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // If the key is absent or holds no parcelable array list, storeList stays null and
            // setItems receives null.
            storeList = it.getParcelableArrayList("key_list_coupon_store")
        }
    }


    override fun onBackPressed(): Boolean {
        // Sends true for a plain back press and false once a store has been tapped.
        sharedViewModel.updateFollowList(followListOnly)
        return super.onBackPressed()
    }

    override fun navigateBack() {
        super.navigateBack()
        // Runs after the base navigation and always sends true, whatever followListOnly holds.
        sharedViewModel.updateFollowList(true)
    }

    override fun initView() {
        super.initView()
        allCouponStoreAdapter = AllCouponStoreAdapter {
            // Cleared before going back so that the onBackPressed override, if it is reached,
            // reports false.
            followListOnly = false
            activity?.onBackPressed()
            sharedViewModel.selectStore(it)

        }
        rvStores.adapter = allCouponStoreAdapter
        allCouponStoreAdapter.setItems(storeList)
    }


}
