/*
 * Runs the sign-up screen where a user enters a phone number, a password and its confirmation, and
 * leaves validation and submission to SignUpViewModel through dispatched SignUpEvent values.
 * setupViews refills the fields from the view model's current uiState and wires text watchers,
 * editor actions and focus listeners. bindData collects the view model's action channel, its
 * uiState and the caution statement state while the view is at least STARTED. Validation results
 * set or clear each field's error text. A Success result stores AuthInformation in the shared
 * AuthViewModel and navigates to the SMS step, and a Failure shows an error dialog. The keyboard
 * padding listener is created in setupViews, registered in onResume and removed in onPause.
 */
package com.torronor.majica.features.auth.signup

import com.torronor.majica.features.auth.navigator.authNavigatorLazy
import com.torronor.majica.features.auth.navigator.authAppBarConfigLazy
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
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
import androidx.navigation.ui.AppBarConfiguration
import com.torronor.majica.R
import com.torronor.majica.caution.api.CautionStatementUI
import com.torronor.majica.caution.api.CautionStatementViewModel
import com.torronor.majica.domain.model.SMSAuth
import com.torronor.majica.features.auth.AuthInformation
import com.torronor.majica.features.auth.AuthViewModel
import com.torronor.majica.features.auth.authViewModelLazy
import app.databinding.FragmentSignUpBinding
import navigator.AuthNavigator
import com.torronor.majica.features.auth.navigator.args.SignUpArgs
import com.torronor.majica.features.auth.navigator.args.SmsArgs
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsEvent
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenId
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenParam
import com.torronor.majica.navigator.MainNavigationManager
import com.torronor.majica.viewbindingdelegate.FragmentViewBindingDelegate
import com.google.android.material.textfield.TextInputLayout
import app.analytics.FirebaseAnalyticsTracker
import app.auth.cardauth.FormFocusListener
import app.dialog.LoadingDialogs
import app.auth.signinemail.ModelMapper.toReadableError
import logging.Logger2
import app.navigation.AppNavigator
import app.navigation.NavigationConfiguration
import app.navigation.signup.FieldFocusChangeListener
import app.navigation.signup.InjectableFragment
import app.navigation.signup.KeyboardPaddingListener
import app.navigation.signup.PasswordConfirmTextWatcher
import app.navigation.signup.PasswordTextWatcher
import app.navigation.signup.PhoneTextWatcher
import app.navigation.signup.SignUpEvent
import app.navigation.signup.SignUpFragmentArgs
import app.navigation.signup.SignUpResult
import app.ui.helpers.resetSoftInputMode
import app.ui.helpers.setAdjustResizeMode
import app.ui.helpers.AppsFlyerTracker
import deeplink.UriResolver
import app.util2.AppUtils
import dagger.hilt.android.AndroidEntryPoint
import java.net.URLDecoder
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import com.torronor.majica.features.erroralertdialog.showErrorAlertDialog

@AndroidEntryPoint
class SignUpFragment : InjectableFragment(R.layout.fragment_sign_up) {

    val viewModel: SignUpViewModel by viewModels()

    /**
     * Read once, on first access, from the navigation arguments. LazyThreadSafetyMode.NONE skips
     * synchronization, so it is only read from main-thread callbacks such as setupViews and
     * handleAction.
     */
    private val args: SignUpArgs by lazy(LazyThreadSafetyMode.NONE) {
        navArgs<SignUpFragmentArgs>().value.args
    }

    /**
     * Receives the AuthInformation built on a successful sign-up, and onDestroy sets it back to
     * null.
     */
    private val authViewModel: AuthViewModel by authViewModelLazy

    private val cautionStatementViewModel: CautionStatementViewModel by viewModels()

    /**
     * Created in setupViews for the root view and layoutRoot. It is added to the view tree
     * observer in onResume, removed in onPause, and dropped in onDestroyView along with the view.
     */
    private var layoutListener: KeyboardPaddingListener? = null

    private val authNavigator: AuthNavigator by authNavigatorLazy()

    private val appBarConfiguration: AppBarConfiguration by authAppBarConfigLazy()

    val binding: FragmentSignUpBinding by FragmentViewBindingDelegate(this, FragmentSignUpBinding::class.java, null)

    @Inject
    lateinit var mainNavigationManager: MainNavigationManager

    @Inject
    lateinit var firebaseAnalyticsTracker: FirebaseAnalyticsTracker

    @Inject
    lateinit var uriHandler: UriResolver

    @Inject
    lateinit var mainNavigator: AppNavigator

    override val navigationManager: MainNavigationManager
        get() = mainNavigationManager

    /**
     * Rebuilt on every read from this fragment's nav controller and the header toolbar, so reading
     * it needs the view to exist.
     */
    override val navState: NavigationConfiguration?
        get() = NavigationConfiguration(
        authNavigator.findNavController(this),
        appBarConfiguration,
        "SignUpFragment",
        binding.layoutHeader.toolbar,
        null
    )


    override fun bindData() {
        with(viewModel) {
            // A value sent to a channel is taken by one collector only, so each result is handled
            // once and not replayed the way a state flow would be.
            val event = actionChannel.receiveAsFlow()

            viewLifecycleOwner.lifecycleScope.launch {
                // Collection is cancelled when the view drops below STARTED and restarted when it
                // returns, so handleAction touches the binding only while the view is started.
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    event.collect { action ->
                        handleAction(action)
                    }
                }
            }

            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    uiState.collect {
                        LoadingDialogs.renderLoadingUI(this@SignUpFragment, it.isLoading)
                        // Any remaining validation error in the state disables the register
                        // button, and an empty error set enables it.
                        binding.btnRegister.isEnabled = it.validationErrors.isEmpty()
                    }
                }
            }
        }

        with(cautionStatementViewModel) {
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Only this screen's note is shown. A null state, note or entry leaves the
                    // note views as they are.
                    state.collect { ui ->
                        ui?.note?.mclRegIdentifyMobileInput?.let { showNoteDetail(it) }
                    }
                }
            }
        }
    }

    /**
     * Each validation branch picks at most one message for its own field by checking errors in a
     * fixed priority, so only the first match is shown. Success moves on to the SMS step and
     * Failure shows a dialog.
     */
    private fun handleAction(action: SignUpResult) {

        when (action) {
            is SignUpResult.ValidationResult.PasswordValidation -> {
                with(binding.textInputLayoutPassword) {
                    var helperText: String? = null

                    // The empty check comes first, so when both EMPTY_PASSWORD and
                    // INVALID_FORMAT_PASSWORD are present, only the empty-field message appears.
                    if (action.validationErrors().contains(SignUpUiState.SignUpValidationError.EMPTY_PASSWORD)) {
                        helperText = getString(R.string.auth_sign_up_edt_pass_empty_error)
                    } else if (action.validationErrors()
                            .contains(SignUpUiState.SignUpValidationError.INVALID_FORMAT_PASSWORD)
                    ) {
                        helperText = getString(R.string.auth_sign_up_edt_pass_format_error)
                    }
                    // A null value clears any message set by an earlier result, so correcting the
                    // input removes the previous error.
                    error = helperText

                    // The hint colours follow the outcome: true when no error text was chosen.
                    AppUtils.setHintColors(this, helperText == null)
                }
            }

            is SignUpResult.ValidationResult.PasswordConfirmValidation -> {
                with(binding.textInputLayoutPasswordConfirm) {
                    var helperText: String? = null

                    // The priority is empty confirmation, then invalid confirmation, then mismatch
                    // with the password.
                    if (action.validationErrors()
                            .contains(SignUpUiState.SignUpValidationError.EMPTY_CONFIRM_PASSWORD)
                    ) {
                        helperText = getString(R.string.auth_sign_up_edt_confirm_pass_empty_error)
                    } else if (action.validationErrors()
                            .contains(SignUpUiState.SignUpValidationError.INVALID_PASSWORD_CONFIRMATION)
                    ) {
                        helperText = getString(R.string.auth_sign_up_edt_pass_format_error)
                    } else if (action.validationErrors()
                            .contains(SignUpUiState.SignUpValidationError.NOT_MATCH_PASSWORD_CONFIRMATION)
                    ) {
                        helperText =
                            getString(R.string.auth_sign_up_edt_pass_confirm_error_not_match)
                    }
                    error = helperText

                    AppUtils.setHintColors(
                        this,
                        helperText == null
                    )
                }
            }

            is SignUpResult.ValidationResult.PhoneValidation -> {
                with(binding.textInputLayoutPhone) {
                    var helperText: String? = null

                    // The priority is empty, then length, then format. For example, a list holding
                    // both INVALID_LENGTH_PHONE_NUMBER and INVALID_FORMAT_PHONE_NUMBER yields the
                    // length message.
                    if (action.validationErrors()
                            .contains(SignUpUiState.SignUpValidationError.EMPTY_PHONE_NUMBER)
                    ) {
                        helperText = getString(R.string.auth_sign_up_edt_phone_empty_error)
                    } else if (action.validationErrors()
                            .contains(SignUpUiState.SignUpValidationError.INVALID_LENGTH_PHONE_NUMBER)
                    ) {
                        helperText = getString(R.string.auth_sign_up_edt_phone_length_error)
                    } else if (action.validationErrors()
                            .contains(SignUpUiState.SignUpValidationError.INVALID_FORMAT_PHONE_NUMBER)
                    ) {
                        helperText =
                            getString(R.string.auth_sign_up_edt_phone_format_error)
                    }
                    error = helperText
                    AppUtils.setHintColors(this, helperText == null)
                }
            }

            is SignUpResult.Success -> {

                // Log success event
                Logger2.log("SIGNUP Successfully")

                val smsAuth: SMSAuth = action.smsAuth
                // Null when the screen was not opened with card data. In that case pinno stays
                // null and isCardAuth falls back to false.
                val cardAuthLogin: SignUpArgs.CardAuthData? = args.cardAuthData
                // Set before navigating, using the phone and password from the result and the card
                // number and tokens from the SMS auth data.
                authViewModel.authInformation =
                    AuthInformation(
                        phoneNumber = action.phone,
                        password = action.password,
                        cardno = smsAuth.cardno,
                        pinno = cardAuthLogin?.pinno,
                        accessToken = smsAuth.accessToken,
                        authToken = smsAuth.authToken,
                        isCardAuth = cardAuthLogin?.isCardAuth ?: false
                    )

                // The same credentials and tokens also travel as navigation arguments, together
                // with memberInfo and isCardLess from this screen's own arguments and the note's
                // description and title.
                val smsArgs = SmsArgs.SmsSignUpArgs(
                    authToken = smsAuth.authToken,
                    accessToken = smsAuth.accessToken,
                    phoneNumber = action.phone,
                    password = action.password,
                    memberInfo = args.memberInfo,
                    cardno = smsAuth.cardno,
                    note = SmsArgs.SmsSignUpArgs.Note(smsAuth.note.description, smsAuth.note.title),
                    isCardLess = args.isCardLess,
                )

                authNavigator.navigate(
                    this@SignUpFragment,
                    AuthNavigator.AuthAction.SignUpToSms(smsArgs)
                )
            }

            is SignUpResult.Failure -> {
                // isCardLess is nullable, so only an explicit true selects the MCL screen id. Both
                // null and false log the regular id.
                firebaseAnalyticsTracker.trackScreen(
                    if (args.isCardLess == true)
                        FirebaseAnalyticsScreenId.MCL_REG_IDENTIFI_MOBILE_INPUT_ERROR_POPUP
                    else
                        FirebaseAnalyticsScreenId.REG_IDENTIFI_MOBILE_INPUT_ERROR_POPUP
                )

                // The error is turned into readable text with the current context, and cancelable
                // is turned off so the close button is the way to dismiss the dialog.
                this@SignUpFragment.showErrorAlertDialog {
                    setError(action.error.toReadableError(requireContext()))
                    setPositiveButton(getString(R.string.auth_close)) {}
                    cancelable = false
                }
            }
        }
    }

    override fun setupViews() {
        // Fields are refilled from the view model's current state so earlier input reappears. This
        // happens before the watchers below are attached, so restoring the text triggers none of
        // them.
        val state: SignUpUiState = viewModel.uiState.value

        binding.textInputLayoutPhone.editText!!.setText(state.phone)
        binding.textInputLayoutPassword.editText!!.setText(state.password)
        binding.textInputLayoutPasswordConfirm.editText!!.setText(state.passwordConfirm)

        binding.textInputLayoutPhone.apply {
            hint = getString(R.string.auth_sign_up_edt_phone_title)

            with(editText!!) {
                // With no transformation method, the phone digits are shown as typed.
                transformationMethod = null
                addTextChangedListener(PhoneTextWatcher(this@SignUpFragment))
                // Pressing the keyboard action key sends PhoneFocusChanged(true). onDestroyView
                // sends the same event with false.
                AppUtils.setEditorActions(this@with) {
                    viewModel.dispatch(
                        SignUpEvent.PhoneFocusChanged(
                            true
                        )
                    )
                }
                // The phone and confirmation fields use FieldFocusChangeListener, while the
                // password field uses FormFocusListener.
                onFocusChangeListener = FieldFocusChangeListener(this, this@SignUpFragment, 0)
            }
        }

        binding.textInputLayoutPassword.apply {
            hint = getString(R.string.auth_sign_up_edt_pass_title)
            helperText = getString(R.string.auth_sign_up_edt_pass_help)
            // Removing the error icon leaves the end slot for the password visibility toggle set
            // on the next line.
            errorIconDrawable = null
            endIconMode = TextInputLayout.END_ICON_PASSWORD_TOGGLE

            with(editText!!) {
                addTextChangedListener(PasswordTextWatcher(this@SignUpFragment))
                AppUtils.setEditorActions(this@with) {
                    viewModel.dispatch(
                        SignUpEvent.PasswordFocusChanged(
                            true
                        )
                    )
                }
                onFocusChangeListener = FormFocusListener(this, this@SignUpFragment, 4)
            }
        }
        binding.textInputLayoutPasswordConfirm.apply {
            hint = getString(R.string.auth_sign_up_edt_pass_confirm_title)
            helperText = getString(R.string.auth_sign_up_edt_pass_help)
            // Set up the same way as the password field: same helper text, no error icon and a
            // visibility toggle.
            errorIconDrawable = null
            endIconMode = TextInputLayout.END_ICON_PASSWORD_TOGGLE

            with(editText!!) {
                addTextChangedListener(
                    PasswordConfirmTextWatcher(this@SignUpFragment)
                )
                AppUtils.setEditorActions(this@with) {
                    viewModel.dispatch(
                        SignUpEvent.PasswordConfirmFocusChanged(true)
                    )
                }
                onFocusChangeListener = FieldFocusChangeListener(this, this@SignUpFragment, 1)
            }
        }

        // Each tap sends the shared Submit instance, and the view model answers through the action
        // channel collected in bindData.
        binding.btnRegister.setOnClickListener { viewModel.dispatch(SignUpEvent.Submit.INSTANCE) }

        val content = binding.layoutRoot
        // requireView works here because the view already exists. The listener is only constructed
        // at this point and is registered later, in onResume.
        layoutListener = KeyboardPaddingListener(requireView(), content)

        // The event name and card type are fixed strings, sent the same way whether or not the
        // flow is card-less.
        AppsFlyerTracker.trackEvent(
            this@SignUpFragment,
            "onboarding.newsignup.appmajica.phone.screen",
            mapOf(
                "card_type" to "app_majica"
            ),
            0
        )

        firebaseAnalyticsTracker.trackScreen(
            if (args.isCardLess == true)
                FirebaseAnalyticsScreenId.MCL_REG_IDENTIFI_MOBILE_INPUT
            else
                FirebaseAnalyticsScreenId.REG_IDENTIFI_MOBILE_INPUT
        )
        // Logs a screen view with the same screen name and card type that were sent to AppsFlyer
        // above.
        firebaseAnalyticsTracker.logEvent(
            FirebaseAnalyticsEvent.SCREEN_VIEW,
            mapOf(
                FirebaseAnalyticsScreenParam.FIREBASE_SCREEN to "onboarding.newsignup.appmajica.phone.screen",
                FirebaseAnalyticsScreenParam.CARD_TYPE to "app_majica"
            )
        )
    }

    /**
     * Runs when the fragment itself is destroyed, not just its view, so the stored credentials
     * survive view recreation. Any exception from clearing them is printed, and super.onDestroy
     * still runs.
     */
    override fun onDestroy() {
        try {
            authViewModel.authInformation = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Sends false for each of the three fields before the view is torn down, so the view model
        // does not keep a field marked as focused.
        viewModel.dispatch(SignUpEvent.PhoneFocusChanged(false))
        viewModel.dispatch(SignUpEvent.PasswordFocusChanged(false))
        viewModel.dispatch(SignUpEvent.PasswordConfirmFocusChanged(false))
        layoutListener = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Removing the listener here pairs with adding it in onResume, so it is registered at most
        // once at a time. The activity's soft input mode is reset while this screen is not in
        // front.
        binding.root.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        requireActivity().resetSoftInputMode()
    }

    override fun onResume() {
        super.onResume()
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        // Adjust-resize lets the window shrink when the keyboard opens, and the padding listener
        // reacts to the resulting layout changes.
        requireActivity().setAdjustResizeMode()
    }


    /**
     * Builds the caution note. Each link's replaceKey placeholder in the description is replaced
     * by its caption, and then the first occurrence of each caption becomes a clickable span.
     */
    private fun showNoteDetail(ui: CautionStatementUI.NoteDetailUI) {
        binding.tvNoteTitle.text = ui.title
        val tv = binding.tvNote
        var noteText = ui.description
        val preset = arrayListOf<CautionStatementUI.LinkUI>()
        ui.links?.forEach {
            preset.add(it)
            // replace swaps every occurrence of the key. For example, "See {terms}" with key
            // "{terms}" and caption "Terms" becomes "See Terms", and the span later covers indices
            // 4 to 9.
            noteText = noteText.replace(it.replaceKey, it.caption)
        }
        val ss = SpannableString(noteText)
        preset.forEach { link ->
            val startIndex = ss.indexOf(link.caption)
            // -1 means the caption is nowhere in the final text, and that link gets no span.
            if (startIndex != -1) {
                ss.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // The stored URL is percent-decoded on each tap and then resolved inside a
                        // coroutine tied to the view's lifecycle.
                        val referUrl = URLDecoder.decode(link.url, "UTF-8")
                        viewLifecycleOwner.lifecycleScope.launch {
                            uriHandler.resolve(referUrl.toUri())
                        }
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        // Links are drawn without underline in the error50 colour.
                        ds.isUnderlineText = false
                        ds.color =
                            ContextCompat.getColor(this@SignUpFragment.requireContext(), R.color.error50)
                    }
                }, startIndex, startIndex + link.caption.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        tv.text = ss
        // Without LinkMovementMethod, the ClickableSpans would receive no taps.
        binding.tvNote.movementMethod = LinkMovementMethod.getInstance()
    }
}
