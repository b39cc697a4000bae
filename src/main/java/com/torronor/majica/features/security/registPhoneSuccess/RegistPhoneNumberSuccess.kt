/*
 * Shows the screen confirming that a phone number registration finished: back presses are
 * swallowed, and one button leads home. setupViews logs the screen view, blanks the toolbar title,
 * registers the back handler and wires the button. setupListeners then starts collecting the
 * caution statement state, which fills the toolbar title and description once this screen's note
 * is present. Both collection and the back handler are bound to viewLifecycleOwner, so they must
 * be set up only while the view exists.
 */
package com.torronor.majica.features.security.registPhoneSuccess

import analytics.FirebaseAnalyticsTracker
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.activity.addCallback
import androidx.core.text.HtmlCompat
import androidx.navigation.fragment.findNavController
import com.torronor.majica.R
import com.torronor.majica.caution.api.CautionStatementViewModel
import app.integrate.binding.FragmentRegistPhoneNumberSuccessBinding
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenId
import com.torronor.majica.navigator.MainNavigationManager
import com.torronor.majica.viewbindingdelegate.FragmentViewBindingDelegate
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.navigation.NavigationConfiguration
import features.security.registphone.HiltRegistPhoneNumberSuccess

@AndroidEntryPoint
class RegistPhoneNumberSuccess : HiltRegistPhoneNumberSuccess(
    R.layout.fragment_regist_phone_number_success
) {
    @Inject
    lateinit var firebaseAnalyticsTracker: FirebaseAnalyticsTracker

    /**
     * Returns null, so no destination is supplied to the base class.
     */
    override fun getDestination(): NavigationConfiguration? = null

    @Inject
    lateinit var mainNavigationManager: MainNavigationManager

    override fun getNavigationManager(): MainNavigationManager? = mainNavigationManager

    private val binding by FragmentViewBindingDelegate(this, FragmentRegistPhoneNumberSuccessBinding::class.java, null)
    private val viewModel: RegistPhoneNumberSuccessViewModel by viewModels()
    /**
     * viewModels() scopes this instance to this fragment, so its state belongs to this screen
     * alone.
     */
    private val cautionStatementViewModel: CautionStatementViewModel by viewModels()

    override fun setupViews() {
        firebaseAnalyticsTracker.trackScreen(FirebaseAnalyticsScreenId.IVRIC_MOBILE_REG_AUTH_COMP)

        // The title stays blank until bindViewModel receives a note that sets it.
        binding.toolbar.setTitle("")
        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // back press is consumed and ignored on this screen
        }

        binding.goHomeButton.setOnClickListener {
            // to Home page
            findNavController().navigate(R.id.action_global_homeFragment)
        }
    }

    override fun setupListeners() = bindViewModel()

    fun bindViewModel() {
        val stateFlow = cautionStatementViewModel.state
        val owner = viewLifecycleOwner
        // collect the caution statement while the view is at least STARTED
        owner.lifecycleScope.launch {
            // Collection is cancelled whenever the view drops below STARTED and starts again when
            // it returns.
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // A null state, note or ivricMobileRegAuthComplete leaves the title and
                // description unchanged.
                stateFlow.collect { state ->
                    state?.note?.ivricMobileRegAuthComplete?.let { ivricMobileRegAuthComplete ->
                        if (ivricMobileRegAuthComplete.title.isEmpty()) {
                            // An empty server title falls back to the local string resource.
                            binding.toolbar.setTitle(getString(R.string.change_phone_number_title_register))
                        } else {
                            binding.toolbar.setTitle(ivricMobileRegAuthComplete.title)
                        }

                        // Both a real line break and the two-character text backslash-n are turned
                        // into <br> tags before the HTML is read, so either form in the description shows
                        // as a line break.
                        binding.noteDescriptionText.text = HtmlCompat.fromHtml(
                            ivricMobileRegAuthComplete.description
                                .replace("\n", "<br>")
                                .replace("\\n", "<br>"),
                            HtmlCompat.FROM_HTML_MODE_LEGACY,
                        )
                    }
                }
            }
        }
    }
}
