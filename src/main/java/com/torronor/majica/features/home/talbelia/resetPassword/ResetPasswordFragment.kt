/*
 * Runs the screen where the user enters and confirms a new password during a password reset.
 * setupViews wires both fields so every text change dispatches a change action to the view model,
 * while editor actions and focus changes dispatch focus-changed actions. setupListeners collects
 * uiState to drive the loading UI and the submit button, and reads one-shot results from
 * actionChannel to navigate, show an error dialog or render per-field errors. Screenshots are
 * blocked from onResume until onPause, and onDestroyView dispatches both focus actions with false.
 */
package com.torronor.majica.features.home.talbelia.resetPassword

import android.text.Editable
import android.text.TextWatcher
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import app.analytics.FirebaseAnalyticsTracker
import android.view.View
import app.auth.signinemail.ModelMapper.toErrorUi
import app.dialog.renderLoadingUI
import app.navigation.AppNavigator
import app.navigation.NavigationConfiguration
import app.shared.PasswordValidator
import app.resetpassword2.ResetPasswordAction
import app.resetpassword2.ResetPasswordFragmentArgs
import app.resetpassword2.ResetPasswordHiltFragment
import app.resetpassword2.ResetPasswordState
import app.util2.AppUtils
import app.ui.binding2.FragmentResetPasswordAuthBinding
import com.torronor.majica.features.erroralertdialog.showErrorAlertDialog
import app.ui.helpers.AppsFlyerTracker
import kotlinx.coroutines.flow.receiveAsFlow
import screenshot.disableScreenshots
import screenshot.enableScreenshots
import app.util2.setEditorActions
import com.torronor.majica.R
import com.torronor.majica.core.extensions.setThrottledClickListener
import com.torronor.majica.domain2.model.register.toAppsflyer
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenId
import com.torronor.majica.navigator.MainNavigationManager
import com.torronor.majica.viewbindingdelegate.FragmentViewBindingDelegate
import com.google.android.material.textfield.TextInputLayout
import javax.inject.Inject
import kotlinx.coroutines.launch

class ResetPasswordFragment :
	ResetPasswordHiltFragment(R.layout.fragment_reset_password_auth) {

	@Inject
	lateinit var mainNavigator: AppNavigator

	/**
	 * Returns the injected lateinit field, so calling it before Hilt injection throws
	 * UninitializedPropertyAccessException.
	 */
	override fun getNavigationManager(): MainNavigationManager = mainNavigationManager

	@Inject
	lateinit var mainNavigationManager: MainNavigationManager

	@Inject
	lateinit var firebaseAnalyticsTracker: FirebaseAnalyticsTracker

	private val binding by FragmentViewBindingDelegate(this, FragmentResetPasswordAuthBinding::class.java, null)

	val viewModel: ResetPasswordViewModel by viewModels()

	private val navArgs: ResetPasswordFragmentArgs by navArgs()

	override fun getDestination(): NavigationConfiguration {
		return NavigationConfiguration(
			mainNavigator.navController,
			MainNavigationManager.destinations,
			"TalbeLiaFragment",
			binding.layoutHeader.toolbar,
			null,
		)
	}

	override fun setupViews() {

		// The screen view is tracked each time setupViews runs.
		firebaseAnalyticsTracker.trackScreen(FirebaseAnalyticsScreenId.PASSFORGOT_INPUT)

		binding.textInputPassword.apply {

			this.hint = getString(R.string.reset_password_text_hint)
			this.helperText = getString(R.string.reset_password_confirm_text_helper)
			// Clearing the error icon means an error never takes the end slot used by the password
			// toggle set below.
			this.errorIconDrawable = null

			this.endIconMode = TextInputLayout.END_ICON_PASSWORD_TOGGLE

			// The saved text is restored before the watcher is attached, so restoring it does not
			// dispatch a NewPasswordChange.
			val initialPassword = viewModel.uiState.value.newPassword
			editText?.apply {
				setText(initialPassword)
				addTextChangedListener(object : TextWatcher {
					override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

					override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
						// A null CharSequence is sent as an empty string, so the view model always
						// receives a non-null password.
						viewModel.dispatch(ResetPasswordAction.NewPasswordChange(s?.toString().orEmpty()))
					}

					override fun afterTextChanged(s: Editable?) {}
				})

				setEditorActions {
					viewModel.dispatch(ResetPasswordAction.NewPasswordFocusChanged())
				}
				// Focus on an empty field only clears the shown errors.
				onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
					if (hasFocus && text.isNullOrEmpty()) showNewPasswordError(LinkedHashSet())
					else viewModel.dispatch(ResetPasswordAction.NewPasswordFocusChanged())
				}
			}
		}

		binding.textInputConfirmPassword.apply {

			this.hint = getString(R.string.reset_password_confirm_text_hint)
			this.helperText = getString(R.string.reset_password_confirm_text_helper)
			this.errorIconDrawable = null

			this.endIconMode = TextInputLayout.END_ICON_PASSWORD_TOGGLE

			// Same order as the new-password field: restore first, then attach the watcher, so
			// restoring does not echo back as a change action.
			val initialPassword = viewModel.uiState.value.confirmPassword
			editText?.apply {
				setText(initialPassword)
				addTextChangedListener(object : TextWatcher {
					override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

					override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
						viewModel.dispatch(ResetPasswordAction.ConfirmPasswordChange(s?.toString().orEmpty()))
					}

					override fun afterTextChanged(s: Editable?) {}
				})

				setEditorActions {
					viewModel.dispatch(ResetPasswordAction.ConfirmPasswordFocusChanged())
				}
				// Same rule as the new-password field: gaining focus while empty clears the errors
				// through an empty set, and every other focus change dispatches the focus action.
				onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
					if (hasFocus && text.isNullOrEmpty()) showConfirmPasswordError(LinkedHashSet())
					else viewModel.dispatch(ResetPasswordAction.ConfirmPasswordFocusChanged())
				}
			}
		}

		binding.buttonResetSubmit.setThrottledClickListener {
			// The button dispatches NoOpAction.INSTANCE and nothing else; the fragment starts no
			// request itself.
			viewModel.dispatch(ResetPasswordAction.NoOpAction.INSTANCE)
		}
	}

	override fun setupListeners() {

		val uiState = viewModel.uiState
		val uiStateOwner = viewLifecycleOwner
		uiStateOwner.lifecycleScope.launch {
			// Collection runs only while the view is at least STARTED and restarts on return, and
			// it ends with the view lifecycle.
			uiStateOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
				uiState.collect { state ->

					renderLoadingUI(state.isLoading)
					// Enabled only when both fields are non-empty, match passwordRegex and are
					// equal; for example, two valid but different passwords keep the button
					// disabled.
					binding.buttonResetSubmit.isEnabled = state.isPasswordInputValid()
				}
			}
		}

		// receiveAsFlow hands each sent action to a single collector once, so a navigation or
		// dialog is not replayed when collection restarts.
		val actionFlow = viewModel.actionChannel.receiveAsFlow()
		val actionOwner = viewLifecycleOwner
		actionOwner.lifecycleScope.launch {
			actionOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
				actionFlow.collect { action ->
					when (action) {

						is ResetPasswordState.ResetSucceeded -> {
							// Navigation happens first, and the AppsFlyer sync runs only when the
							// result carries an appsflyer payload.
							navigateToResult()
							action.appsflyer?.let { dto ->
								AppsFlyerTracker.syncAppsFlyer(this@ResetPasswordFragment, dto.toAppsflyer())
							}
						}

						is ResetPasswordState.ResetFailed -> showErrorAlertDialog {
							setError(action.appError.toErrorUi(requireContext()))
							setPositiveButton(getString(R.string.close)) {}
							// The dialog cannot be dismissed by back or an outside tap, so it
							// closes only through the Close button.
							cancelable = false
						}

						is ResetPasswordState.ValidationErrorsState.NewPasswordErrors -> showNewPasswordError(
							action.validationErrors(),
						)

						is ResetPasswordState.ValidationErrorsState.ConfirmPasswordErrors -> showConfirmPasswordError(
							action.validationErrors(),
						)
						else -> Unit
					}
				}
			}
		}
	}

	private fun navigateToResult() {
		// A missing popBackTo is passed as 0.
		mainNavigator.navigate(
			AppNavigator.NavDirection.ResetPasswordToCompletedDirection(
				navArgs.args.popBackTo ?: 0,
			),
		)
	}

	/**
	 * Shows at most one message, with EMPTY_NEW_PASSWORD taking precedence over
	 * INVALID_FORMAT_NEW_PASSWORD; an empty set clears the error and passes true to setHintColors.
	 */
	fun showNewPasswordError(validationErrors: Set<ResetPasswordPasswordValidationError>) {

		val errorText =
			when {
				validationErrors.contains(ResetPasswordPasswordValidationError.EMPTY_NEW_PASSWORD) ->
					getString(R.string.reset_password_empty_error)

				validationErrors.contains(ResetPasswordPasswordValidationError.INVALID_FORMAT_NEW_PASSWORD) ->
					getString(R.string.reset_password_input_format_error)

				else -> null
			}

		binding.textInputPassword.apply {
			this.error = errorText
			AppUtils.setHintColors(this, errorText == null)
		}
	}

	/**
	 * Checks run in order empty, format, then mismatch, so a set holding both
	 * INVALID_FORMAT_CONFIRM_PASSWORD and the not-match error shows only the format message.
	 */
	fun showConfirmPasswordError(validationErrors: Set<ResetPasswordPasswordValidationError>) {

		val errorText =
			when {
				validationErrors.contains(ResetPasswordPasswordValidationError.EMPTY_CONFIRM_PASSWORD) ->
					getString(R.string.reset_password_empty_error)

				validationErrors.contains(ResetPasswordPasswordValidationError.INVALID_FORMAT_CONFIRM_PASSWORD) ->
					getString(R.string.reset_password_input_format_error)

				validationErrors.contains(ResetPasswordPasswordValidationError.INVALID_FORMAT_CONFIRM_PASSWORD_NOT_MATCH) -> {
					getString(R.string.reset_password_pass_not_match)
				}

				else -> null
			}

		binding.textInputConfirmPassword.apply {
			this.error = errorText
			AppUtils.setHintColors(this, errorText == null)
		}
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// Both focus actions are dispatched with false after the view is gone, so the view model
		// receives them once the fields no longer exist.
		viewModel.dispatch(ResetPasswordAction.NewPasswordFocusChanged(false))
		viewModel.dispatch(ResetPasswordAction.ConfirmPasswordFocusChanged(false))
	}

	override fun onResume() {
		super.onResume()
		// Screenshots are blocked only while the fragment is resumed; onPause turns them back on
		// for the rest of the activity.
		requireActivity().disableScreenshots()
	}

	override fun onPause() {
		super.onPause()
		requireActivity().enableScreenshots()
	}
}

/**
 * Both passwords are non-empty, match the password rules and are equal.
 */
private fun ResetPasswordUiState.isPasswordInputValid(): Boolean =
	newPassword == confirmPassword &&
		newPassword.isNotEmpty() && PasswordValidator.passwordRegex.matches(newPassword) &&
		confirmPassword.isNotEmpty() && PasswordValidator.passwordRegex.matches(confirmPassword)
