/*
 * Lets a user ask for a password-reset code by entering an email address and a birth date.
 * setupViews fills the fields from the view model's current uiState and wires text watchers, a
 * tap-driven date picker whose result is dispatched as BirthdateChanged, and the send button.
 * bindData collects three streams while the view is at least STARTED: one-shot effects (error
 * dialog, navigation to OTP verification, email validation errors), uiState (loading overlay and
 * send-button enablement), and the caution note with clickable links. The global layout listener
 * is built in setupViews, attached in onResume, detached in onPause and dropped in onDestroyView.
 */
package com.torronor.majica.features.auth.password.reset.by.email

import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.torronor.majica.R
import com.torronor.majica.caution.api.CautionStatementUI
import com.torronor.majica.caution.api.CautionStatementViewModel
import com.torronor.majica.core.extensions.flatMapFirst
import app.dialog.renderLoadingUI
import app.util2.setEditorActions
import app.util2.AppUtils
import com.torronor.majica.core.extensions.setThrottledClickListener
import com.torronor.majica.core.extensions.showDatePicker
import app.auth.signinemail.ModelMapper.toReadableError
import deeplink.UriResolver
import com.torronor.majica.features.erroralertdialog.showErrorAlertDialog
import app.databinding.ResetPasswordByEmailBinding
import navigator.AuthNavigator
import com.torronor.majica.features.auth.navigator.args.VerifyOtpArgs
import com.torronor.majica.features.auth.navigator.authNavigatorLazy
import com.torronor.majica.features.auth.navigator.authAppBarConfigLazy
import app.resetpassword.AuthResult
import app.resetpassword.ClickListener
import app.resetpassword.EmailTextWatcher
import app.resetpassword.ErrorClearingWatcher
import app.resetpassword.HiltFragment
import app.resetpassword.LayoutListener
import app.resetpassword.ResetPasswordEvent
import app.resetpassword.ValidationState
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenId
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsTracker
import app.navigation.AppNavigator
import com.torronor.majica.navigator.MainNavigationManager
import app.navigation.NavigationConfiguration
import com.torronor.majica.viewbindingdelegate.FragmentViewBindingDelegate
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.textfield.TextInputLayout
import java.net.URLDecoder
import java.time.LocalDate
import java.time.Month
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import timber.log.Timber

class ResetPasswordByEmailFragment : HiltFragment(R.layout.fragment_reset_password_by_email) {

    private val binding: ResetPasswordByEmailBinding by FragmentViewBindingDelegate(
        this, ResetPasswordByEmailBinding::class.java, null
    )
    /**
     * viewModels() scopes both view models to this fragment, so their state outlives view
     * recreation and configuration changes.
     */
    val viewModel: ResetPasswordByEmailViewModel by viewModels()
    @Inject lateinit var mainNavigator: AppNavigator
    private val cautionViewModel: CautionStatementViewModel by viewModels()
    @Inject lateinit var uriHandler: UriResolver
    @Inject
    lateinit var firebaseAnalyticsTracker: FirebaseAnalyticsTracker
    @Inject
    lateinit var mainNavigationManager: MainNavigationManager
    private val authNavigator: AuthNavigator by authNavigatorLazy()

    private val appBarConfiguration by authAppBarConfigLazy()

    /**
     * Exposes the injected manager, so injection must have run before anything reads this
     * property.
     */
    override val navigationManager: MainNavigationManager
        get() = mainNavigationManager

    /**
     * Nullable because it exists only between setupViews and onDestroyView; onResume and onPause
     * register and unregister it on the root's view tree observer.
     */
    private var globalLayoutListener: LayoutListener? = null

    /**
     * Not thread-safe and needs an attached context on first use, so it must first be read on the
     * main thread after attachment. It formats with the first configured locale; for example,
     * 1990-03-05 becomes "1990/03/05".
     */
    private val yyyyMMddFormatter: DateTimeFormatter by lazy(LazyThreadSafetyMode.NONE) {
        val locale = requireContext().resources.configuration.locales[0]
        DateTimeFormatter.ofPattern("yyyy/MM/dd", locale)
    }

    override fun setupViews() {
        firebaseAnalyticsTracker.sendScreen(FirebaseAnalyticsScreenId.PASSFORGOT_EMAIL_AUTH)
        binding.apply {
            // A single snapshot refills the fields when the view is recreated; a null birthdate
            // passes null to setText, which leaves the field empty.
            val state = viewModel.uiState.value
            textInputLayoutEmail.editText!!.setText(state.email)
            textInputLayoutBirthday.editText!!.setText(state.birthdate?.format(yyyyMMddFormatter))

            textInputLayoutEmail.editText!!.apply {
                // Clearing the transformation method makes the email show exactly as typed, with
                // no masking.
                this.transformationMethod = null
                this.addTextChangedListener(EmailTextWatcher(this@ResetPasswordByEmailFragment))
                // The keyboard action reports focus to the view model as true; onDestroyView later
                // reports it as false.
                setEditorActions {
                    viewModel.dispatch(ResetPasswordEvent.EmailFocusChanged(true))
                }
            }

            textInputLayoutBirthday.apply {
                // The custom drop-down icon makes the birthday field look like a picker rather
                // than a text entry.
                this.endIconMode = TextInputLayout.END_ICON_CUSTOM
                this.endIconDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_drop_down)
                this.editText!!.addTextChangedListener(ErrorClearingWatcher(this))
                // Taps on the field open the date picker; a picked date is sent to the view model
                val birthdayFlow = callbackFlow<Unit> {
                    // The same listener goes on both the layout and its EditText, so a tap on
                    // either one emits. awaitClose removes both listeners when the view's
                    // lifecycle scope cancels collection.
                    val listener = ClickListener(this)
                    setOnClickListener(listener)
                    editText!!.setOnClickListener(listener)
                    awaitClose {
                        setOnClickListener(null)
                        editText!!.setOnClickListener(null)
                    }
                }.conflate()
                // If a tap arrives while the collector is busy, conflate keeps only the latest
                // one. A null result from a cancelled picker is skipped, so the field keeps its
                // old text. The date is dispatched before it is written to the field.
                birthdayFlow
                    .flatMapFirst { showDateOfBirthInputDialog() }
                    .onEach { date ->
                        date?.let {
                            viewModel.dispatch(ResetPasswordEvent.BirthdateChanged(it))
                            this.editText!!.setText(yyyyMMddFormatter.format(it))
                        }
                    }
                    .launchIn(viewLifecycleOwner.lifecycleScope)
            }

            val root = layoutRoot
            // The listener is only constructed here; it takes effect once onResume adds it.
            globalLayoutListener = LayoutListener(requireView(), root)
            btnSendCode.setThrottledClickListener {
                viewModel.dispatch(ResetPasswordEvent.NoOp.INSTANCE)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after super, so the view model is told focus was lost whenever the view is torn
        // down.
        viewModel.dispatch(ResetPasswordEvent.EmailFocusChanged(false))
        globalLayoutListener = null
    }

    override fun onPause() {
        super.onPause()
        binding.root.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
    }

    override fun onResume() {
        super.onResume()
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }

    override fun bindData() {
        // Values from receiveAsFlow are consumed as they are received, so an effect is handled
        // once and is not replayed when collection restarts.
        val effects = viewModel.effects.receiveAsFlow()
        val lifecycleState = Lifecycle.State.STARTED
        val effectsOwner = viewLifecycleOwner
        effectsOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels collection when the view stops and starts it again on the
            // next start, so no dialog or navigation fires while the view is in the background.
            effectsOwner.repeatOnLifecycle(lifecycleState) {
                effects.collect { effect ->
                    Timber.tag("Event").d(effect.toString())
                    when (effect) {
                        is AuthResult.Failure -> {
                            // The dialog cannot be cancelled, so the close button is the only way
                            // to dismiss it; its handler adds nothing beyond dismissal.
                            firebaseAnalyticsTracker.sendScreen(FirebaseAnalyticsScreenId.PASSFORGOT_EMAIL_AUTH_ERROR_POPUP)
                            showErrorAlertDialog {
                                setError(effect.error.toReadableError(requireContext()))
                                setPositiveButton(getString(R.string.auth_close)) {}
                                cancelable = false
                            }
                        }
                        is AuthResult.Success -> {
                            // Passes both tokens together with the submitted username and
                            // birthdate to the OTP verification screen; the non-null assertions
                            // throw if either is missing.
                            authNavigator.navigate(
                                this@ResetPasswordByEmailFragment,
                                AuthNavigator.AuthAction.ResetPasswordToVerifyOtp(
                                    VerifyOtpArgs(
                                        effect.authToken,
                                        effect.accessToken,
                                        // Both are taken from the submitted state, so they
                                        // are set on every success.
                                        effect.username!!,
                                        effect.birthdate!!
                                    )
                                )
                            )
                        }
                        is ValidationState -> {
                            // Validation effects update only the email field's error; the birthday
                            // field is not affected.
                            showEmailErrors(effect.validationErrors())
                        }
                    }
                }
            }
        }

        val uiState = viewModel.uiState
        val uiStateOwner = viewLifecycleOwner
        uiStateOwner.lifecycleScope.launch {
            uiStateOwner.repeatOnLifecycle(lifecycleState) {
                uiState.collect { state ->
                    renderLoadingUI(state.isLoading)
                    // The button is enabled only when there are no validation errors and a date
                    // has been picked; a valid email with no birthdate leaves it disabled.
                    binding.btnSendCode.isEnabled = state.validationErrors.isEmpty() && state.birthdate != null
                }
            }
        }

        val cautionState = cautionViewModel.state
        val cautionOwner = viewLifecycleOwner
        cautionOwner.lifecycleScope.launch {
            cautionOwner.repeatOnLifecycle(lifecycleState) {
                cautionState.collect { ui ->
                    ui?.note?.passForgotEmailAuth?.let {
                        showNoteDetail(it)
                    }
                }
            }
        }
    }

    override val navState: NavigationConfiguration
        get() {
            // A new configuration is built on each read. The destination label is this class's
            // simple name, and the toolbar comes from the header binding.
            val navController = authNavigator.findNavController(this)
            val currentDestinationLabel = ResetPasswordByEmailFragment::class.java.simpleName
            val toolbar = binding.layoutHeader.toolbar
            return NavigationConfiguration(navController, appBarConfiguration, currentDestinationLabel, toolbar, null)
        }

    private fun showDateOfBirthInputDialog(): Flow<LocalDate?> =
        callbackFlow {
            val uiState = viewModel.uiState.value
            // The 1980-01-01 fallback is only the picker's initial selection when no birthdate has
            // been chosen yet; it is never dispatched unless the user confirms it.
            val currentDate = uiState.birthdate ?: LocalDate.of(1980, Month.JANUARY, 1)
            val constraints = CalendarConstraints.Builder()
                .setValidator(DateValidatorPointBackward.now()).build()
            showDatePicker(currentDate, constraints, R.string.auth_personal_info_date_of_birth_hint,
                { date: LocalDate ->
                    trySend(date)
                    close()
                }, {
                    // Dismissing the picker emits null, which the collector in setupViews ignores.
                    trySend(null)
                    close()
                })
            // Keeps the producer open until one of the picker callbacks closes it.
            awaitClose { }
        }

    private fun showEmailErrors(errors: Set<ResetPasswordByEmailUIState.ResetPasswordByEmailValidationError>) {
        binding.textInputLayoutEmail.apply {
            // Only one message is shown, by priority: empty, then length, then format. For
            // example, {INVALID_LENGTH_EMAIL, INVALID_FORMAT_EMAIL} shows only the length message,
            // and an empty set clears the error.
            val updatedError = when {
                errors.contains(ResetPasswordByEmailUIState.ResetPasswordByEmailValidationError.EMPTY_EMAIL) -> getString(R.string.change_email_empty_error)
                errors.contains(ResetPasswordByEmailUIState.ResetPasswordByEmailValidationError.INVALID_LENGTH_EMAIL) -> getString(
                    R.string.change_email_length_error
                )

                errors.contains(ResetPasswordByEmailUIState.ResetPasswordByEmailValidationError.INVALID_FORMAT_EMAIL) -> getString(
                    R.string.change_email_format_error
                )

                else -> null
            }
            error = updatedError
            // The hint colours are switched based on whether the field has an error.
            AppUtils.setHintColors(this, updatedError == null)
        }
    }

    private fun showNoteDetail(ui: CautionStatementUI.NoteDetailUI) {
        binding.tvNoteTitle.text = ui.title
        binding.tvNote.apply {
            // replace swaps every occurrence of each link's replaceKey for its caption. For
            // example, "See {a}" with key "{a}" and caption "terms" becomes "See terms".
            var description = ui.description
            val links = mutableListOf<CautionStatementUI.LinkUI>()
            ui.links?.forEach { link ->
                links.add(link)
                description = description.replace(link.replaceKey, link.caption)
            }
            val spannableString = SpannableString(description)

            links.forEach { link ->
                val startIndex = spannableString.indexOf(link.caption)

                if (startIndex != -1) {
                    val clickSpan = object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            // The URL is percent-decoded as UTF-8 before parsing; for example,
                            // "%2F" becomes "/".
                            val url = URLDecoder.decode(link.url, "UTF-8")
                            // Resolution runs in the view's lifecycle scope, so it is cancelled if
                            // the view is destroyed first.
                            viewLifecycleOwner.lifecycleScope.launch {
                                uriHandler.resolve(Uri.parse(url))
                            }
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            // The link is drawn without an underline and in the error50 colour
                            // instead of the default link style.
                            ds.isUnderlineText = false
                            ds.color = ContextCompat.getColor(requireContext(), R.color.error50)
                        }
                    }
                    spannableString.setSpan(clickSpan, startIndex, startIndex + link.caption.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }

            text = spannableString
            // Without LinkMovementMethod, the TextView would not pass taps to the ClickableSpans.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }
}
