/*
 * Drives the phone sign-in screen: setupViews fills both fields from the view model's current
 * state, then attaches watchers, focus listeners, editor actions and click handlers that dispatch
 * events or navigate. bindData collects the view model's actions, its UI state and the caution
 * note, each only while the view is at least STARTED. onResume and onPause add and remove the
 * keyboard padding listener made in setupViews, and onDestroyView reports both fields unfocused
 * before dropping it. Validation errors arrive as suppliers that are invoked only when the
 * matching action is handled.
 */
package com.torronor.majica.features.auth.signin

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
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.AppBarConfiguration
import app.auth.cardauth.AuthFocusListener
import app.auth.cardauth.FormFocusListener
import app.databinding.SignInBinding
import app.navigation.AppNavigator
import app.navigation.NavigationConfiguration
import app.signin.KeyboardPaddingListener
import app.signin.SignInEmailWatcher
import app.signin.SignInEvent
import app.signin.SignInFragmentArgs
import app.signin.SignInFragmentBase
import app.signin.SignInPasswordWatcher
import app.signin.SignInState
import app.ui.listeners.MaskedPasswordTransformation
import com.google.android.material.textfield.TextInputLayout
import com.torronor.majica.R
import com.torronor.majica.caution.api.CautionStatementUI
import com.torronor.majica.caution.api.CautionStatementViewModel
import com.torronor.majica.core.extensions.setThrottledClickListener
import com.torronor.majica.features.auth.AuthViewModel
import com.torronor.majica.features.auth.authViewModelLazy
import com.torronor.majica.features.auth.navigator.args.SmsArgs
import com.torronor.majica.features.auth.navigator.authAppBarConfigLazy
import com.torronor.majica.features.auth.navigator.navigateUpToSignInEntry
import com.torronor.majica.features.auth.navigator.authNavigatorLazy
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenId
import com.torronor.majica.navigator.MainNavigationManager
import com.torronor.majica.viewbindingdelegate.FragmentViewBindingDelegate
import dagger.hilt.android.AndroidEntryPoint
import deeplink.UriResolver
import com.torronor.majica.extension.hideKeyboard
import com.torronor.majica.features.erroralertdialog.showErrorAlertDialog
import com.torronor.majica.extension.showKeyboard
import java.net.URLDecoder
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.dialog.renderLoadingUI
import navigator.AuthNavigator
import app.auth.signinemail.ModelMapper.toReadableError
import textinput.setClearIconListener
import timber.log.Timber
import app.util2.setEditorActions
import app.util2.AppUtils

/**
 * Sign-in with phone number and password. A successful request goes on to the SMS code screen;
 * the other links lead to password reset, the other sign-in methods and registration.
 */
@AndroidEntryPoint
class SignInFragment : SignInFragmentBase(R.layout.fragment_sign_in) {

    /**
     * Used only to build the Up fallback when this screen is the top level.
     */
    @Inject
    lateinit var mainNavigator: AppNavigator

    /**
     * Opens the caution note links tapped in bindNoteDetail.
     */
    @Inject
    lateinit var uriHandler: UriResolver

    /**
     * Records the screen on every resume and the error popup on each failure action.
     */
    @Inject
    lateinit var firebaseAnalyticsTracker: FirebaseAnalyticsTracker

    /**
     * Handed to the base class through navigationManager.
     */
    @Inject
    lateinit var mainNavigationManager: MainNavigationManager

    private val binding by FragmentViewBindingDelegate(this, SignInBinding::class.java, null)

    /**
     * Read by the focus listeners and text watchers in app.signin.
     */
    val viewModel: SignInViewModel by viewModels()
    /**
     * Supplies the caution note shown under the form.
     */
    private val cautionStatementViewModel: CautionStatementViewModel by viewModels()
    /**
     * This screen only clears its memberRegistrationMethodType, once on each resume.
     */
    private val authViewModel: AuthViewModel by authViewModelLazy
    private val authNavigator: AuthNavigator by authNavigatorLazy()
    /**
     * Used by appBarConfiguration when the screen is not the top level.
     */
    private val authAppBarConfiguration: AppBarConfiguration by authAppBarConfigLazy()

    /**
     * Unwraps the args field of the navigation arguments on first read; NONE skips locking, so it
     * must be read from one thread.
     */
    private val args by lazy(LazyThreadSafetyMode.NONE) { navArgs<SignInFragmentArgs>().value.args }

    /**
     * By link the auth graph starts here, alone on the main stack: Up goes to the sign-in entry;
     * inside the auth flow it uses the auth configuration.
     */
    private val appBarConfiguration: AppBarConfiguration by lazy(LazyThreadSafetyMode.NONE) {
        // The choice is fixed at first read, since the lazy caches its result.
        if (args.isTopLevel) AppBarConfiguration(
            topLevelDestinationIds = MainNavigationManager.APPBAR_CONFIGURATION.topLevelDestinations,
            fallbackOnNavigateUpListener = mainNavigator.navigateUpToSignInEntry(),
        ) else authAppBarConfiguration
    }

    override val navigationManager: MainNavigationManager
        get() = mainNavigationManager

    /**
     * Built anew on each read, so the nav controller and toolbar are looked up at call time;
     * reading it needs the view binding.
     */
    override val navState: NavigationConfiguration
        get() = NavigationConfiguration(
            authNavigator.findNavController(this),
            appBarConfiguration,
            "SignInFragment",
            binding.layoutHeader.toolbar,
            null,
        )

    /**
     * Made in setupViews and cleared in onDestroyView; onResume and onPause attach and detach it
     * on the root's view tree observer.
     */
    private var formListener: KeyboardPaddingListener? = null

    override fun setupViews() {
        with(binding) {
            // Text is restored before the watchers are attached, so restoring it sends no events.
            with(viewModel.uiState.value) {
                // editText!! throws if the layout has no EditText child.
                textInputLayoutPhone.editText!!.setText(phoneNumber)
                textInputLayoutPassword.editText!!.setText(password)
            }

            with(textInputLayoutPhone) {
                hint = getString(R.string.auth_sign_in_edt_phone_title)
                editText!!.run {
                    addTextChangedListener(SignInPasswordWatcher(this@SignInFragment))
                    setEditorActions {
                        // The keyboard action on the phone field dispatches a phone focus change
                        // with force set.
                        viewModel.dispatch(SignInEvent.PhoneFocusChanged(true))
                    }
                    onFocusChangeListener = AuthFocusListener(this, this@SignInFragment, 3)
                }
                setClearIconListener()
            }

            with(textInputLayoutPassword) {
                hint = getString(R.string.auth_sign_in_edt_pass_title)
                helperText = getString(R.string.auth_sign_in_edt_pass_help)
                // Removes the error icon, which in TextInputLayout would otherwise take the end
                // icon's place while an error shows.
                setErrorIconDrawable(null)
                endIconMode = TextInputLayout.END_ICON_PASSWORD_TOGGLE
                editText!!.run {
                    transformationMethod = MaskedPasswordTransformation()
                    addTextChangedListener(SignInEmailWatcher(this@SignInFragment))
                    setEditorActions {
                        viewModel.dispatch(SignInEvent.PasswordFocusChanged(true))
                    }
                    onFocusChangeListener = FormFocusListener(this, this@SignInFragment, 3)
                }
            }

            // Needs the root view, so it is created here once the view exists; it is attached only
            // in onResume.
            formListener = KeyboardPaddingListener(requireView(), layoutRoot)

            // Throttled, so rapid taps on the button send fewer Submit events.
            btnSignIn.setThrottledClickListener { viewModel.dispatch(SignInEvent.Submit.INSTANCE) }
            tvResetPassword.setThrottledClickListener {
                authNavigator.navigate(this@SignInFragment, AuthNavigator.AuthAction.SignInToResetPassword.INSTANCE)
            }
            tvSignInMethod.setThrottledClickListener {
                authNavigator.navigate(this@SignInFragment, AuthNavigator.AuthAction.SignInToSignInMethodSelection.INSTANCE)
            }
            tvRegister.setThrottledClickListener {
                authNavigator.navigate(this@SignInFragment, AuthNavigator.AuthAction.SignInToRegistrationMethodSelection.INSTANCE)
            }
        }
    }

    override fun bindData() {
        // Each collector runs in its own coroutine so one suspending collect never blocks the
        // others; repeatOnLifecycle cancels them below STARTED and restarts them on return.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.actions.collect { action ->
                    Timber.tag("Event")
                    // The tag set just above applies to this next log call only.
                    Timber.d(action.toString())
                    // Action types not listed here fall through and are ignored.
                    when (action) {
                        is SignInState.Failure -> {
                            // Tracked before the dialog is built, once per failure action.
                            firebaseAnalyticsTracker.trackScreen(FirebaseAnalyticsScreenId.LOGIN_AUTH_MOBILE_ERROR_POPUP)
                            showErrorAlertDialog {
                                // requireContext throws if the fragment is no longer attached when
                                // the failure is handled.
                                setError(action.error.toReadableError(requireContext()))
                                setPositiveButton(this@SignInFragment.getString(R.string.auth_close)) { }
                                cancelable = false
                            }
                        }

                        // The SMS step gets both tokens with the phone number and password that
                        // were submitted, so it can send the code again.
                        is SignInState.SmsLoginRequest -> authNavigator.navigate(
                            this@SignInFragment,
                            AuthNavigator.AuthAction.SignInToSms(
                                SmsArgs.SmsSignInArgs(
                                    action.smsLogin.authToken,
                                    action.smsLogin.accessToken,
                                    action.phoneNumber,
                                    action.password,
                                ),
                            ),
                        )

                        is SignInState.SignInValidation.PhoneValidation ->
                            showPhoneError(action.validationErrors.invoke())

                        is SignInState.SignInValidation.PasswordValidation ->
                            showPasswordError(action.validationErrors.invoke())
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { state ->
                    renderLoadingUI(state.isLoading)
                    // Submit stays disabled while either field has an error.
                    binding.btnSignIn.isEnabled = state.validationErrors.isEmpty()
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // A null state, note or loginAuthMobile leaves the note views as they are.
                cautionStatementViewModel.state.collect { ui ->
                    ui?.note?.loginAuthMobile?.let { bindNoteDetail(it) }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        requireActivity().showKeyboard()
        // Paired with the removal in onPause, so the padding listener is attached only while the
        // fragment is resumed.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(formListener)
        firebaseAnalyticsTracker.trackScreen(FirebaseAnalyticsScreenId.LOGIN_AUTH_MOBILE)
        // The registration method type is cleared on every resume, as on the email sign-in screen.
        authViewModel.memberRegistrationMethodType = null
    }

    override fun onPause() {
        super.onPause()
        binding.root.viewTreeObserver.removeOnGlobalLayoutListener(formListener)
        requireActivity().hideKeyboard()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Focus is reported as lost for both fields so the view model keeps no focused state.
        viewModel.dispatch(SignInEvent.PhoneFocusChanged(false))
        viewModel.dispatch(SignInEvent.PasswordFocusChanged(false))
        // Cleared with the view; setupViews makes a new one when the view is recreated.
        formListener = null
    }

    /**
     * Shows the first error of the phone field; an empty set clears it.
     */
    fun showPhoneError(errors: Set<SignInUIState.SignInValidationError>) {
        with(binding.textInputLayoutPhone) {
            // The order of the checks sets priority: with both EMPTY_PHONE_NUMBER and
            // INVALID_FORMAT_PHONE_NUMBER present, only the empty message is shown.
            error = when {
                SignInUIState.SignInValidationError.EMPTY_PHONE_NUMBER in errors ->
                    getString(R.string.auth_sign_in_edt_phone_empty_error)
                SignInUIState.SignInValidationError.INVALID_LENGTH_PHONE_NUMBER in errors ->
                    getString(R.string.auth_sign_in_edt_phone_length_error)
                SignInUIState.SignInValidationError.INVALID_FORMAT_PHONE_NUMBER in errors ->
                    getString(R.string.auth_sign_in_edt_phone_format_error)
                else -> null
            }
            // Hint colours follow whether an error is now shown, so they are reset when the error
            // clears.
            AppUtils.setHintColors(this, error == null)
        }
    }

    /**
     * Shows the first error of the password field; an empty set clears it.
     */
    fun showPasswordError(errors: Set<SignInUIState.SignInValidationError>) {
        with(binding.textInputLayoutPassword) {
            // Empty outranks bad format: the set {EMPTY_PASSWORD, INVALID_FORMAT_PASSWORD} shows
            // only the empty message.
            error = when {
                SignInUIState.SignInValidationError.EMPTY_PASSWORD in errors ->
                    getString(R.string.auth_sign_in_edt_pass_empty_error)
                SignInUIState.SignInValidationError.INVALID_FORMAT_PASSWORD in errors ->
                    getString(R.string.auth_sign_in_edt_pass_format_error)
                else -> null
            }
            AppUtils.setHintColors(this, error == null)
        }
    }

    /**
     * Replaces each link placeholder of the caution note with its caption and makes the caption
     * open the link.
     */
    private fun bindNoteDetail(noteDetail: CautionStatementUI.NoteDetailUI) {
        binding.tvNoteTitle.text = noteDetail.title
        var text = noteDetail.description
        // Null links mean no replacement and no spans; the description is then shown as plain
        // text.
        val links = noteDetail.links.orEmpty()
        // String.replace swaps every occurrence; for example "Read {a}" with replaceKey "{a}" and
        // caption "Terms" becomes "Read Terms".
        links.forEach { link -> text = text.replace(link.replaceKey, link.caption) }
        val spannable = SpannableString(text)
        for (link in links) {
            // indexOf finds only the first match, so a caption that appears twice is clickable
            // once, and two links with the same caption both put their spans on that same text.
            val start = spannable.indexOf(link.caption)
            // A caption not found in the text gets no span and the loop moves on.
            if (start == -1) continue
            spannable.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // The URL is decoded as UTF-8 on each tap, which also turns any plus sign
                        // into a space, before it goes to the resolver.
                        val url = URLDecoder.decode(link.url, Charsets.UTF_8.name())
                        // resolve runs in a coroutine of the view's lifecycle scope, so it is
                        // cancelled if the view is destroyed.
                        viewLifecycleOwner.lifecycleScope.launch { uriHandler.resolve(url.toUri()) }
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = false
                        // Links are drawn without underline in the error50 colour.
                        ds.color = ContextCompat.getColor(requireContext(), R.color.error50)
                    }
                },
                start,
                start + link.caption.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }
        binding.tvNote.text = spannable
        // LinkMovementMethod lets the ClickableSpans receive taps.
        binding.tvNote.movementMethod = LinkMovementMethod.getInstance()
    }
}
