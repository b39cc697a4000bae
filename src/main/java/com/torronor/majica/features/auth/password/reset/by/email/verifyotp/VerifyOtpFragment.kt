/*
 * Runs the screen where the member enters the emailed password-reset code. The fragment renders
 * state and effects that come from VerifyOtpViewModel, and it sends user input back to that view
 * model as events. setupViews connects the code field and the resend link to Confirm and Dismiss
 * events. bindData starts three collectors, each of which runs only while the view lifecycle is at
 * least STARTED. They show loading and expiry text, react to one-shot Success and Failure effects,
 * and show a caution note from a second view model. The KeyboardPaddingListener made in setupViews
 * is attached in onResume, detached in onPause and released in onDestroyView.
 */
package com.torronor.majica.features.auth.password.reset.by.email.verifyotp

import analytics.FirebaseAnalyticsTracker
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.AppBarConfiguration
import app.databinding.VerifyOtpBinding
import app.navigation.AppNavigator
import app.navigation.NavigationConfiguration
import app.verifyotp.Failure
import app.verifyotp.FailureUnknown
import app.verifyotp.HiltVerifyOtpFragmentBase
import app.verifyotp.KeyboardPaddingListener
import app.verifyotp.Success
import app.verifyotp.VerifyOtpEvent
import app.verifyotp.VerifyOtpFragmentArgs
import com.torronor.majica.R
import com.torronor.majica.caution.api.CautionStatementViewModel
import com.torronor.majica.core.extensions.setThrottledClickListener
import com.torronor.majica.features.auth.navigator.args.UpdatePasswordArgs
import com.torronor.majica.features.auth.navigator.authAppBarConfigLazy
import com.torronor.majica.features.auth.navigator.authNavigatorLazy
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenId
import com.torronor.majica.navigator.MainNavigationManager
import com.torronor.majica.viewbindingdelegate.FragmentViewBindingDelegate
import dagger.hilt.android.AndroidEntryPoint
import deeplink.UriResolver
import com.torronor.majica.core.extensions.hideKeyboard
import com.torronor.majica.features.erroralertdialog.showErrorAlertDialog
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.dialog.renderLoadingUI
import navigator.AuthNavigator
import otp.OtpListener
import app.auth.signinemail.ModelMapper.toReadableError
import timber.log.Timber

/**
 * The code sent to the member's email address for a password reset. A confirmed code goes on to
 * the new-password screen; the code can be sent again.
 */
@AndroidEntryPoint
class VerifyOtpFragment : HiltVerifyOtpFragmentBase(R.layout.fragment_verify_otp) {

    @Inject
    lateinit var mainNavigator: AppNavigator

    @Inject
    lateinit var uriHandler: UriResolver

    @Inject
    lateinit var firebaseAnalyticsTracker: FirebaseAnalyticsTracker

    @Inject
    lateinit var mainNavigationManager: MainNavigationManager

    private val binding by FragmentViewBindingDelegate(this, VerifyOtpBinding::class.java, null)

    private val viewModel: VerifyOtpViewModel by viewModels()

    private val cautionViewModel: CautionStatementViewModel by viewModels()

    /**
     * With LazyThreadSafetyMode.NONE there is no locking, so the first read is expected on a
     * single thread; the navigation args are resolved once and cached after that.
     */
    private val args by lazy(LazyThreadSafetyMode.NONE) { navArgs<VerifyOtpFragmentArgs>().value.args }

    private val appBarConfiguration: AppBarConfiguration by authAppBarConfigLazy()

    private val authNavigator: AuthNavigator by authNavigatorLazy()

    private var layoutListener: KeyboardPaddingListener? = null

    override val navigationManager: MainNavigationManager
        get() = mainNavigationManager

    /**
     * A new NavigationConfiguration is built on every read, and it reads binding.toolbar, so it
     * can only be used while the fragment's view exists.
     */
    override val navState: NavigationConfiguration
        get() = NavigationConfiguration(
            authNavigator.findNavController(this),
            appBarConfiguration,
            "VerifyOtpFragment",
            binding.toolbar,
            null,
        )

    override fun setupViews() {
        firebaseAnalyticsTracker.trackScreen(FirebaseAnalyticsScreenId.PASSFORGOT_EMAIL_AUTH_AUTHCODE_INPUT)
        // The email from the navigation args is formatted into the description string resource.
        binding.tvDescription.text = getString(R.string.auth_sms_email_confirm_description, args.email)

        binding.otpView.setOtpListener(object : OtpListener {
            override fun onOtpEntered(otp: String) {
                // The keyboard is hidden first, so it is gone when the loading UI or a dialog
                // appears.
                binding.otpView.hideKeyboard()
                viewModel.dispatch(VerifyOtpEvent.Confirm(otp))
            }

            // Partial input sends no event; only a complete code reaches the view model.
            override fun onOtpIncomplete() = Unit
        })

        // The resend link sends VerifyOtpEvent.Dismiss.INSTANCE; the resulting isResending state
        // drives the loading UI below.
        binding.tvResend.setThrottledClickListener { viewModel.dispatch(VerifyOtpEvent.Dismiss.INSTANCE) }

        // requireView() throws if the view is not created yet, so this line relies on setupViews
        // running while the view exists; the listener keeps references to the root view and
        // layoutRoot.
        layoutListener = KeyboardPaddingListener(requireView(), binding.layoutRoot)
    }

    override fun bindData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels collection when the view drops below STARTED and restarts
            // it on the next start, so no rendering happens while the screen is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { state ->
                    renderLoadingUI(state.isConfirming || state.isResending)
                    binding.tvTimeExpired.text = state.formatExpiredDate(requireContext())
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effectFlow.collect { effect ->
                    Timber.tag(logTag)
                    Timber.d("Effect $effect")
                    when (effect) {
                        // The new-password step gets the tokens of the confirmed code.
                        is Success -> authNavigator.navigate(
                            this@VerifyOtpFragment,
                            AuthNavigator.AuthAction.VerifyOtpToUpdatePassword(
                                UpdatePasswordArgs(viewModel.accessToken, viewModel.authToken, true)
                            ),
                        )

                        is Failure -> {
                            // The error popup is logged as its own screen before the dialog is
                            // shown.
                            firebaseAnalyticsTracker.trackScreen(FirebaseAnalyticsScreenId.PASSFORGOT_EMAIL_AUTH_AUTHCODE_INPUT_ERROR_POPUP)
                            showErrorAlertDialog {
                                setError(effect.error.toReadableError(requireContext()))
                                setPositiveButton(this@VerifyOtpFragment.getString(R.string.auth_close)) {
                                    // A new code can be typed into an empty field.
                                    binding.otpView.setOTP("")
                                }
                                // With cancelable set to false, the close button is the path that
                                // clears the code field.
                                cancelable = false
                            }
                        }

                        is FailureUnknown -> binding.otpView.setOTP("")
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // A null state or a missing note for this screen leaves the note texts unchanged
                // rather than blanking them.
                cautionViewModel.state.collect { ui ->
                    ui?.note?.passforgotEmailAuthAuthcodeInput?.let { note ->
                        binding.tvNoteTitle.text = note.title
                        binding.tvNote.text = note.description
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Adding the listener here and removing it in onPause keeps it registered at most once,
        // and only while the fragment is resumed.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    override fun onPause() {
        super.onPause()
        binding.root.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the listener after the view is destroyed releases the view references it holds
        // until setupViews creates a new one.
        layoutListener = null
    }
}
