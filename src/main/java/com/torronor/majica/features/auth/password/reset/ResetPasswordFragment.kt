/*
 * Drives the password-reset screen, where the user enters a phone number and a birthdate and asks
 * for a code. Input is sent to ResetPasswordViewModel as ResetPasswordUserAction values. bindData
 * collects three streams while the view is at least STARTED: one-shot effects (phone errors, a
 * move to the SMS step, or an error dialog), the screen state (loading and the send button), and
 * the caution note. setupViews fills the fields from the view model's current state and wires the
 * listeners. The keyboard padding listener is created in setupViews, added in onResume, removed in
 * onPause and dropped in onDestroyView.
 */
package com.torronor.majica.features.auth.password.reset

import com.torronor.majica.features.auth.navigator.authNavigatorLazy
import com.torronor.majica.features.auth.navigator.authAppBarConfigLazy
import analytics.FirebaseAnalyticsTracker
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
import timber.log.Timber
import com.torronor.majica.R
import com.torronor.majica.caution.api.CautionStatementUI.LinkUI
import com.torronor.majica.caution.api.CautionStatementUI.NoteDetailUI
import com.torronor.majica.caution.api.CautionStatementViewModel
import com.torronor.majica.core.extensions.flatMapFirst
import com.torronor.majica.core.extensions.setThrottledClickListener
import app.databinding.ResetPasswordBinding
import navigator.AuthNavigator
import com.torronor.majica.features.auth.navigator.args.SmsArgs
import com.torronor.majica.features.auth.password.reset.ResetPasswordUIState.ResetPasswordValidationError
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenId
import com.torronor.majica.navigator.MainNavigationManager
import com.torronor.majica.viewbindingdelegate.FragmentViewBindingDelegate
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.textfield.TextInputLayout
import com.torronor.majica.core.extensions.showDatePicker
import com.torronor.majica.features.erroralertdialog.showErrorAlertDialog
import app.auth.signinemail.ModelMapper.toReadableError
import java.net.URLDecoder
import java.time.LocalDate
import java.time.Month
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.dialog.renderLoadingUI
import app.navigation.AppNavigator
import app.navigation.NavigationConfiguration
import app.ui.BaseFragment2
import app.ui.ErrorClearingTextWatcher
import app.ui.KeyboardPaddingListener
import app.ui.PhoneResult
import app.ui.ResetPasswordResult
import app.ui.ResetPasswordTextWatcher
import resetpassword.ResetPasswordUserAction
import app.util2.setEditorActions
import app.util2.AppUtils
import deeplink.UriResolver

class ResetPasswordFragment : BaseFragment2(R.layout.fragment_reset_password) {

    private val binding by FragmentViewBindingDelegate(this, ResetPasswordBinding::class.java, null)

    @Inject
    lateinit var uriHandler: UriResolver

    @Inject
    lateinit var mainNavigator: AppNavigator

    @Inject
    lateinit var firebaseAnalyticsTracker: FirebaseAnalyticsTracker

    @Inject
    lateinit var mainNavigationManager: MainNavigationManager

    override val navigationManager: MainNavigationManager
        get() = mainNavigationManager

    val viewModel by viewModels<ResetPasswordViewModel>()
    private val cautionViewModel by viewModels<CautionStatementViewModel>()
    private val authNavigator: AuthNavigator by authNavigatorLazy()
    private val appBarConfiguration by authAppBarConfigLazy()
    /**
     * Created with the fragment's view in setupViews, so it is set to null in onDestroyView rather
     * than kept across view recreation.
     */
    private var globalLayoutListener: KeyboardPaddingListener? = null

    /**
     * Built on first use with the first locale of the current configuration, and then kept for the
     * fragment's lifetime. For example, a birthdate of 5 March 1990 is shown as 1990/03/05, both
     * in the field and when restoring state.
     */
    private val yyyyMMddFormatter by lazy(LazyThreadSafetyMode.NONE) {
        DateTimeFormatter.ofPattern(
            "yyyy/MM/dd",
            requireContext().resources.configuration.locales[0]
        )
    }

    /**
     * Builds the note text in two passes. First each link's replaceKey placeholder is replaced by
     * its caption. Then each caption gets a clickable span at its first occurrence in the final
     * text. For example, "See {k}" with key "{k}" and caption "help" becomes "See help", with a
     * span from index 4 to 8.
     */
    private fun showNote(ui: NoteDetailUI) {
        binding.tvNoteTitle.text = ui.title

        val descriptionView = binding.tvNote
        var descriptionText = ui.description

        // A null links list leaves the description as plain text with no spans.
        val linksList = ArrayList<LinkUI>()
        ui.links?.forEach { link ->
            linksList.add(link)
            descriptionText = descriptionText.replace(link.replaceKey, link.caption)
        }

        val spannableLinks = SpannableString(descriptionText)
        linksList.forEach { link ->
            val startIndexOfLink = descriptionText.indexOf(link.caption)
            // A caption that no longer appears in the text gets no span, and the link is skipped.
            if (startIndexOfLink != -1) {
                spannableLinks.setSpan(
                    object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            // The stored URL is URL-decoded as UTF-8 before parsing. The resolve
                            // runs in the view's lifecycle scope, so it is cancelled if the view
                            // is destroyed first.
                            val url = URLDecoder.decode(link.url, "UTF-8")
                            viewLifecycleOwner.lifecycleScope.launch {
                                uriHandler.resolve(url.toUri())
                            }
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            // Links are drawn without underline and in the error50 colour, not in
                            // the default link style.
                            ds.isUnderlineText = false
                            ds.color = ContextCompat.getColor(requireContext(), R.color.error50)
                        }
                    },
                    startIndexOfLink,
                    startIndexOfLink + link.caption.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        descriptionView.text = spannableLinks
        // ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
        binding.tvNote.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Rebuilt on every read from the current nav controller and this view's toolbar, so it is only
     * valid while the view exists.
     */
    override val navState: NavigationConfiguration
        get() = NavigationConfiguration(
            authNavigator.findNavController(this),
            appBarConfiguration,
            "ResetPasswordFragment",
            binding.layoutHeader.toolbar,
            null
        )

    override fun bindData() {
        // The channel is read as a flow, so each effect is handled once. Collection pauses below
        // STARTED and resumes on the next start.
        val effects = viewModel.effectChannel.receiveAsFlow()
        val effectsOwner = viewLifecycleOwner
        effectsOwner.lifecycleScope.launch {
            effectsOwner.repeatOnLifecycle(state = Lifecycle.State.STARTED) {
                effects.collect { effect ->
                    Timber.tag("Event")
                    Timber.d(effect.toString())
                    when (effect) {
                        is PhoneResult -> {
                            showPhoneError(effect.validationErrors())
                        }

                        is ResetPasswordResult.Authorized -> {
                            // A successful check moves to the SMS step and passes the auth, access
                            // and refresh tokens and the expiry date.
                            authNavigator.navigate(
                                this@ResetPasswordFragment, AuthNavigator.AuthAction.ResetPasswordToSms(
                                    SmsArgs.SmsResetPasswordArgs(
                                        effect.authToken,
                                        effect.accessToken,
                                        effect.refreshToken,
                                        effect.expiryDate
                                    )
                                )
                            )
                        }

                        is ResetPasswordResult.Failure -> {
                            // The failure is tracked before the dialog is shown. The dialog cannot
                            // be dismissed by back or an outside tap, only by its close button.
                            firebaseAnalyticsTracker.track(FirebaseAnalyticsScreenId.PASSFORGOT_AUTH_ERROR_POPUP)
                            showErrorAlertDialog {
                                setError(effect.error.toReadableError(requireContext()))
                                setPositiveButton(getString(R.string.auth_close)) {}
                                cancelable = false
                            }
                        }
                    }
                }
            }
        }
        val uiState = viewModel.uiState
        val uiStateOwner = viewLifecycleOwner
        uiStateOwner.lifecycleScope.launch {
            uiStateOwner.repeatOnLifecycle(state = Lifecycle.State.STARTED) {
                uiState.collect {
                    this@ResetPasswordFragment.renderLoadingUI(it.isLoading)
                    // Sending needs both a clean validation state and a chosen birthdate. Empty
                    // errors with a null birthdate still leave the button disabled.
                    binding.btnSendCode.isEnabled = it.validationErrors.isEmpty() && it.birthdate != null
                }
            }
        }
        val cautionState = cautionViewModel.state
        val cautionOwner = viewLifecycleOwner
        cautionOwner.lifecycleScope.launch {
            cautionOwner.repeatOnLifecycle(state = Lifecycle.State.STARTED) {
                // The note is shown only when the state carries a passForgotMobileAuth note, and
                // it is rebuilt on every such emission.
                cautionState.collect { ui ->
                    ui?.note?.passForgotMobileAuth?.let {
                        showNote(ui = it)
                    }
                }
            }
        }
    }

    override fun setupViews() {
        firebaseAnalyticsTracker.track(FirebaseAnalyticsScreenId.PASSFORGOT_AUTH)
        val binding = binding
        // A single snapshot read only seeds the fields. Later changes come from the text watchers
        // and the date picker, not from this state.
        val uiState = viewModel.uiState.value

        binding.textInputLayoutPhone.editText!!.setText(uiState.phone)
        binding.textInputLayoutBirthday.editText!!.setText(
            uiState.birthdate?.format(yyyyMMddFormatter)
        )

        // Clearing the transformation method shows the phone digits as typed, without masking.
        binding.textInputLayoutPhone.editText!!.transformationMethod = null
        binding.textInputLayoutPhone.editText!!.addTextChangedListener(
            ResetPasswordTextWatcher(
                this
            )
        )
        // The keyboard done action reports PhoneDone(true). onDestroyView reports PhoneDone(false)
        // when the view goes away.
        binding.textInputLayoutPhone.editText!!.setEditorActions {
            viewModel.dispatch(ResetPasswordUserAction.PhoneDone(true))
        }

        binding.textInputLayoutBirthday.apply {
            endIconMode = TextInputLayout.END_ICON_CUSTOM
            endIconDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_drop_down)
            editText!!.addTextChangedListener(ErrorClearingTextWatcher(this))
            // Clicks on the field or its text open the date picker; the picked date is applied below
            callbackFlow<Unit> {
                // The same listener is set on the layout and its edit text, so a tap on either one
                // emits a click.
                val listener = View.OnClickListener { trySend(Unit) }
                setOnClickListener(listener)
                editText!!.setOnClickListener(listener)
                // When the view lifecycle scope is cancelled, both click listeners are removed.
                awaitClose {
                    setOnClickListener(null)
                    editText!!.setOnClickListener(null)
                }
            }.conflate()
                .flatMapFirst { showDateOfBirthInputDialog() }
                .onEach { selected ->
                    if (selected != null) {
                        // The view model is told first, and then the field shows the date in the
                        // yyyy/MM/dd format.
                        viewModel.dispatch(ResetPasswordUserAction.BirthdateChanged(selected))
                        editText!!.setText(selected.format(yyyyMMddFormatter))
                    }
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)
        }

        globalLayoutListener = KeyboardPaddingListener(requireView(), binding.layoutRoot)
        // The throttled listener limits how often rapid taps can dispatch SendCode.
        binding.btnSendCode.setThrottledClickListener {
            viewModel.dispatch(ResetPasswordUserAction.SendCode)
        }
    }

    /**
     * Emits one value per opening: the picked date, or null on dismissal. The first callback to
     * fire sends and closes the flow. The empty awaitClose keeps the flow open until then. The
     * picker starts at the current birthdate, or at 1 January 1980 if none is set, and
     * DateValidatorPointBackward.now() makes future dates unselectable.
     */
    private fun showDateOfBirthInputDialog() = callbackFlow<LocalDate?> {
        val regionLocal = viewModel.uiState.value.birthdate ?: LocalDate.of(
            1980, Month.JANUARY, 1
        )
        val constraintsBuilder = CalendarConstraints.Builder()
        constraintsBuilder.setValidator(DateValidatorPointBackward.now())
        showDatePicker(
            regionLocal, constraintsBuilder.build(), R.string.auth_personal_info_date_of_birth_hint, {
                trySend(it)
                close()
            }, {
                trySend(null)
                close()
            })
        awaitClose { }
    }


    /**
     * The layout listener is only attached while the fragment is resumed. onPause removes the same
     * instance.
     */
    override fun onResume() {
        super.onResume()
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(
            globalLayoutListener
        )
    }

    override fun onPause() {
        super.onPause()
        binding.root.viewTreeObserver.removeOnGlobalLayoutListener(
            globalLayoutListener
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view model is told the phone entry is no longer done whenever the view is torn down.
        viewModel.dispatch(ResetPasswordUserAction.PhoneDone(false))
        this.globalLayoutListener = null
    }

    /**
     * Only one message is shown, picked by priority: empty, then length, then format. For example,
     * {INVALID_FORMAT_PHONE_NUMBER, INVALID_LENGTH_PHONE_NUMBER} shows the length message, and an
     * empty set clears the error.
     */
    private fun showPhoneError(errors: Set<ResetPasswordValidationError>) {
        val textInputLayoutPhone = binding.textInputLayoutPhone
        val error = if (errors.contains(ResetPasswordValidationError.EMPTY_PHONE_NUMBER)) {
            getString(R.string.reset_password_edt_phone_empty_error)
        } else if (errors.contains(ResetPasswordValidationError.INVALID_LENGTH_PHONE_NUMBER)) {
            getString(R.string.reset_password_edt_phone_length_error)
        } else if (errors.contains(ResetPasswordValidationError.INVALID_FORMAT_PHONE_NUMBER)) {
            getString(R.string.reset_password_edt_phone_format_error)
        } else null
        textInputLayoutPhone.error = error
        // The hint colours are switched to their no-error state only when the error is null.
        AppUtils.setHintColors(textInputLayoutPhone, error == null)
    }
}
