/*
 * Shows a form for a card number and PIN and links it to two view models. The shared navigator
 * view model supplies the screen's texts, and the screen's own view model takes every input, focus
 * and click event through dispatch. That view model answers on two paths: a channel of one-shot
 * effects (validation errors, confirmation, failure) and a uiState flow (loading flag, validation
 * errors). On confirmation the effect data becomes an IntegrateUi, and the screen navigates to the
 * verify destination. Screenshots are blocked while the fragment is started.
 */
package com.torronor.majica.features.integrate.majica.card

import androidx.core.net.toUri
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import app.dialog.renderLoadingUI
import app.calveren.GeneratedMajicaCalveRenFragment
import app.auth.signinemail.ModelMapper.toErrorUi
import app.calveren.CardAuthEffect
import app.calveren.CardAuthInput
import app.calveren.CardNoTextWatcher
import app.calveren.CardPinTextWatcher
import logging.Logger2
import app.util2.setSafeClickListener
import screenshot.disableScreenshots
import screenshot.enableScreenshots
import com.torronor.majica.features.erroralertdialog.showErrorAlertDialog
import app.ui.input.doOnInputTouched
import app.ui.input.setErrorHidden
import com.torronor.majica.R
import com.torronor.majica.features.integrate.IntegrateUi
import com.torronor.majica.features.integrate.Screen1
import com.torronor.majica.features.integrate.Screen2
import app.binding3.MajicaCalveRenBinding
import app.integrate3.IntegrateNavigator
import com.torronor.majica.features.integrate.navigator.agrs.IntegrateArgs
import com.torronor.majica.features.integrate.navigator.calveRenNavigatorProvider
import com.torronor.majica.features.integrate.navigator.calveRenNavigatorViewModelProvider
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenId
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsTracker
import app.navigation.NavigationConfiguration
import com.torronor.majica.navigator.MainNavigationManager
import com.torronor.majica.textwebview.setTextHtml
import com.torronor.majica.viewbindingdelegate.FragmentViewBindingDelegate
import dagger.hilt.android.AndroidEntryPoint
import deeplink.UriResolver
import javax.inject.Inject
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MajicaCalveRenFragment : GeneratedMajicaCalveRenFragment(R.layout.fragment_majica_integrate_card) {

    private val binding by FragmentViewBindingDelegate(this, MajicaCalveRenBinding::class.java, null)
    val viewModel by viewModels<MajicaCalveRenViewModel>()
    private val navigatorViewModel by calveRenNavigatorViewModelProvider()
    /**
     * Public read-only access to the navigator view model, which is otherwise private.
     */
    val calveRenNavigatorViewModel get() = navigatorViewModel
    private val navigator by calveRenNavigatorProvider()
    @Inject
    lateinit var mainNavigationManager: MainNavigationManager
    override val navigationManager: MainNavigationManager
        get() = mainNavigationManager
    @Inject
    lateinit var uriHandler: UriResolver
    @Inject
    lateinit var firebaseAnalyticsTracker: FirebaseAnalyticsTracker
    /**
     * This is a getter, so a new configuration is built on each read. It touches binding.toolbar,
     * so it is only valid while the view exists.
     */
    override val navState get() = NavigationConfiguration(
        findNavController(),
        navigatorViewModel.appBarConfiguration,
        "MajicaCalveRenFragment",
        binding.toolbar,
        null
    )

    /**
     * Starts three collectors on the view lifecycle: screen texts, effects and ui state.
     * repeatOnLifecycle(STARTED) restarts each one on every start and cancels it at stop. All
     * three end when the view is destroyed.
     */
    override fun bindViewModel() {
        val integrateOwner = viewLifecycleOwner
        integrateOwner.lifecycleScope.launch {
            integrateOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                navigatorViewModel.majicaIntegrateState.collect { integrate ->
                    val card = integrate.cardAuthentication ?: return@collect
                    binding.toolbar.title = card.title
                        ?: getString(R.string.default_title_integrate_majica)
                    binding.btNext.text =
                        card.button ?: getString(R.string.next)
                    binding.description.setTextHtml(card.description) {
                        handleUrlClick(
                            it
                        )
                    }
                    // A null warning becomes empty text. Both note labels are removed, then only
                    // the part before the first "<br>" is kept. For example, "Keep this
                    // card.<br>More text" shows as "Keep this card.".
                    binding.authWarning.setTextHtml(
                        (card.authWarning ?: "")
                            .replace(getString(R.string.note_label_with_star), "")
                            .replace(getString(R.string.note_label), "")
                            .run {
                                if (contains("<br>")) {
                                    substringBefore("<br>")
                                } else {
                                    this
                                }
                            }
                    ) {
                        handleUrlClick(it)
                    }
                }
            }
        }

        // Each element in a channel goes to one receiver only. Effects sent while collection is
        // stopped stay in the channel and are received once collection resumes after the next
        // start.
        val actions = viewModel.actionChannel.receiveAsFlow()
        val actionOwner = viewLifecycleOwner
        actionOwner.lifecycleScope.launch {
            actionOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                actions.collect { action ->
                    Logger2.tag("Event")
                    Logger2.log(action.toString())
                    when (action) {

                        is CardAuthEffect.ValidationErrorsEffect.CardPinValidationErrors -> {
                            // Only the field named by the effect is updated. The other field's
                            // error text stays as it was.
                            showCardPinErrors(action.validationErrors())
                        }
                        is CardAuthEffect.ValidationErrorsEffect.CardNoValidationErrors -> {
                            showCardNoErrors(action.validationErrors())
                        }
                        is CardAuthEffect.Confirmed -> {
                            val card = action.confirm
                            // The confirm and finish sections may be null. A null section still
                            // produces a Screen1 or Screen2, with every field null, and navigation
                            // goes ahead anyway.
                            val result = IntegrateUi(
                                screen1 = Screen1(
                                    title = card.confirm?.title,
                                    description = card.confirm?.description,
                                    confirmButton = card.confirm?.confirmButton,
                                    cancelButton = card.confirm?.cancelButton
                                ),
                                screen2 = Screen2(
                                    title = card.finish?.title,
                                    description = card.finish?.description,
                                    confirmButton = card.finish?.confirmButton,
                                    cancelButton = card.finish?.cancelButton
                                ),
                            )
                            navigator.navigateTo(
                                this@MajicaCalveRenFragment,
                                IntegrateNavigator.IntegrateDestination.IntegrateToVerify(
                                    IntegrateArgs(
                                        integrateUi = result
                                    )
                                )
                            )
                        }

                        is CardAuthEffect.Failure -> {
                            // The dialog cannot be dismissed by back or an outside tap. Its only
                            // button has an empty handler, so pressing it just closes the dialog.
                            // The error popup is tracked as a screen after the dialog is built.
                            showErrorAlertDialog {
                                val readableError = action.error.toErrorUi(requireContext())
                                messageText = readableError.message
                                this.readableError = readableError
                                setPositiveButton(getString(R.string.dialog_cancel)) { }
                                cancelable = false
                                setErrorIcon()
                            }
                            firebaseAnalyticsTracker.trackScreen(
                                FirebaseAnalyticsScreenId.INTE_AUTH_CARD_ERROR_POPUP
                            )

                        }
                    }
                }
            }
        }

        val stateOwner = viewLifecycleOwner
        stateOwner.lifecycleScope.launch {
            stateOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { state ->
                    renderLoadingUI(state.isLoading)
                    // Next is enabled only while the state holds no validation errors. Any error,
                    // in either field, disables it.
                    binding.btNext.isEnabled = state.validationErrors.isEmpty()
                }
            }
        }
    }
    override fun setupViews() {
        firebaseAnalyticsTracker.trackScreen(FirebaseAnalyticsScreenId.INTE_AUTH_CARD)
        // The current state snapshot is written into the fields before the text watchers are
        // attached. As a result, this setText does not trigger the watchers. A null cardNo or
        // cardPin becomes an empty string, both in the fields and in the navigator placeholders.
        viewModel.uiState.value.run {
            binding.cardNoLayout.editText?.setText(this.cardNo ?: "")
            binding.cardPinLayout.editText?.setText(this.cardPin ?: "")

            navigatorViewModel.placeholderTitle = this.cardNo ?: ""
            navigatorViewModel.placeholderSubtitle = this.cardPin ?: ""
        }
        // The !! throws if the layout has no EditText. Setting transformationMethod to null shows
        // the card number as plain characters.
        binding.cardNoLayout.editText!!.run {
            transformationMethod = null
            addTextChangedListener(CardNoTextWatcher(this@MajicaCalveRenFragment))
            // A touch reports focus as true, even before focus actually moves. The focus listener
            // then reports both gains and losses.
            doOnInputTouched {
                viewModel.dispatch(CardAuthInput.CardNoFocusChanged(true))
            }
            setOnFocusChangeListener { _, isFocused ->
                CardAuthInput.CardNoFocusChanged(isFocused).also(viewModel::dispatch)
            }
        }
        binding.cardPinLayout.editText!!.run {
            addTextChangedListener(CardPinTextWatcher(this@MajicaCalveRenFragment))
            doOnInputTouched {
                viewModel.dispatch(CardAuthInput.CardPinFocusChanged(true))
            }
            setOnFocusChangeListener { _, isFocused ->
                CardAuthInput.CardPinFocusChanged(isFocused).also(viewModel::dispatch)
            }
        }

        // Tapping Next sends a single argument-less input. The view model decides from its own
        // state what happens next.
        binding.btNext.setSafeClickListener {
            CardAuthInput.CardNoArgInput.INSTANCE.also(viewModel::dispatch)
        }

    }

    /**
     * On every resume, both fields are reported as unfocused, whatever the view's actual focus is.
     */
    override fun onResume() {
        super.onResume()
        viewModel.dispatch(CardAuthInput.CardNoFocusChanged(false))
        viewModel.dispatch(CardAuthInput.CardPinFocusChanged(false))

    }

    /**
     * The empty-PIN error takes precedence over the length error. For example, a set holding
     * EMPTY_CARD_PIN and INVALID_LENGTH_CARD_PIN shows only the empty message. A set with neither
     * clears and hides the error.
     */
    fun showCardPinErrors(errors: Set<CardAuthenticationUIState.AuthenticationValidateError>) {
        val textInputLayout = binding.cardPinLayout
        val errorText = when {
            errors.contains(CardAuthenticationUIState.AuthenticationValidateError.EMPTY_CARD_PIN) ->
                getString(R.string.error_card_pin_empty)

            errors.contains(CardAuthenticationUIState.AuthenticationValidateError.INVALID_LENGTH_CARD_PIN) ->
                getString(R.string.error_card_pin_length_invalid)
            else -> null
        }
        textInputLayout.error = errorText
        textInputLayout.setErrorHidden(errorText == null)
    }

    /**
     * Works the same way as the PIN version: EMPTY_CARD_NO beats INVALID_LENGTH_CARD_NO. Any other
     * set, including an empty one, clears the error on the card number field.
     */
    fun showCardNoErrors(errors: Set<CardAuthenticationUIState.AuthenticationValidateError>) {
        val textInputLayout = binding.cardNoLayout
        val errorText = when {
            errors.contains(CardAuthenticationUIState.AuthenticationValidateError.EMPTY_CARD_NO) ->
                getString(R.string.error_card_no_empty)
            errors.contains(CardAuthenticationUIState.AuthenticationValidateError.INVALID_LENGTH_CARD_NO) ->
                getString(R.string.error_card_no_length_invalid)
            else -> null
        }
        textInputLayout.error = errorText
        textInputLayout.setErrorHidden(errorText == null)
    }

    override fun onStart() {
        super.onStart()
        // Screenshots are blocked from onStart to onStop. These two calls are paired on the
        // activity, so any screen shown after this one is stopped can be captured again.
        requireActivity().disableScreenshots()
    }

    override fun onStop() {
        super.onStop()
        requireActivity().enableScreenshots()
    }

    /**
     * The link is resolved in the view's lifecycle scope, so an unfinished resolution is cancelled
     * when the view is destroyed.
     */
    private fun handleUrlClick(url: String) {
        viewLifecycleOwner.lifecycleScope.launch {
            uriHandler.resolve(url.toUri())
        }
    }
}
