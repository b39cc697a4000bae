/*
 * Authenticates a user with a card number and PIN and routes them onward based on the view model's
 * outcome. Text watchers, focus listeners, editor actions and the register button feed events into
 * CardAuthViewModel through dispatch, and bindData observes its results through two view-lifecycle
 * coroutines. The action channel drives one-off effects: field errors, navigation to QuavoVel or
 * SignUp, and an error dialog. The state flow drives the loading indicator and whether the
 * register button is enabled. A successful result picks the next screen from the `registered`
 * flag; a failure also records an analytics screen for server errors.
 */
package com.torronor.majica.features.auth.cardauth

import com.torronor.majica.features.auth.navigator.authNavigatorLazy
import com.torronor.majica.features.auth.navigator.authAppBarConfigLazy
import analytics.FirebaseAnalyticsTracker
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.auth.cardauth.AuthEvent
import app.auth.cardauth.AuthFocusListener
import app.auth.cardauth.CardAuthFragmentBase
import app.auth.cardauth.CardAuthPinTextWatcher
import app.auth.cardauth.CardAuthResult
import app.auth.cardauth.CardAuthTextWatcher
import app.auth.cardauth.FormFocusListener
import com.torronor.majica.R
import com.torronor.majica.core.extensions.setThrottledClickListener
import com.torronor.majica.domain.model.AppError
import com.torronor.majica.features.auth.AuthViewModel
import com.torronor.majica.features.auth.CardRegistrationInfo
import com.torronor.majica.features.auth.authViewModelLazy
import app.databinding.FragmentCardAuthBinding
import navigator.AuthNavigator
import com.torronor.majica.features.auth.navigator.args.QuavoVelArgs
import com.torronor.majica.features.auth.navigator.args.SignUpArgs
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsEvent
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenId
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenParam
import com.torronor.majica.navigator.MainNavigationManager
import com.torronor.majica.viewbindingdelegate.FragmentViewBindingDelegate
import dagger.hilt.android.AndroidEntryPoint
import app.ui.helpers.resetSoftInputMode
import app.ui.helpers.setAdjustResizeMode
import com.torronor.majica.features.erroralertdialog.showErrorAlertDialog
import app.auth.signinemail.ModelMapper.toReadableError
import app.util2.AppUtils
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import app.dialog.renderLoadingUI
import logging.Logger2
import app.auth.signinemail.ModelMapper
import app.navigation.AppNavigator
import app.navigation.NavigationConfiguration
import kotlinx.coroutines.flow.receiveAsFlow
import app.util2.setEditorActions

/**
 * Kullanıcının kart numarası/pin ile authentication yaptığı screen
 */
@AndroidEntryPoint
class CardAuthFragment : CardAuthFragmentBase(R.layout.fragment_card_auth) {

    @Inject
    lateinit var navigationHelper: AppNavigator

    @Inject
    lateinit var mainNavigationManager: MainNavigationManager

    /**
     * Satisfies the base class's abstract property with the injected manager, so that property
     * stays unusable until injection has run.
     */
    override val navigationManager: MainNavigationManager
        get() = mainNavigationManager

    @Inject
    lateinit var firebaseAnalyticsTracker: FirebaseAnalyticsTracker
    val binding by FragmentViewBindingDelegate(this, FragmentCardAuthBinding::class.java, null)
    val viewModel: CardAuthViewModel by viewModels()
    /**
     * Obtained through authViewModelLazy, unlike the CardAuthViewModel above, which is scoped to this
     * fragment by viewModels().
     */
    private val authViewModel: AuthViewModel by authViewModelLazy
    private val appBarConfiguration by authAppBarConfigLazy()
    private val authNavigator by authNavigatorLazy()

    /**
     * Built anew on every read and reads binding's toolbar, so it can only be read while the
     * fragment's view exists.
     */
    override val navState: NavigationConfiguration
        get() = NavigationConfiguration(
            authNavigator.findNavController(this),
            appBarConfiguration,
            "CardAuthFragment",
            binding.layoutHeader.toolbar,
            null
        )


    /**
     * Starts two independent collectors tied to the view lifecycle: repeatOnLifecycle cancels them
     * when the view drops below STARTED and starts them again on return.
     */
    override fun bindData() {
        // receiveAsFlow removes each action from the channel as it is received, so a navigation or
        // dialog is not replayed when collection restarts, unlike state below.
        val actionChannel = viewModel.actionChannel.receiveAsFlow()
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                actionChannel.collect { action ->
                    Logger2.tag("Event")
                    Logger2.log(action.toString())
                    when (action) {
                        is CardAuthResult.CardAuthValidation.CardAuthCardValidation -> {
                            showCardNumberError(action.validationErrors())
                        }
                        is CardAuthResult.CardAuthValidation.CardAuthPinValidation -> {
                            showPinnoError(action.validationErrors())
                        }
                        is CardAuthResult.CardAuthSuccess -> {
                            Logger2.log("REGISTER Successfully")
                            with(action.cardAuth) {
                                // A registered card goes to QuavoVel with both tokens plus the
                                // entered card and PIN; otherwise SignUp gets only the access
                                // token inside CardAuthData, flagged isCardAuth = true, and null
                                // as its first argument.
                                if (registered) {

                                    authNavigator.navigate(
                                        this@CardAuthFragment,
                                        AuthNavigator.AuthAction.CardAuthToQuavoVel(
                                            QuavoVelArgs(
                                                accessToken,
                                                authToken,
                                                action.cardNumber,
                                                action.pinNumber
                                            )
                                        )
                                    )

                                } else {
                                    authNavigator.navigate(
                                        this@CardAuthFragment,
                                        AuthNavigator.AuthAction.CardAuthToSignUp(
                                            SignUpArgs(
                                                null,
                                                SignUpArgs.CardAuthData(
                                                    cardno = action.cardNumber,
                                                    pinno = action.pinNumber,
                                                    accessToken = accessToken,
                                                    isCardAuth = true
                                                )
                                            )
                                        )
                                    )
                                }
                            }
                        }
                        is CardAuthResult.CardAuthFailure -> {
                            val error = action.error
                            // Only server exceptions record an analytics screen; other AppError
                            // kinds still reach the dialog below without tracking.
                            if (error is AppError.ApiException.ServerException) {
                                val errorItem = error.errors.firstOrNull()
                                // Only the first error item is checked. That one code selects
                                // REG_REGISTERED_ERROR_POPUP; any other code, or an empty errors
                                // list (null errorItem), selects REG_AUTH_CARD_ERROR_POPUP.
                                val analyticsScreenId = when (errorItem?.errorCode) {
                                    "70025017" -> FirebaseAnalyticsScreenId.REG_REGISTERED_ERROR_POPUP
                                    else -> FirebaseAnalyticsScreenId.REG_AUTH_CARD_ERROR_POPUP
                                }

                                firebaseAnalyticsTracker.trackScreen(analyticsScreenId)
                            }


                            // The dialog is shown for every failure, whether or not analytics were
                            // tracked above.
                            this@CardAuthFragment.showErrorAlertDialog {
                                val errorUi = action.error.toReadableError(requireContext())
                                messageText = errorUi.message
                                readableError = errorUi
                                setPositiveButton(getString(R.string.auth_close)) {}
                                // Runs when the dialog's positive action supplies params. It
                                // stores the tokens and the current card and PIN text, trimmed and
                                // read at click time rather than at failure time, in the shared
                                // AuthViewModel's savedStateHandle under the fixed key, in the
                                // constructor order authToken, accessToken, pin, card.
                                positiveButtonClickListenerWithParams = { params ->
                                    Logger2.log("XXX positiveActionWithParams ${authViewModel.hashCode()}")
                                    authViewModel.savedStateHandle["com.torronor.majica.features.auth.AuthViewModel.card_registration_key"] =
                                        CardRegistrationInfo(
                                            params.authToken, params.accessToken,
                                            binding.edtPin.text.toString().trim(),
                                            binding.edtCard.text.toString().trim()
                                        )
                                }
                                cancelable = false
                                setErrorIcon()
                            }

                        }
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Because state also exposes value, each restart first delivers the current state,
                // so loading UI and button enablement are refreshed after returning to STARTED.
                viewModel.state.collect { state ->
                    renderLoadingUI(state.isLoading)
                    // The button stays disabled while any validation error is present; an empty
                    // set enables it.
                    binding.btnRegister.isEnabled = state.validationErrors.isEmpty()


                }
            }
        }
    }

    /**
     * Tracks the screen twice: once as a screen id and once as a SCREEN_VIEW event carrying the
     * screen name and card type.
     */
    override fun setupViews() {
        firebaseAnalyticsTracker.trackScreen(FirebaseAnalyticsScreenId.REG_AUTH_CARD)
        firebaseAnalyticsTracker.logEvent(
            FirebaseAnalyticsEvent.SCREEN_VIEW,
            mapOf(
                FirebaseAnalyticsScreenParam.FIREBASE_SCREEN to "onboarding.newsignup.majica",
                FirebaseAnalyticsScreenParam.CARD_TYPE to "majica"
            )
        )
        // The view model outlives a recreated view, so refilling the fields from its current state
        // restores what the user had typed. The text is set before the watchers are attached, so
        // these setText calls do not dispatch input events.
        val state = viewModel.state.value
        binding.textInputLayoutCard.editText!!.setText(state.card)
        binding.textInputLayoutPin.editText!!.setText(state.pinno)
        binding.textInputLayoutCard.apply {
            hint = getString(R.string.auth_card_number_title)
            helperText = getString(R.string.auth_card_number_helper_note)
            editText!!.apply {
                // The card field reports focus through AuthFocusListener while the PIN field below
                // uses FormFocusListener; both receive the field, this fragment and 0.
                addTextChangedListener(CardAuthTextWatcher(this@CardAuthFragment))
                setEditorActions {
                    // The keyboard action on the card field dispatches a card focus-change event,
                    // so validation can run without the user tapping elsewhere.
                    viewModel.dispatch(AuthEvent.CardFocusChanged())
                }
                onFocusChangeListener = AuthFocusListener(this, this@CardAuthFragment, 0)
            }
        }
        binding.textInputLayoutPin.apply {
            hint = getString(R.string.auth_card_pinno_title)
            helperText = getString(R.string.auth_card_pinno_helper_note)
            editText!!.apply {
                addTextChangedListener(CardAuthPinTextWatcher(this@CardAuthFragment))
                setEditorActions {
                    // Same as the card field: the keyboard action dispatches a PIN focus-change
                    // event.
                    viewModel.dispatch(AuthEvent.PinFocusChanged())
                }
                onFocusChangeListener = FormFocusListener(this, this@CardAuthFragment, 0)
            }
        }

        // throws if the fragment's view isn't created yet
        requireView()

        // The click goes through setThrottledClickListener and dispatches AuthEvent.Idle.INSTANCE;
        // the submit result arrives later on actionChannel and is handled in bindData.
        binding.btnRegister.setThrottledClickListener {
            viewModel.dispatch(AuthEvent.Idle.INSTANCE)
        }
        // Sends the same screen name and card type as the logEvent call above, this time through
        // AppUtils with the value 4.
        AppUtils.trackEvent(
            this, "onboarding.newsignup.majica",
            mapOf(
                Pair(
                    "card_type",
                    "majica"
                )
            ),
            4
        )
    }

    override fun onResume() {
        super.onResume()
        // Resize mode applies only while this fragment is resumed; onPause reverts it, so other
        // screens are not left with it.
        requireActivity().setAdjustResizeMode()
    }

    override fun onPause() {
        super.onPause()
        requireActivity().resetSoftInputMode()
    }


    /**
     * EMPTY_CARD_NUMBER takes precedence: a set holding both EMPTY_CARD_NUMBER and
     * INVALID_LENGTH_CARD_NUMBER shows only the empty message. A set with neither clears the error
     * (null) and passes true to setHintColors.
     */
    private fun showCardNumberError(validationErrors: Set<CardAuthUIState.CardAuthValidationError>) {
        val textInputLayout = binding.textInputLayoutCard
        val errorText = when {
            validationErrors.contains(CardAuthUIState.CardAuthValidationError.EMPTY_CARD_NUMBER) -> getString(R.string.auth_card_number_helper_note_error_empty)
            validationErrors.contains(CardAuthUIState.CardAuthValidationError.INVALID_LENGTH_CARD_NUMBER) -> getString(R.string.auth_card_number_helper_note_error_length)
            else -> null
        }
        textInputLayout.error = errorText
        // The flag is true exactly when no error text is shown, keeping the hint colours in step
        // with the error state.
        AppUtils.setHintColors(textInputLayout, errorText == null)
    }

    /**
     * Mirrors showCardNumberError for the PIN field: EMPTY_PINNO wins over INVALID_LENGTH_PINNO,
     * and an empty or unrelated set clears the error.
     */
    private fun showPinnoError(validationErrors: Set<CardAuthUIState.CardAuthValidationError>) {
        val textInputLayout = binding.textInputLayoutPin
        val errorText = when {
            validationErrors.contains(CardAuthUIState.CardAuthValidationError.EMPTY_PINNO) -> getString(R.string.auth_card_pinno_helper_note_error_empty)
            validationErrors.contains(CardAuthUIState.CardAuthValidationError.INVALID_LENGTH_PINNO) -> getString(R.string.auth_card_pinno_helper_note_error_length)
            else -> null
        }
        textInputLayout.error = errorText
        AppUtils.setHintColors(textInputLayout, errorText == null)
    }

}
