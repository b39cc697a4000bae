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
import apierror.toErrorMessage
import app.security.phone.ChangePhoneAction
import app.security.phone.ChangePhoneNumberFragmentArgs
import app.security.phone.ChangePhoneNumberHiltFragmentBase
import app.security.phone.ChangePhoneResult
import changephone.ChangePhoneValidation
import app.security.phone.EmptyTextWatcher
import app.security.phone.PhoneLayoutListener
import changephone.setEditorActionListeners
import changephone.validatePhoneNumber
import clicks.setDebouncedClick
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
import app.navigation.signup.Navigator
import util.setHintColors
import java.net.URLDecoder
import javax.inject.Inject

@AndroidEntryPoint
class ChangePhoneNumberFragment : ChangePhoneNumberHiltFragmentBase(R.layout.fragment_change_phone_number) {
    @Inject lateinit var firebaseAnalyticsTracker: FirebaseAnalyticsTracker

    private val viewModel: ChangePhoneNumberViewModel by viewModels()
    private val fragmentArgs: ChangePhoneNumberFragmentArgs by navArgs()
    private val binding: FragmentChangePhoneNumberBinding by FragmentViewBindingDelegate(
        this,
        FragmentChangePhoneNumberBinding::class.java,
        null
    )

    @Inject override lateinit var mainNavigationManager: MainNavigationManager
    @Inject lateinit var mainNavigator: Navigator

    @Inject lateinit var uriHandler: UriHandler
    private var layoutListener: PhoneLayoutListener? = null

    override fun bindViewModel() {
        // Results are collected only while the view is at least STARTED
        val results = viewModel.actionChannel.receiveAsFlow()
        val resultsOwner = viewLifecycleOwner
        resultsOwner.lifecycleScope.launch {
            resultsOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                results.collect { action ->
                    when (action) {
                        is ChangePhoneResult.Success -> {
                            // Flow type 1 uses the AUTH screen ids, 0 the REG ones; any other flow
                            // type passes nulls to the OTP screen.
                            val analyticsEventData = when (fragmentArgs.args.flowType) {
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
                            // The token from the fragment args goes before the token returned with
                            // the result.
                            val otpChangePhoneMailArgs = OtpChangePhoneMailArgs(
                                fragmentArgs.args.authToken,
                                action.authToken,
                                true,
                                action.phone,
                                viewModel.uiState.value.notesSms?.toNoteDetailArgs(),
                                analyticsEventData?.first,
                                analyticsEventData?.second,
                                fragmentArgs.args.flowType
                            )
                            mainNavigator.navigate(Navigator.Destination.OtpChangePhoneMail(otpChangePhoneMailArgs))
                        }
                        is ChangePhoneResult.Failure -> {
                            showErrorAlertDialog {
                                setMessage(action.error.toErrorMessage(requireContext()))
                                setPositiveButton(this@ChangePhoneNumberFragment.getString(R.string.close)) {}
                                // The dialog can only be dismissed through the Close button.
                                cancelable = false
                            }

                            when (fragmentArgs.args.flowType) {
                                1 -> {
                                    firebaseAnalyticsTracker.logScreen(FirebaseAnalyticsScreenId.IVRIC_MOBILE_AUTH_INPUT_ERROR_POPUP)
                                }
                                0 -> {
                                    firebaseAnalyticsTracker.logScreen(FirebaseAnalyticsScreenId.IVRIC_MOBILE_REG_INPUT_ERROR_POPUP)
                                }
                                else -> Unit
                            }
                        }
                        is ChangePhoneValidation -> {
                            val errors = action.errors()
                            binding.textInputLayoutPhone.apply {
                                // Checked in priority order (empty, then length, then format), so
                                // only one message shows even when several errors are present.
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
                                setHintColors(phoneError == null)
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
                uiStateFlow.collect { state ->
                    renderLoadingUI(state.isLoading)

                    // On every state emission this decides the current-phone row, even for flow
                    // type 0 where setupViews hides it; flow type 4 or an empty login phone always
                    // hides it.
                    if (!state.loginPhone.isNullOrEmpty()) {
                        if (fragmentArgs.args.flowType != 4) {
                            binding.layoutCurrentPhone.visibility = View.VISIBLE
                            binding.currentPhoneText.setText(state.loginPhone)
                        } else {
                            binding.layoutCurrentPhone.visibility = View.GONE
                        }
                    } else {
                        binding.layoutCurrentPhone.visibility = View.GONE
                    }

                    if (state.notes != null) {
                        // An empty title or description leaves the previously shown text in place.
                        if (state.notes.title.isNotEmpty()) {
                            binding.warningLabelText.text = state.notes.title
                        }

                        if (state.notes.description.isNotEmpty()) {
                            binding.warningContentText.text = addSpanClick(state.notes)
                            // Without LinkMovementMethod the ClickableSpans would draw but never
                            // receive taps.
                            binding.warningContentText.movementMethod = LinkMovementMethod.getInstance()
                        }
                    }

                    // Submit is enabled only while the state holds no validation errors.
                    binding.btnSubmit.isEnabled = state.validationErrors.isEmpty()
                }
            }
        }
    }

    override fun setupViews() {
        val header = binding.headerBinding
        val appCompatActivity = requireActivity() as AppCompatActivity
        appCompatActivity.setSupportActionBar(header.toolbar)

        if (fragmentArgs.args.flowType != 4) {
            appCompatActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)

            // Bound to viewLifecycleOwner, so it is removed with the view; the toolbar and action
            // image route through the dispatcher so all three back paths end in popBackStack.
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

        // Restores the phone held in the view model, e.g. after the view is recreated.
        binding.textInputLayoutPhone.editText?.setText(viewModel.uiState.value.phone)

        if (fragmentArgs.args.flowType == 0 || fragmentArgs.args.flowType == 4) {
            header.toolbar.title = getString(R.string.change_phone_number_title_register)
            binding.descriptionText.text = getString(R.string.change_phone_number_description_register)
            binding.layoutCurrentPhone.visibility = View.GONE
            binding.textInputLayoutPhone.hint = getString(R.string.change_phone_number_register_hint)
        } else {
            header.toolbar.title = getString(R.string.change_phone_number_title_update)
            binding.descriptionText.text = getString(R.string.change_phone_number_description_update)
            binding.layoutCurrentPhone.visibility = View.VISIBLE
            binding.textInputLayoutPhone.hint = getString(R.string.change_phone_number_change_hint)
        }

        binding.textInputLayoutPhone.hint = getString(
            if (fragmentArgs.args.flowType == 0 || fragmentArgs.args.flowType == 4) {
                R.string.change_phone_number_register_hint
            } else {
                R.string.change_phone_number_change_hint
            }
        )

        binding.textInputLayoutPhone.editText?.let { editText ->
            editText.transformationMethod = null
            editText.addTextChangedListener(EmptyTextWatcher())
            editText.setEditorActionListeners {
                // A null text is sent as an empty string.
                viewModel.dispatch(ChangePhoneAction.OnPhoneNumberTextChange(editText.text?.toString() ?: ""))
            }
            editText.setOnFocusChangeListener { _, hasFocus ->
                viewModel.dispatch(ChangePhoneAction.OnPhoneNumberFocusEvent(hasFocus))
            }
        }

        binding.btnSubmit.setDebouncedClick {
            // The current input is validated again locally before any request is made.
            when (binding.phoneInput.text.toString().validatePhoneNumber().error) {
                ChangePhoneNumberValidationError.EMPTY_PHONE_NUMBER -> {
                    binding.textInputLayoutPhone.apply {
                        val message = getString(R.string.change_phone_number_empty_error)
                        error = message
                        // getString never returns null, so this always passes false.
                        setHintColors(message == null)
                    }
                }
                ChangePhoneNumberValidationError.INVALID_LENGTH_PHONE_NUMBER -> {
                    binding.textInputLayoutPhone.apply {
                        val message = getString(R.string.change_phone_number_length_error)
                        error = message
                        setHintColors(message == null)
                    }
                }
                ChangePhoneNumberValidationError.INVALID_FORMAT_PHONE_NUMBER -> {
                    binding.textInputLayoutPhone.apply {
                        val message = getString(R.string.change_phone_number_format_error)
                        error = message
                        setHintColors(message == null)
                    }
                }
                else -> {
                    binding.textInputLayoutPhone.apply {
                        error = null
                        setHintColors(true)
                    }
                    // The latest text is dispatched before Submit so the view model submits what
                    // is on screen even if the editor action never fired.
                    viewModel.dispatch(ChangePhoneAction.OnPhoneNumberTextChange(binding.phoneInput.text.toString()))
                    viewModel.dispatch(ChangePhoneAction.Submit(fragmentArgs.args.authToken))
                }
            }
        }

        val layoutRoot = binding.layoutRoot
        // Created per view; attached in onResume and detached in onPause.
        layoutListener = PhoneLayoutListener(requireView(), layoutRoot)

        // Runs on every setupViews, so the screen is logged again when the view is recreated.
        when (fragmentArgs.args.flowType) {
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
        // Runs once per fragment creation; without an auth token the login phone is never
        // requested.
        lifecycleScope.launchWhenCreated {
            fragmentArgs.args.authToken?.let {
                Logger.debug("--ahihi: ChangePhoneNumberFragment - ***")
                viewModel.dispatch(ChangePhoneAction.OnGetLoginPhone(it))
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The focus listener dies with the view, so the view model is told focus is gone.
        viewModel.dispatch(ChangePhoneAction.OnPhoneNumberFocusEvent(false))
        // Dropped so the destroyed view is not held; setupViews builds a new one.
        layoutListener = null
    }

    override fun onPause() {
        super.onPause()
        // Removal here pairs with the add in onResume so the listener is never registered twice.
        binding.root.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
    }

    override fun onResume() {
        super.onResume()
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    override fun getNavigationConfiguration(): NavigationConfiguration {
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
        var plainText = note.description
        val items = mutableListOf<LinkUI>()
        note.links?.onEach {
            // Kotlin's replaceFirst matches replaceKey literally, not as a regex, and only its
            // first occurrence is swapped; a link whose key is absent leaves the text unchanged.
            plainText = plainText.replaceFirst(it.replaceKey, it.caption)
            items.add(it)
        }

        val spannableString = SpannableString(plainText)
        items.onEach { item ->
            val startIndexOfLink = spannableString.indexOf(item.caption)

            // Links whose caption never made it into the text get no span.
            if (startIndexOfLink != -1) {
                spannableString.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // The stored url is percent-encoded; URLDecoder also turns '+' into a
                        // space before the string is parsed as a Uri.
                        val currentDomain = URLDecoder.decode(item.url, "UTF-8")
                        // The launch is tied to the view lifecycle, so the open is cancelled if
                        // the view is destroyed first.
                        viewLifecycleOwner.lifecycleScope.launch {
                            uriHandler.openUri(currentDomain.toUri())
                        }
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = false
                        ds.color = ContextCompat.getColor(requireContext(), R.color.error50)
                    }

                }, startIndexOfLink, startIndexOfLink + item.caption.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        return spannableString
    }
}
