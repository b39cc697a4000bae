/*
 * Drives the password-reset input screen. Two password fields send each keystroke, IME action and
 * focus change to UpdatePasswordViewModel as events, and a throttled button sends SubmitClicked.
 * bindData collects three streams while the view is at least STARTED: caution notes, which are
 * shown only when arriving from email; UI state, which drives the loading overlay and enables the
 * button; and one-shot results, which show field errors, navigate on success or open an error
 * dialog. Field text is refilled from the ViewModel's current state, so the ViewModel holds the
 * entered passwords across view recreation.
 */
package com.torronor.majica.features.auth.updatepassword

import com.torronor.majica.features.auth.navigator.authNavigatorLazy
import com.torronor.majica.features.auth.navigator.authAppBarConfigLazy
import analytics.FirebaseAnalyticsTracker
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import com.torronor.majica.R
import com.torronor.majica.caution.api.CautionStatementUI
import com.torronor.majica.caution.api.CautionStatementViewModel
import com.torronor.majica.core.extensions.setThrottledClickListener
import com.torronor.majica.core2.utils.setTextHtml
import com.torronor.majica.features.auth.updatepassword.UpdatePasswordValidationError.EMPTY_NEW_PASSWORD
import com.torronor.majica.features.auth.updatepassword.UpdatePasswordValidationError.EMPTY_NEW_PASSWORD_CONFIRM
import com.torronor.majica.features.auth.updatepassword.UpdatePasswordValidationError.INVALID_FORMAT_NEW_PASSWORD
import com.torronor.majica.features.auth.updatepassword.UpdatePasswordValidationError.INVALID_FORMAT_NEW_PASSWORD_CONFIRM
import com.torronor.majica.features.auth.updatepassword.UpdatePasswordValidationError.NOT_MATCH_NEW_PASSWORD_CONFIRM
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenId
import com.torronor.majica.navigator.MainNavigationManager
import com.torronor.majica.viewbindingdelegate.FragmentViewBindingDelegate
import com.google.android.material.textfield.TextInputLayout
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.UpdatePasswordBinding
import deeplink.UriResolver
import app.ui.helpers.AppsFlyerTracker
import com.torronor.majica.features.erroralertdialog.showErrorAlertDialog
import app.ui.helpers.resetSoftInputMode
import app.ui.helpers.setAdjustResizeMode
import java.net.URLDecoder
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.dialog.renderLoadingUI
import logging.Logger2
import app.auth.signinemail.ModelMapper.toReadableError
import app.navigation.AppNavigator
import app.navigation.NavigationConfiguration
import navigator.AuthNavigator
import maps.bitmap.HiltUpdatePasswordFragment
import maps.bitmap.UpdatePasswordEvent
import maps.bitmap.UpdatePasswordFragmentArgs
import maps.bitmap.UpdatePasswordResult
import kotlinx.coroutines.flow.receiveAsFlow
import app.util2.setEditorActions
import app.util2.AppUtils

@AndroidEntryPoint
class UpdatePasswordFragment : HiltUpdatePasswordFragment(R.layout.fragment_update_password) {

    /**
     * The trailing block dispatches focus-lost for both fields, so the ViewModel does not keep
     * either field marked as focused once the delegate runs it. When it runs is decided by
     * FragmentViewBindingDelegate.
     */
    val binding by FragmentViewBindingDelegate(this, UpdatePasswordBinding::class.java) {
        viewModel.dispatch(UpdatePasswordEvent.NewPasswordFocusChanged(false))
        viewModel.dispatch(UpdatePasswordEvent.NewPasswordConfirmFocusChanged(false))
    }

    @Inject
    lateinit var viewModelFactory: AppNavigator

    @Inject
    lateinit var mainNavigationManager: MainNavigationManager

    @Inject
    lateinit var uriHandler: UriResolver

    @Inject
    lateinit var firebaseAnalyticsTracker: FirebaseAnalyticsTracker

    /**
     * Source of uiState, actionChannel and dispatch. Every user input in this class reaches it
     * only through dispatch.
     */
    val viewModel: UpdatePasswordViewModel by viewModels()
    private val cautionViewModel: CautionStatementViewModel by viewModels()
    private val appBarConfiguration by authAppBarConfigLazy()

    private val authNavigator: AuthNavigator by authNavigatorLazy()

    private val navArgs: UpdatePasswordFragmentArgs by navArgs()
    /**
     * Pairs with onResume: adjust-resize is active only while this screen is resumed, so the next
     * screen is not left with this soft-input mode.
     */
    override fun onPause() {
        super.onPause()
        requireActivity().resetSoftInputMode()
    }

    override fun onResume() {
        super.onResume()
        requireActivity().setAdjustResizeMode()
    }

    override val navigationManager: MainNavigationManager
        get() = mainNavigationManager

    /**
     * Built fresh on each read and reads binding, so it is valid only while the view exists.
     */
    override val navState: NavigationConfiguration
        get() = NavigationConfiguration(
            authNavigator.findNavController(this),
            appBarConfiguration,
            "UpdatePasswordFragment",
            binding.layoutHeader.toolbar,
            null,
        )

    override fun setupViews() {
        // The analytics screen id depends on isFromEmail, so the email-link path and the in-app
        // forgot-password path are counted separately.
        firebaseAnalyticsTracker.trackScreen(if (navArgs.args.isFromEmail)
            FirebaseAnalyticsScreenId.PASSFORGOT_EMAIL_PASSREST_INPUT
        else
            FirebaseAnalyticsScreenId.PASSFORGOT_PASSREST_INPUT)
        binding.root
        requireView()
        binding.newPassword.apply {
            hint = getString(R.string.update_password_title_hint)
            helperText = getString(R.string.update_password_helper_text)
            // With no error icon, the end slot keeps the password visibility toggle while an error
            // is shown.
            errorIconDrawable = null
            endIconMode = TextInputLayout.END_ICON_PASSWORD_TOGGLE
            editText?.apply {
                // The saved text is restored before the watcher is attached, so restoring it does
                // not echo a NewPasswordChanged event back to the ViewModel.
                setText(viewModel.uiState.value.password)
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        // A null CharSequence is sent as "", so the ViewModel always receives a
                        // non-null password.
                        viewModel.dispatch(UpdatePasswordEvent.NewPasswordChanged(s?.toString() ?: ""))
                    }

                    override fun afterTextChanged(s: Editable?) {
                    }
                })
                // Pressing the IME action reports this field as focused. What that changes, such
                // as triggering validation, is decided in the ViewModel.
                setEditorActions {
                    viewModel.dispatch(UpdatePasswordEvent.NewPasswordFocusChanged(true))
                }
                setOnFocusChangeListener { _, hasFocus ->
                    viewModel.dispatch(UpdatePasswordEvent.NewPasswordFocusChanged(hasFocus))
                }
            }
        }

        binding.newPasswordConfirm.apply {
            hint = getString(R.string.update_password_confirm_hint)
            helperText = getString(R.string.update_password_helper_text)
            errorIconDrawable = null
            endIconMode = TextInputLayout.END_ICON_PASSWORD_TOGGLE
            editText?.apply {
                // Same ordering as the first field: restore first, then listen, so the restore
                // sends no change event.
                setText(viewModel.uiState.value.confirmPassword)
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        viewModel.dispatch(UpdatePasswordEvent.NewPasswordConfirmChanged(s?.toString() ?: ""))
                    }

                    override fun afterTextChanged(s: Editable?) {
                    }
                })
                setEditorActions {
                    viewModel.dispatch(UpdatePasswordEvent.NewPasswordConfirmFocusChanged(true))
                }
                setOnFocusChangeListener { _, hasFocus ->
                    viewModel.dispatch(UpdatePasswordEvent.NewPasswordConfirmFocusChanged(hasFocus))
                }
            }
        }
        // Throttling stops rapid taps from dispatching several SubmitClicked events. The button is
        // also disabled whenever validation errors exist.
        binding.btnSubmit.setThrottledClickListener {
            viewModel.dispatch(UpdatePasswordEvent.SubmitClicked.instance)
        }
    }

    /**
     * Each collector uses repeatOnLifecycle(STARTED) on the view lifecycle. Collection stops when
     * the view goes below STARTED and restarts on the next start, so no UI is touched while the
     * view is stopped or destroyed.
     */
    override fun bindData() {
        val cautionState = cautionViewModel.state
        val cautionOwner = viewLifecycleOwner
        cautionOwner.lifecycleScope.launch {
            cautionOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                cautionState.collect { caution ->
                    if (navArgs.args.isFromEmail) {
                        caution?.note?.passforgotEmailPassrestInput?.let {
                            showNoteDetail(it)
                        }
                    }
                }
            }
        }
        val uiState = viewModel.uiState
        val uiStateOwner = viewLifecycleOwner
        uiStateOwner.lifecycleScope.launch {
            uiStateOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                uiState.collect { state ->
                    renderLoadingUI(state.isLoading)
                    // Submit is enabled only when the validation error set is empty. For example,
                    // with {EMPTY_NEW_PASSWORD} in the set, the button stays disabled.
                    binding.btnSubmit.isEnabled = state.validationErrors.isEmpty()
                }
            }
        }
        // receiveAsFlow hands each action to a single collector once, so a result such as a
        // success is not replayed when collection restarts.
        val actions = viewModel.actionChannel.receiveAsFlow()
        val actionOwner = viewLifecycleOwner
        actionOwner.lifecycleScope.launch {
            actionOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                actions.collect { action ->
                    when (action) {
                        is UpdatePasswordResult.ValidationFailure.NewPasswordValidationFailure -> showNewPasswordErrors(
                            action.newPasswordValidationError()
                        )
                        is UpdatePasswordResult.ValidationFailure.PasswordValidationFailure -> showConfirmPasswordErrors(
                            action.passwordValidationError()
                        )
                        is UpdatePasswordResult.UpdatePasswordSuccess -> {
                            // isFromEmail is forwarded, so the completion screen knows which reset
                            // path led to it.
                            authNavigator.navigate(
                                this@UpdatePasswordFragment,
                                AuthNavigator.AuthAction.UpdatePasswordToUpdatePasswordCompletion(
                                    navArgs.args.isFromEmail
                                )
                            )
                            // The AppsFlyer sync runs only when the result carries a value.
                            action.appsflyer?.let {
                                AppsFlyerTracker.syncAppsFlyer(this@UpdatePasswordFragment, it)
                            }
                        }
                        is UpdatePasswordResult.UpdatePasswordError -> {
                            // The error is logged under this fragment's tag before it is converted
                            // to readable text for the dialog.
                            Logger2.setTag(logTag)
                            Logger2.logError(action.error, "UpdatePassword")
                            showErrorAlertDialog {
                                val error = action.error.toReadableError(requireContext())
                                messageText = error.message
                                readableError = error
                                setNegativeButton(this@UpdatePasswordFragment.getString(R.string.close)) {}
                                // The dialog is not cancelable, so only the Close button dismisses
                                // it.
                                cancelable = false
                                setErrorIcon()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Only one message is shown, and an empty password takes priority over a bad format. For
     * example, {EMPTY_NEW_PASSWORD, INVALID_FORMAT_NEW_PASSWORD} shows the empty-error text. A set
     * with neither error clears the error and passes true to setHintColors.
     */
    private fun showNewPasswordErrors(errors: Set<UpdatePasswordValidationError>) {
        val helperText = when {
            errors.contains(EMPTY_NEW_PASSWORD) -> getString(R.string.update_password_empty_error)
            errors.contains(INVALID_FORMAT_NEW_PASSWORD) -> getString(R.string.update_password_type_error)
            else -> null
        }
        binding.newPassword.let { layout ->
            layout.error = helperText
            AppUtils.setHintColors(layout, helperText == null)
        }
    }

    /**
     * Priority is empty, then invalid format, then mismatch. For example,
     * {INVALID_FORMAT_NEW_PASSWORD_CONFIRM, NOT_MATCH_NEW_PASSWORD_CONFIRM} shows the type error,
     * and the mismatch message appears only once the format check passes.
     */
    private fun showConfirmPasswordErrors(errors: Set<UpdatePasswordValidationError>) {
        val helperText = when {
            errors.contains(EMPTY_NEW_PASSWORD_CONFIRM) -> getString(R.string.update_password_empty_error)
            errors.contains(INVALID_FORMAT_NEW_PASSWORD_CONFIRM) -> getString(R.string.update_password_type_error)
            errors.contains(NOT_MATCH_NEW_PASSWORD_CONFIRM) -> getString(R.string.update_password_not_match)
            else -> null
        }
        binding.newPasswordConfirm.let { layout ->
            layout.error = helperText
            AppUtils.setHintColors(layout, helperText == null)
        }
    }

    /**
     * First replaces each link's replaceKey with its caption in the description, then makes the
     * first occurrence of each caption clickable. For example, description "See {k}" with
     * replaceKey "{k}" and caption "help" becomes "See help", with a span over indices 4 to 8. A
     * null links list gives plain text with no spans.
     */
    private fun showNoteDetail(notDetail: CautionStatementUI.NoteDetailUI) {
        binding.preventiveMeasures.text = notDetail.title
        var replaceText = notDetail.description
        val logLinks = mutableListOf<CautionStatementUI.LinkUI>()
        notDetail.links?.forEach { link ->
            logLinks.add(link)
            replaceText = replaceText.replace(link.replaceKey, link.caption)
        }
        val logTn = SpannableString(replaceText)
        logLinks.forEach { link ->
            val linkClickIndex = logTn.indexOf(link.caption)
            if (linkClickIndex != -1) {
                val clickSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // The stored URL is percent-decoded as UTF-8 before it is parsed. The
                        // resolve call is launched in the view lifecycle scope, so it is cancelled
                        // if the view is destroyed.
                        val url = URLDecoder.decode(link.url, "UTF-8")
                        viewLifecycleOwner.lifecycleScope.launch {
                            uriHandler.resolve(url.toUri())
                        }
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        // Link text is drawn without an underline in the error50 color. The color
                        // is read from the context on every draw.
                        ds.isUnderlineText = false
                        ds.color = ContextCompat.getColor(requireContext(), R.color.error50)
                    }
                }
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing if text is inserted at
                // either edge.
                logTn.setSpan(
                    clickSpan,
                    linkClickIndex,
                    linkClickIndex + link.caption.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        binding.noteContent.text = logTn
        // Without LinkMovementMethod, the TextView would not pass taps to the ClickableSpan, so
        // onClick would never run.
        binding.noteContent.movementMethod = LinkMovementMethod.getInstance()
    }

}
