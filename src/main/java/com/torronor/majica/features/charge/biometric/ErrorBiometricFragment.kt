/*
 * Shows a biometric error screen whose title comes from the caution statement state, with link
 * captions turned into clickable spans, and decides where the back action leads. bindViewModel
 * collects the CautionStatementViewModel state while the view is started and passes the note's
 * deviceCannotAuth detail to addSpanClick. setupViews sends both the toolbar's up arrow and the
 * system back press to handleToBackScreen. That method first looks for a charge password screen
 * directly above a support settings screen in the back stack. Otherwise it branches on the
 * argument's from value to pop, navigate, post an event, or return the auth token as a fragment
 * result.
 */
package com.torronor.majica.features.charge.biometric

import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.action.Event2
import androidx.activity.addCallback
import com.torronor.majica.main.api.mainViewModelLazy
import app.biometric.BaseErrorBiometricFragment
import app.biometric.ErrorBiometricFragmentArgs
import app.navigation.AppNavigator
import app.navigation.NavigationConfiguration
import app.ui.charge.ErrorBiometricBinding
import com.torronor.majica.R
import com.torronor.majica.caution.api.CautionStatementUI.LinkUI
import com.torronor.majica.caution.api.CautionStatementUI.NoteDetailUI
import com.torronor.majica.caution.api.CautionStatementViewModel
import com.torronor.majica.core.base.BaseViewModel
import com.torronor.majica.domain.model.AppError
import com.torronor.majica.navigator.MainNavigationManager
import com.torronor.majica.navigator.args.ErrorBiometricArgs
import com.torronor.majica.navigator.args.MdcCompleteArgs
import com.torronor.majica.viewbindingdelegate.FragmentViewBindingDelegate
import deeplink.UriResolver
import java.net.URLDecoder
import javax.inject.Inject
import kotlinx.coroutines.launch

class ErrorBiometricFragment :
    BaseErrorBiometricFragment(R.layout.fragment_error_biometric) {
    private val binding by FragmentViewBindingDelegate(this, ErrorBiometricBinding::class.java, null)

    @Inject
    lateinit var mainNavigationManager: MainNavigationManager

    @Inject
    lateinit var uriHandler: UriResolver

    @Inject
    lateinit var mainNavigator: AppNavigator

    private val baseViewModel: BaseViewModel by viewModels()
    private val mainViewModel by mainViewModelLazy()
    private val cautionStatementViewModel: CautionStatementViewModel by viewModels()
    /**
     * Parsed from the navigation arguments on first access only; the NONE mode takes no lock, so
     * reads are expected on the main thread.
     */
    private val errorBiometricArgs: ErrorBiometricArgs by lazy(LazyThreadSafetyMode.NONE) {
        navArgs<ErrorBiometricFragmentArgs>().value.args
    }

    override fun bindViewModel() {
        val stateFlow = cautionStatementViewModel.state
        val lifecycleOwner = viewLifecycleOwner
        // Using the view lifecycle's scope ends collection when the view is destroyed, and
        // repeatOnLifecycle pauses it below STARTED and restarts it on return, which reapplies the
        // latest state.
        lifecycleOwner.lifecycleScope.launch {
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // A null state, note or deviceCannotAuth leaves titleText as it was.
                stateFlow.collect { state ->
                    state?.note?.let { noteDetail ->
                        noteDetail.deviceCannotAuth?.let { noteDetailUI ->
                            binding.titleText.text = addSpanClick(noteDetailUI)
                            // Without this movement method, taps on the text never reach the
                            // ClickableSpan's onClick.
                            binding.titleText.movementMethod = LinkMovementMethod.getInstance()
                        }
                    }
                }
            }
        }
    }
    private fun addSpanClick(noteDetailUI: NoteDetailUI): SpannableString {
        // Reassigned once per link, and replace swaps every occurrence of the key. For example,
        // "See {a}" with replaceKey "{a}" and caption "help" becomes "See help", and the span then
        // covers indices 4 to 8.
        var description = noteDetailUI.description
        val linksReplace = mutableListOf<LinkUI>()
        // Null links give the description as plain text with no spans.
        noteDetailUI.links?.forEach { link ->
            linksReplace.add(link)
            description = description.replace(link.replaceKey, link.caption)
        }
        val spannableString = SpannableString(description)
        for (i in linksReplace.indices) {
            val link = linksReplace[i]
            val linkCaption = link.caption
            // Only the first occurrence of each caption becomes clickable
            val startIndex = spannableString.indexOf(linkCaption)
            if (startIndex != -1) {
                val clickSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // The stored URL is percent-decoded before it is parsed, so an encoded
                        // link reaches resolve in decoded form.
                        val linkUrl = URLDecoder.decode(link.url, "UTF-8")
                        // Resolution runs in the view lifecycle's scope, so a coroutine still
                        // running when the view is destroyed is cancelled.
                        viewLifecycleOwner.lifecycleScope.launch {
                            val uri = linkUrl.toUri()
                            uriHandler.resolve(uri)
                        }
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        // Runs after super, so this color replaces the default link color, and the
                        // underline is turned off.
                        ds.color = ContextCompat.getColor(requireContext(), R.color.error50)
                        ds.isUnderlineText = false
                    }
                }
                spannableString.setSpan(
                    clickSpan,
                    startIndex,
                    startIndex + linkCaption.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        return spannableString
    }

    override fun setupViews() {
        binding.header.toolbar.let { toolbar ->
            (requireActivity() as AppCompatActivity).let { activity ->
                activity.setSupportActionBar(toolbar)
                // An empty title keeps the toolbar free of a label while the up arrow stays
                // visible.
                toolbar.title = ""
                activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
                // Bound to the view lifecycle, so the callback is removed with the view, and the
                // system back press no longer pops the stack by default.
                activity.onBackPressedDispatcher.addCallback(viewLifecycleOwner) { handleToBackScreen() }
            }
            toolbar.setNavigationOnClickListener {
                handleToBackScreen()
            }
        }
    }

    fun handleToBackScreen() {
        // Searches the back stack, newest first, for the charge password screen opened from support settings
        val backQueue = Navigation.findNavController(requireView()).currentBackStack.value
        var isFromTalbeLia = false
        for (index in backQueue.indices.reversed()) {
            val label = backQueue[index].destination.label
            // Matching depends on destination labels being equal to these string resources.
            val chargePasswordTitle = getString(R.string.charge_password_toolbar_title)
            val talbeLiaTitle = getString(R.string.support_setting_title)
            // Requires index > 1, so the entry before it is never index 0. For example, with stack
            // [0, 1, talbeLia, chargePassword] the match is at index 3.
            if (label != null && label == chargePasswordTitle && index > 1 &&
                backQueue[index - 1].destination.label == talbeLiaTitle
            ) {
                isFromTalbeLia = true
                break
            }
        }
        if (isFromTalbeLia) {
            // In this case the from argument is not consulted.
            mainNavigator.navigate(AppNavigator.NavDirection.FavoriteDirection)
        } else when (errorBiometricArgs.from) {
            // The password was taken: back leaves the password screen too, to the charge.
            1 -> findNavController().popBackStack(R.id.accountPasswordFragment, true)
            // Pops down to homeFragment but keeps it, so home becomes the visible screen.
            2 -> findNavController().popBackStack(R.id.homeFragment, false)
            // Both authToken and mdcAuth must be non-null. If either is missing, the screen is
            // only popped.
            9 -> {
                errorBiometricArgs.authToken?.let {
                    errorBiometricArgs.mdcAuth?.let { mdcAuthentication ->
                        if (mdcAuthentication.authentication == true) {
                            val pathOrLink = mdcAuthentication.pathOrLink
                            // A non-blank link pops this screen and then hands the link to the URI
                            // resolver, in that order, inside the fragment's lifecycle scope.
                            if (pathOrLink?.isNotBlank() == true) {
                                mdcAuthentication.pathOrLink?.let { link ->
                                    val uriPathOrLink = link.toUri()
                                    lifecycleScope.launch {
                                        findNavController().popBackStack()
                                        uriHandler.resolve(uriPathOrLink)
                                    }
                                } ?: findNavController().popBackStack()
                            } else {
                                // A null or blank link pops this screen and then opens the MDC
                                // completion screen with screen1 and the mdcAuth title, or an
                                // empty title when it is null.
                                findNavController().popBackStack()
                                val mdcCompleteArgs =
                                    MdcCompleteArgs(
                                        screen = mdcAuthentication.screen1,
                                        title = errorBiometricArgs.mdcAuth?.title
                                            ?: ""
                                    )

                                mainNavigator.navigate(
                                    AppNavigator.NavDirection.MdcAuthPasswordToMdcAuthCompleteDirection(
                                        mdcCompleteArgs
                                    )
                                )
                            }
                        } else {
                            // An authentication value of false or null pops this screen and posts
                            // a failure event carrying an UnknownException that wraps the resource
                            // message.
                            findNavController().popBackStack()
                            mainViewModel.sendEvent(Event2.GetMDCAuthInfoFailed(
                                AppError.UnknownException(
                                    Throwable(getString(R.string.error_valid_login_not_match_length_password))
                                )
                            ))
                        }
                    } ?: run {
                        findNavController().popBackStack()
                    }
                } ?: run {
                    findNavController().popBackStack()
                }
            }

            else -> {
                // May be null. The result is still sent with a null token.
                val authToken = errorBiometricArgs.authToken

                // The result is set before the pop, so a listener on the previous screen under
                // this request key receives the token once it is shown again.
                setFragmentResult(
                    "ErrorBiometric.RequestKey",
                    bundleOf("ErrorBiometric.AuthToken" to authToken)
                )
                findNavController().popBackStack()
            }
        }
    }

    /**
     * Exposes the injected manager to the base class.
     */
    override val navigationManager: MainNavigationManager get() = mainNavigationManager
    /**
     * A new configuration is built on each read, using the navigator's controller, the shared
     * destination set and this screen's tag.
     */
    override val navState: NavigationConfiguration
        get() = NavigationConfiguration(
            mainNavigator.navController,
            MainNavigationManager.destinations,
            "ErrorBiometricFragment",
            null,
            null
        )
}
