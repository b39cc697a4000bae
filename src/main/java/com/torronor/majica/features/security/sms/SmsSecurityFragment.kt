/*
 * Drives a one-time-code confirmation screen for a phone number or email address. setupViews fills
 * in the description, sends a completed code or a resend tap to SmsViewModel as actions, and
 * records an analytics screen. bindViewModel collects two streams while the view is at least
 * STARTED: UI state sets the loading overlay, an optional note with clickable links and the expiry
 * text; one-shot effects show error dialogs or leave the screen. A keyboard padding listener is
 * created in setupViews, added to the root's layout observer in onResume, removed in onPause and
 * dropped in onDestroyView.
 */
package com.torronor.majica.features.security.sms

import kotlinx.coroutines.flow.receiveAsFlow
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
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.torronor.majica.R
import com.torronor.majica.core.extensions.setThrottledClickListener
import app.integrate.binding.FragmentSecuritySmsBinding
import com.torronor.majica.main.api.MainViewModel
import com.torronor.majica.main.api.mainViewModelLazy
import com.torronor.majica.navigator.MainNavigationManager
import com.torronor.majica.viewbindingdelegate.FragmentViewBindingDelegate
import dagger.hilt.android.AndroidEntryPoint
import deeplink.UriResolver
import com.torronor.majica.features.erroralertdialog.showErrorAlertDialog
import app.auth.signinemail.ModelMapper.toErrorUi
import mainstate.MainEvent
import formatting.formatPhoneNumber
import java.net.URLDecoder
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.dialog.renderLoadingUI
import app.navigation.AppNavigator
import app.navigation.NavigationConfiguration
import otp.OtpListener
import app.sms.security.HiltSmsFragmentBase
import smssecurity.Idle
import app.sms.security.KeyboardPaddingListener
import app.sms.security.Loading
import app.sms.security.ResendFailure
import app.sms.security.SmsSecurityAction
import app.sms.security.SmsSecurityFragmentArgs
import app.sms.security.VerifyFailure

@AndroidEntryPoint
class SmsSecurityFragment : HiltSmsFragmentBase(R.layout.fragment_security_sms) {

    /**
     * Returns the injected mainNavigationManager, so it can only be read after Hilt injection has
     * run.
     */
    override val navigationManager: MainNavigationManager
        get() = mainNavigationManager

    @Inject
    lateinit var mainNavigator: AppNavigator

    @Inject
    lateinit var uriHandler: UriResolver

    @Inject
    lateinit var firebaseAnalyticsTracker: FirebaseAnalyticsTracker

    @Inject
    lateinit var mainNavigationManager: MainNavigationManager

    val mainViewModel: MainViewModel by mainViewModelLazy()

    val viewModel: SmsViewModel by viewModels()

    val securityArgs: SmsSecurityFragmentArgs by navArgs()

    val binding: FragmentSecuritySmsBinding by FragmentViewBindingDelegate(
        this,
        FragmentSecuritySmsBinding::class.java,
        null
    )

    /**
     * Nullable because it exists only from setupViews until onDestroyView; the onResume and
     * onPause calls pass whatever it holds at that time.
     */
    private var keyboardPaddingListener: KeyboardPaddingListener? = null

    /**
     * Rebuilt on every read from the current nav controller and binding.toolbar, so it must only
     * be read while the view exists.
     */
    override val navState get() = NavigationConfiguration(
        findNavController(),
        MainNavigationManager.getDestinations(),
        "SmsSecurityFragment",
        binding.toolbar,
        null
    )

    override fun bindViewModel() {
        val uiStateFlow = viewModel.uiStateFlow
        val uiStateOwner = viewLifecycleOwner
        // Collecting on the view lifecycle stops when the view drops below STARTED and restarts on
        // return, so binding is only touched while the view is alive.
        uiStateOwner.lifecycleScope.launch {
            uiStateOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                uiStateFlow.collect { state ->
                    renderLoadingUI(state.isConfirming || state.isResending)

                    bindNote(state.note)

                    // The expiry text is formatted again on every state emission, using the
                    // current context.
                    binding.timeExpiredText.text = state.formatExpiredDate(requireContext())
                }
            }
        }

        // receiveAsFlow takes each effect out of the channel as it is received, so a dialog or
        // navigation runs once per effect sent, even if collection restarts.
        val effectFlow = viewModel.effectChannel.receiveAsFlow()
        val effectOwner = viewLifecycleOwner
        effectOwner.lifecycleScope.launch {
            effectOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                effectFlow.collect { effect ->
                    when (effect) {
                        is ResendFailure -> {
                            showErrorAlertDialog {
                                setError(effect.error.toErrorUi(requireContext()))
                                setPositiveButton(getString(R.string.close)) {
                                    // Closing the resend error resets the code input so the user
                                    // starts from empty.
                                    binding.otpView.setOTP("")
                                }
                                cancelable = false
                            }

                            // The error popup is tracked only when the args carry a popup screen
                            // id.
                            securityArgs.args.firebaseAnalyticsErrorPopupScreenId?.let {
                                firebaseAnalyticsTracker.trackScreen(it)
                            }
                        }
                        Loading.INSTANCE -> {
                            // When dispScreen equals 4 the app navigator takes UpdateDirection;
                            // any other value reports SecurityConfirmed to the main view model and
                            // pops back to securityContainerFragment.
                            if (securityArgs.args.dispScreen == 4) {
                                mainNavigator.navigate(AppNavigator.NavDirection.UpdateDirection)
                            } else {
                                mainViewModel.sendEvent(MainEvent.SecurityConfirmed)
                                // inclusive false keeps securityContainerFragment on the stack and
                                // removes only what sits above it.
                                findNavController().popBackStack(R.id.securityContainerFragment, false)
                            }
                        }
                        is VerifyFailure -> {
                            showErrorAlertDialog {
                                setError(effect.error.toErrorUi(requireContext()))
                                setPositiveButton(getString(R.string.close)) {}
                                cancelable = false
                            }
                        }
                        // Idle needs no action.
                        Idle -> Unit
                    }
                }
            }
        }
    }


    override fun setupViews() {
        // Both branches format phoneOrMail with formatPhoneNumber; isPhone only picks the string
        // resource.
        binding.descriptionText.text = if (securityArgs.args.isPhone) {
            getString(R.string.sms_confirm_description, securityArgs.args.phoneOrMail.formatPhoneNumber())
        } else {
            getString(R.string.email_confirm_description, securityArgs.args.phoneOrMail.formatPhoneNumber())
        }

        binding.otpView.setOtpListener(object : OtpListener {
            override fun onOtpEntered(otp: String) {
                // The input is cleared before dispatching, and the captured otp string is what
                // gets confirmed.
                binding.otpView.clear()
                viewModel.dispatch(SmsSecurityAction.Confirm(otp))
            }

            override fun onOtpIncomplete() {
            }
        })

        binding.resendText.setThrottledClickListener { viewModel.dispatch(SmsSecurityAction.Resend.INSTANCE) }

        binding.rootLayout.also {
            // Only builds the listener from the fragment's view and rootLayout; registration
            // happens in onResume.
            keyboardPaddingListener = KeyboardPaddingListener(requireView(), it)
        }

        securityArgs.args.firebaseAnalyticsScreenId?.let {
            firebaseAnalyticsTracker.trackScreen(it)
        }
    }

    override fun onPause() {
        super.onPause()
        // Paired with the add in onResume, so the listener is attached only while the fragment is
        // resumed.
        binding.root.viewTreeObserver.removeOnGlobalLayoutListener(
             keyboardPaddingListener
        )
    }

    override fun onResume() {
        super.onResume()
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(
            keyboardPaddingListener)
    }

    companion object {
        /**
         * A null note leaves the title and note text unchanged. Each link's replaceKey is swapped
         * for its caption, and then the first occurrence of each caption becomes clickable. For
         * example, "Read {t}" with replaceKey "{t}" and caption "Terms" becomes "Read Terms", with
         * a span over indices 5 to 10.
         */
        private fun SmsSecurityFragment.bindNote(
            ui: NoteDetailUI?
        ) {
            ui?.let {
                binding.noteTitleText.text = it.title

                binding.noteText.apply {
                    var description = it.description

                    val linkArray = arrayListOf<LinkUI>()

                    // Swap each link placeholder for its caption, then make the caption clickable
                    it.links?.forEach { link ->
                        linkArray.add(link)
                        // replace swaps every occurrence of the key, but later only the first
                        // match of the caption gets a span. Two links with the same caption both
                        // land on that first match.
                        description = description.replace(link.replaceKey, link.caption)
                    }

                    val spannableString = SpannableString(description)

                    linkArray.forEach { link ->
                        val startIndex = spannableString.indexOf(link.caption)
                        // A caption that is missing from the final text gets no span and is
                        // skipped.
                        if (startIndex != -1) {
                            spannableString.setSpan(
                                object : ClickableSpan() {
                                    override fun onClick(widget: View) {
                                        // The URL is percent-decoded as UTF-8 before it becomes a
                                        // Uri. It is resolved in the view lifecycle scope, so the
                                        // work is cancelled if the view is destroyed.
                                        val linkUrl = URLDecoder.decode(
                                            link.url,
                                            "UTF-8"
                                        )

                                        viewLifecycleOwner.lifecycleScope.launch {
                                            uriHandler.resolve(linkUrl.toUri())
                                        }
                                    }

                                    override fun updateDrawState(ds: TextPaint) {
                                        super.updateDrawState(ds)
                                        // Links are drawn without an underline, in the error50
                                        // color.
                                        ds.isUnderlineText = false
                                        ds.color = ContextCompat.getColor(requireContext(), R.color.error50)
                                    }
                                },
                                startIndex,
                                startIndex + link.caption.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    }

                    text = spannableString
                    // Without LinkMovementMethod the TextView would not pass taps to the
                    // ClickableSpan objects.
                    movementMethod = LinkMovementMethod.getInstance()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference releases the listener built on the destroyed view; the next
        // setupViews creates a new one.
        keyboardPaddingListener = null
    }

}
