package com.torronor.majica.features.home.tabmypage

import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import app.action.Event2
import app.mypage2.GeneratedTabMyPageFragment
import app.mypage2.MyPageAction
import app.mypage2.MyPageResult
import app.navigation.AppNavigator
import app.navigation.NavigationConfiguration
import androidx.navigation.fragment.NavHostFragment
import app.ui.binding2.TabMyPageBinding
import com.squareup.picasso.Picasso
import com.torronor.majica.R
import com.torronor.majica.domain.model.AppError
import com.torronor.majica.features.home.HomeViewModel
import com.torronor.majica.features.home.homeViewModels
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsTracker
import com.torronor.majica.main.api.MainViewModel
import com.torronor.majica.main.api.mainViewModelLazy
import com.torronor.majica.navigator.MainNavigationManager
import com.torronor.majica.viewbindingdelegate.FragmentViewBindingDelegate
import dagger.hilt.android.AndroidEntryPoint
import deeplink.UriResolver
import com.torronor.majica.features.erroralertdialog.showErrorAlertDialog
import event.ScreenEvent
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * The my-page tab of home: the card number and rank header, then the menu list built from the
 * member information. Revealing the card number and opening member info go through biometric or
 * password confirmation; every other menu is routed by OnMenuItemCLick.
 */
@AndroidEntryPoint
class TabMyPageFragment : GeneratedTabMyPageFragment(R.layout.fragment_tab_my_page) {

    @Inject
    lateinit var mainNavigator: AppNavigator

    @Inject
    lateinit var mainNavigationManager: MainNavigationManager

    @Inject
    lateinit var uriHandler: UriResolver

    @Inject
    lateinit var firebaseAnalyticsTracker: FirebaseAnalyticsTracker

    val binding: TabMyPageBinding by FragmentViewBindingDelegate(this, TabMyPageBinding::class.java, null)

    val tabMyPageViewModel: TabMyPageViewModel by ViewModelLazy(
        TabMyPageViewModel::class,
        viewModelStoreProducer(fragmentOwnerProducer),
        viewModelFactoryProducer(fragmentOwnerProducer),
        { defaultViewModelCreationExtras },
    )

    /** The pieces written against the view model under its short name. */
    val model: TabMyPageViewModel
        get() = tabMyPageViewModel

    val mainViewModel: MainViewModel by mainViewModelLazy()

    /** Scroll events go to the home screen, which hosts this tab. */
    private val homeViewModel: HomeViewModel by homeViewModels()

    val myPageAdapter by lazy { MyPageAdapter(Picasso.get(), MyPageAdapterClickListener(this)) }

    /** A signal here shows the biometric prompt. */
    val biometricRequests = Channel<Unit>(Channel.UNLIMITED)

    /** A signal here checks whether biometrics can be used and reports it to the view model. */
    val biometricResults = Channel<Unit>(Channel.UNLIMITED)

    /** One request each time the tab comes back to the front. */
    private val specialMemberInfoRequests = Channel<ScreenEvent.SpecialMemberInfoRequested>(Channel.UNLIMITED)

    override fun getDestination(): NavigationConfiguration? = NavigationConfiguration(
        NavHostFragment.findNavController(this), homeViewModel.appBarConfiguration, "TabMyPageFragment", binding.toolbar, null)

    override fun getNavigationManager(): MainNavigationManager? = mainNavigationManager

    override fun setupViews() {
        binding.myPageRecycler.apply {
            itemAnimator = null
            adapter = myPageAdapter
        }
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            renderUiStateInViewLifecycle(owner, Lifecycle.State.STARTED, tabMyPageViewModel.stateView, this@TabMyPageFragment)
        }
        owner.lifecycleScope.launch {
            TabMyPageEventLifecycleBlock(
                owner,
                Lifecycle.State.STARTED,
                tabMyPageViewModel.uiEvents.receiveAsFlow().filterIsInstance<MyPageResult>(),
                this@TabMyPageFragment,
            ).run()
        }
        // The menus are fetched again on each return, once a first fetch has succeeded
        owner.lifecycleScope.launch {
            specialMemberInfoRequests.receiveAsFlow().collectSpecialMemberInfoRequests(this@TabMyPageFragment)
        }
        owner.lifecycleScope.launch {
            SupportPairCollectBlock(PairMapFlow(tabMyPageViewModel.stateView), this@TabMyPageFragment).invoke(this)
        }
        // The biometric prompt, then its result to the view model
        biometricRequests.receiveAsFlow()
            .onEach { handleBiometricResult(runBiometricAuthentication()) }
            .launchIn(owner.lifecycleScope)
        // Whether biometrics can be used, asked for while the view model checks the profile
        biometricResults.receiveAsFlow()
            .onEach { handleBiometricAvailability(setupBiometricAvailability()) }
            .launchIn(owner.lifecycleScope)
        owner.lifecycleScope.launch {
            HomeScrollLifecycleBlock(
                owner,
                Lifecycle.State.STARTED,
                callbackFlow { collectAppBarOffset(this@TabMyPageFragment) },
                this@TabMyPageFragment,
            ).run()
        }
        callbackFlow { collectAppBarOffset(this@TabMyPageFragment) }
            .collectInViewLifecycle(owner, Lifecycle.State.STARTED, homeViewModel)
    }

    override fun setupListeners() {
        val listener = InitListenersAction(this)
        binding.cardNRankLayout.imgCardEyeIcon.setOnClickListener { listener() }
        binding.cardNRankLayout.txtCardNPinNumber.setOnClickListener { listener() }

        val owner = viewLifecycleOwner
        // Results from the biometric set-up and the password screen
        owner.lifecycleScope.launch {
            dispatchMenuActionsInViewLifecycle(
                owner,
                Lifecycle.State.STARTED,
                MenuActionMapNotNullFlow(mainViewModel.eventFlow(Event2.SetupBiometricSuccess.KEY), this@TabMyPageFragment),
            )
        }
        owner.lifecycleScope.launch {
            dispatchPasswordConfirmationInViewLifecycle(
                owner,
                Lifecycle.State.STARTED,
                AuthTokenMapFlow(mainViewModel.eventFlow(Event2.AccountPasswordSuccess.KEY)),
            )
        }
        owner.lifecycleScope.launch {
            collectRefreshSupportCardInfoInViewLifecycle(
                owner,
                Lifecycle.State.STARTED,
                mainViewModel.eventFlow(Event2.RefreshSupportCardInfo.KEY),
                this@TabMyPageFragment,
            )
        }
        owner.lifecycleScope.launch {
            collectDirectMailSettingInViewLifecycle(
                owner,
                Lifecycle.State.STARTED,
                mainViewModel.eventFlow(Event2.UpdateDirectMailSettingValue.KEY),
                this@TabMyPageFragment,
            )
        }
    }

    override fun onResume() {
        super.onResume()
        specialMemberInfoRequests.trySend(ScreenEvent.SpecialMemberInfoRequested)
    }

    /**
     * The card-number eye: a shown number is hidden again; a hidden one is revealed after the
     * biometric or password check, run with no menu selected.
     */
    fun sendMenuAction() {
        if (tabMyPageViewModel.stateView.value.isShowMajicaPin) {
            tabMyPageViewModel.dispatch(MyPageAction.Retry.INSTANCE)
        } else {
            tabMyPageViewModel.dispatch(MyPageAction.SetCurrentMenuSelected(null))
            tabMyPageViewModel.dispatch(MyPageAction.Refresh.INSTANCE)
        }
    }

    suspend fun menuItemClickAction(menu: MyPageUiItem.Menu) = onMenuItemCLick(menu)

    fun showErrorDialog(error: AppError) {
        showErrorAlertDialog(errorDialogConfig(error))
    }
}
