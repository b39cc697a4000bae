/*
 * Shows one message: a web view loads the message page for the id in the navigation args, and the
 * view model's UI state fills in the title and time. Two coroutines tied to the view lifecycle
 * collect that state and the one-shot effects while the view is at least STARTED. Deleting takes
 * two steps. The delete button opens a confirmation dialog, and its positive button dispatches to
 * the view model. The result comes back as an effect: success pops the back stack, and failure
 * shows an error dialog.
 */
package com.torronor.majica.features.message.detail

import android.net.Uri
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import com.torronor.majica.R
import com.torronor.majica.core.extensions.setThrottledClickListener
import app.binding2.FragmentDetailBinding
import com.torronor.majica.features.webview.setupWebView
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenId
import com.torronor.majica.navigator.MainNavigationManager
import com.torronor.majica.viewbindingdelegate.FragmentViewBindingDelegate
import app.dialog.LoadingDialogs
import app.auth.signinemail.ModelMapper.toErrorUi
import app.navigation.AppNavigator
import app.navigation.NavigationConfiguration
import com.torronor.majica.features.erroralertdialog.showErrorAlertDialog
import app.webview.WebViewNavigation
import logging.Logger2
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import app.message.detail.EmptyArgsHolder
import app.message.detail.GlobalMessageDetailFragmentArgs
import app.message.detail.GlobalMessageDetailHiltFragment
import app.message.detail.MessageDeleteResult
import app.firebase.FirebaseAnalyticsTracker

class GlobalMessageDetailFragment : GlobalMessageDetailHiltFragment(R.layout.fragment_detail) {
    private val binding by FragmentViewBindingDelegate(this, FragmentDetailBinding::class.java, null)
    private val viewModel by viewModels<GlobalMessageDetailViewModel>()
    /**
     * Resolved on first access, which comes from setupViews when it builds the page URL. NONE mode
     * assumes main-thread access only.
     */
    private val args by lazy(mode = LazyThreadSafetyMode.NONE) {
        navArgs<GlobalMessageDetailFragmentArgs>().value.args
    }

    @Inject
    lateinit var mainNavigator : AppNavigator
    @Inject
    lateinit var mainNavigationManager: MainNavigationManager
    @Inject
    lateinit var firebaseAnalyticsTracker : FirebaseAnalyticsTracker
    override fun bindData() {
        // Uses the configuration's first locale with a slash-separated date and a 24-hour clock
        // with minutes.
        val localDateFormat = DateTimeFormatter.ofPattern(
            "yyyy/MM/dd HH:mm",
            requireContext().resources.configuration.locales[0]
        )

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts on return, so the
            // binding is never touched while the view is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.readOnlyUiState.collect { uiState ->
                    LoadingDialogs.renderLoadingUI(
                        this@GlobalMessageDetailFragment,
                        uiState.isLoading
                    )

                    binding.tvStore.text = uiState.title
                    // A null time clears the field instead of leaving the text from an earlier
                    // state.
                    binding.tvTime.text = uiState.time?.format(localDateFormat) ?: ""
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // receiveAsFlow hands each effect to one collector once, and cancelling collection
                // here leaves the channel open, so collecting can resume after a restart.
                viewModel.effectChannel.receiveAsFlow().collect { action ->
                    when (action) {
                        // 削除失敗
                        is MessageDeleteResult.Failure -> {
                            Logger2.tag(this@GlobalMessageDetailFragment.logTag)
                            Logger2.e(action.error, "Message Detail")
                            showErrorAlertDialog {
                                // The error is mapped to a UI form with the context. The dialog
                                // cannot be cancelled, so only the close button dismisses it.
                                setError(action.error.toErrorUi(requireContext()))
                                setPositiveButton(getString(R.string.close)){}
                                cancelable = false
                            }
                        }

                        // 削除成功
                        is MessageDeleteResult.DeleteSuccess -> mainNavigator.popBackStack()
                    }

                }
            }
        }
    }

    override fun setupViews() {
        // The page URL is built by formatting the string resource with the base host and the
        // message id. Link navigation is routed through mainNavigator.
        binding.webView.setupWebView(
            this,
            WebViewNavigation.NavigateToWebViewFragment(mainNavigator),
            Uri.parse(
                requireContext().getString(R.string.message_detail_url, "https://web.example", args.messageId)
            )
        )

        // A tap only opens the confirmation; nothing is deleted until its positive button is
        // pressed.
        binding.btnDelete.setThrottledClickListener {
            showErrorAlertDialog {
                messageText = getString(R.string.message_detail_delete_message)
                setPositiveButton(getString(R.string.message_delete)) {
                    // The outcome arrives later through the effect channel collected in bindData.
                    viewModel.dispatch(EmptyArgsHolder.Instance.instance)
                }
                setNegativeButton(getString(R.string.close)){}
                cancelable = false
            }

            // Tracked on each tap, when the confirmation is shown, not after a deletion.
            firebaseAnalyticsTracker.trackScreen(FirebaseAnalyticsScreenId.MESSAGE_DETAIL_EDIT_CONF)
        }
    }

    override val navigationManager get() = mainNavigationManager

    /**
     * Rebuilt on every read and uses binding.toolbar, so it should only be read while the view
     * exists.
     */
    override val navState
        get() = NavigationConfiguration(
            mainNavigator.navController,
            MainNavigationManager.destinations,
            GlobalMessageDetailFragment::class.java.simpleName,
            binding.toolbar,
            null
        )

}
