/*
 * Drives a screen where the user enters a phone number and submits it. Input goes to
 * ChangePhoneNumberViewModel as dispatched actions, and the screen reacts to two streams from it:
 * a one-shot result channel and a UI state flow. The dispScreen navigation argument picks the
 * titles, hints, back handling and analytics screen ids throughout. A successful submit navigates
 * to the OTP step with the returned token and phone, a failure shows a blocking error dialog, and
 * validation errors are shown on the input layout. onCreate requests the login phone when an
 * argument value is present, and onResume/onPause register and unregister the layout listener that
 * setupViews creates.
 */
package com.torronor.majica.features.security.change_phone_number

import kotlinx.coroutines.flow.receiveAsFlow
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import analytics.FirebaseAnalyticsTracker
import app.auth.signinemail.ModelMapper.toErrorUi
import app.security.phone.ChangePhoneAction
import app.security.phone.ChangePhoneNumberFragmentArgs
import app.security.phone.ChangePhoneNumberHiltFragmentBase
import app.security.phone.ChangePhoneResult
import phone.ValidationErrors
import app.security.phone.EmptyTextWatcher
import app.security.phone.PhoneLayoutListener
import app.security.phone.AppHelpers.setEditorActionListeners
import app.security.phone.AppHelpers
import com.torronor.majica.extension.setDebouncedClick
import com.torronor.majica.R
import com.torronor.majica.features.security.change_phone_number.ChangePhoneNumberUIState.ChangePhoneNumberValidationError
import app.integrate.binding.FragmentChangePhoneNumberBinding
import com.torronor.majica.features.security.sms.LinkUI
import com.torronor.majica.features.security.sms.NoteDetailUI
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenId
import com.torronor.majica.navigator.MainNavigationManager
import com.torronor.majica.navigator.args.OtpChangePhoneMailArgs
import com.torronor.majica.viewbindingdelegate.FragmentViewBindingDelegate
import dagger.hilt.android.AndroidEntryPoint
import deeplink.UriHandler
import com.torronor.majica.features.erroralertdialog.showErrorAlertDialog
import kotlinx.coroutines.launch
import app.dialog.renderLoadingUI
import logging.Logger
import mapper.toNoteDetailArgs
import app.navigation.NavigationConfiguration
import app.navigation.AppNavigator
import app.security.phone.AppHelpers.updateValidationColors
import java.net.URLDecoder
import javax.inject.Inject

@AndroidEntryPoint
class ChangePhoneNumberFragment : ChangePhoneNumberHiltFragmentBase(R.layout.fragment_change_phone_number) {
    /**
     * Receives screen logs chosen by dispScreen: values 0 and 1 map to different screen ids, and
     * any other value logs nothing.
     */
    @Inject lateinit var firebaseAnalyticsTracker: FirebaseAnalyticsTracker

    /**
     * Scoped to this fragment through viewModels(), so the same instance outlives view recreation
     * and keeps its state and channel.
     */
    val viewModel: ChangePhoneNumberViewModel by viewModels()
    /**
     * args.value and args.dispScreen are read again in every callback instead of being cached.
     */
    val fragmentArgs: ChangePhoneNumberFragmentArgs by navArgs()
    val binding: FragmentChangePhoneNumberBinding by FragmentViewBindingDelegate(
        this,
        FragmentChangePhoneNumberBinding::class.java,
        null
    )

    @Inject lateinit var mainNavigationManager: MainNavigationManager
    @Inject lateinit var mainNavigator: AppNavigator

    override fun getNavigationManager(): MainNavigationManager = mainNavigationManager

    @Inject lateinit var uriHandler: UriHandler
    /**
     * Created in setupViews and added to the root's ViewTreeObserver in onResume. It is removed in
     * onPause and nulled in onDestroyView, so the fragment stops holding the destroyed view it was
     * built with.
     */
    private var layoutListener: PhoneLayoutListener? = null

    /**
     * Both collectors started here are tied to viewLifecycleOwner, so each new view starts its own
     * pair and an old view's collectors end with it.
     */
    override fun setupListeners() = bindViewModel()

    fun bindViewModel() {
        // Results are collected only while the view is at least STARTED
        val results = viewModel.actionChannel.receiveAsFlow()
        val resultsOwner = viewLifecycleOwner
        resultsOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarted when it
            // reaches STARTED again, so no UI is touched while the view is stopped.
            resultsOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                results.collect { action ->
                    when (action) {
                        is ChangePhoneResult.Success -> {
                            // dispScreen 1 gives the auth authcode-input id and its error-popup
                            // id, 0 gives the reg pair, and any other value gives null, which
                            // makes both analytics fields of the OTP args null.
                            val analyticsEventData = when (fragmentArgs.args.dispScreen) {
                                1 -> {
                                    Pair(
                                        FirebaseAnalyticsScreenId.IVRIC_MOBILE_AUTH_AUTHCODE_INPUT,
                                        FirebaseAnalyticsScreenId.IVRIC_MOBILE_AUTH_AUTHCODE_INPUT_ERROR_POPUP
                                    )
                                }
                                0 -> {
                                    Pair(
                                    FirebaseAnalyticsScreenId.IVRIC_MOBILE_REG_AUTHCODE_INPUT,
                                    FirebaseAnalyticsScreenId.IVRIC_MOBILE_REG_AUTHCODE_INPUT_ERROR_POPUP
                                )}
                                else -> null
                            }
                            // Arguments are positional: the incoming args value, token and phone
                            // from the result, a true flag, notesSms mapped from the current state
                            // snapshot (null when notesSms is null), the two analytics ids, and
                            // dispScreen passed on unchanged.
                            val otpChangePhoneMailArgs = OtpChangePhoneMailArgs(
                                fragmentArgs.args.value,
                                action.authToken,
                                true,
                                action.phone,
                                viewModel.uiState.value.notesSms?.toNoteDetailArgs(),
                                analyticsEventData?.first,
                                analyticsEventData?.second,
                                fragmentArgs.args.dispScreen
                            )
                            mainNavigator.navigate(AppNavigator.NavDirection.ChangePhoneToOTPDirection(otpChangePhoneMailArgs))
                        }
                        is ChangePhoneResult.Failure -> {
                            // The dialog is not cancelable, so only the Close button dismisses it.
                            // The matching error-popup screen is then logged for dispScreen 0 or
                            // 1.
                            showErrorAlertDialog {
                                setError(action.error.toErrorUi(requireContext()))
                                setPositiveButton(this@ChangePhoneNumberFragment.getString(R.string.close)) {}
                                cancelable = false
                            }

                            when (fragmentArgs.args.dispScreen) {
                                1 -> {
                                    firebaseAnalyticsTracker.logScreen(FirebaseAnalyticsScreenId.IVRIC_MOBILE_AUTH_INPUT_ERROR_POPUP)
                                }
                                0 -> {
                                    firebaseAnalyticsTracker.logScreen(FirebaseAnalyticsScreenId.IVRIC_MOBILE_REG_INPUT_ERROR_POPUP)
                                }
                                else -> Unit
                            }
                        }
                        is ValidationErrors -> {
                            val errors = action.validationErrors()
                            binding.phoneInputLayout.apply {
                                // Only one message is shown when several errors are present, and
                                // the checks run in priority order: empty, then length, then
                                // format. For example, errors {INVALID_LENGTH, INVALID_FORMAT}
                                // show the length message. With none of the three, the error is
                                // cleared and the valid colours are applied.
                                val phoneError = when {
                                    errors.contains(ChangePhoneNumberValidationError.EMPTY_PHONE_NUMBER) -> {
                                        getString(R.string.change_phone_number_empty_error)
                                    }
                                    errors.contains(ChangePhoneNumberValidationError.INVALID_LENGTH_PHONE_NUMBER) -> {
                                        getString(R.string.change_phone_number_length_error)
                                    }
                                    errors.contains(ChangePhoneNumberValidationError.INVALID_FORMAT_PHONE_NUMBER) -> {
                                        getString(R.string.change_phone_number_format_error)
                                    }
                                    else -> null
                                }
                                error = phoneError
                                updateValidationColors(phoneError == null)
                            }
                        }
                        else -> Unit
                    }
                }
            }
        }

        val uiStateFlow = viewModel.uiState
        val uiStateOwner = viewLifecycleOwner
        uiStateOwner.lifecycleScope.launch {
            uiStateOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Every emitted state re-renders loading, the current-phone row, the notes and the
                // submit button.
                uiStateFlow.collect { state ->
                    renderLoadingUI(state.isLoading)

                    // This replaces the visibility that setupViews chose. The current-phone row
                    // shows only when loginPhone is non-empty and dispScreen is not 4, and is gone
                    // otherwise.
                    if (!state.loginPhone.isNullOrEmpty()) {
                        if (fragmentArgs.args.dispScreen != 4) {
                            binding.currentPhoneLayout.visibility = View.VISIBLE
                            binding.currentPhoneText.setText(state.loginPhone)
                        } else {
                            binding.currentPhoneLayout.visibility = View.GONE
                        }
                    } else {
                        binding.currentPhoneLayout.visibility = View.GONE
                    }

                    if (state.notes != null) {
                        // Empty titles and descriptions are skipped, so the layout's existing text
                        // stays in place.
                        if (state.notes.title.isNotEmpty()) {
                            binding.warningLabelText.text = state.notes.title
                        }

                        if (state.notes.description.isNotEmpty()) {
                            binding.warningContentText.text = addSpanClick(state.notes)
                            // LinkMovementMethod is needed for the ClickableSpans built by
                            // addSpanClick to receive taps.
                            binding.warningContentText.movementMethod = LinkMovementMethod.getInstance()
                        }
                    }

                    // Submit is enabled only while the state reports no validation errors. The
                    // click handler below also validates on its own.
                    binding.submitButton.isEnabled = state.validationErrors.isEmpty()
                }
            }
        }
    }

    override fun setupViews() {
        val header = binding.headerBinding
        // Requires the host activity to be an AppCompatActivity; any other host throws
        // ClassCastException here.
        val appCompatActivity = requireActivity() as AppCompatActivity
        appCompatActivity.setSupportActionBar(header.toolbar)

        // For any dispScreen other than 4, the up arrow, the toolbar navigation and the action
        // image all go through the back dispatcher. They therefore reach the callback registered
        // below, which pops the navigation back stack.
        if (fragmentArgs.args.dispScreen != 4) {
            appCompatActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)

            // Registered with viewLifecycleOwner, so the callback is removed when this view is
            // destroyed and is not stacked again on recreation.
            appCompatActivity.onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
                mainNavigator.popBackStack()
            }

            header.toolbar.setNavigationOnClickListener {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }

            header.actionImage.setImageResource(R.drawable.popinfo_icon_back)
            header.actionImage.setOnClickListener {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
        } else {
            // Flow type 4 swallows the back press
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {}
        }

        // Refills the field from the current state snapshot, so text held by the view model
        // reappears after the view is recreated.
        binding.phoneInputLayout.editText?.setText(viewModel.uiState.value.phone)

        // dispScreen 0 and 4 get the register title, description and hint and hide the
        // current-phone row. Every other value gets the update texts and shows the row.
        if (fragmentArgs.args.dispScreen == 0 || fragmentArgs.args.dispScreen == 4) {
            header.toolbar.title = getString(R.string.change_phone_number_title_register)
            binding.descriptionText.text = getString(R.string.change_phone_number_description_register)
            binding.currentPhoneLayout.visibility = View.GONE
            binding.phoneInputLayout.hint = getString(R.string.change_phone_number_register_hint)
        } else {
            header.toolbar.title = getString(R.string.change_phone_number_title_update)
            binding.descriptionText.text = getString(R.string.change_phone_number_description_update)
            binding.currentPhoneLayout.visibility = View.VISIBLE
            binding.phoneInputLayout.hint = getString(R.string.change_phone_number_change_hint)
        }

        binding.phoneInputLayout.hint = getString(
            if (fragmentArgs.args.dispScreen == 0 || fragmentArgs.args.dispScreen == 4) {
                R.string.change_phone_number_register_hint
            } else {
                R.string.change_phone_number_change_hint
            }
        )

        binding.phoneInputLayout.editText?.let { editText ->
            editText.transformationMethod = null
            editText.addTextChangedListener(EmptyTextWatcher())
            // The callback passed to setEditorActionListeners dispatches the current text, or an
            // empty string when the text is null.
            editText.setEditorActionListeners {
                viewModel.dispatch(ChangePhoneAction.PhoneNumberChanged(editText.text?.toString() ?: ""))
            }
            // Focus changes are forwarded as they happen, and onDestroyView sends a final false.
            editText.setOnFocusChangeListener { _, hasFocus ->
                viewModel.dispatch(ChangePhoneAction.PhoneFocusChanged(hasFocus))
            }
        }

        // The click validates the raw text locally through AppHelpers.validatePhoneNumber. On an
        // error it only shows the matching message and dispatches nothing.
        binding.submitButton.setDebouncedClick {
            when (AppHelpers.validatePhoneNumber(binding.phoneInput.text.toString()).error) {
                ChangePhoneNumberValidationError.EMPTY_PHONE_NUMBER -> {
                    binding.phoneInputLayout.apply {
                        val message = getString(R.string.change_phone_number_empty_error)
                        error = message
                        updateValidationColors(message == null)
                    }
                }
                ChangePhoneNumberValidationError.INVALID_LENGTH_PHONE_NUMBER -> {
                    binding.phoneInputLayout.apply {
                        val message = getString(R.string.change_phone_number_length_error)
                        error = message
                        updateValidationColors(message == null)
                    }
                }
                ChangePhoneNumberValidationError.INVALID_FORMAT_PHONE_NUMBER -> {
                    binding.phoneInputLayout.apply {
                        val message = getString(R.string.change_phone_number_format_error)
                        error = message
                        updateValidationColors(message == null)
                    }
                }
                else -> {
                    // With no error, the field is cleared and marked valid. PhoneNumberChanged is
                    // dispatched before Submit so that the view model has the current text when
                    // the submit is handled.
                    binding.phoneInputLayout.apply {
                        error = null
                        updateValidationColors(true)
                    }
                    viewModel.dispatch(ChangePhoneAction.PhoneNumberChanged(binding.phoneInput.text.toString()))
                    viewModel.dispatch(ChangePhoneAction.Submit(fragmentArgs.args.value))
                }
            }
        }

        val layoutRoot = binding.rootLayout
        // Built with the fragment's root view and rootLayout. It is only attached to the view tree
        // later, in onResume.
        layoutListener = PhoneLayoutListener(requireView(), layoutRoot)

        // Logs the input screen for dispScreen 1 (auth) or 0 (reg); other values log nothing.
        when (fragmentArgs.args.dispScreen) {
            1 -> {
                firebaseAnalyticsTracker.logScreen(FirebaseAnalyticsScreenId.IVRIC_MOBILE_AUTH_INPUT)
            }
            0 ->
                firebaseAnalyticsTracker.logScreen(FirebaseAnalyticsScreenId.IVRIC_MOBILE_REG_INPUT)
            else -> Unit
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The block runs once the fragment is at least CREATED. GetLoginPhone is dispatched only
        // when args.value is non-null, and that value is passed to it.
        lifecycleScope.launchWhenCreated {
            fragmentArgs.args.value?.let {
                Logger.debug("--ahihi: ChangePhoneNumberFragment - ***")
                viewModel.dispatch(ChangePhoneAction.GetLoginPhone(it))
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Tells the view model the field no longer has focus, because the field is gone with the
        // view.
        viewModel.dispatch(ChangePhoneAction.PhoneFocusChanged(false))
        layoutListener = null
    }

    override fun onPause() {
        super.onPause()
        // Pairs with onResume, so each pause/resume cycle adds the listener once and removes it
        // once instead of stacking registrations.
        binding.root.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
    }

    override fun onResume() {
        super.onResume()
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    override fun getDestination(): NavigationConfiguration {
        // Passes the nav controller, the shared destination set and this screen's tag string; the
        // last two arguments are left null.
        return NavigationConfiguration(
            findNavController(),
            MainNavigationManager.getDestinations(),
            "ChangePhoneNumberFragment",
            null,
            null
        )
    }

    // Replaces each link placeholder with its caption and makes the caption clickable
    private fun addSpanClick(note: NoteDetailUI): SpannableString {
        // Each link's replaceKey is replaced at its first occurrence by its caption, one link at a
        // time in list order. The replacement is a literal string, not a regex. When links is
        // null, the description is used unchanged and no spans are added.
        var plainText = note.description
        val items = mutableListOf<LinkUI>()
        note.links?.onEach {
            plainText = plainText.replaceFirst(it.replaceKey, it.caption)
            items.add(it)
        }

        val spannableString = SpannableString(plainText)
        items.onEach { item ->
            val startIndexOfLink = spannableString.indexOf(item.caption)

            // A caption that cannot be found gets no span, and its link is left unclickable.
            if (startIndexOfLink != -1) {
                spannableString.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // The stored url is URL-decoded as UTF-8 before it is parsed into a Uri.
                        // Resolution runs in the view's lifecycle scope, so it is cancelled if the
                        // view is destroyed.
                        val currentDomain = URLDecoder.decode(item.url, "UTF-8")
                        viewLifecycleOwner.lifecycleScope.launch {
                            uriHandler.resolve(currentDomain.toUri())
                        }
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        // Link text is drawn without an underline and in the error50 colour, read
                        // from the current context on every draw.
                        ds.isUnderlineText = false
                        ds.color = ContextCompat.getColor(requireContext(), R.color.error50)
                    }

                }, startIndexOfLink, startIndexOfLink + item.caption.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        return spannableString
    }
}
