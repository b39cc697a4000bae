/*
 * Lists the addresses carried in the navigation arguments and lets the user pick one. The header
 * shows the formatted postal code from the same arguments. Tapping a row hands the chosen address
 * back as a fragment result and then pops the back stack through the injected navigator.
 */
package com.torronor.majica.features.home.tabmypage.selectaddress

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.torronor.majica.R
import app.ui.binding2.FragmentMemberInfoSelectAddressBinding
import com.torronor.majica.features.home.tabmypage.memberinfo.MemberInfoUiState
import com.torronor.majica.navigator.MainNavigationManager
import com.torronor.majica.navigator.args.SelectAddressMemberInfoArgs
import com.torronor.majica.viewbindingdelegate.FragmentViewBindingDelegate
import dagger.hilt.android.AndroidEntryPoint
import app.decoration.DividerDecoration
import javax.inject.Inject
import app.navigation.AppNavigator
import app.navigation.NavigationConfiguration
import app.selectaddress.memberinfo.GeneratedSelectAddressMemberInfoFragment
import selectaddress.SelectAddressMemberInfoAdapter
import app.selectaddress.memberinfo.SelectAddressMemberInfoFragmentArgs

@AndroidEntryPoint
class SelectAddressMemberInfoFragment :
    GeneratedSelectAddressMemberInfoFragment(R.layout.fragment_member_info_select_address) {

    /**
     * The lambda passed to the delegate detaches the recycler's adapter from the binding's view,
     * while the adapter object itself stays held by addressAdapter.
     */
    private val binding: FragmentMemberInfoSelectAddressBinding by FragmentViewBindingDelegate(
        this,
        FragmentMemberInfoSelectAddressBinding::class.java
    ) { binding ->
        binding.recycler.adapter = null
    }

    /**
     * This is null when the navigation arguments carry no args. The header then formats a null
     * postal code, and the list is submitted as null.
     */
    private val args: SelectAddressMemberInfoArgs? by lazy(LazyThreadSafetyMode.NONE) {
        navArgs<SelectAddressMemberInfoFragmentArgs>().value.args
    }

    private val addressAdapter: SelectAddressMemberInfoAdapter by lazy(LazyThreadSafetyMode.NONE) {
        // Each row click puts the picked address under the address key of a result sent on the
        // request key. Only a listener registered for that exact request key receives it.
        SelectAddressMemberInfoAdapter { address ->
            setFragmentResult(
                requestKey = "com.torronor.majica.features.home.tabmypage.navigator.TabMyPageFragmentResultsKeys.request_key",
                result = bundleOf(
                    "com.torronor.majica.features.home.tabmypage.navigator.TabMyPageFragmentResultsKeys.address" to address
                )
            )
            // The result is set before popping, so it is already pending when the previous screen
            // comes back.
            mainNavigator.popBackStack()
        }
    }

    @Inject
    lateinit var mainNavigator: AppNavigator

    @Inject
    lateinit var mainNavigationManager: MainNavigationManager

    override val navigationManager: MainNavigationManager
        get() = mainNavigationManager

    override fun setupViews() {
        binding.textHeader.text =
            getString(R.string.member_info_select_address_header, args?.formattedPostalCode)
        binding.recycler.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DividerDecoration(context))
            // The adapter is created once per fragment instance, so a recreated view reuses it and
            // submits the list again.
            adapter = addressAdapter.apply {
                // Each navigation address is copied field by field into an AddressMemberInfoUi. If
                // args or its address list is null, null is submitted instead.
                submitList(
                    args?.addresses?.map { addressArg ->
                        MemberInfoUiState.AddressMemberInfoUi(
                            pref = addressArg.pref,
                            city = addressArg.city,
                            address = addressArg.address,
                            prefCode = addressArg.prefCode
                        )
                    }
                )
            }
        }
    }

    /**
     * Nothing is observed here, because the screen reads its arguments only when it sets up its
     * views.
     */
    fun setupObservers() {}

    /**
     * This is built anew on each access and reads binding, so it needs the fragment's view to
     * exist.
     */
    override val navState: NavigationConfiguration
        get() = NavigationConfiguration(
            findNavController(),
            MainNavigationManager.APPBAR_CONFIGURATION,
            "SelectAddressMemberInfoFragment",
            binding.layoutHeader.toolbar,
            null
        )
}
