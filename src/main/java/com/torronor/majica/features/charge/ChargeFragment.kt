/*
 * Shows the charge screen: the user picks amounts from a horizontal list, and the screen sends
 * each input to ChargeViewModel as an AuthResult action. The view model's state, list and one-shot
 * events flow back and are rendered or passed to ChargeEventCollector. Password and biometric
 * results arrive from two sources, mainViewModel events and the two local channels, and both end
 * as the same dispatch calls. bindData and setupViews wire these flows. setupBiometric must run
 * while a view exists, because it launches in that view's lifecycle scope.
 */
package com.torronor.majica.features.charge

import com.torronor.majica.main.api.mainViewModelLazy
import android.view.View

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.torronor.majica.R
import app.charge.ChargeFragmentBase
import com.torronor.majica.core.extensions.collectInViewLifecycle
import com.torronor.majica.core.extensions.setThrottledClickListener
import com.torronor.majica.features.charge.container.ChargeViewModel
import app.ui.charge.ChargeBinding
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenId
import com.torronor.majica.main.api.FireStoreViewModel
import com.torronor.majica.navigator.MainNavigationManager
import com.torronor.majica.viewbindingdelegate.FragmentViewBindingDelegate

import app.action.Event2
import mainstate.MainEvent
import analytics.FirebaseAnalyticsTracker
import app.charge.AuthResult
import kotlinx.coroutines.flow.filter
import app.charge.ChargeEvent
import app.charge.ChargeUiState
import com.torronor.majica.features.erroralertdialog.showErrorAlertDialog
import app.navigation.AppNavigator
import app.navigation.NavigationConfiguration
import util.formatAmount

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Charge entry screen. It renders ChargeUiState, forwards user input to ChargeViewModel as
 * AuthResult actions, and hands one-shot ChargeEvent values to ChargeEventCollector.
 */
@AndroidEntryPoint
class ChargeFragment :
    ChargeFragmentBase(R.layout.fragment_charge) {

    private val binding by FragmentViewBindingDelegate(
        this,
        ChargeBinding::class.java,
        null
    )

    // Shared with the grandparent fragment that hosts the charge screens
    val viewModel by viewModels<ChargeViewModel>({ requireParentFragment().requireParentFragment() })
    val mainViewModel by mainViewModelLazy()
    /**
     * Passing requireActivity() as owner scopes this view model to the activity, so every fragment
     * of that activity that asks for it this way gets the same instance.
     */
    val fireStoreViewModel by viewModels<FireStoreViewModel>({ requireActivity() })

    @Inject
    lateinit var mainNavigator: AppNavigator

    @Inject
    lateinit var firebaseAnalyticsTracker: FirebaseAnalyticsTracker

    // Signals consumed by the flows set up in setupBiometric()
    val authSuccessChannel = Channel<Unit>(Channel.UNLIMITED)
    /**
     * With UNLIMITED capacity, sending never suspends; each signal stays buffered until the
     * matching flow in setupBiometric takes it, and each signal reaches only one collector.
     */
    val authFailureChannel = Channel<Unit>(Channel.UNLIMITED)

    /**
     * LazyThreadSafetyMode.NONE skips locking, so the first access must not race across threads.
     * The click callback turns a tapped row index into a PlusAmount action.
     */
    private val chargeAdapter: ChargeAdapter by lazy(LazyThreadSafetyMode.NONE) {
        ChargeAdapter { index ->
            viewModel.dispatch(AuthResult.PlusAmount(index))
        }
    }

    override fun bindData() {
        // A new ChargeEventCollector is built for each event, so it holds no state between events.
        viewModel.event.receiveAsFlow().collectInViewLifecycle(this) { event ->
            ChargeEventCollector(this@ChargeFragment).emit(event)
        }

        viewModel.stateFlow.collectInViewLifecycle(this) { render(it) }

        viewModel.chargeList.collectInViewLifecycle(this) {
            chargeAdapter.submitList(it)
        }

        // Only the auth token of a password success is kept, wrapped as
        // PasswordConfirmationSuccess.
        mainViewModel.observeEvent(Event2.AccountPasswordSuccess.KEY)
            .map { it.authToken }
            .map { AuthResult.PasswordConfirmationSuccess(it) }
            .collectInViewLifecycle(this) { viewModel.dispatch(it) }

        // Biometrics set up on the password screen: its tokens confirm the pending charge.
        SetupBiometricFlow(mainViewModel.observeEvent(Event2.SetupBiometricSuccess.KEY))
            .collectInViewLifecycle(this) { viewModel.dispatch(it) }

        // Produces the same action as authSuccessChannel, so the view model cannot tell the two
        // sources apart.
        mainViewModel.observeEvent(MainEvent.BiometricAuthenticationSucceeded)
            .map { AuthResult.BiometricAuthenticationSuccess.INSTANCE }
            .collectInViewLifecycle(this) { viewModel.dispatch(it) }
    }

    override fun setupViews() {
        firebaseAnalyticsTracker.trackScreen(FirebaseAnalyticsScreenId.CHARGE_INDEX)
        setupBiometric()

        with(binding) {
            amountsRecyclerView.apply {
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                adapter = chargeAdapter
            }
        }
        initListeners()
    }

    private fun setupBiometric() {
        // A biometric failure is reported to the view model as Cancelled, not as a separate
        // failure action.
        authFailureChannel.receiveAsFlow()
            .map { AuthResult.Cancelled.INSTANCE }
            .onEach { viewModel.dispatch(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // launchIn on viewLifecycleOwner.lifecycleScope cancels both collectors when the view is
        // destroyed, so a new view needs a new call.
        authSuccessChannel.receiveAsFlow()
            .map { AuthResult.BiometricAuthenticationSuccess.INSTANCE }
            .onEach { viewModel.dispatch(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun initListeners() {
        with(binding) {
            clearImage.setThrottledClickListener {
                // Resetting to 0 makes render hide this button and disable button.
                viewModel.dispatch(AuthResult.ClearAmount.INSTANCE)
            }
            button.setThrottledClickListener {
                viewModel.dispatch(AuthResult.Submit.INSTANCE)
            }
            cardLayout.setThrottledClickListener { viewModel.dispatch(AuthResult.RegisterOrUpdateCard.INSTANCE) }
        }
    }

    /**
     * Visibility and enablement depend only on totalAmount. For example, 0 disables balanceText
     * and button and hides clearImage, while 500 enables both and shows it. chargeAmountText shows
     * balance instead. When creditSelection is null, the card text is set to null and Glide is
     * given a null URL.
     */
    internal fun render(state: ChargeUiState) = with(binding) {
        balanceText.text = formatAmount(state.totalAmount)
        balanceText.isEnabled = state.totalAmount > 0
        clearImage.visibility = if (state.totalAmount > 0) View.VISIBLE else View.GONE
        chargeAmountText.text = formatAmount(state.balance)
        button.isEnabled = state.totalAmount > 0
        cardContentText.text = state.creditSelection?.title
        Glide.with(requireContext()).load(state.creditSelection?.sImageUrl).into(cardImage)
    }

    /**
     * Logs two screen IDs before showing the dialog. A missing overMoney or limitMoney puts 0 in
     * the message. The negative button leads to card registration.
     */
    fun openOverMoneyDialog(event: ChargeEvent.OverMoneyWarning) {
        firebaseAnalyticsTracker
            .trackScreen(FirebaseAnalyticsScreenId.CHARGE_PRICELIST_OUTSIDENOTICE_EXPENSIVE_POPUP)
        firebaseAnalyticsTracker.trackScreen(FirebaseAnalyticsScreenId.CHARGE_UPPERLIMIT_ERROR_POPUP)
        showErrorAlertDialog {
            setMessage(getString(R.string.error_apply_credit_card_limit_amount, event.overMoney?.limitMoney ?: 0))
            setNegativeButton(null) {
                viewModel.dispatch(AuthResult.RegisterOrUpdateCard.INSTANCE)
            }
        }
    }

    /**
     * Both navigation members are null here, so none is supplied to ChargeFragmentBase.
     */
    override val navigationManager: MainNavigationManager? = null

    override val navState: NavigationConfiguration? = null

}
