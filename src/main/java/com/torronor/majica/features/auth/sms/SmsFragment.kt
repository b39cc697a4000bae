/*
 * Runs the screen where the user types a one-time code sent by SMS or e-mail, for sign-in, sign-up
 * or password reset, with the flow chosen by the subtype of the navigation arguments. setupViews
 * fills the description text, sends the typed code to SmsViewModel as Confirm and resend taps as
 * Retry, tracks the screen and asks for the pop-up info id. bindData collects three streams while
 * the view is STARTED. View state drives the loading overlay and expiry text, the caution
 * statement drives a note with clickable links, and one-off events drive error dialogs and
 * navigation. The keyboard padding listener is attached only between onResume and onPause.
 */
package com.torronor.majica.features.auth.sms

import com.torronor.majica.features.auth.navigator.authNavigatorLazy
import com.torronor.majica.features.auth.navigator.authAppBarConfigLazy
import analytics.FirebaseAnalyticsTracker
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
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.AppBarConfiguration
import com.torronor.majica.R
import com.torronor.majica.caution.api.CautionStatementUI
import com.torronor.majica.caution.api.CautionStatementViewModel
import com.torronor.majica.core.extensions.setThrottledClickListener
import com.torronor.majica.features.auth.AuthViewModel
import com.torronor.majica.features.auth.authViewModelLazy
import app.databinding.FragmentSmsBinding
import navigator.AuthNavigator
import com.torronor.majica.features.auth.navigator.args.PersonalInfoArgs
import com.torronor.majica.features.auth.navigator.args.SmsArgs
import com.torronor.majica.features.auth.navigator.args.UpdatePasswordArgs
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsEvent
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenId
import com.torronor.majica.navigator.MainNavigationManager
import com.torronor.majica.viewbindingdelegate.FragmentViewBindingDelegate
import dagger.hilt.android.AndroidEntryPoint
import app.auth.signinemail.ModelMapper.toReadableError
import formatting.formatPhoneNumber
import com.torronor.majica.core.extensions.hideKeyboard
import app.ui.helpers.AppsFlyerTracker
import com.torronor.majica.features.erroralertdialog.showErrorAlertDialog
import java.net.URLDecoder
import javax.inject.Inject
import kotlinx.coroutines.launch
import deeplink.UriResolver
import app.dialog.renderLoadingUI
import app.navigation.AppNavigator
import app.navigation.NavigationConfiguration
import app.auth.sms.AppsflyerSuccess
import app.auth.sms.Failure
import app.auth.sms.SmsStateError
import app.auth.sms.TokenSuccess2
import otp.OtpListener
import app.auth.sms.KeyboardPaddingListener
import app.auth.sms.SmsAction
import app.auth.sms.SmsFragmentArgs
import app.auth.sms.SmsFragmentBase
import app.prefs.AppPreferences
import storage.getAuthPrefs
import timber.log.Timber

@AndroidEntryPoint
class SmsFragment : SmsFragmentBase(
    R.layout.fragment_sms
) {

    @Inject
    lateinit var mainNavigator: AppNavigator

    @Inject
    lateinit var uriHandler: UriResolver

    @Inject
    lateinit var firebaseAnalyticsTracker: FirebaseAnalyticsTracker

    @Inject
    lateinit var mainNavigationManager: MainNavigationManager

    override val navigationManager: MainNavigationManager
        get() = mainNavigationManager

    private val binding: FragmentSmsBinding by FragmentViewBindingDelegate(this, FragmentSmsBinding::class.java, null)

    private var layoutListener: KeyboardPaddingListener? = null

    private val viewModel: SmsViewModel by viewModels()

    /**
     * Read on first access from the fragment's navigation arguments. It is unsynchronised, so it
     * must only be touched on the main thread.
     */
    private val args: SmsArgs by lazy(LazyThreadSafetyMode.NONE) {
        navArgs<SmsFragmentArgs>().value.args
    }

    private val cautionViewModel: CautionStatementViewModel by viewModels()

    private val appBarConfiguration: AppBarConfiguration by authAppBarConfigLazy()
    private val authNavigator: AuthNavigator by authNavigatorLazy()
    private val authViewModel: AuthViewModel by authViewModelLazy


    /**
     * Reads binding and requireView, so it must run only once the view exists.
     */
    override fun setupViews() {
        with(binding) {
            // The e-mail sign-in flow shows the address as given. Every other flow shows the
            // formatted phone number. When the value is null, the layout's own text stays.
            if (args is SmsArgs.SmsSignInEmailArgs) {
                args.email?.let { email ->
                    binding.tvDescription.text = getString(R.string.auth_sms_email_confirm_description, email)
                }
            } else {
                args.phoneNumber?.let { phone ->
                    binding.tvDescription.text =
                        getString(R.string.auth_sms_confirm_description, phone.formatPhoneNumber())
                }
            }

            // The keyboard is hidden before confirming so the loading overlay is not covered. A
            // partial code triggers nothing.
            otpView.setOtpListener(object : OtpListener {
                override fun onOtpEntered(otp: String) {
                    binding.otpView.hideKeyboard()
                    viewModel.onAction(SmsAction.Confirm(otp))
                }

                override fun onOtpIncomplete() {
                    // nothing
                }
            })

            // A throttled listener, so rapid taps do not queue several resend requests.
            tvResend.setThrottledClickListener {
                viewModel.onAction(SmsAction.Retry.INSTANCE)
            }

            if (args is SmsArgs.SmsResetPasswordArgs) {
                // Only the reset flow changes the title. It is applied once the fragment first
                // reaches RESUMED, after the rest of this setup.
                lifecycleScope.launchWhenResumed {
                    binding.layoutHeader.toolbar.title =
                        getString(R.string.auth_sms_confirm_reset_password_title)
                }
            }

            // The listener is created here but registered and removed only in onResume and
            // onPause.
            layoutListener =
                KeyboardPaddingListener(requireView(), layoutRoot)

            // Each flow reports its own screen id. A sign-up whose isCardLess is null counts as
            // not card-less. Any other argument subtype tracks nothing.
            when (val currentArgs = args) {
                is SmsArgs.SmsSignInArgs -> firebaseAnalyticsTracker.trackScreen(FirebaseAnalyticsScreenId.LOGIN_MOBILE_AUTHCODE_INPUT)
                is SmsArgs.SmsSignInEmailArgs -> firebaseAnalyticsTracker.trackScreen(FirebaseAnalyticsScreenId.LOGIN_EMAIL_AUTHCODE_INPUT)
                is SmsArgs.SmsResetPasswordArgs -> firebaseAnalyticsTracker.trackScreen(FirebaseAnalyticsScreenId.PASSFORGOT_AUTH_AUTHCODE_INPUT)
                is SmsArgs.SmsSignUpArgs -> {
                    // Firebase Analytics screen ID based on branch
                    val screenId =
                        if (currentArgs.isCardLess == true) FirebaseAnalyticsScreenId.MCL_REG_IDENTIFI_MOBILE_AUTHCODE_INPUT
                        else FirebaseAnalyticsScreenId.REG_IDENTIFI_MOBILE_AUTHCODE_INPUT

                    firebaseAnalyticsTracker.trackScreen(screenId)
                }
                else -> {}
            }

            // When no object id is stored, an empty string is sent rather than skipping the
            // request.
            val objectId = AppPreferences(
                requireContext().getAuthPrefs()
            ).objectId.orEmpty()
            viewModel.onAction(SmsAction.GetPopInfoId(objectId))
        }
    }


    override fun bindData() {
        val stateOwner = viewLifecycleOwner
        stateOwner.lifecycleScope.launch {
            // Collection stops when the view stops and restarts on return, so the latest state is
            // rendered again after coming back.
            stateOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { state ->
                    handleState(state)
                }
            }
        }

        val cautionOwner = viewLifecycleOwner
        cautionOwner.lifecycleScope.launch {
            cautionOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                cautionViewModel.state.collect { cautionStatement ->
                    // The e-mail sign-in shows its own note, every other flow the SMS note
                    val noteDetail = if (args is SmsArgs.SmsSignInEmailArgs) {
                        cautionStatement?.note?.loginEmailAuthcodeInput
                    } else {
                        cautionStatement?.note?.loginAuthMobile
                    }
                    // With no statement or no matching note, the note views keep their current
                    // content.
                    noteDetail?.let { showNoteDetail(it) }
                }
            }
        }

        val events = viewModel.events
        val eventOwner = viewLifecycleOwner
        eventOwner.lifecycleScope.launch {
            eventOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                events.collect { event ->
                    handleEvent(event)
                }
            }
        }
    }

    /**
     * Rebuilt on every access and reads binding, so it is valid only while the view exists.
     */
    override val navState: NavigationConfiguration
        get() = NavigationConfiguration(
            authNavigator.findNavController(this),
            appBarConfiguration,
            "SmsFragment",
            binding.layoutHeader.toolbar,
            null
        )

    private fun handleState(state: SmsUiState) {
        // One overlay covers both requests, shown while either is running.
        val hasLoading = state.isConfirming || state.isResending
        renderLoadingUI(hasLoading)

        binding.tvTimeExpired.text = state.formatExpiredDate(requireContext())
    }

    /**
     * Events arrive once each from viewModel.events and are handled only while the view is
     * STARTED.
     */
    private fun handleEvent(event: SmsEvent) {
        when (event) {
            is SmsStateError -> {
                Timber.tag(logTag)
                Timber.d("SMS Failure: $event")
                // 0: sign-in, 1: sign-up, 2: password reset
                when (event.state.ordinal) {
                    // The sign-in error screen id also depends on whether the e-mail or the mobile
                    // flow is showing.
                    0 -> firebaseAnalyticsTracker.trackScreen(
                        if (args is SmsArgs.SmsSignInEmailArgs) FirebaseAnalyticsScreenId.LOGIN_EMAIL_AUTHCODE_INPUT_ERROR_POPUP
                        else FirebaseAnalyticsScreenId.LOGIN_MOBILE_AUTHCODE_INPUT_ERROR_POPUP
                    )

                    1 -> {
                        // A safe cast, so a state of 1 paired with non-sign-up arguments falls
                        // back to the regular sign-up id.
                        val isSignUpMcl = (args as? SmsArgs.SmsSignUpArgs)?.isCardLess == true
                        firebaseAnalyticsTracker.trackScreen(
                            if (isSignUpMcl) FirebaseAnalyticsScreenId.MCL_REG_IDENTIFI_MOBILE_AUTHCODE_INPUT_ERROR_POPUP
                            else FirebaseAnalyticsScreenId.REG_IDENTIFI_MOBILE_AUTHCODE_INPUT_ERROR_POPUP
                        )
                    }

                    2 -> firebaseAnalyticsTracker.trackScreen(FirebaseAnalyticsScreenId.PASSFORGOT_AUTH_AUTHCODE_INPUT_ERROR_POPUP)
                }
                // Any other ordinal tracks nothing, but the dialog is still shown.
                showErrorAlertDialog {
                    setError(event.error.toReadableError(requireContext()))
                    setPositiveButton(getString(R.string.auth_close)) {
                        // Closing the dialog clears the entered digits so the user can type a new
                        // code. With cancelable false, the close button is the only way out.
                        binding.otpView.setOTP("")
                    }
                    cancelable = false
                }
            }

            is AppsflyerSuccess -> {
                // The destination is chosen by which flow opened this screen, not by the event's
                // contents.
                when (val currentArgs = args) {
                    is SmsArgs.SmsSignInArgs, is SmsArgs.SmsSignInEmailArgs -> {
                        mainNavigator.navigate(AppNavigator.NavDirection.HomeDirection)
                        // The AppsFlyer data is synced only when the event carries it. The
                        // member-card and LOGIN events are always sent on sign-in.
                        event.appsflyer?.let { AppsFlyerTracker.syncAppsFlyer(this@SmsFragment, it) }
                        AppsFlyerTracker.trackEvent(this@SmsFragment, "membercard.screen", mapOf("card_type" to "app_majica"), 0)
                        firebaseAnalyticsTracker.trackEvent(FirebaseAnalyticsEvent.LOGIN, null)
                    }

                    is SmsArgs.SmsSignUpArgs -> {
                        // Sign-up continues to personal info with the member info and card-less
                        // flag from the arguments.
                        authNavigator.navigate(
                            this,
                            AuthNavigator.AuthAction.SmsToPersonalInfoInput(
                                PersonalInfoArgs(
                                    currentArgs.memberInfo,
                                    currentArgs.isCardLess
                                )
                            )
                        )
                    }

                    is SmsArgs.SmsResetPasswordArgs -> {
                        // The tokens of the confirmed code: the arguments' ones or those of a resent
                        // code.
                        authNavigator.navigate(
                            this,
                            AuthNavigator.AuthAction.SmsToUpdatePassword(
                                UpdatePasswordArgs(viewModel.sessionToken.orEmpty(), viewModel.destination.orEmpty(), false)
                            )
                        )
                    }

                    else -> {}
                }
            }

            is Failure -> {
                // A general failure only shows a dialog. Unlike the code error, it neither tracks
                // a screen nor clears the OTP field.
                showErrorAlertDialog {
                    setError(event.error.toReadableError(requireContext()))
                    setPositiveButton(getString(R.string.auth_close)) {}
                    cancelable = false
                }
            }

            is TokenSuccess2 -> {
                // The shared auth information gets the new tokens, with nulls stored as empty
                // strings. If there is no auth information yet, it stays null.
                val information = authViewModel.authInformation?.let { authInformation ->
                    val token = event.tokenSuccess
                    authInformation.copy(
                        accessToken = token.accessToken.orEmpty(),
                        authToken = token.authToken.orEmpty()
                    )
                }
                authViewModel.authInformation = information
            }

            else -> {
            }
        }
    }


    /**
     * A span for one caution-note link that opens the link's URL and is drawn without an
     * underline.
     */
    private class SmsClickSpan(
        private val link: CautionStatementUI.LinkUI, private val fragment: SmsFragment
    ) : ClickableSpan() {
        override fun onClick(widget: View) {
            // The stored URL is percent-decoded as UTF-8 before being parsed into a Uri.
            val decode = URLDecoder.decode(link.url, "UTF-8")
            // Resolution runs in the view lifecycle scope, so it is cancelled if the view is
            // destroyed.
            fragment.viewLifecycleOwner.lifecycleScope.launch {
                fragment.uriHandler.resolve(decode.toUri())
            }
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // The inherited link colour and underline are replaced by the error50 colour with no
            // underline.
            ds.isUnderlineText = false
            ds.color = ContextCompat.getColor(fragment.requireContext(), R.color.error50)
        }
    }


    override fun onResume() {
        super.onResume()
        // Registering here and removing in onPause keeps each add paired with one remove, so
        // repeated resumes do not stack listeners.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    override fun onPause() {
        super.onPause()
        binding.root.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference releases the listener, which was built around the old view.
        layoutListener = null
    }

    companion object {
        /**
         * Declared in the companion as an extension so it can reach the private binding.
         */
        private fun SmsFragment.showNoteDetail(cautionStatement: CautionStatementUI.NoteDetailUI) {
            binding.tvNoteTitle.text = cautionStatement.title
            binding.tvNote.apply {
                val description = cautionStatement.description
                // Null links leave the list empty. The description is then shown unchanged and
                // gets no spans.
                val linkClickableSpans = arrayListOf<CautionStatementUI.LinkUI>()
                cautionStatement.links?.forEach { link ->
                    linkClickableSpans.add(link)
                }
                // Each link's placeholder is replaced by its caption. For example, with
                // description "Read {k}", key "{k}" and caption "terms", the text becomes "Read
                // terms".
                val formattedDescription = linkClickableSpans.fold(description) { acc, link ->
                    acc.replace(link.replaceKey, link.caption)
                }
                val builder = SpannableString(formattedDescription)

                // Each caption is found in the final text. In the example, "terms" starts at index
                // 5 and the span covers 5 to 10. Only the first occurrence of a caption is
                // matched, and a caption that is not found gets no span.
                linkClickableSpans.forEach { data ->
                    val startIndex = builder.indexOf(data.caption)
                    val endIndex = startIndex.plus(data.caption.length)
                    if (startIndex != -1) {
                        builder.setSpan(
                            SmsClickSpan(data, this@showNoteDetail), startIndex, endIndex, 33
                        )
                    }
                }

                text = builder
                // Without this movement method, the ClickableSpans would draw but never receive
                // taps.
                movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }

}
