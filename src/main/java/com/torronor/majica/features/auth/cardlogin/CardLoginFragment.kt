/*
 * Runs the card-number and PIN login screen, passing field actions to CardLoginViewModel and
 * reacting to two streams from it. bindData collects one-shot results from the view model's action
 * channel. A success navigates onward, a failure shows an error dialog, and a validation failure
 * marks a field. It also collects uiState to drive the loading indicator, the login button and the
 * note text with its tappable links. setupViews prefills the fields from the current state and
 * wires watchers, focus listeners and analytics, while onResume and onPause attach and detach the
 * keyboard padding listener.
 */
package com.torronor.majica.features.auth.cardlogin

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
import app.analytics.FirebaseAnalyticsTracker
import app.auth.cardauth.AuthFocusListener
import app.auth.cardauth.FormFocusListener
import navigator.AuthNavigator
import app.cardlogin.CardLoginAction
import app.cardlogin.CardLoginHiltFragment
import app.cardlogin.CardLoginResult
import app.cardlogin.CardNumberTextWatcher
import app.cardlogin.KeyboardPaddingListener
import app.cardlogin.PinnoTextWatcher
import app.databinding.FragmentCardAuthLoginBinding
import app.dialog.renderLoadingUI
import app.auth.signinemail.ModelMapper.toReadableError
import logging.Logger
import app.navigation.AppNavigator
import app.navigation.NavigationConfiguration
import com.torronor.majica.extension.hideKeyboard
import com.torronor.majica.features.erroralertdialog.showErrorAlertDialog
import com.torronor.majica.extension.showKeyboard
import kotlinx.coroutines.flow.receiveAsFlow
import app.util2.setEditorActions
import app.util2.AppUtils
import com.torronor.majica.R
import com.torronor.majica.core.extensions.setThrottledClickListener
import com.torronor.majica.domain.model.AppError
import com.torronor.majica.features.auth.navigator.args.QuavoVelLoginArgs
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsEvent
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenId
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenParam
import com.torronor.majica.navigator.MainNavigationManager
import com.torronor.majica.viewbindingdelegate.FragmentViewBindingDelegate
import dagger.hilt.android.AndroidEntryPoint
import deeplink.UriResolver
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import java.net.URLDecoder

@AndroidEntryPoint
class CardLoginFragment : CardLoginHiltFragment(R.layout.fragment_card_auth_login) {

    val binding by FragmentViewBindingDelegate(this, FragmentCardAuthLoginBinding::class.java, null)

    /** Public so the Java text watchers can tag their log lines with it. */
    public override val logTag: String = "CardLoginFragment"

    val viewModel by viewModels<CardLoginViewModel>()

    @Inject
    lateinit var mainNavigator: AppNavigator

    private val appBarConfiguration by authAppBarConfigLazy()

    private val authNavigator by authNavigatorLazy()

    @Inject
    lateinit var uriHandler: UriResolver

    @Inject
    lateinit var firebaseAnalyticsTracker: FirebaseAnalyticsTracker

    @Inject
    lateinit var mainNavigationManager: MainNavigationManager

    /**
     * Hands the injected manager to the base class; reading it before injection throws, because
     * the backing field is lateinit.
     */
    override val navigationManager: MainNavigationManager
        get() = mainNavigationManager

    /**
     * Created in setupViews, registered on the root view tree in onResume, removed in onPause and
     * dropped in onDestroyView.
     */
    private var keyboardListener: KeyboardPaddingListener? = null

    override fun bindData() {
        // Elements received from a channel are removed from it, so each result is handled once,
        // even when collection stops and restarts.
        val input = viewModel.actionChannel.receiveAsFlow()
        val eventsOwner = viewLifecycleOwner
        eventsOwner.lifecycleScope.launch {
            // Collection is cancelled whenever the view falls below STARTED and restarts when it
            // returns; it is bound to the view lifecycle, so it ends with the view.
            eventsOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                input.collect { result ->
                    Logger.tag("Event")
                    Logger.log(result.toString())
                    when (result) {
                        is CardLoginResult.CardLoginSuccess -> {
                            // The PIN and card number are read from the fields at navigation time
                            // and trimmed, while the tokens come from the result.
                            authNavigator.navigate(
                                this@CardLoginFragment,
                                AuthNavigator.AuthAction.CardAuthLoginToQuavoVelLogin(
                                    QuavoVelLoginArgs(
                                        authToken = result.cardAuth.authToken,
                                        accessToken = result.cardAuth.accessToken,
                                        pinno = binding.edtPin.text.toString().trim(),
                                        cardno = binding.edtCard.text.toString().trim()
                                    )
                                )
                            )

                        }

                        is CardLoginResult.CardLoginFailure -> {
                            val error = result.error
                            // Only server exceptions log a popup screen. The first error's code
                            // picks which one: a match gives the unregistered-card screen, and any
                            // other code, or an empty errors list, gives the generic one.
                            if (error is AppError.ApiException.ServerException) {
                                val errorCode = error.errors.firstOrNull()?.errorCode
                                if (errorCode == "70025012") {
                                    firebaseAnalyticsTracker.logScreen(FirebaseAnalyticsScreenId.LOGIN_AUTH_CARD_UNREG_ERROR_POPUP)
                                } else {
                                    firebaseAnalyticsTracker.logScreen(FirebaseAnalyticsScreenId.LOGIN_AUTH_CARD_ERROR_POPUP)
                                }
                            }
                            // Every failure type reaches this dialog. It cannot be cancelled, so
                            // only the close button, which does nothing else, dismisses it.
                            showErrorAlertDialog {
                                setError(result.error.toReadableError(requireContext()))
                                setPositiveButton(getString(R.string.auth_close)) {}
                                cancelable = false
                                setErrorIcon()
                            }
                        }

                        is CardLoginResult.CardLoginValidation.CardValidationFailure -> {
                            // Validation failures are rendered through the companion helpers,
                            // which set or clear the field's error text.
                            setCardError(this@CardLoginFragment, result.validationErrors())
                        }

                        is CardLoginResult.CardLoginValidation.PinnoValidationFailure -> {
                            setPinnoError(this@CardLoginFragment, result.validationErrors())
                        }
                    }

                }
            }
        }
        val state = viewModel.uiState
        val stateOwner = viewLifecycleOwner
        stateOwner.lifecycleScope.launch {
            stateOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                state.collect { uiState ->
                    renderLoadingUI(uiState.isLoading)
                    // The button is enabled only when neither field has any validation error.
                    binding.btnLogin.isEnabled = uiState.validationErrors.isEmpty()
                    // When no note is present, the note views keep whatever text they last held.
                    uiState.cardLoginNoteUI?.let { cardAuthNote ->
                        binding.tvNoteTitle.text = cardAuthNote.title
                        binding.tvNote.text =
                            addSpanClick(cardAuthNote.description, cardAuthNote.links)
                        // Without LinkMovementMethod the TextView would not deliver taps to the
                        // ClickableSpans built by addSpanClick.
                        binding.tvNote.movementMethod = LinkMovementMethod.getInstance()
                    }
                }
            }
        }

    }

    override val navState: NavigationConfiguration
        get() = NavigationConfiguration(
            authNavigator.findNavController(this),
            appBarConfiguration,
            "CardLoginFragment",
            binding.layoutHeader.toolbar,
            null,
        )

    /**
     * Works in two passes: it first replaces every placeholder with its caption plus a trailing
     * space, then spans the first occurrence of each caption. For example, "See {t}" with key
     * "{t}" and caption "Terms" becomes "See Terms ", with the span covering indices 4 to 9. With
     * null links the text is returned unstyled.
     */
    private fun addSpanClick(text: String, links: List<CardLoginNoteUI.LinkUI>?): SpannableString {
        var processedText = text

        // Replace each link's key in the text with its caption
        links?.forEach { link ->
            if (processedText.indexOf(link.replaceKey) != -1) {
                processedText = processedText.replace(link.replaceKey, "${link.caption} ")
            }
        }

        val spannable = SpannableString(processedText)

        links?.forEach { link ->
            val start = spannable.indexOf(link.caption)
            if (start != -1) {
                spannable.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // The stored URL is percent-decoded as UTF-8 before parsing, and
                        // resolution is launched in the view scope, so it is cancelled if the view
                        // is destroyed.
                        val uri = URLDecoder.decode(link.url, "UTF-8")
                        viewLifecycleOwner.lifecycleScope.launch { uriHandler.resolve(uri.toUri()) }
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        // The default link styling is applied first, and then its underline and
                        // colour are overridden.
                        super.updateDrawState(ds)
                        ds.isUnderlineText = false
                        ds.color = ContextCompat.getColor(requireContext(), R.color.error50)
                    }
                }, start, start + link.caption.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        return spannable
    }


    override fun setupViews() {
        // Logs the screen through the tracker, a separate tracking event, and a SCREEN_VIEW event
        // carrying the same screen name and card type.
        firebaseAnalyticsTracker.logScreen(FirebaseAnalyticsScreenId.LOGIN_AUTH_CARD)
        AppUtils.trackEvent(
            this,
            "onboarding.login.majica",
            mapOf("card_type" to "majica"),
            4
        )
        firebaseAnalyticsTracker.logEvent(
            FirebaseAnalyticsEvent.SCREEN_VIEW, mapOf(
                FirebaseAnalyticsScreenParam.FIREBASE_SCREEN to "onboarding.login.majica",
                FirebaseAnalyticsScreenParam.CARD_TYPE to "majica"
            )
        )
        // A single snapshot of the current state, used only to prefill the fields.
        val prefill = viewModel.uiState.value

        // Text is set before the text watchers are attached, so the prefill does not go through
        // them.
        binding.textInputLayoutPin.editText!!.setText(prefill.pinno)
        binding.textInputLayoutCard.editText!!.setText(prefill.card)

        // Both focus flags are reset to false in the view model before any focus listener is
        // installed.
        viewModel.dispatch(CardLoginAction.CardFocusChanged(false))
        viewModel.dispatch(CardLoginAction.PinnoFocusChanged(false))
        binding.textInputLayoutCard.apply {
            this.hint = getString(R.string.auth_card_number_title)
            this.helperText = getString(R.string.auth_card_number_helper_note)
            editText!!.apply {
                // Clears any transformation set in the layout, so the card number is shown as
                // typed.
                this.transformationMethod = null
                this.addTextChangedListener(
                    CardNumberTextWatcher(this@CardLoginFragment)
                )
                // The editor action on the card field reports focus as true to the view model.
                setEditorActions {
                    viewModel.dispatch(
                        CardLoginAction.CardFocusChanged(true)
                    )
                }
                this.onFocusChangeListener = FormFocusListener(this, this@CardLoginFragment, 1)
            }
        }
        binding.textInputLayoutPin.apply {
            this.hint = getString(R.string.auth_card_pinno_title)
            this.helperText = getString(R.string.auth_card_pinno_helper_note)
            editText!!.apply {
                this.addTextChangedListener(PinnoTextWatcher(this@CardLoginFragment))
                setEditorActions {
                    viewModel.dispatch(CardLoginAction.PinnoFocusChanged(true))
                }
                this.onFocusChangeListener = AuthFocusListener(this, this@CardLoginFragment, 1)
            }
        }

        // Created here but only registered in onResume, so layout changes are tracked only while
        // the fragment is resumed.
        keyboardListener = KeyboardPaddingListener(requireView(), binding.rootLayout)

        // Throttling lets rapid repeated taps dispatch only once within the throttle window.
        binding.btnLogin.setThrottledClickListener {
            viewModel.dispatch(CardLoginAction.Empty.INSTANCE)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Resetting the focus flags means a recreated view starts with both fields unfocused in
        // the view model.
        viewModel.dispatch(CardLoginAction.CardFocusChanged(false))
        viewModel.dispatch(CardLoginAction.PinnoFocusChanged(false))
        keyboardListener = null
    }

    override fun onPause() {
        super.onPause()
        // Detaching here mirrors the attach in onResume, so the same listener is never registered
        // twice across pause and resume cycles.
        binding.root.viewTreeObserver.removeOnGlobalLayoutListener(keyboardListener)
        hideKeyboard(requireActivity())
    }

    override fun onResume() {
        super.onResume()
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(keyboardListener)
        showKeyboard(requireActivity())
    }

    companion object {
        /**
         * The empty-number message takes precedence when both errors are present. With neither
         * present, the error is cleared to null and the hint colours are reset.
         */
        fun setCardError(
            fragment: CardLoginFragment,
            errors: Set<CardLoginUIState.CardLoginValidationError>
        ) {
            val containerCard = fragment.binding.textInputLayoutCard
            val msg = when {
                errors.contains(CardLoginUIState.CardLoginValidationError.EMPTY_CARD_NUMBER) ->
                    fragment.getString(R.string.auth_card_number_helper_note_error_empty)

                errors.contains(CardLoginUIState.CardLoginValidationError.INVALID_LENGTH_CARD_NUMBER) ->
                    fragment.getString(R.string.auth_card_number_helper_note_error_length)

                else -> null
            }
            containerCard.error = msg
            AppUtils.setHintColors(containerCard, msg == null)
        }

        /**
         * Same precedence as setCardError: an empty PIN outranks a wrong length, and no matching
         * error clears the message.
         */
        fun setPinnoError(
            fragment: CardLoginFragment,
            errors: Set<CardLoginUIState.CardLoginValidationError>
        ) {
            val containerPin = fragment.binding.textInputLayoutPin
            val msg = when {
                errors.contains(CardLoginUIState.CardLoginValidationError.EMPTY_PINNO) ->
                    fragment.getString(R.string.auth_card_pinno_helper_note_error_empty)

                errors.contains(CardLoginUIState.CardLoginValidationError.INVALID_LENGTH_PINNO) ->
                    fragment.getString(R.string.auth_card_pinno_helper_note_error_length)

                else -> null
            }
            containerPin.error = msg
            AppUtils.setHintColors(containerPin, msg == null)
        }
    }
}
