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
import app.ui.password.PasswordEvent
import app.ui.password.AccountPasswordFragmentArgs
import app.ui.password.SimpleEvent
import app.ui.password.ClearEvent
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
import com.torronor.majica.biometric_extensions.authenticateBiometric
import com.torronor.majica.core.extensions.flatMapFirst
import com.torronor.majica.core.extensions.setThrottledClickListener
import com.torronor.majica.domain.model.AppError
import ui.accountpassword.AccountPasswordBinding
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
import app.action.Event2
import com.torronor.majica.features.erroralertdialog.showErrorAlertDialog
import screenshot.disableScreenshots
import screenshot.enableScreenshots
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.receiveAsFlow
import com.github.michaelbull.result.andThen
import com.github.michaelbull.result.mapError
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.dialog.renderLoadingUI
import logging.Logger
import app.navigation.AppNavigator
import app.navigation.NavigationConfiguration
import com.github.michaelbull.result.Ok
import textinput.setClearIconListener
import app.ui.listeners.MaskedPasswordTransformation
import app.util2.AppUtils
import app.util2.setEditorActions
import kotlin.LazyThreadSafetyMode

class AccountPasswordFragment : AccountPasswordBaseFragment(R.layout.fragment_account_password) {

    @Inject
    lateinit var firebaseAnalyticsTracker: FirebaseAnalyticsTracker

    @Inject
    lateinit var mainNavigator: AppNavigator

    @Inject
    lateinit var mainNavigationManager: MainNavigationManager

    private val binding: AccountPasswordBinding by FragmentViewBindingDelegate(
        this,
        AccountPasswordBinding::class.java,
        null
    )
    val viewModel: AccountPasswordViewModel by viewModels()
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
        navArgs<AccountPasswordFragmentArgs>().value.args
    }
    /**
     * A conflated channel keeps just the newest token, so send never suspends; if two
     * ShowBiometricState values arrive before the prompt flow takes one, only the second token is
     * used.
     */
    private val authTokenChannel = Channel<String>(Channel.CONFLATED)

    override fun bindViewModel() {
        val uiStateOwner = viewLifecycleOwner
        // The submit button is enabled only while validationErrors is empty; repeatOnLifecycle
        // stops collecting below STARTED and starts again on return.
        uiStateOwner.lifecycleScope.launch {
            uiStateOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { uiState ->
                    renderLoadingUI(uiState.isLoading)
                    binding.submitButton.isEnabled = uiState.validationErrors.isEmpty()
                }
            }
        }

        // Password states are only collected while the view is STARTED, so navigation and dialogs
        // are not triggered while it is stopped.
        val passwordStates = viewModel.passwordStateFlow.receiveAsFlow()
        val passwordStateOwner = viewLifecycleOwner
        passwordStateOwner.lifecycleScope.launch {
            passwordStateOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                passwordStates.collect { state -> handlePasswordState(state) }
            }
        }

        // Collected for the whole view lifetime, not just while STARTED. Example:
        // notShowErrorFragmentAndBack is true and the event's screenId is this fragment, so
        // passwordVerified becomes true; if the argument is null or false it stays false.
        mainViewModel.eventFlow(Event2.ResetPasswordSuccess.KEY)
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
                if (!navigateForRequest(passwordArgs.from, state.authToken)) {
                    mainViewModel.sendEvent(Event2.AccountPasswordSuccess(state.authToken))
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
                if (!navigateForRequest(passwordArgs.from, state.authToken)) {
                    mainViewModel.sendEvent(
                        Event2.SetupBiometricSuccess(state.secretToken, state.authToken)
                    )
                    mainNavigator.popBackStack()
                }
            }
            is PasswordState.FailureState -> {
                // Logs the error, records analytics and shows a dialog that cannot be cancelled
                // and whose Close handler does nothing extra.
                Logger.tag(logTag)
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
                showPasswordFormatError(state.validationErrors.invoke())
            }
        }
    }

    // Opens the setup screen requested by the caller; false when none applies.
    private fun navigateForRequest(requireSetup: Int?, authToken: String): Boolean {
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

        binding.passwordLayout.apply {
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
                    viewModel.onEvent(PasswordEvent.PasswordFocusChangedEvent(true))
                }
            }
            setClearIconListener()
        }

        // Each token first checks availability, then shows the prompt; errors carry the token along.
        authTokenChannel.receiveAsFlow().flatMapFirst { authToken ->
            flow {
                val activity = requireActivity()
                val result = activity.checkBiometricAvailable().andThen {
                    // The screen is tracked again on every prompt, not only once.
                    passwordArgs.firebaseAnalyticsScreenId?.let { firebaseAnalyticsTracker.trackScreen(it) }
                    activity.authenticateBiometric()
                }
                emit(result.mapError { error -> Pair(error, authToken) })
            }
        }.onEach { result ->
            when (result) {
                is Ok -> {
                    // A finished prompt maps its result to BiometricEvent.SUCCESS or
                    // BiometricFailed.
                    viewModel.onEvent(
                        when (result.value) {
                            BiometricAuthenticationResult.Success -> SimpleEvent.INSTANCE
                            BiometricAuthenticationResult.Failure -> ClearEvent.INSTANCE
                        }
                    )
                }
                is Err -> {
                    // The token rides along with the error so the branches below can still use it.
                    val (error, authToken) = result.error
                    // The view model hears ERROR first, whatever the error kind.
                    viewModel.onEvent(SimpleEvent.SECOND_INSTANCE)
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
                        mainViewModel.sendEvent(Event2.AccountPasswordSuccess(authToken))
                        if (!passwordVerified) {
                            // The error screen gets requireSetup and the token; its result comes
                            // back through the "ErrorBiometric.RequestKey" listener below.
                            mainNavigator.navigate(AppNavigator.NavDirection.AccountPasswordToErrorBiometricDirection(
                                ErrorBiometricArgs(passwordArgs.from, authToken, null)
                            ))
                        }
                        if (passwordVerified) {
                            // Pops through this fragment's own NavController rather than
                            // mainNavigator.
                            findNavController().popBackStack()
                        }
                    } else {
                        // Any other prompt error is only logged and leaves the screen as it is.
                        Logger.tag(logTag)
                        Logger.e(error, "BiometricPromptError: checkBiometricAvailable | showBiometricPrompt")
                    }
                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Passes this fragment's id, the same id bindViewModel compares with each reset event's
        // screenId.
        binding.forgotPasswordText.setThrottledClickListener {
            mainNavigator.navigate(AppNavigator.NavDirection.HomeToResetPasswordBoDAccountDirection(
                R.id.accountPasswordFragment
            ))
        }

        binding.submitButton.setThrottledClickListener {
            // Sends the caller's setupBiometric flag with the submit event.
            viewModel.onEvent(PasswordEvent.SubmitEvent(passwordArgs.requireSetup))
        }

        setFragmentResultListener("ErrorBiometric.RequestKey") { requestKey, bundle ->
            if (requestKey == "ErrorBiometric.RequestKey") {
                // A missing token string is ignored; otherwise the string is wrapped back into an
                // AuthToken.
                val authToken = bundle.getString("ErrorBiometric.AuthToken")
                if (authToken != null) {
                    // The Boolean result is ignored, so with no matching requireSetup the result
                    // does nothing.
                    navigateForRequest(passwordArgs.from, authToken)
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen reports the field as unfocused.
        viewModel.onEvent(PasswordEvent.PasswordFocusChangedEvent(false))
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        // No screenshots while the password screen is started; paired with onStop.
        requireActivity().disableScreenshots()
    }

    override fun onStop() {
        super.onStop()
        requireActivity().enableScreenshots()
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

        with(binding.passwordLayout) {
            this.error = error
            if (error == null) {
                AppUtils.setHintColors(this, true)
            } else {
                AppUtils.setHintColors(this, false)
            }
        }
    }

    /**
     * Reads binding, so it is only valid while the view exists.
     */
    override val navigationManager: MainNavigationManager
        get() = mainNavigationManager

    override val navState: NavigationConfiguration
        get() = NavigationConfiguration(
            mainNavigator.navController,
            MainNavigationManager.destinations,
            "AccountPasswordFragment",
            binding.header.toolbar,
            null
        )
}
