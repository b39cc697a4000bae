package com.torronor.majica.features.security.registPhoneSuccess

import analytics.FirebaseAnalyticsTracker
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.auth.cardauth.BackPressUtils
import com.torronor.majica.MajicaFragmentDirections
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
import text.toSpanned

@AndroidEntryPoint
class RegistPhoneNumberSuccess : HiltRegistPhoneNumberSuccess(
    R.layout.fragment_regist_phone_number_success
) {
    @Inject
    lateinit var firebaseAnalyticsTracker: FirebaseAnalyticsTracker

    override val toolbarOwner: NavigationConfiguration?
        get() = null

    @Inject
    override lateinit var mainNavigationManager: MainNavigationManager

    private val binding by FragmentViewBindingDelegate(this, FragmentRegistPhoneNumberSuccessBinding::class.java, null)
    private val viewModel: RegistPhoneNumberSuccessViewModel by viewModels()
    private val cautionStatementViewModel: CautionStatementViewModel by viewModels()

    override fun setupViews() {
        firebaseAnalyticsTracker.trackScreen(FirebaseAnalyticsScreenId.IVRIC_MOBILE_REG_AUTH_COMP)

        binding.toolbar.setTitle("")
        // The empty callback swallows back presses, so this screen can only be left through
        // goHomeButton.
        BackPressUtils.addCallback(
            requireActivity().onBackPressedDispatcher,
            viewLifecycleOwner
        ) {
            // back press is consumed and ignored on this screen
        }

        binding.goHomeButton.setOnClickListener {
            // to Home page
            cautionStatementViewModel.onNavigate(MajicaFragmentDirections.actionGlobalHomePage())
        }
    }

    override fun bindViewModel() {
        val stateFlow = cautionStatementViewModel.state
        val owner = viewLifecycleOwner
        // collect the caution statement while the view is at least STARTED
        owner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts on return, so the binding is never
            // written while the view is stopped.
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                stateFlow.collect { state ->
                    state?.note?.ivricMobileRegAuthComplete?.let { ivricMobileRegAuthComplete ->
                        if (ivricMobileRegAuthComplete.title.isEmpty()) {
                            binding.toolbar.setTitle(getString(R.string.change_phone_number_title_register))
                        } else {
                            binding.toolbar.setTitle(ivricMobileRegAuthComplete.title)
                        }

                        // Both a real line break and the two-character text backslash-n are turned
                        // into <br> tags before toSpanned, so either form in the description shows
                        // as a line break.
                        binding.noteDescriptionText.text = ivricMobileRegAuthComplete.description
                            .replace("\n", "<br>")
                            .replace("\\n", "<br>")
                            .toSpanned()
                    }
                }
            }
        }
    }
}
