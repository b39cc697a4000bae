/*
 * Runs a PIN entry screen hosted inside an AuthPinWrapperFragment parent. setupViews wires the PIN
 * field, the submit button and the header to AuthPinViewModel through dispatched events.
 * setupListeners collects the view model's UI state and one-shot action events while the view is
 * at least STARTED. A successful authentication closes the parent; a rejected PIN or a failure
 * shows a non-cancelable error dialog. System back, the toolbar and the header image all route to
 * the parent's navigateBack.
 */
package com.torronor.majica.features.homepopup.authpin

import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.navigation.AppNavigator
import app.navigation.NavigationConfiguration
import com.torronor.majica.R
import app.binding.AuthPinBinding
import com.torronor.majica.navigator.MainNavigationManager
import com.torronor.majica.viewbindingdelegate.FragmentViewBindingDelegate
import dagger.hilt.android.AndroidEntryPoint
import com.torronor.majica.core2.dialog.showErrorAlertDialog
import util.errorMessageFor
import util.asFlowNonShared
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.dialog.renderLoadingUI
import pinauth.AuthResult
import pinauth.HiltAuthPinFragment
import pinauth.PinEvent
import pinauth.PinTextWatcher
import textinput.setEditorActionListeners
import app.extensions.onClick

@AndroidEntryPoint
class AuthPinFragment : HiltAuthPinFragment(R.layout.fragment_auth_pin) {

    val binding by FragmentViewBindingDelegate(this, AuthPinBinding::class.java, null)

    val viewModel by viewModels<AuthPinViewModel>()

    @Inject
    lateinit var mainNavigator: AppNavigator

    @Inject
    lateinit var mainNavigationManager: MainNavigationManager

    override fun getNavigationManager(): MainNavigationManager = mainNavigationManager

    /**
     * Optional callback run just before the parent wrapper is dismissed after a successful
     * authentication; when null, that step is skipped.
     */
    var onDismiss: (() -> Unit)? = null

    companion object {

    }


    override fun setupListeners() {
        // UI state and one-shot actions are collected while the view is at least STARTED
        val uiState = viewModel.uiStateFlow
        val lifecycleState = Lifecycle.State.STARTED
        val stateOwner = viewLifecycleOwner
        stateOwner.lifecycleScope.launch {
            stateOwner.repeatOnLifecycle(lifecycleState) {
                uiState.collect { state ->
                    renderLoadingUI(state.isLoading)

                    // Submit is enabled only when the state reports no errors, so each emitted
                    // state re-evaluates the button.
                    binding.buttonSubmit.isEnabled = state.errors.isEmpty()
                }
            }
        }

        // Actions are collected in their own coroutine so a long-running state collection never
        // blocks delivery of one-shot results.
        val actions = viewModel.actionEvents.asFlowNonShared()
        val actionOwner = viewLifecycleOwner
        actionOwner.lifecycleScope.launch {
            actionOwner.repeatOnLifecycle(lifecycleState) {
                actions.collect { action ->
                    when (action) {
                        is AuthResult.Success -> {
                            // A Success result carries a flag: true means the PIN was accepted,
                            // false means it was rejected and is reported as incorrect.
                            if (action.authentication){
                                onDismiss?.invoke()
                                (requireParentFragment() as AuthPinWrapperFragment).apply {
                                    dismiss()
                                    onSuccess?.invoke(this)
                                }
                            }
                            else {
                                // The close button has an empty action, and cancelable is false,
                                // so the dialog closes only through that button.
                                showErrorAlertDialog {
                                    setErrorIcon()
                                    message = getString(R.string.pin_auth_error_incorrect)
                                    setButton(getString(R.string.close)){}
                                    cancelable = false

                                }
                            }
                        }
                        is AuthResult.Failure -> {
                            showErrorAlertDialog {
                                setErrorIcon()
                                // The error is turned into dialog content with the current
                                // context, so the message text depends on the error type.
                                copyFrom(action.error.errorMessageFor(requireContext()))
                                setButton(getString(R.string.close)){}
                                cancelable = false

                            }
                        }
                        else -> Unit
                    }
                }
            }
        }
    }

    /**
     * Builds the navigation configuration from the injected navigator's controller and the
     * manager's destination list, keyed by the fixed name "AuthPinFragment".
     */
    override fun getDestination(): NavigationConfiguration {
        return NavigationConfiguration(
            mainNavigator.navController,
            MainNavigationManager.getDestinations(),
            "AuthPinFragment",
            null,
            null,
        )
    }


    override fun setupViews() {
        with(binding) {
            with(textInputLayoutPin) {
                editText?.let {
                    with(it) {
                        // Seeds the field from the PIN already held in view model state, so the
                        // entered value comes back when the view is recreated.
                        setText(viewModel.uiStateFlow.value.pin)
                        addTextChangedListener(PinTextWatcher(this@AuthPinFragment))
                        setEditorActionListeners {
                            // The editor action handler reports a PinFocusChanged event rather
                            // than submitting directly.
                            viewModel.dispatch(PinEvent.PinFocusChanged())
                        }
                    }
                }
            }

            buttonSubmit.onClick {
                // Submitting only dispatches this event; any outcome comes back later through
                // actionEvents and is handled in setupListeners.
                viewModel.dispatch(PinEvent.PinEventNoop.INSTANCE)
            }

            with(layoutHeader) {
                (requireActivity() as AppCompatActivity).apply {
                    toolbar.title = getString(R.string.pin_auth_title)
                    setSupportActionBar(toolbar)
                    supportActionBar?.setDisplayHomeAsUpEnabled(true)
                    // Registering with viewLifecycleOwner removes the callback automatically when
                    // this view is destroyed, so callbacks do not pile up on the activity.
                    onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
                        navigateBack()
                    }
                }

                with(toolbar) {
                    setNavigationOnClickListener {
                        navigateBack()
                    }
                }

                with(actionImage) {
                    setImageResource(R.drawable.popinfo_icon_back)
                    setOnClickListener { navigateBack() }
                }
            }
        }
    }

    /**
     * Back handling is delegated to the parent wrapper, with the same cast requirement as the
     * success path.
     */
    fun navigateBack(){
        (requireParentFragment() as AuthPinWrapperFragment).navigateBack()
    }

}
