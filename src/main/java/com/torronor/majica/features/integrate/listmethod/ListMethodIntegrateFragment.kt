/*
 * Shows a list of integration methods taken from the navigation arguments and reacts to taps,
 * loading state and one-off results. setupViews logs the screen, builds the adapter and fills it
 * from the menu arguments. Each tap either dispatches a state to this screen's view model or
 * resolves the item's link. bindViewModel starts three collectors tied to the view's STARTED
 * state: two drive the loading overlay and one handles effects. Effects show an error dialog, open
 * a link, or store a result in the shared navigator view model before navigating.
 */
package com.torronor.majica.features.integrate.listmethod

import kotlinx.coroutines.flow.receiveAsFlow
import androidx.core.net.toUri
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import com.torronor.majica.R
import app.integrate.hilt.HiltInjectedFragment
import app.integrate.hilt.IntegrateState
import app.integrate.hilt.IntegrateResult
import app.integrate.IntegrateContainerArgs
import app.navigation.AppNavigator
import app.navigation.NavigationConfiguration
import analytics.FirebaseAnalyticsTracker
import com.torronor.majica.features.erroralertdialog.showErrorAlertDialog
import app.auth.signinemail.ModelMapper.toErrorUi
import app.dialog.renderLoadingUI
import deeplink.UriResolver
import com.torronor.majica.domain2.model.mypage.SubCategory
import app.binding3.ListMethodIntegrateBinding
import app.integrate3.IntegrateNavigator
import com.torronor.majica.features.integrate.navigator.calveRenNavigatorProvider
import com.torronor.majica.features.integrate.navigator.calveRenNavigatorViewModelProvider
import com.torronor.majica.features.integrate.navigator.requireCalveRenContainerFragment
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenId
import com.torronor.majica.main.api.mainViewModelLazy
import com.torronor.majica.navigator.MainNavigationManager
import com.torronor.majica.viewbindingdelegate.FragmentViewBindingDelegate
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class ListMethodIntegrateFragment :
    HiltInjectedFragment(R.layout.fragment_list_method_integrate) {
    override fun setupListeners() {
        bindViewModel()
    }

    fun bindViewModel() {
        // Loading from the main view model and from this screen's own state both call
        // renderLoadingUI, so whichever emitted last decides whether the overlay shows.
        val navDispatches = mainViewModel.loaderUiStateFlow
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels collection when the view drops below STARTED and restarts
            // it on return, so nothing renders while the view is stopped.
            viewLifecycleOwner.repeatOnLifecycle(state = Lifecycle.State.STARTED) {
                navDispatches.collect {
                    renderLoadingUI(it.isLoading)
                }
            }
        }
        val uiState = viewModel.uiState
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(state = Lifecycle.State.STARTED) {
                // The destructuring takes the state's first component as the loading flag, so the
                // order of the state's properties matters here.
                uiState.collect { (isLoading) ->
                    renderLoadingUI(isLoading)
                }
            }
        }
        // Collect one-off effects: error dialogs, external links and navigation
        val uiEffects = viewModel.effects.receiveAsFlow()
        // receiveAsFlow hands each effect to a single collector once, so restarting collection
        // after a stop does not replay effects that were already handled.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(state = Lifecycle.State.STARTED) {
                uiEffects.collect { effectResult ->
                    when (effectResult) {
                        is IntegrateResult.IntegrateFailure -> {
                            this@ListMethodIntegrateFragment.showErrorAlertDialog {
                                val readableError = toErrorUi(effectResult.error, requireContext())
                                messageText = readableError.message
                                this.readableError = readableError
                                setPositiveButton(getString(R.string.dialog_cancel)) {}
                                // The dialog can only be closed with its cancel button, whose
                                // handler does nothing beyond dismissing it.
                                cancelable = false
                                setErrorIcon()
                            }
                        }
                        is IntegrateResult.DonPenIntegrateSuccess -> {
                            // A success without a url is ignored, and the screen stays where it
                            // is.
                            effectResult.donPenCardIntegrate.url?.let { urlLink ->
                                uriHandler.resolve(urlLink.toUri())
                            }
                        }
                        is IntegrateResult.MajicaIntegrateSuccess -> {
                            // The result is stored in the shared navigator view model before
                            // navigating, so it is already set when the exit destination opens.
                            navigatorViewModel.updateMajicaIntegrate(effectResult.majicaIntegrate)
                            navigator.navigateTo(
                                this@ListMethodIntegrateFragment,
                                IntegrateNavigator.IntegrateDestination.ExitDestination.ExitDestination
                            )
                        }
                        is IntegrateResult.NordeVexSuccess -> {
                            // Same order as the Majica branch: the information is stored first,
                            // then the flow goes to the home destination.
                            navigatorViewModel.updateNordeVexInformation(effectResult.nordeVexInformation)
                            navigator.navigateTo(
                                this@ListMethodIntegrateFragment,
                                IntegrateNavigator.IntegrateDestination.HomeDestination.HomeDestination
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * The toolbar is wired to the main nav controller with the container's app bar configuration,
     * under a fixed string tag for this screen.
     */
    override fun getDestination() =
        NavigationConfiguration(
            mainNavigator.navController,
            navigatorViewModel.appBarConfiguration,
            "ListMethodIntegrateFragment",
            binding.toolbar,
            null,
        )

    override fun setupViews() {
        firebaseAnalyticsTracker.logScreen(FirebaseAnalyticsScreenId.INTE_LIST)
        val listMethodAdapter = ListMethodAdapter { subCategory ->
            viewLifecycleOwner.lifecycleScope.launch {
                // "menuid_401" dispatches the loading state and "menuid_403" the error state. Any
                // other id, for example one with pathOrLink set to a web address, has that link
                // parsed as a Uri and resolved.
                when (subCategory.menuId) {
                    "menuid_401" -> viewModel.dispatch(IntegrateState.LoadingState.instance)
                    "menuid_403" -> viewModel.dispatch(IntegrateState.ErrorState.instance)
                    else -> {
                        val pathOrLink = subCategory.pathOrLink
                        val uri = pathOrLink.toUri()
                        uriHandler.resolve(uri)
                    }
                }
            }
        }
        // If menuArgs or its integration list is null, no list is submitted and the recycler stays
        // empty.
        navArgs.menuArgs?.let { menuArgs ->
            menuArgs.integration?.map { subCategoryArgs ->
                SubCategory(
                    subCategoryArgs.menuId,
                    subCategoryArgs.menuName,
                    subCategoryArgs.iconPath,
                    subCategoryArgs.pathOrLink,
                    subCategoryArgs.isVisible,
                    index = subCategoryArgs.index,
                )
            }?.let { integrationList ->
                listMethodAdapter.submitList(integrationList)
            }
        }
        // The adapter is attached after submitList. The list is kept by the adapter, so the order
        // does not lose items.
        binding.recyclerView.adapter = listMethodAdapter
    }

    private val binding by FragmentViewBindingDelegate(this, ListMethodIntegrateBinding::class.java, null)
    // The nav host starts this screen from its layout graph before the container hands it the
    // container's arguments (an equal graph is not navigated again): those are read then.
    private val navArgs by lazy { IntegrateContainerArgs.fromBundle(arguments ?: requireCalveRenContainerFragment().requireArguments()) }
    val viewModel by viewModels<ListMethodIntegrateViewModel>()
    @Inject lateinit var mainNavigator: AppNavigator
    private val mainViewModel by mainViewModelLazy()
    @Inject lateinit var mainNavigationManager: MainNavigationManager
    override fun getNavigationManager(): MainNavigationManager = mainNavigationManager
    @Inject lateinit var firebaseAnalyticsTracker: FirebaseAnalyticsTracker
    @Inject lateinit var uriHandler: UriResolver
    /**
     * Both the navigator view model and the navigator come from the container, so results written
     * here are visible to other screens in the flow.
     */
    private val navigatorViewModel by calveRenNavigatorViewModelProvider()
    private val navigator by calveRenNavigatorProvider()
}
