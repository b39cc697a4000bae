/*
 * Runs the email and password sign-in screen: fields feed a view model, which returns results and
 * validation errors that drive dialogs, field errors and navigation. bindData collects three flows
 * only while the view is at least STARTED: one-shot results from a channel, UI state for loading
 * and the sign-in button, and a caution note shown as text with clickable links. setupViews fills
 * the fields from the current UI state before attaching the watchers and focus listeners that
 * report edits and focus back to the view model. The keyboard padding listener is created in
 * setupViews, registered in onResume, removed in onPause and dropped in onDestroyView.
 */
package com.torronor.majica.features.auth.siginemail

import com.torronor.majica.features.auth.navigator.authNavigatorLazy
import com.torronor.majica.features.auth.navigator.authAppBarConfigLazy
import analytics.FirebaseAnalyticsTracker
import android.text.SpannableString
import android.text.Spanned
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
import app.auth.cardauth.AuthFocusListener
import app.auth.cardauth.FormFocusListener
import com.torronor.majica.R
import com.torronor.majica.caution.api.CautionStatementUI
import com.torronor.majica.caution.api.CautionStatementViewModel
import com.torronor.majica.core.extensions.setThrottledClickListener
import com.torronor.majica.features.auth.AuthViewModel
import com.torronor.majica.features.auth.authViewModelLazy
import app.databinding.FragmentSignInEmailBinding
import navigator.AuthNavigator
import com.torronor.majica.features.auth.navigator.args.SmsArgs
import com.torronor.majica.features.auth.siginemail.SignInEmailUIState.SignInEmailValidationError
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenId
import com.torronor.majica.navigator.MainNavigationManager
import com.torronor.majica.viewbindingdelegate.FragmentViewBindingDelegate
import com.google.android.material.textfield.TextInputLayout
import dagger.hilt.android.AndroidEntryPoint
import com.torronor.majica.extension.hideKeyboard
import com.torronor.majica.features.erroralertdialog.showErrorAlertDialog
import com.torronor.majica.extension.showKeyboard
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlin.LazyThreadSafetyMode
import deeplink.UriResolver
import app.dialog.renderLoadingUI
import app.navigation.AppNavigator
import app.navigation.NavigationConfiguration
import app.auth.signinemail.EmailTextWatcher
import app.auth.signinemail.InjectableFragment
import app.auth.signinemail.KeyboardPaddingListener
import app.auth.signinemail.PasswordTextWatcher
import app.auth.signinemail.SignInEmailEvent
import app.auth.signinemail.SignInEmailResult
import app.auth.signinemail.ModelMapper.toReadableError
import textinput.setClearIconListener
import timber.log.Timber
import app.ui.listeners.MaskedPasswordTransformation
import kotlinx.coroutines.flow.receiveAsFlow
import app.util2.setEditorActions
import app.util2.AppUtils
import java.net.URLDecoder
import javax.inject.Inject

@AndroidEntryPoint
internal class SignInEmailFragment :
    InjectableFragment(R.layout.fragment_sign_in_email) {

    private val authAppBarConfiguration by authAppBarConfigLazy()

    /**
     * LazyThreadSafetyMode.NONE skips locking, so this relies on navState being read from one
     * thread.
     */
    private val appBarConfiguration by lazy(LazyThreadSafetyMode.NONE) { authAppBarConfiguration }

    @Inject
    lateinit var mainNavigator: AppNavigator

    @Inject
    lateinit var uriHandler: UriResolver

    @Inject
    lateinit var firebaseAnalyticsTracker: FirebaseAnalyticsTracker

    @Inject
    lateinit var mainNavigationManager: MainNavigationManager

    /**
     * Binding is bound to the fragment's view, so it is only usable between view creation and
     * destruction.
     */
    private val binding by FragmentViewBindingDelegate(this, FragmentSignInEmailBinding::class.java, null)
    val signInEmailViewModel: SignInEmailViewModel by viewModels()
    private val cautionStatementViewModel: CautionStatementViewModel by viewModels()
    private val authNavigator by authNavigatorLazy()
    private val authViewModel: AuthViewModel by authViewModelLazy

    override fun bindData() {
        // A channel read through receiveAsFlow hands each event to one collector and never replays
        // it, so a dialog or navigation is not repeated when collection restarts.
        val events = signInEmailViewModel.actions.receiveAsFlow()

        val eventsOwner = viewLifecycleOwner
        eventsOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels collection when the view drops below STARTED and starts a
            // new collection when it returns.
            eventsOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                events.collect { event ->
                    Timber.tag("Event")
                    Timber.d(event.toString())
                    when (event) {
                        is SignInEmailResult.Failure -> {
                            // The error popup is recorded as its own screen just before the dialog
                            // is shown.
                            firebaseAnalyticsTracker.trackScreen(FirebaseAnalyticsScreenId.LOGIN_AUTH_EMAIL_ERROR_POPUP)
                            showErrorAlertDialog {
                                setError(event.error.toReadableError(requireContext()))
                                setPositiveButton(this@SignInEmailFragment.getString(R.string.auth_close)) { }
                                // With cancelable off, the dialog closes only through its close
                                // button.
                                cancelable = false
                            }
                        }

                        is SignInEmailResult.Success -> {
                            Timber.d("SIGN IN Successfully")
                            // The tokens from the sign-in response and the entered credentials are
                            // passed on to the SMS step.
                            authNavigator.navigate(
                                this@SignInEmailFragment,
                                AuthNavigator.AuthAction.SignInEmailToSms(
                                    SmsArgs.SmsSignInEmailArgs(
                                        event.authEmail.authToken,
                                        event.authEmail.accessToken,
                                        event.email,
                                        event.password
                                    )
                                )
                            )
                        }

                        is SignInEmailResult.ValidationErrors.EmailValidationErrors -> {
                            // showEmailError shows one message at most and clears the error when
                            // the set holds no email errors.
                            showEmailError(event.validationErrors())
                        }

                        is SignInEmailResult.ValidationErrors.PasswordValidationErrors -> {
                            showPasswordError(event.validationErrors())
                        }
                    }
                }
            }
        }

        val uiState = signInEmailViewModel.uiState
        val uiStateOwner = viewLifecycleOwner
        uiStateOwner.lifecycleScope.launch {
            uiStateOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                uiState.collect { state ->
                    renderLoadingUI(state.isLoading)
                    // The button is enabled only when the state holds no validation errors of any
                    // kind, email or password.
                    binding.btnSignIn.isEnabled = state.validationErrors.isEmpty()
                }
            }
        }

        val cautionFlow = cautionStatementViewModel.state
        val cautionOwner = viewLifecycleOwner
        cautionOwner.lifecycleScope.launch {
            cautionOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                cautionFlow.collect { ui ->
                    ui?.note?.loginAuthEmail?.let { noteDetail ->
                        bindNoteDetail(noteDetail)
                    }
                }
            }
        }
    }

    /**
     * A new configuration is built on every read, using the current nav controller and toolbar.
     */
    override val navState: NavigationConfiguration
        get() = NavigationConfiguration(
            authNavigator.findNavController(this),
            appBarConfiguration,
            "SignInEmailFragment",
            binding.layoutHeader.toolbar,
            null
        )

    override fun setupViews() {
        with(binding) {
            with(signInEmailViewModel.uiState.value) {
                // Text is restored before the text watchers are added below, so this setText does
                // not reach EmailTextWatcher or PasswordTextWatcher.
                textInputLayoutEmail.editText!!.setText(email)
                textInputLayoutPassword.editText!!.setText(password)
            }

            with(textInputLayoutEmail) {
                hint = getString(R.string.auth_sign_in_edt_email_title)
                editText!!.run {
                    // A null transformation shows the email as typed.
                    transformationMethod = null
                    addTextChangedListener(EmailTextWatcher(this@SignInEmailFragment))
                    setEditorActions {
                        signInEmailViewModel.dispatch(SignInEmailEvent.EmailFocusChanged(true))
                    }
                    onFocusChangeListener = FormFocusListener(this, this@SignInEmailFragment, 2)
                }
            }

            with(textInputLayoutPassword) {
                hint = getString(R.string.auth_sign_in_edt_pass_title)
                helperText = getString(R.string.auth_sign_in_edt_pass_help)
                // Removing the error icon keeps the end slot free for the password toggle set on
                // the next line.
                setErrorIconDrawable(null)
                endIconMode = TextInputLayout.END_ICON_PASSWORD_TOGGLE
                editText!!.run {
                    // Masks the typed password; the end-icon toggle switches between masked and
                    // plain.
                    transformationMethod = MaskedPasswordTransformation()
                    addTextChangedListener(PasswordTextWatcher(this@SignInEmailFragment))
                    setEditorActions {
                        signInEmailViewModel.dispatch(SignInEmailEvent.PasswordFocusChanged(true))
                    }
                    onFocusChangeListener = AuthFocusListener(this, this@SignInEmailFragment, 2)
                }
                setClearIconListener()
            }
            with(layoutRoot) {
                // The listener is only created here; it starts receiving layout callbacks once
                // onResume registers it.
                formListener = KeyboardPaddingListener(requireView(), layoutRoot)
            }
            // The throttled listener limits how often repeated taps can dispatch a submit.
            btnSignIn.setThrottledClickListener { signInEmailViewModel.dispatch(SignInEmailEvent.SubmitClicked.INSTANCE) }
            tvResetPassword.setThrottledClickListener {
                authNavigator.navigate(this@SignInEmailFragment, AuthNavigator.AuthAction.SignInToEmail.INSTANCE)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        with(signInEmailViewModel) {
            // Both focus flags are reset so the view model does not keep a focused state for views
            // that no longer exist.
            dispatch(SignInEmailEvent.EmailFocusChanged(false))
            dispatch(SignInEmailEvent.PasswordFocusChanged(false))
        }
        // Dropping the reference releases the listener, which holds the old view and root layout.
        formListener = null
    }

    /**
     * Kotlin allows this property to be declared below the methods that use it.
     */
    private var formListener: KeyboardPaddingListener? = null

    override fun onPause() {
        super.onPause()
        // Removed on pause and added again on resume, so the layout listener runs only while the
        // screen is resumed.
        binding.root.viewTreeObserver.removeOnGlobalLayoutListener(formListener)
        requireActivity().hideKeyboard()
    }

    override fun onResume() {
        super.onResume()
        requireActivity().showKeyboard()
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(formListener)
        firebaseAnalyticsTracker.trackScreen(FirebaseAnalyticsScreenId.LOGIN_AUTH_EMAIL)
        // This is reset on every resume, including when the user comes back from a later step.
        authViewModel.memberRegistrationMethodType = null
    }

    override val navigationManager
        get() = mainNavigationManager

    fun showEmailError(errors: Set<SignInEmailValidationError>) {
        with(binding.textInputLayoutEmail) {
            // The first matching branch wins in the order empty, length, format; for example, a
            // set with both INVALID_LENGTH_EMAIL and INVALID_FORMAT_EMAIL shows only the length
            // message.
            error = when {
                SignInEmailValidationError.EMPTY_EMAIL in errors ->
                    getString(R.string.change_email_empty_error)
                SignInEmailValidationError.INVALID_LENGTH_EMAIL in errors ->
                    getString(R.string.change_email_length_error)
                SignInEmailValidationError.INVALID_FORMAT_EMAIL in errors ->
                    getString(R.string.change_email_format_error)
                else -> null
            }
            // The hint colour follows the result, using one style with no error and another when a
            // message is set.
            AppUtils.setHintColors(this, error == null)
        }
    }

    fun showPasswordError(errors: Set<SignInEmailValidationError>) {
        with(binding.textInputLayoutPassword) {
            // Same priority scheme: an empty password hides a format error until text is entered.
            error = when {
                SignInEmailValidationError.EMPTY_PASSWORD in errors ->
                    getString(R.string.auth_sign_in_edt_pass_empty_error)
                SignInEmailValidationError.INVALID_FORMAT_PASSWORD in errors ->
                    getString(R.string.auth_sign_in_edt_pass_format_error)
                else -> null
            }
            AppUtils.setHintColors(this, error == null)
        }
    }

    private fun bindNoteDetail(noteDetail: CautionStatementUI.NoteDetailUI) {
        binding.tvNoteTitle.text = noteDetail.title
        // Replace each link's placeholder with its caption, then make that caption clickable.
        var text = noteDetail.description
        // Links are kept in their own list so that span placement can run after all replacements
        // are done.
        val linkUIs = mutableListOf<CautionStatementUI.LinkUI>()
        noteDetail.links?.forEach { link ->
            linkUIs.add(link)
            text = text.replace(link.replaceKey, link.caption)
        }
        val spannableString = SpannableString(text)

        for (linkUI in linkUIs) {
            // indexOf finds only the first occurrence, so if the caption also appears earlier in
            // the text, or two links share a caption, the span lands on that first match.
            val startIndex = spannableString.indexOf(linkUI.caption)
            // A caption not found in the final text gets no span, and no error is raised.
            if (startIndex != -1) {
                spannableString.setSpan(
                    object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            // The stored URL is percent-decoded as UTF-8 before it becomes a Uri.
                            val url = URLDecoder.decode(linkUI.url, Charsets.UTF_8.name())
                            // Resolution runs in the view lifecycle scope, so it is cancelled if
                            // the view is destroyed first.
                            viewLifecycleOwner.lifecycleScope.launch { uriHandler.resolve(url.toUri()) }
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            // Links are marked only by the error50 colour, with no underline.
                            ds.isUnderlineText = false
                            ds.color = ContextCompat.getColor(requireContext(), R.color.error50)
                        }
                    },
                    startIndex,
                    startIndex + linkUI.caption.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        binding.tvNote.text = spannableString
        // ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
        binding.tvNote.movementMethod = LinkMovementMethod.getInstance()
    }
}
