/*
 * Shows the addresses found for a postal code and returns the one the user picks. Everything shown
 * comes from the navigation arguments in `args`. `setupViews` records an analytics screen, fills
 * the header and loads the list. Tapping a row publishes that address as a fragment result under a
 * fixed request key, then pops this screen off the back stack.
 */
package com.torronor.majica.features.auth.select_address

import com.torronor.majica.features.auth.navigator.authNavigatorLazy
import com.torronor.majica.features.auth.navigator.authAppBarConfigLazy
import analytics.FirebaseAnalyticsTracker
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.torronor.majica.R
import app.databinding.SelectAddressBinding
import com.torronor.majica.features.auth.navigator.args.SelectAddressArgs
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenId
import com.torronor.majica.navigator.MainNavigationManager
import com.torronor.majica.viewbindingdelegate.FragmentViewBindingDelegate
import app.decoration.DividerDecoration
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import app.navigation.NavigationConfiguration
import app.adapter.AddressAdapter
import app.adapter.SelectAddressFragmentArgs
import app.adapter.SelectAddressFragmentBase

class SelectAddressFragment :
    SelectAddressFragmentBase(R.layout.fragment_select_address) {

    /**
     * The trailing lambda clears the recycler's adapter. `addressAdapter` is created once and
     * belongs to the fragment, not to the view.
     */
    private val binding by FragmentViewBindingDelegate(this, SelectAddressBinding::class.java) {
        it.recycler.adapter = null
    }

    private val authNavigator by authNavigatorLazy()
    private val appBarConfiguration by authAppBarConfigLazy()

    /**
     * This builds a new configuration on every read from the current nav controller and the header
     * toolbar. It therefore needs `binding` to be usable when it is read.
     */
    override val navState: NavigationConfiguration
        get() = NavigationConfiguration(
            authNavigator.findNavController(this),
            appBarConfiguration,
            this@SelectAddressFragment.javaClass.simpleName,
            binding.layoutHeader.toolbar,
            null,
        )

    // Unwraps the navigation arguments wrapper into the auth flow's arguments.
    private val args: SelectAddressArgs by lazy(LazyThreadSafetyMode.NONE) {
        // `navArgs` is itself lazy. It is resolved only when the outer lazy first runs, and only
        // `ars` is kept.
        val fragmentArgs by navArgs<SelectAddressFragmentArgs>()
        fragmentArgs.ars
    }

    @Inject
    lateinit var mainNavigationManager: MainNavigationManager

    override val navigationManager: MainNavigationManager
        get() = mainNavigationManager

    @Inject
    lateinit var firebaseAnalyticsTracker: FirebaseAnalyticsTracker

    override fun setupViews() {
        // The `== true` test treats a null `isCardLess` as false, so null selects the regular
        // `REG_GENDER_ADDRESSLIST` screen id.
        val screenId = if (args.isCardLess == true) {
            FirebaseAnalyticsScreenId.MCL_REG_GENDER_ADDRESSLIST
        } else {
            FirebaseAnalyticsScreenId.REG_GENDER_ADDRESSLIST
        }

        firebaseAnalyticsTracker.trackScreen(screenId)

        // The postal code is inserted into the header's format string.
        binding.textHeader.text =
            getString(R.string.auth_select_address_header, args.formattedPostalCode)

        binding.recycler.apply {
            setHasFixedSize(true)

            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DividerDecoration(context))

            addressAdapter.submitList(args.addresses)

            adapter = addressAdapter
        }
    }

    override fun bindData() {}

    private val addressAdapter by lazy(LazyThreadSafetyMode.NONE) {
        // The request key must match the one the listener registered, or the address is never
        // delivered. The caller receives `addressUi` under the address key after the pop.
        AddressAdapter { addressUi ->
            setFragmentResult(
                "com.torronor.majica.features.auth.navigator.FragmentResultsKeys.request_key",
                bundleOf(
                    "com.torronor.majica.features.auth.navigator.FragmentResultsKeys.address" to addressUi,
                )
            )
            authNavigator.popBackStack(this@SelectAddressFragment)
        }
    }
}
