/*
 * A password screen whose view model drives it both ways. The views send PasswordEvent values:
 * submit, focus, and the typed text through PasswordTextWatcher. The fragment answers each
 * PasswordState action the view model sends back. A ShowBiometric action runs the device prompt
 * and returns its outcome as a NoArgPasswordEvent, so that request is settled only by this
 * fragment. Success actions end in openMdcResult, which leaves the screen and hands the outcome on
 * through MainViewModel events. The view model's uiState is read by the collector and also once in
 * setupViews, to restore the typed password.
 */
package com.torronor.majica.features.home.mdcauth.biometric

import analytics.FirebaseAnalyticsTracker
import androidx.core.net.toUri
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.action.Event2
import app.auth.signinemail.ModelMapper.toErrorUi
import app.dialog.renderLoadingUI
import app.navigation.AppNavigator
import app.navigation.NavigationConfiguration
import app.ui.binding2.FragmentMdcAccountPasswordBinding
import app.ui.listeners.MaskedPasswordTransformation
import app.ui.password.AccountPasswordFragmentArgs
import app.util2.AppUtils
import app.util2.setEditorActions
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.andThen
import com.google.android.material.textfield.TextInputLayout
import com.torronor.majica.R
import com.torronor.majica.biometric_extensions.BiometricAuthenticationResult
import com.torronor.majica.biometric_extensions.authenticateBiometric
import com.torronor.majica.biometric_extensions.checkBiometricAvailable
import com.torronor.majica.core.extensions.collectInViewLifecycle
import com.torronor.majica.core.extensions.setThrottledClickListener
import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain2.model.MdcAuth
import com.torronor.majica.features.account.password.AccountPasswordValidationError
import com.torronor.majica.features.erroralertdialog.showErrorAlertDialog
import com.torronor.majica.main.api.MainViewModel
import com.torronor.majica.main.api.mainViewModelLazy
import com.torronor.majica.navigator.MainNavigationManager
import com.torronor.majica.navigator.args.PasswordArgs
import com.torronor.majica.viewbindingdelegate.FragmentViewBindingDelegate
import deeplink.UriResolver
import javax.inject.Inject
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import logging.Logger
import password.state.AccountPasswordFragmentBase
import password.state.NoArgPasswordEvent
import password.state.PasswordEvent
import password.state.PasswordState
import password.state.PasswordTextWatcher
import password.state.PasswordValidationState

/**
 * The account password asked before the MDC (UCS) membership is checked. The password is checked
 * first, then the membership with its auth token; with biometric setup requested, the biometric
 * prompt runs in between and the device's secret token is kept. A checked membership either opens
 * its link or the completion screen; an unchecked one reports GetMDCAuthInfoFailed.
 */
class AccountPasswordFragment : AccountPasswordFragmentBase(R.layout.fragment_mdc_account_password) {

    @Inject
    lateinit var mainNavigator: AppNavigator

    @Inject
    lateinit var mainNavigationManager: MainNavigationManager

    @Inject
    lateinit var firebaseAnalyticsTracker: FirebaseAnalyticsTracker

    @Inject
    lateinit var uriHandler: UriResolver

    private val binding by FragmentViewBindingDelegate(this, FragmentMdcAccountPasswordBinding::class.java, null)

    /** Read by PasswordTextWatcher. */
    val viewModel: AccountPasswordViewModel by viewModels()

    /**
     * openMdcResult sends its outcome here after it has already popped this screen.
     */
    private val mainViewModel: MainViewModel by mainViewModelLazy()

    /**
     * navArgs(...).value reads the fragment's arguments and throws without them, so first access
     * must come once they are set.
     */
    private val passwordArgs: PasswordArgs by lazy(LazyThreadSafetyMode.NONE) {
        navArgs<AccountPasswordFragmentArgs>().value.args
    }

    override val navigationManager: MainNavigationManager
        get() = mainNavigationManager

    /**
     * This getter reads binding, so it is only usable while the view exists.
     */
    override val navState: NavigationConfiguration
        get() = NavigationConfiguration(
            mainNavigator.navController,
            MainNavigationManager.destinations,
            "MdcAccountPasswordFragment",
            binding.header.toolbar,
            null
        )

    override fun bindViewModel() {
        // Submit is enabled only while validationErrors is empty; for example, a set holding
        // INVALID_FORMAT_PASSWORD disables it.
        viewModel.uiState.collectInViewLifecycle(this) { state ->
            renderLoadingUI(state.isLoading)
            binding.submitButton.isEnabled = state.validationErrors.isEmpty()
        }
        // Each action sent on the channel is received once, by this one collector.
        viewModel.actionChannel.receiveAsFlow().collectInViewLifecycle(this) { state ->
            when (state) {
                is PasswordState.MdcAccountPasswordSuccess -> openMdcResult(state.mdcAuth, state.title)
                is PasswordState.SetupBiometricSuccess -> {
                    // The tokens are sent on before openMdcResult pops this screen, so the event
                    // reaches MainViewModel in the same call.
                    mainViewModel.sendEvent(Event2.SetupBiometricSuccess(state.secretToken, state.authToken))
                    openMdcResult(state.mdcAuth, state.title)
                }
                is PasswordState.ShowBiometric -> showBiometricPrompt()
                is PasswordState.Failure -> showError(state.error)
                is PasswordValidationState -> showPasswordFormatError(state.validationErrors.invoke())
            }
        }
    }

    override fun setupViews() {
        // Screens without an analytics id are not tracked.
        passwordArgs.firebaseAnalyticsScreenId?.let(firebaseAnalyticsTracker::trackScreen)
        binding.passwordInput.apply {
            hint = getString(R.string.password_hint)
            helperText = getString(R.string.password_valid)
            errorIconDrawable = null
            endIconMode = TextInputLayout.END_ICON_PASSWORD_TOGGLE
            editText?.apply {
                transformationMethod = MaskedPasswordTransformation()
                // Restored before the watcher is attached, so restoring sends no change.
                setText(viewModel.uiState.value.password)
                addTextChangedListener(PasswordTextWatcher(this@AccountPasswordFragment))
                // The editor action reports focus as gained (true); it does not submit.
                setEditorActions { viewModel.dispatch(PasswordEvent.PasswordFocusChanged(true)) }
            }
        }
        binding.forgotPassword.setThrottledClickListener {
            mainNavigator.navigate(
                AppNavigator.NavDirection.HomeToResetPasswordBoDAccountDirection(R.id.mdcAccountPasswordFragment)
            )
        }
        binding.submitButton.setThrottledClickListener {
            // requireSetup from the arguments chooses the biometric path (ShowBiometric, then
            // SetupBiometricSuccess) or the plain check ending in MdcAccountPasswordSuccess.
            viewModel.dispatch(PasswordEvent.Submit(passwordArgs.requireSetup))
        }
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen reports the field as unfocused.
        viewModel.dispatch(PasswordEvent.PasswordFocusChanged(false))
    }

    /**
     * The view model waits for the prompt's outcome: FORGOT_PASSWORD carries a success (the secret
     * token is then kept), BACK_PRESSED any failure or cancel.
     */
    private fun showBiometricPrompt() {
        // This runs in the view's lifecycle scope: if the view is destroyed before the prompt
        // returns, the coroutine is cancelled and no event is dispatched.
        viewLifecycleOwner.lifecycleScope.launch {
            val activity = requireActivity()
            // andThen runs authenticateBiometric only when the availability check is Ok; an Err
            // from either step goes to the Err branch.
            val result = activity.checkBiometricAvailable().andThen { activity.authenticateBiometric() }
            // An Ok holding anything but Success, such as a cancel, is sent the same way as an
            // error.
            when (result) {
                is Ok -> viewModel.dispatch(
                    if (result.value == BiometricAuthenticationResult.Success) NoArgPasswordEvent.FORGOT_PASSWORD
                    else NoArgPasswordEvent.BACK_PRESSED
                )
                is Err -> {
                    Logger.tag(logTag)
                    Logger.e(result.error, "BiometricPromptError: checkBiometricAvailable | authenticateBiometric")
                    // Errors also dispatch BACK_PRESSED, so the view model still gets an outcome.
                    viewModel.dispatch(NoArgPasswordEvent.BACK_PRESSED)
                }
            }
        }
    }

    /**
     * A checked membership opens its link when it has one (after leaving this screen), otherwise
     * the completion screen; an unchecked one leaves with GetMDCAuthInfoFailed.
     */
    private fun openMdcResult(mdcAuth: MdcAuth?, title: String?) {
        // The screen is popped before anything is sent or opened, so both the link and the events
        // come after it has left the back stack.
        findNavController().popBackStack()
        // A null mdcAuth counts as unchecked: null?.authentication is null, not true, so the else
        // branch runs.
        if (mdcAuth?.authentication == true) {
            val link = mdcAuth.pathOrLink
            // isNullOrBlank treats null, empty and whitespace-only links alike, all of them
            // leading to the completion event.
            if (!link.isNullOrBlank()) {
                // This launches in the fragment's own lifecycleScope, not the view's, so it is
                // tied to the fragment rather than its view.
                lifecycleScope.launch { uriHandler.resolve(link.toUri()) }
            } else {
                mainViewModel.sendEvent(Event2.MdcAuthPasswordToMdcAuthComplete(mdcAuth.screen1, title))
            }
        } else {
            // The failure carries a fixed message from resources, not an error returned by the
            // call.
            mainViewModel.sendEvent(
                Event2.GetMDCAuthInfoFailed(
                    AppError.UnknownException(Throwable(getString(R.string.error_valid_login_not_match_length_password)))
                )
            )
        }
    }

    private fun showError(error: AppError) {
        // The error popup's screen is tracked before the dialog is built, and only when the
        // arguments give an id.
        passwordArgs.firebaseAnalyticsErrorPopupScreenId?.let(firebaseAnalyticsTracker::trackScreen)
        showErrorAlertDialog {
            setError(error.toErrorUi(requireContext()))
            setNegativeButton(getString(R.string.close)) {}
            // The dialog cannot be cancelled, so it closes only through the close button, whose
            // lambda does nothing more.
            cancelable = false
        }
    }

    private fun showPasswordFormatError(errors: Set<AccountPasswordValidationError>) {
        // Only a format error is shown; an empty field keeps the submit button disabled.
        val error = if (errors.contains(AccountPasswordValidationError.INVALID_FORMAT_PASSWORD))
            getString(R.string.password_format_error) else null
        with(binding.passwordInput) {
            this.error = error
            // The second argument is true only when no error text is set.
            AppUtils.setHintColors(this, error == null)
        }
    }
}
