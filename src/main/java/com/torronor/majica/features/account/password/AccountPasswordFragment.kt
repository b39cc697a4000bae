/*
 * Collects a password, submits it through AccountPasswordViewModel and routes to the next step
 * once the view model reports an outcome. bindViewModel gathers UI state, password states and
 * reset-password events; handlePasswordState turns each password state into navigation, a result
 * event on MainViewModel, an error dialog or a field error. When biometrics are requested, the
 * auth token goes through authTokenChannel to the flow built in setupViews, which checks
 * availability, shows the prompt and reports back to the view model. navigateForRequest maps the
 * caller's requireSetup value to a follow-up screen and is shared by both success states and the
 * error-biometric fragment result. passwordVerified, set from reset-password events, decides
 * whether a missing enrollment pops back or opens the error screen.
 */
package com.torronor.majica.features.account.password

import com.github.michaelbull.result.Err
import app.ui.password.AccountPasswordBaseFragment
import accountpassword.AccountPasswordEvent
import app.ui.password.AccountPasswordFragmentArgs
import accountpassword.BiometricEvent
import accountpassword.BiometricFailed
import app.ui.password.PasswordState
import app.ui.password.PasswordTextWatcher
import app.ui.password.PasswordValidationState
import analytics.FirebaseAnalyticsTracker
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.torronor.majica.R
import com.torronor.majica.biometric_extensions.BiometricAuthenticationResult
import com.torronor.majica.biometric_extensions.BiometricPromptError
import com.torronor.majica.biometric_extensions.checkBiometricAvailable
import com.torronor.majica.biometric_extensions.showBiometricPrompt
import com.torronor.majica.core.extensions.flattenFirst
import com.torronor.majica.core.extensions.setThrottledClickListener
import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain.model.AuthToken
import com.torronor.majica.features.account.password.databinding.FragmentAccountPasswordBinding
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenId
import com.torronor.majica.main.api.MainViewModel
import com.torronor.majica.main.api.mainViewModelLazy
import com.torronor.majica.navigator.MainNavigationManager
import com.torronor.majica.navigator.args.ErrorBiometricArgs
import com.torronor.majica.navigator.args.PasswordArgs
import com.torronor.majica.navigator.args.UpdateMemberInfoArgs
import com.torronor.majica.navigator.args.UpdatePhoneEmailArgs
import com.torronor.majica.viewbindingdelegate.FragmentViewBindingDelegate
import com.google.android.material.textfield.TextInputLayout
import app.auth.signinemail.ModelMapper.toErrorUi
import events.MainEvent
import com.torronor.majica.features.erroralertdialog.showErrorAlertDialog
import helpers.trackScreenStart
import helpers.trackScreenStop
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.dialog.renderLoadingUI
import logging.Logger
import app.navigation.AppNavigator
import app.navigation.NavigationConfiguration
import outcome.Failure
import com.github.michaelbull.result.Ok
import textfield.setClearIconListener
import app.ui.listeners.MaskedPasswordTransformation
import utils.asFlowNonShared
import utils.flatMapEach
import utils.setEditorActions
import utils.setHintColors
import kotlin.LazyThreadSafetyMode

class AccountPasswordFragment : AccountPasswordBaseFragment(R.layout.fragment_account_password) {

    @Inject
    lateinit var firebaseAnalyticsTracker: FirebaseAnalyticsTracker

    @Inject
    lateinit var mainNavigator: AppNavigator

    @Inject
    override lateinit var mainNavigationManager: MainNavigationManager

    private val binding: FragmentAccountPasswordBinding by FragmentViewBindingDelegate(
        this,
        FragmentAccountPasswordBinding::class.java,
        null
    )
    private val viewModel: AccountPasswordViewModel by viewModels()
    private val mainViewModel: MainViewModel by mainViewModelLazy()
    /**
     * True only when the caller set notShowErrorFragmentAndBack and the latest reset-password
     * event named this screen; every event overwrites it, so a later event for another screen sets
     * it back to false.
     */
    private var passwordVerified = false

    /**
     * Read from navigation arguments on first access and then cached; LazyThreadSafetyMode.NONE
     * skips locking, so it must only be read from one thread.
     */
    private val passwordArgs: PasswordArgs by lazy(LazyThreadSafetyMode.NONE) {
        navArgs<AccountPasswordFragmentArgs>().value.passwordArgs
    }
    /**
     * A conflated channel keeps just the newest token, so send never suspends; if two
     * ShowBiometricState values arrive before the prompt flow takes one, only the second token is
     * used.
     */
    private val authTokenChannel = Channel<AuthToken>(Channel.CONFLATED)

    override fun bindViewModel() {
        val uiStateOwner = viewLifecycleOwner
        // The submit button is enabled only while validationErrors is empty; repeatOnLifecycle
        // stops collecting below STARTED and starts again on return.
        uiStateOwner.lifecycleScope.launch {
            uiStateOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { uiState ->
                    renderLoadingUI(uiState.isLoading)
                    binding.submit.isEnabled = uiState.validationErrors.isEmpty()
                }
            }
        }

        // Password states are only collected while the view is STARTED, so navigation and dialogs
        // are not triggered while it is stopped.
        val passwordStates = viewModel.passwordStateFlow.asFlowNonShared()
        val passwordStateOwner = viewLifecycleOwner
        passwordStateOwner.lifecycleScope.launch {
            passwordStateOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                passwordStates.collect { state -> handlePasswordState(state) }
            }
        }

        // Collected for the whole view lifetime, not just while STARTED. Example:
        // notShowErrorFragmentAndBack is true and the event's screenId is this fragment, so
        // passwordVerified becomes true; if the argument is null or false it stays false.
        mainViewModel.eventFlow<MainEvent.ResetPasswordSuccess>(MainEvent.ResetPasswordSuccess.KEY)
            .map {
                // Only reset events addressed to this screen count
                R.id.accountPasswordFragment == it.screenId
            }.onEach { match ->
                passwordVerified = (passwordArgs.notShowErrorFragmentAndBack == true) && match
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Suspending only because ShowBiometricState sends into authTokenChannel.
     */
    private suspend fun handlePasswordState(state: PasswordState) {
        when (state) {
            is PasswordState.AccountPasswordSuccessState -> {
                // A matching requireSetup sends the token to that setup screen instead; otherwise
                // the success event is sent to MainViewModel before this screen is popped.
                if (!navigateForRequest(passwordArgs.requireSetup, state.authToken)) {
                    mainViewModel.sendEvent(MainEvent.AccountPasswordSuccess(state.authToken))
                    mainNavigator.popBackStack()
                }
            }
            is PasswordState.ShowBiometricState -> {
                // Hands the token to the biometric prompt flow started in setupViews.
                authTokenChannel.send(state.authToken)
            }
            is PasswordState.SetupBiometricSuccessState -> {
                // Same routing as the plain success case; secretToken reaches MainViewModel only
                // when no setup screen applies.
                if (!navigateForRequest(passwordArgs.requireSetup, state.authToken)) {
                    mainViewModel.sendEvent(
                        MainEvent.SetupBiometricSuccess(state.secretToken, state.authToken)
                    )
                    mainNavigator.popBackStack()
                }
            }
            is PasswordState.FailureState -> {
                // Logs the error, records analytics and shows a dialog that cannot be cancelled
                // and whose Close handler does nothing extra.
                Logger.tag(getLogTag())
                Logger.e(state.error, "AccountPassword")
                trackPasswordErrors(state.error)
                showErrorAlertDialog {
                    setError(state.error.toErrorUi(requireContext()))
                    setNegativeButton(this@AccountPasswordFragment.getString(R.string.close)) {}
                    cancelable = false
                }
            }
            is PasswordValidationState -> {
                // Validation states only update the field error; they never navigate.
                showPasswordFormatError(state.validationErrors())
            }
        }
    }

    // Opens the setup screen requested by the caller; false when none applies.
    private fun navigateForRequest(requireSetup: Int?, authToken: AuthToken): Boolean {
        // Six requireSetup values each open a setup destination with the token and return true.
        // Example: 7 opens change-email with UpdatePhoneEmailArgs(2, token); null or any other
        // value returns false without navigating.
        when (requireSetup) {
            3 -> {
                mainNavigator.navigate(AppNavigator.NavDirection.AccountPasswordToSupportMemberInformationDirection(
                    UpdateMemberInfoArgs(authToken)
                ))
            }
            7 -> {
                mainNavigator.navigate(AppNavigator.NavDirection.GlobalToChangeEmailDirection(
                    UpdatePhoneEmailArgs(2, authToken)
                ))
            }
            6 -> {
                mainNavigator.navigate(AppNavigator.NavDirection.GlobalToChangeEmailDirection(
                    UpdatePhoneEmailArgs(3, authToken)
                ))
            }
            5 -> {
                mainNavigator.navigate(AppNavigator.NavDirection.GlobalToChangePhoneDirection(
                    UpdatePhoneEmailArgs(0, authToken)
                ))
            }
            4 -> {
                mainNavigator.navigate(AppNavigator.NavDirection.GlobalToChangePhoneDirection(
                    UpdatePhoneEmailArgs(1, authToken)
                ))
            }
            10 -> {
                mainNavigator.navigate(AppNavigator.NavDirection.GlobalToChangePhoneDirection(
                    UpdatePhoneEmailArgs(4, authToken)
                ))
            }
            else -> {
                return false
            }
        }
        return true
    }

    override fun setupViews() {
        // The screen is tracked only when the caller supplied a screen id.
        passwordArgs.firebaseAnalyticsScreenId?.let(firebaseAnalyticsTracker::trackScreen)

        binding.textInputPassword.apply {
            hint = getString(R.string.password_hint)
            helperText = getString(R.string.password_valid)
            errorIconDrawable = null
            endIconMode = TextInputLayout.END_ICON_PASSWORD_TOGGLE
            // Requires the layout's TextInputLayout to hold an EditText; the !! throws otherwise.
            editText!!.apply {
                transformationMethod = MaskedPasswordTransformation()
                // The saved password is restored before the watcher is attached, so restoring the
                // text does not run the watcher.
                setText(viewModel.uiState.value.password)
                addTextChangedListener(PasswordTextWatcher(this@AccountPasswordFragment))
                setEditorActions {
                    // The editor action sends PasswordFocusChange(true), the same event onPause
                    // sends with false.
                    viewModel.onEvent(AccountPasswordEvent.PasswordFocusChange(true))
                }
            }
            setClearIconListener()
        }

        // Each token first checks availability, then shows the prompt; errors carry the token along.
        authTokenChannel.asFlowNonShared().flattenFirst { authToken ->
            requireActivity().checkBiometricAvailable().flatMapEach { availability ->
                when (availability) {
                    is Ok -> requireActivity().showBiometricPrompt()
                        .onEach {
                            // The screen is tracked again on every prompt emission, not only once.
                            passwordArgs.firebaseAnalyticsScreenId?.let { firebaseAnalyticsTracker.trackScreen(it) }
                        }
                        .map { result ->
                            when (result) {
                                is Ok -> result
                                is Err -> Failure(Pair(result.error, authToken))
                            }
                        }
                    is Err -> flowOf(Failure(Pair(availability.error, authToken)))
                }
            }
        }.onEach { result ->
            when (result) {
                is Ok -> {
                    // A finished prompt maps its result to BiometricEvent.SUCCESS or
                    // BiometricFailed.
                    viewModel.onEvent(
                        when (result.value) {
                            BiometricAuthenticationResult.Success -> BiometricEvent.SUCCESS
                            BiometricAuthenticationResult.Failure -> BiometricFailed
                        }
                    )
                }
                is Err -> {
                    // The token rides along with the error so the branches below can still use it.
                    val (error, authToken) = result.value
                    // The view model hears ERROR first, whatever the error kind.
                    viewModel.onEvent(BiometricEvent.ERROR)
                    // Missing or unavailable hardware only shows a dialog; no result event is
                    // sent.
                    if (error == BiometricPromptError.HardwareUnavailable || error == BiometricPromptError.NoHardware) {
                        showErrorAlertDialog {
                            messageText = getString(R.string.error_biometric_unavailable_biometric_error_message)
                            setNegativeButton(getString(R.string.close)) {}
                            cancelable = false
                        }
                    } else if (error == BiometricPromptError.NoneEnrolled) {
                        // With nothing enrolled, the password result still counts: the success
                        // event is sent first, then either the error screen opens or this screen
                        // pops.
                        mainViewModel.sendEvent(MainEvent.AccountPasswordSuccess(authToken))
                        if (!passwordVerified) {
                            // The error screen gets requireSetup and the token; its result comes
                            // back through the "ErrorBiometric.RequestKey" listener below.
                            mainNavigator.navigate(AppNavigator.NavDirection.GlobalToErrorBiometricDirection(
                                ErrorBiometricArgs(passwordArgs.requireSetup, authToken, null)
                            ))
                        }
                        if (passwordVerified) {
                            // Pops through this fragment's own NavController rather than
                            // mainNavigator.
                            findNavController().popBackStack()
                        }
                    } else {
                        // Any other prompt error is only logged and leaves the screen as it is.
                        Logger.tag(getLogTag())
                        Logger.e(error, "BiometricPromptError: checkBiometricAvailable | showBiometricPrompt")
                    }
                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Passes this fragment's id, the same id bindViewModel compares with each reset event's
        // screenId.
        binding.tvForgotPassword.setThrottledClickListener {
            mainNavigator.navigate(AppNavigator.NavDirection.HomeToResetPasswordBoDAccountDirection(
                R.id.accountPasswordFragment
            ))
        }

        binding.submit.setThrottledClickListener {
            // Sends the caller's setupBiometric flag with the submit event.
            viewModel.onEvent(AccountPasswordEvent.Submit(passwordArgs.setupBiometric))
        }

        setFragmentResultListener("ErrorBiometric.RequestKey") { requestKey, bundle ->
            if (requestKey == "ErrorBiometric.RequestKey") {
                // A missing token string is ignored; otherwise the string is wrapped back into an
                // AuthToken.
                val authToken = bundle.getString("ErrorBiometric.AuthToken")
                if (authToken != null) {
                    // The Boolean result is ignored, so with no matching requireSetup the result
                    // does nothing.
                    navigateForRequest(passwordArgs.requireSetup, AuthToken(authToken))
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen reports the field as unfocused.
        viewModel.onEvent(AccountPasswordEvent.PasswordFocusChange(false))
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        // Screen-start and screen-stop tracking are paired with onStart and onStop.
        requireActivity().trackScreenStart()
    }

    override fun onStop() {
        super.onStop()
        requireActivity().trackScreenStop()
    }

    /**
     * Any popup screen id is tracked first. For CHARGE_PASSWORD_AUTH with a ServerException, the
     * first error code picks one extra screen; other codes, an empty errors list or other screens
     * add nothing.
     */
    private fun trackPasswordErrors(error: AppError) {
        passwordArgs.firebaseAnalyticsErrorPopupScreenId?.let {
            firebaseAnalyticsTracker.trackScreen(it)
        }
        when (passwordArgs.firebaseAnalyticsScreenId) {
            FirebaseAnalyticsScreenId.CHARGE_PASSWORD_AUTH -> {
                when (error) {
                    is AppError.ApiException.ServerException -> {
                        when (error.errors.firstOrNull()?.errorCode) {
                            "30012003" -> {
                                firebaseAnalyticsTracker.trackScreen(FirebaseAnalyticsScreenId.CHARGE_PASSWORD_AUTH_ERROR_POPUP)
                            }
                            "30012002" -> {
                                firebaseAnalyticsTracker.trackScreen(FirebaseAnalyticsScreenId.CHARGE_LOCK__ERROR_POPUP)
                            }
                            "30012001" -> {
                                firebaseAnalyticsTracker.trackScreen(FirebaseAnalyticsScreenId.CHARGE_DEVICEPASSCODE_AUTH)
                            }
                        }
                    }
                    else -> Unit
                }
            }
            else -> Unit
        }
    }

    private fun showPasswordFormatError(errors: Set<AccountPasswordValidationError>) {
        // Only INVALID_FORMAT_PASSWORD produces text; any other set, empty included, gives null,
        // which clears the error and calls setHintColors(true).
        val error = if (errors.contains(AccountPasswordValidationError.INVALID_FORMAT_PASSWORD))
            getString(R.string.password_format_error) else null

        with(binding.textInputPassword) {
            this.error = error
            if (error == null) {
                setHintColors(true)
            } else {
                setHintColors(false)
            }
        }
    }

    /**
     * Reads binding, so it is only valid while the view exists.
     */
    override fun getTrackingScreen(): NavigationConfiguration =
        NavigationConfiguration(
            mainNavigator.getNavController(),
            MainNavigationManager.destinations,
            "AccountPasswordFragment",
            binding.header.toolbar,
            null
        )
}
