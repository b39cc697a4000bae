/*
 * Shows one page of a policy-change agreement popup and sends the user's agreement for it.
 * onCreate reads the page flags and agreement data from the fragment arguments, and setupViews
 * then fills the title, texts, button label and web content from them. The confirm button is
 * enabled only while the checkbox is selected, and it dispatches an update action with the
 * agreement type, code and page index to the view model. bindViewModel mirrors loading state onto
 * the screen and reacts to result events. The parent fragment must be a PopupChangePolicyFragment,
 * because closing and the Idle result both cast to it.
 */
package com.torronor.majica.features.homepopup.changepolicy

import com.torronor.majica.features.erroralertdialog.showErrorAlertDialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.torronor.majica.R
import com.torronor.majica.core.extensions.collectInViewLifecycle
import com.torronor.majica.core.extensions.setThrottledClickListener
import com.torronor.majica.features.homepopup.args.AgreementArgs
import app.binding.PopupChangePolicyContentBinding
import com.torronor.majica.features.homepopup.webview.PopupWebViewDialogFragment
import com.torronor.majica.features.webview.enableJavaScriptAndSetupClientWithCallbacks
import com.torronor.majica.navigator.MainNavigationManager
import com.torronor.majica.viewbindingdelegate.FragmentViewBindingDelegate
import dagger.hilt.android.AndroidEntryPoint
import app.navigation.signup.Navigator.showPopup
import javax.inject.Inject
import app.dialog.renderLoadingUI
import app.auth.signinemail.ModelMapper
import app.navigation.AppNavigator
import app.navigation.NavigationConfiguration
import app.popup.AgreementResult
import app.popup.AgreementUpdateAction
import app.popup.HiltChangePolicyFragment
import util.asFlowNonShared
import util.toSpanned
import app.webview.WebViewNavigation

@AndroidEntryPoint
class PopupChangePolicyContentFragment: HiltChangePolicyFragment() {

    companion object {
        private const val IS_LAST = "IS_LAST"
        private const val INDEX = "INDEX"
        private const val ARGS = "AgreementArgs"
    }

    private val binding by FragmentViewBindingDelegate(this, PopupChangePolicyContentBinding::class.java, null)

    @Inject
    lateinit var mainNavigator: AppNavigator

    /**
     * Filled once in onCreate; these defaults remain if no arguments bundle was supplied.
     */
    private var isLast = false
    private var index = 0
    private var args: AgreementArgs? = null

    private val viewModel: PopupChangePolicyContentViewModel by viewModels()

    override val navigationManager: MainNavigationManager? = null
    override val navState: NavigationConfiguration? = null

    override fun setupViews() {
        // A null args or a false closeButton hides the close icon.
        binding.imgClose.visibility = if (args?.closeButton == true) View.VISIBLE else View.GONE
        binding.imgClose.setThrottledClickListener { (requireParentFragment() as PopupChangePolicyFragment).dismiss() }
        binding.checkbox.setThrottledClickListener {
            // Each click flips the selection and derives the button state from it: the first click
            // selects and enables, the second deselects and disables.
            binding.checkbox.isSelected = !binding.checkbox.isSelected
            binding.button.isEnabled = binding.checkbox.isSelected
        }
        binding.button.setThrottledClickListener {
            // Without args, empty strings are sent for type and code; index is this page's
            // position from the arguments.
            viewModel.dispatch(AgreementUpdateAction.UpdateAgreement(
                args?.type ?: "",
                args?.code ?: "",
                index
            ))
        }
        binding.webView.webView?.let { webview ->
            enableJavaScriptAndSetupClientWithCallbacks(
                webview,
                this,
                WebViewNavigation.NavigateToWebViewFragment(mainNavigator),
                null,
                false,
                {
                    // The callback's argument is wrapped in a PopupWebViewDialogFragment and shown
                    // as a popup over the activity.
                    showPopup(
                        requireActivity(),
                        PopupWebViewDialogFragment.newInstance(it)
                    )
                },
                null
            )
        }

        // When args is null, this whole block is skipped and the views keep their layout defaults.
        args?.let {
            binding.tvTitle.text = it.title
            binding.tvDescription.text = it.contents.toSpanned()
            binding.checkboxText.text = it.checkboxCaption.toSpanned()
            // The last page gets the end label; any earlier page gets the next label.
            binding.button.text = getString(if (isLast) R.string.popup_change_policy_button_end else R.string.popup_change_policy_button_next)
            // pathOrLink is appended directly to a fixed base address with no separator added.
            binding.webView.loadUrl("https://appweb.store.example" + it.pathOrLink)
        }
    }

    override fun bindViewModel() {
        viewModel.uiStateFlow.collectInViewLifecycle(this) { loadingState ->
            this@PopupChangePolicyContentFragment.renderLoadingUI(loadingState.isLoading)
        }
        viewModel.eventChannel
            .asFlowNonShared()
            .collectInViewLifecycle(this) { event ->
                when {
                    // Idle passes isLast to the parent's setLoading; events other than Idle and
                    // Failure are ignored.
                    event is AgreementResult.Idle -> (requireParentFragment() as PopupChangePolicyFragment).setLoading(isLast)
                    event is AgreementResult.Failure -> {
                        showErrorAlertDialog {
                            // The error is mapped to a display model, and the close button only
                            // dismisses the dialog.
                            setError(ModelMapper.toErrorUi(event.error, requireContext()))
                            setPositiveButton(getString(R.string.close)) { }
                            cancelable = true
                        }
                    }
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing key yields false here and 0 for INDEX, the same as the field defaults.
        isLast = arguments?.getBoolean(IS_LAST) ?: false
        index = arguments?.getInt(INDEX) ?: 0
        args = arguments?.getParcelable(ARGS)
    }
}
