/*
 * Shows the registration confirmation screen, listing the sign-up data collected in the shared
 * auth view model, with a register button and a button to go back and fix personal info.
 * setupViews wires the list, records the analytics screen and sets up the fix button. bindData
 * starts three lifecycle-bound collectors: registration results, screen state, and the assembled
 * sign-up info sent to this screen's own view model. On success the result is stored in the auth
 * view model's saved state and the flow moves on to the completion screen. On failure a dialog
 * shows the error.
 */
package com.torronor.majica.features.auth.confirmation

import com.torronor.majica.features.auth.navigator.authNavigatorLazy
import com.torronor.majica.features.auth.navigator.authAppBarConfigLazy
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.confirmation.AuthUiEvent
import app.confirmation.HiltBaseFragment
import app.confirmation.MemberRegistrationResult
import app.confirmation.RegistrationConfirmationFragmentArgs
import app.confirmation.RegistrationItemSpacing
import app.confirmation.StoreKanaComparator
import app.confirmation.StoreOrderComparator
import app.confirmation.StoreRankComparator
import app.dialog.renderLoadingUI
import app.auth.signinemail.ModelMapper.toReadableError
import app.auth.signinemail.ModelMapper.toAppsflyer
import app.navigation.NavigationConfiguration
import app.ui.helpers.AppsFlyerTracker
import com.bumptech.glide.Glide
import com.torronor.majica.features.erroralertdialog.showErrorAlertDialog
import com.torronor.majica.R
import com.torronor.majica.core.extensions.setThrottledClickListener
import com.torronor.majica.features.auth.StoreUi
import com.torronor.majica.features.auth.authViewModelLazy
import app.databinding.RegistrationConfirmationBinding
import navigator.AuthNavigator
import com.torronor.majica.features.auth.navigator.args.PersonalInfoArgs
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenId
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsTracker
import com.torronor.majica.navigator.MainNavigationManager
import com.torronor.majica.viewbindingdelegate.FragmentViewBindingDelegate
import com.google.android.material.snackbar.Snackbar
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class RegistrationConfirmationFragment : HiltBaseFragment(R.layout.fragment_registration_confirmation) {

    private val binding by FragmentViewBindingDelegate(this, RegistrationConfirmationBinding::class.java, null)
    val viewModel by viewModels<RegistrationConfirmationViewModel>()
    private val authNavigator by authNavigatorLazy()
    private val authViewModel by authViewModelLazy
    private val appBarConfiguration by authAppBarConfigLazy()

    @Inject
    lateinit var mainNavigationManager: MainNavigationManager

    @Inject
    lateinit var firebaseAnalyticsTracker: FirebaseAnalyticsTracker
    /**
     * Read from the navigation arguments on first use; its medicalContent goes into the Info sent
     * to the view model.
     */
    private val args by lazy(LazyThreadSafetyMode.NONE) { navArgs<RegistrationConfirmationFragmentArgs>().value.args }
    /**
     * Set in setupViews from the selected registration method, false when none is set. It picks
     * the analytics screen id and is passed on when going back to personal info input.
     */
    private var isMemberRegistration = false

    /**
     * Built once per fragment instance. Dates are formatted as four-digit year, month and day
     * separated by slashes, using the first locale of the current configuration.
     */
    private val adapter: RegistrationConfirmationAdapter by lazy(LazyThreadSafetyMode.NONE) {
        val dateFormatter = DateTimeFormatter.ofPattern("yyyy/MM/dd", resources.configuration.getLocales()[0])
        RegistrationConfirmationAdapter(dateFormatter, Glide.with(this))
    }

    override fun bindData() {
        val screenState = viewModel.state
        // A channel read as a flow hands each result to one receiver only, so a result is not
        // replayed when the collector below restarts.
        val resultChannel = viewModel.resultChannel.receiveAsFlow()

        fun showRegisterFailed(error: com.torronor.majica.domain.model.AppError) {
            showErrorAlertDialog {
                setError(error.toReadableError(requireContext()))
                setPositiveButton(getString(R.string.auth_close)) { }
                // The dialog can only be dismissed with the close button.
                cancelable = false
            }
        }

        viewLifecycleOwner.let { owner ->
            owner.lifecycleScope.launch {
                // Collection stops when the view drops below STARTED and starts again when it
                // returns.
                owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    resultChannel.collect { state ->
                        when (state) {
                            is MemberRegistrationResult.Failure -> showRegisterFailed(state.appError)
                            is MemberRegistrationResult.Success -> {
                                val regData = state.memberRegistration
                                // The registration is kept in the auth view model's saved state,
                                // not in this fragment, before navigating away.
                                authViewModel.savedStateHandle["com.torronor.majica.features.auth.AuthViewModel.member_registration_key"] = regData
                                // AppsFlyer is synced only when the registration carries AppsFlyer
                                // info.
                                regData.appsflyer.also { info ->
                                    if (info != null) AppsFlyerTracker.syncAppsFlyer(this@RegistrationConfirmationFragment, info.toAppsflyer())
                                }
                                authNavigator.navigate(this@RegistrationConfirmationFragment, AuthNavigator.AuthAction.RegistrationConfirmationToComplete.INSTANCE)
                            }
                        }
                    }
                }
            }
        }

        viewLifecycleOwner.let { owner ->
            owner.lifecycleScope.launch {
                owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    screenState.collect {
                        // Each new state replaces the whole list and toggles the loading UI while
                        // registration is in progress.
                        adapter.submitList(it.items)
                        renderLoadingUI(it.isRegistering)
                    }
                }
            }
        }

        binding.registerButton.setOnClickListener {
            // The register button only dispatches an event; the view model decides what the event
            // starts.
            viewModel.dispatch(AuthUiEvent.Idle.INSTANCE)
        }

        // Emits once: the collected registration info, or null when any part is missing
        val authInfoFlow = {
            authViewModel.authInformation?.let { authInfo ->
                authViewModel.authPersonalInformation?.let { personalInfo ->
                    authViewModel.storeInformation?.let { storeInformation ->
                        authViewModel.savedStateHandle.get<StoreUi>("com.torronor.majica.features.auth.AuthViewModel.my_store")?.let { myStore ->
                            AuthUiEvent.AuthInfo(
                                RegistrationConfirmationUiState.Info(
                                    authInformation = authInfo,
                                    personalInformation = personalInfo,
                                    storeInformation = storeInformation,
                                    followedStore = authViewModel.followedStores
                                        .sortedWith(StoreKanaComparator<StoreUi>())
                                        .sortedWith(StoreOrderComparator<StoreUi>())
                                        .sortedWith(StoreRankComparator<StoreUi>()),
                                    myStore = myStore,
                                    contactMedical = args.medicalContent
                                )
                            )
                        }
                    }
                }
            }
        }.asFlow()

        // The followed stores above go through three stable sorts, so the last one, rank, decides
        // first. Stores of equal rank keep their order from the order comparator, and stores equal
        // on both keep their kana order.
        viewLifecycleOwner.let { owner ->
            owner.lifecycleScope.launch {
                // The one-shot flow is collected again on each resume, so the info is rebuilt and
                // dispatched every time, for example after returning from the personal info
                // screen.
                owner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    authInfoFlow.collect {
                        // The lambda gives null when any of auth, personal or store information or
                        // the saved my-store entry is missing. In that case a short unknown-error
                        // snackbar appears instead of a dispatch.
                        it?.let(viewModel::dispatch) ?: Snackbar.make(requireView(), R.string.error_unknown, Snackbar.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    /**
     * Rebuilt on every read from the auth nav controller, the shared app bar configuration and
     * this screen's toolbar.
     */
    override val navState: NavigationConfiguration
        get() = NavigationConfiguration(
            authNavigator.findNavController(this),
            appBarConfiguration,
            "RegistrationConfirmationFragment",
            binding.toolbarHeader.toolbar,
            null
        )

    override val navigationManager
        get() = mainNavigationManager

    override fun setupViews() {
        // Must run before the analytics choice and the fix button below, which both read this
        // flag.
        isMemberRegistration = authViewModel.memberRegistrationMethodType?.selected ?: false
        binding.recycler.apply {
            setHasFixedSize(true)
            context.run {
                layoutManager = LinearLayoutManager(context)
                adapter = this@RegistrationConfirmationFragment.adapter
                // 16 dp in pixels, truncated by toInt. At density 2.625 this gives 42, and at 1.33
                // the 21.28 becomes 21.
                val paddingSpacing = resources.displayMetrics.density * 16
                addItemDecoration(RegistrationItemSpacing(paddingSpacing.toInt()))
            }
        }
        // Member registration and the other registration path report different screen ids.
        val screenId = if (isMemberRegistration) {
            FirebaseAnalyticsScreenId.REG_CONFIRM
        } else {
            FirebaseAnalyticsScreenId.MCL_REG_CONFIRM
        }
        firebaseAnalyticsTracker.trackScreen(screenId)
        // The throttled listener limits repeated taps. It goes back to personal info input with no
        // prefilled argument and the current registration flag.
        binding.fixInfoButton.setThrottledClickListener {
            authNavigator.navigate(
                this,
                AuthNavigator.AuthAction.RegistrationConfirmationToPersonalInfoInput(
                    PersonalInfoArgs(null, isMemberRegistration)
                )
            )
        }
    }
}
