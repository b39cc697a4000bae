/*
 * Collects an email address for registering a login email or changing an existing one, and passes
 * each user input to ChangeEmailViewModel as a LoginEvent through dispatch. The view model answers
 * on two paths. One-shot results come through actionChannel: an error dialog, navigation to the
 * code screen, or inline validation messages. Continuous state comes through uiState: loading,
 * which layout to show, warning notes, and whether submit is enabled. onCreate asks for the
 * current login email before the views exist. setupViews wires the input field and builds the
 * keyboard listener, which onResume attaches, onPause detaches and onDestroyView drops.
 */
package com.torronor.majica.features.security.change_email

import kotlinx.coroutines.flow.receiveAsFlow
import analytics.FirebaseAnalyticsTracker
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.changeemail.ChangeEmailFragmentArgs
import app.changeemail.HiltChangeEmailFragmentBase
import app.changeemail.EmailChangeResult
import app.changeemail.EmailTextWatcher
import app.changeemail.EmailValidation
import app.changeemail.KeyboardPaddingListener
import app.changeemail.LoginEvent
import mapper.toNoteDetailArgs
import com.torronor.majica.R
import com.torronor.majica.features.security.change_email.ChangeEmailUIState.ChangeEmailValidationError
import app.integrate.binding.FragmentChangeEmailBinding
import com.torronor.majica.features.security.sms.LinkUI
import com.torronor.majica.features.security.sms.NoteDetailUI
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenId
import com.torronor.majica.navigator.MainNavigationManager
import com.torronor.majica.navigator.args.OtpChangePhoneMailArgs
import com.torronor.majica.viewbindingdelegate.FragmentViewBindingDelegate
import dagger.hilt.android.AndroidEntryPoint
import com.torronor.majica.core2.dialog.showErrorAlertDialog
import util.errorMessageFor
import app.security.phone.AppHelpers.setEditorActionListeners
import app.security.phone.AppHelpers.updateValidationColors
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.dialog.renderLoadingUI
import app.navigation.AppNavigator
import app.navigation.NavigationConfiguration
import deeplink.UriResolver

@AndroidEntryPoint
class ChangeEmailFragment : HiltChangeEmailFragmentBase(R.layout.fragment_change_email) {
    /**
     * Events go in through dispatch, and results come back through uiState and actionChannel.
     */
    val viewModel: ChangeEmailViewModel by viewModels()
    val binding by FragmentViewBindingDelegate(this, FragmentChangeEmailBinding::class.java, null)
    val navArgs: ChangeEmailFragmentArgs by navArgs()
    /**
     * Rebuilt by setupViews for each view and set to null in onDestroyView, so the listener does
     * not keep a destroyed view alive.
     */
    private var layoutListener: KeyboardPaddingListener? = null

    @Inject
    lateinit var firebaseAnalyticsTracker: FirebaseAnalyticsTracker

    @Inject
    lateinit var mainNavigator: AppNavigator

    @Inject
    lateinit var uriHandler: UriResolver

    @Inject
    lateinit var mainNavigationManager: MainNavigationManager

    override fun getNavigationManager(): MainNavigationManager = mainNavigationManager

    override fun getDestination() = NavigationConfiguration(
        findNavController(),
        MainNavigationManager.destinations,
        "ChangeEmailFragment",
        binding.headerBinding.toolbar,
        null
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requests the current login email only when the incoming args carry a value. With a null
        // value nothing is sent, and the uiState collector shows the registration layout for as
        // long as loginEmail stays null or empty.
        lifecycleScope.launchWhenCreated {
            navArgs.args.value?.let {
                viewModel.dispatch(LoginEvent.GetLoginEmailEvent(it))
            }
        }
    }

    /**
     * Reads a snapshot of the state, so the answer depends on whether the view model has already
     * stored the login email. Null and empty both count as having no email.
     */
    private fun hasCurrentEmail(): Boolean = !viewModel.uiState.value.loginEmail.isNullOrEmpty()

    override fun setupViews() {

        // dispScreen 2 picks the registration texts up front. The uiState collector rewrites these
        // same views from loginEmail, so whichever runs last decides what is shown.
        if (navArgs.args.dispScreen == 2) {
            with(binding) {
                currentEmailLayout.isVisible = false
                headerBinding.toolbar.title = getString(R.string.registration_email_title)
                descriptionText.text = getString(R.string.registration_email_description)
                emailInputLayout.hint = getString(R.string.registration_email_input_email_hint)
            }
        } else {
            with(binding) {
                currentEmailLayout.isVisible = true
                headerBinding.toolbar.title = getString(R.string.change_email_title)
                descriptionText.text = getString(R.string.change_email_description)
                emailInputLayout.hint = getString(R.string.change_email_hint)
            }
        }

        // Fills the field from the state the view model already holds, so a recreated view shows
        // the email typed before.
        val email = viewModel.uiState.value

        with(binding.emailInputLayout) {
            editText?.setText(email.email)
            editText?.let { editText ->
                editText.transformationMethod = null
                editText.addTextChangedListener(EmailTextWatcher(this@ChangeEmailFragment, editText))
                // The keyboard's action key sends the same event as the field gaining focus.
                editText.setEditorActionListeners { viewModel.dispatch(LoginEvent.EmailFocusChangedEvent(true)) }
                editText.setOnFocusChangeListener { _, hasFocus ->
                    viewModel.dispatch(LoginEvent.EmailFocusChangedEvent(hasFocus))
                }
            }
        }

        with(binding) {
            submitButton.setOnClickListener {
                // The args value can be null here; it is passed on as it stands.
                viewModel.dispatch(LoginEvent.SubmitEvent(navArgs.args.value))
            }
        }

        // Keeps the content clear of the soft keyboard; attached in onResume, detached in onPause
        layoutListener = KeyboardPaddingListener(requireView(), binding.rootLayout)

        // Sets the analytics screen from the same loginEmail snapshot that hasCurrentEmail reads.
        if (!hasCurrentEmail()) {
            firebaseAnalyticsTracker.setScreen(FirebaseAnalyticsScreenId.IVRIC_EMAIL_AUTH_INPUT)
        } else {
            firebaseAnalyticsTracker.setScreen(FirebaseAnalyticsScreenId.IVRIC_EMAIL_REG_INPUT)
        }
    }

    override fun setupListeners() = bindViewModel()

    fun bindViewModel() {
        // Both collectors run only while the view lifecycle is at least STARTED. repeatOnLifecycle
        // cancels them on stop and restarts them when the view starts again.
        val state = Lifecycle.State.STARTED

        // receiveAsFlow hands each channel element to one collector exactly once, so a restarted
        // collector does not see a result that was already handled.
        val actions = viewModel.actionChannel.receiveAsFlow()
        val actionOwner = viewLifecycleOwner
        actionOwner.lifecycleScope.launch {
            actionOwner.repeatOnLifecycle(state) {
                actions.collect { action ->
                    if (action is EmailChangeResult.Failure) {
                        // Each of the two popup screen IDs is chosen by whether a login email is
                        // present.
                        if (!hasCurrentEmail()) {
                            firebaseAnalyticsTracker.setScreen(FirebaseAnalyticsScreenId.IVRIC_EMAIL_REG_INPUT_ERROR_POPUP)
                        } else {
                            firebaseAnalyticsTracker.setScreen(FirebaseAnalyticsScreenId.IVRIC_EMAIL_AUTH_INPUT_ERROR_POPUP)
                        }
                        // The dialog cannot be cancelled by touching outside it or pressing back.
                        // Its only control is the close button, whose handler is empty.
                        showErrorAlertDialog {
                            val errorUi = action.error.errorMessageFor(requireContext())
                            title = errorUi.title
                            copyFrom(errorUi)
                            setButton(getString(R.string.close)) {}
                            cancelable = false
                        }
                    } else if (action is EmailChangeResult.Success) {
                        // Chooses the code screen's analytics IDs ahead of time and passes them on
                        // as arguments. For example, with no login email the REG pair is used.
                        val (nextScreenId, errorScreenId) = if (!hasCurrentEmail()) {
                            FirebaseAnalyticsScreenId.IVRIC_EMAIL_REG_AUTHCODE_INPUT to FirebaseAnalyticsScreenId.IVRIC_EMAIL_REG_AUTHCODE_INPUT_ERROR_POPUP
                        } else {
                            FirebaseAnalyticsScreenId.IVRIC_EMAIL_AUTH_AUTHCODE_INPUT to FirebaseAnalyticsScreenId.IVRIC_EMAIL_AUTH_AUTHCODE_INPUT_ERROR_POPUP
                        }
                        mainNavigator.navigate(
                            AppNavigator.NavDirection.ChangeEmailToOTPDirection(
                                OtpChangePhoneMailArgs(
                                    navArgs.args.value,
                                    action.authToken,
                                    false,
                                    action.email,
                                    viewModel.uiState.value.notesSms?.toNoteDetailArgs(),
                                    nextScreenId,
                                    errorScreenId,
                                    navArgs.args.dispScreen
                                )
                            )
                        )
                    } else if (action is EmailValidation) {
                        // validationErrors is a function and is invoked here to get the current
                        // errors.
                        val errors = action.validationErrors.invoke()
                        val emailErrorLayout = binding.emailInputLayout

                        // Only one message is shown, in the order empty, then length, then format.
                        // If both INVALID_LENGTH_EMAIL and INVALID_FORMAT_EMAIL are present, the
                        // length message wins.
                        val emailErrorMessage = when {
                            errors.contains(ChangeEmailValidationError.EMPTY_EMAIL) -> getString(R.string.change_email_empty_error)
                            errors.contains(ChangeEmailValidationError.INVALID_LENGTH_EMAIL) -> getString(R.string.change_email_length_error)
                            errors.contains(ChangeEmailValidationError.INVALID_FORMAT_EMAIL) -> getString(R.string.change_email_format_error)
                            else -> null
                        }

                        // A null message clears the error, and the colors are then set to the
                        // valid style.
                        emailErrorLayout.error = emailErrorMessage
                        emailErrorLayout.updateValidationColors(emailErrorMessage == null)
                    }
                }
            }
        }

        val uiState = viewModel.uiState
        val stateOwner = viewLifecycleOwner
        stateOwner.lifecycleScope.launch {
            stateOwner.repeatOnLifecycle(state) {
                // Runs on every state emission and redraws loading, the layout choice, the notes
                // and the submit button from that state alone.
                uiState.collect { decore ->
                    renderLoadingUI(decore.isLoading)

                    // Same text choice as setupViews, keyed on loginEmail rather than dispScreen.
                    // Only this branch also fills in the current email.
                    if (decore.loginEmail.isNullOrEmpty()) {
                        with(binding) {
                            currentEmailLayout.isVisible = false
                            headerBinding.toolbar.title = getString(R.string.registration_email_title)
                            descriptionText.text = getString(R.string.registration_email_description)
                            emailInputLayout.hint = getString(R.string.registration_email_input_email_hint)
                        }
                    } else {
                        with(binding) {
                            currentEmailLayout.isVisible = true
                            headerBinding.toolbar.title = getString(R.string.change_email_title)
                            descriptionText.text = getString(R.string.change_email_description)
                            emailInputLayout.hint = getString(R.string.change_email_hint)
                            currentEmailText.text = decore.loginEmail
                        }
                    }

                    // The title and description are written only when not empty, so an empty field
                    // leaves the earlier text in place.
                    decore.notes?.let { notes ->
                        if (notes.title.isNotEmpty()) {
                            binding.warningLabelText.text = notes.title
                        }
                        if (notes.description.isNotEmpty()) {
                            binding.warningContentText.text = createURIAnnotation(notes)
                            binding.warningContentText.movementMethod = LinkMovementMethod.getInstance()
                        }
                    }

                    // Submit stays disabled while any validation error is present.
                    binding.submitButton.isEnabled = decore.validationErrors.isEmpty()
                }
            }
        }
    }

    /**
     * Builds the warning text in two passes. First, every placeholder (replaceKey) is swapped for
     * its caption. Then each link gets a clickable span at the first place its caption appears.
     * For example, the description "Call {tel}" with replaceKey "{tel}" and caption "support"
     * becomes "Call support", with a span over indexes 5 to 12.
     */
    private fun createURIAnnotation(noteDetail: NoteDetailUI): SpannableString {
        var content = noteDetail.description
        val linksToProcess = mutableListOf<LinkUI>()

        noteDetail.links?.let { linksToProcess.addAll(it) }

        // String.replace swaps every occurrence of the key, not only the first.
        linksToProcess.forEach { link ->
            content = content.replace(link.replaceKey, link.caption)
        }

        val spannableString = SpannableString(content)

        linksToProcess.forEach { link ->
            val linkText = link.caption
            // indexOf finds the first match, so a caption that also appears earlier in the text
            // gets the span at that earlier spot.
            val startIndex = content.indexOf(linkText)

            // When the caption is not found in the text, that link gets no span.
            if (startIndex != -1) {
                val clickableSpan = object : ClickableSpan() {
                    override fun onClick(view: View) {
                        // The URL is percent-decoded as UTF-8 before it becomes a Uri. The
                        // resolver runs in the view lifecycle's scope, so it is cancelled if the
                        // view is destroyed.
                        val decodedPhone = URLDecoder.decode(link.url, StandardCharsets.UTF_8.name())
                        viewLifecycleOwner.lifecycleScope.launch {
                            uriHandler.resolve(decodedPhone.toUri())
                        }
                    }

                    // Removes the default link underline and draws the link in the error50 color.
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = false
                        ds.color = ContextCompat.getColor(requireContext(), R.color.error50)
                    }
                }
                // With EXCLUSIVE_EXCLUSIVE, text inserted at either edge does not extend the span.
                spannableString.setSpan(clickableSpan, startIndex, startIndex + linkText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        return spannableString
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Reports that the field lost focus, since its own focus listener does not fire for a view
        // being torn down.
        viewModel.dispatch(LoginEvent.EmailFocusChangedEvent(false))
        layoutListener = null
    }

    override fun onPause() {
        super.onPause()
        // Paired with onResume, so the listener is only registered while the fragment is resumed.
        binding.root.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
    }

    override fun onResume() {
        super.onResume()
        // Registers the listener built in setupViews. This assumes setupViews has already run for
        // the current view.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }
}
