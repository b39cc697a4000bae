/*
 * Runs the change-password screen, where two password fields send every keystroke and focus change
 * to ChangePasswordViewModel as ChangePasswordEvent values. The view model's uiState controls the
 * loading dialog and whether submit is enabled. One-time ChangePasswordResult events from its
 * actionChannel pop the screen, show field errors or open an error dialog. Both collectors run
 * only while the view lifecycle is at least STARTED. Screenshots are blocked between onResume and
 * onPause, and onDestroyView tells the view model that both fields lost focus.
 */
package com.torronor.majica.features.home.talbelia.changepassword

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.analytics.FirebaseAnalyticsTracker
import com.torronor.majica.core2.dialog.showErrorAlertDialog
import app.util2.setEditorActions
import kotlinx.coroutines.flow.receiveAsFlow
import app.dialog.LoadingDialogs
import util.errorMessageFor
import screenshot.disableScreenshots
import screenshot.enableScreenshots
import logging.Logger2
import app.navigation.AppNavigator
import app.navigation.NavigationConfiguration
import app.util2.AppUtils
import app.shared.PasswordValidator
import app.util.checks.ChangePasswordEvent
import app.util.checks.ChangePasswordResult
import app.util.checks.HiltChangePasswordFragment
import com.torronor.majica.R
import com.torronor.majica.core.extensions.setThrottledClickListener
import app.ui.binding2.FragmentChangePasswordBinding
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenId
import com.torronor.majica.navigator.MainNavigationManager
import com.torronor.majica.viewbindingdelegate.FragmentViewBindingDelegate
import com.google.android.material.textfield.TextInputLayout
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ChangePasswordFragment : HiltChangePasswordFragment(R.layout.fragment_change_password) {
//======================= Views ===========================
    private val binding by FragmentViewBindingDelegate(this, FragmentChangePasswordBinding::class.java, null)

//======================= view props =========================
    val viewModel by viewModels<ChangePasswordViewModel>()
    @Inject
    lateinit var mainNavigator: AppNavigator
    @Inject
    lateinit var mainNavigationManager: MainNavigationManager
    @Inject
    lateinit var firebaseAnalyticsTracker: FirebaseAnalyticsTracker

//======================= Fragment Lifecycle ==================================
    override fun bindViewModel() {
    //----------- ui state ------------
        val stateOwner = viewLifecycleOwner
        // Tied to viewLifecycleOwner, so collection ends when the view is destroyed;
        // repeatOnLifecycle cancels it below STARTED and restarts it on return.
        stateOwner.lifecycleScope.launch {
            stateOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { state ->
                    LoadingDialogs.renderLoadingUI(this@ChangePasswordFragment, state.isLoading)

                    // Submit is enabled only when both fields are non-empty and match
                    // passwordRegex. For example, a valid current password with an empty new one
                    // leaves the button disabled.
                    binding.buttonSubmit.isEnabled =
                        state.currentPassword.isNotEmpty() &&
                                PasswordValidator.passwordRegex
                                    .matches(state.currentPassword) &&
                                state.newPassword.isNotEmpty() &&
                                PasswordValidator.passwordRegex
                                    .matches(state.newPassword)
                }
            }
        }
    //----------- channel actions ---------
        val actions = viewModel.actionChannel.receiveAsFlow()
        // receiveAsFlow takes each event off the channel once, so a result already handled is not
        // replayed when collection restarts after the screen returns to STARTED.
        val actionsOwner = viewLifecycleOwner
        actionsOwner.lifecycleScope.launch {
            actionsOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                actions.collect { event ->
                    when(event) {
                        is ChangePasswordResult.Success -> {
                            // A successful change leaves this screen.
                            mainNavigator.popBackStack()
                        }
                        is ChangePasswordResult.ValidationFailure.PasswordValidationFailure -> {
                            // Only the current-password field is updated here; any error already
                            // shown on the new-password field stays as it is.
                            showCurrentPasswordErrors(event.validationErrors())
                        }
                        is ChangePasswordResult.ValidationFailure.NewPasswordValidationFailure -> {
                            showNewPasswordErrors(event.validationErrors())
                        }
                        is ChangePasswordResult.Error -> {
                            // The tag is set first so that the following error log is written
                            // under this fragment's logTag.
                            Logger2.tag(logTag)
                            Logger2.e(event.error, "ChangePassword")

                            // The message is built from the error, and the button's action is
                            // empty. With cancelable false the dialog is meant to close only
                            // through its button, and it is tagged with a separate analytics
                            // screen id.
                            showErrorAlertDialog {
                                copyFrom(event.error.errorMessageFor(requireContext()))
                                setButton(getString(R.string.close)) { }
                                cancelable = false
                                setErrorIcon()
                                analyticsScreenId = FirebaseAnalyticsScreenId.CONF_APP_PASSWORD_ERROR_POPUP
                            }
                        }
                        is ChangePasswordResult.Dismissed -> {
                            // Unlike Error, this case has no cause to log or translate, so it
                            // shows a fixed failure message without an analytics id.
                            showErrorAlertDialog {
                                message = getString(R.string.change_password_failed)
                                setButton(getString(R.string.close)) { }
                                cancelable = false
                                setErrorIcon()
                            }
                        }
                    }
                } // end collect
            }
        }
    }

    /**
     * Sets up both input fields, the submit and forgot-password actions, and records the screen
     * view.
     */
    override fun setupViews() {
        // Reads the root view before the fragment's own setup call
        val layoutRoot: View = binding.layout
        // requireView throws IllegalStateException if the fragment has no view yet, so setup
        // cannot go on without a view.
        requireView()

        with(binding.textInputCurrentPassword) {
            hint = getString(R.string.change_password_current_password_hint)
            helperText = getString(R.string.password_helper_input_text)
            errorIconDrawable = null
            endIconMode = TextInputLayout.END_ICON_PASSWORD_TOGGLE
            editText?.run {
                // The stored value is restored before the TextWatcher is attached, so this setText
                // does not send an extra PasswordChanged event back to the view model.
                setText(viewModel.uiState.value.currentPassword)
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {}

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        // A null CharSequence is sent as an empty string, so the view model never
                        // gets null.
                        viewModel.dispatch(ChangePasswordEvent.PasswordChanged(s?.toString() ?: ""))
                    }

                    override fun afterTextChanged(s: Editable?) {}
                })
                // An IME editor action sends the same PasswordFocusChanged(true) event as the
                // focus listener below.
                setEditorActions { viewModel.dispatch(ChangePasswordEvent.PasswordFocusChanged(true)) }
                // Focus on an empty field only clears the shown errors; otherwise the change is
                // validated.
                onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                    if (hasFocus && text.isNullOrEmpty()) showCurrentPasswordErrors(LinkedHashSet())
                    else viewModel.dispatch(ChangePasswordEvent.PasswordFocusChanged(true))
                }
            }
        }

        with(binding.textInputNewPassword) {
            hint = getString(R.string.change_password_new_password_hint)
            helperText = getString(R.string.password_helper_input_text)
            errorIconDrawable = null
            endIconMode = TextInputLayout.END_ICON_PASSWORD_TOGGLE
            editText?.run {
                // Restored before the watcher is added, for the same reason as the
                // current-password field.
                setText(viewModel.uiState.value.newPassword)
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {}

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        // Every keystroke sends the full new-password text, with null sent as an
                        // empty string.
                        viewModel.dispatch(ChangePasswordEvent.NewPasswordChanged(s?.toString() ?: ""))
                    }

                    override fun afterTextChanged(s: Editable?) {}
                })
                setEditorActions { viewModel.dispatch(ChangePasswordEvent.NewPasswordFocusChanged(true)) }
                // This works like the current-password field. Focusing an empty field passes an
                // empty set, which clears the shown error. Leaving the field, or focusing it while
                // it has text, always sends NewPasswordFocusChanged(true), whatever the value of
                // hasFocus.
                onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                    if (hasFocus && text.isNullOrEmpty()) showNewPasswordErrors(LinkedHashSet())
                    else viewModel.dispatch(ChangePasswordEvent.NewPasswordFocusChanged(true))
                }
            }
        }

        with(binding.buttonSubmit) {
            setThrottledClickListener {
                // Validation and the request are left to the view model; the result comes back
                // through actionChannel.
                viewModel.dispatch(ChangePasswordEvent.Submit.INSTANCE)
            }
        }

        with(binding.textForgotPassword) {
            setThrottledClickListener {
                // Opens the reset-password destination and passes the talbeLiaFragment destination
                // id.
                mainNavigator.navigate(
                    AppNavigator.NavDirection.HomeToResetPasswordBoDAccountDirection(R.id.talbeLiaFragment)
                )
            }
        }
        // Runs on every call to setupViews, so a recreated view logs the screen again.
        firebaseAnalyticsTracker.trackScreen(FirebaseAnalyticsScreenId.CONF_APP_PASSWORD)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both focus flags are reset to false after the view is gone, current password first and
        // then new password.
        arrayOf(
            ChangePasswordEvent.PasswordFocusChanged(false),
            ChangePasswordEvent.NewPasswordFocusChanged(false)
        ).forEach { viewModel.dispatch(it) }
    }

    override val navigationManager: MainNavigationManager
        get() = mainNavigationManager

    /**
     * A new configuration is built on each read, and it reads the toolbar from binding, so it is
     * valid only while the view exists.
     */
    override val navState: NavigationConfiguration
        get() = NavigationConfiguration(
            mainNavigator.navController,
            MainNavigationManager.destinations,
            "TalbeLiaFragment",
            binding.layoutHeader.toolbar,
            null
        )

//======================= private =====================================
    fun showCurrentPasswordErrors(validationErrors: Set<ChangePasswordValidationError>) {
        with(binding.textInputCurrentPassword) {
            // The first match wins, so the empty error takes priority over the format error. A set
            // holding both EMPTY_CURRENT_PASSWORD and INVALID_FORMAT_CURRENT_PASSWORD shows only
            // the empty message, and an empty set gives null.
            val message = when  {
                validationErrors.contains(
                    ChangePasswordValidationError.EMPTY_CURRENT_PASSWORD) ->
                        getString(R.string.password_empty_error)
                validationErrors.contains(
                    ChangePasswordValidationError.INVALID_FORMAT_CURRENT_PASSWORD) ->
                    getString(R.string.change_password_input_format_error)
                else -> null
            }
            // A null message clears the field's error, and the hint colours are set according to
            // whether an error is shown.
            error = message
            AppUtils.setHintColors(this, message == null)
        }
    }

    fun showNewPasswordErrors(validationErrors: Set<ChangePasswordValidationError>) {
        with(binding.textInputNewPassword) {
            // Same priority as the current-password field: an empty new password is reported
            // before a format error.
            val message = when  {
                validationErrors.contains(
                    ChangePasswordValidationError.EMPTY_NEW_PASSWORD) ->
                        getString(R.string.change_password_new_password_empty_error)
                validationErrors.contains(
                    ChangePasswordValidationError.INVALID_FORMAT_NEW_PASSWORD) ->
                    getString(R.string.change_password_input_format_error)
                else -> null
            }
            // Setting null clears the error that was shown earlier, and the hint colour then
            // follows the no-error state.
            error = message
            AppUtils.setHintColors(this, message == null)
        }
    }

    override fun onPause() {
        super.onPause()
        // Screenshots are allowed again whenever the screen is paused, so other screens are not
        // left blocked.
        requireActivity().enableScreenshots()
    }

    override fun onResume() {
        super.onResume()
        // Screenshots are blocked only while this screen is resumed and showing password input.
        requireActivity().disableScreenshots()
    }
}
