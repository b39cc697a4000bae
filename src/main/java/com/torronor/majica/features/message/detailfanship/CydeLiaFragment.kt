/*
 * Shows one popinfo message from its view model's state and leaves the screen after a confirmed
 * deletion. setupViews puts a confirmation dialog on the delete button, and the dialog's positive
 * button dispatches the BackClicked event. bindData collects the state into the title, time and
 * content views. It also collects the action channel, where DeleteSuccess pops the back stack; the
 * dialog itself never navigates.
 */
package com.torronor.majica.features.message.detailfanship

import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.core.view.isVisible
import app.binding2.FragmentDetailAlnovanBinding
import app.dialog.LoadingDialogs
import app.navigation.AppNavigator
import app.navigation.NavigationConfiguration
import com.torronor.majica.features.erroralertdialog.showErrorAlertDialog
import com.torronor.majica.R
import com.torronor.majica.core.extensions.setThrottledClickListener
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenId
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsTracker
import com.torronor.majica.navigator.MainNavigationManager
import com.torronor.majica.viewbindingdelegate.FragmentViewBindingDelegate
import cydelia.CydeLiaBaseFragment
import cydelia.CydeLiaEffect
import cydelia.CydeLiaEvent
import dagger.hilt.android.AndroidEntryPoint
import app.message2.DeepLinkSource
import javax.inject.Inject
import app.prefs.AppPreferences
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import popinfo.ui.PopinfoDataSource

/**
 * One popinfo (Fanship) message: its title, received date and content. The delete button asks
 * first, then deletes the message from the popinfo store and goes back.
 */
@AndroidEntryPoint
class CydeLiaFragment : CydeLiaBaseFragment(R.layout.fragment_detail_alnovan) {

    /**
     * Supplies the nav controller for navState and pops the back stack once deletion succeeds.
     */
    @Inject
    lateinit var mainNavigator: AppNavigator

    @Inject
    lateinit var mainNavigationManager: MainNavigationManager

    @Inject
    lateinit var dependencyProvider: DeepLinkSource

    @Inject
    lateinit var firebaseAnalyticsTracker: FirebaseAnalyticsTracker

    @Inject
    lateinit var alnovanSingleton: PopinfoDataSource

    /** The app's preferences, where the read popinfo message ids are kept. */
    @Inject
    lateinit var appDataStore: AppPreferences

    private val binding by FragmentViewBindingDelegate(this, FragmentDetailAlnovanBinding::class.java, null)
    /**
     * Scoped to this fragment, so its state and actions belong to this screen alone.
     */
    private val viewModel by viewModels<CydeLiaViewModel>()

    override val navigationManager: MainNavigationManager
        get() = mainNavigationManager

    /**
     * Built on every read and touches binding, so it is only valid while the view exists.
     */
    override val navState: NavigationConfiguration
        get() = NavigationConfiguration(
            mainNavigator.navController,
            MainNavigationManager.destinations,
            CydeLiaFragment::class.java.simpleName,
            binding.toolbar,
            null
        )

    override fun setupViews() {
        binding.btnDelete.setThrottledClickListener {
            showErrorAlertDialog {
                messageText = getString(R.string.message_detail_delete_message)
                setPositiveButton(getString(R.string.message_delete)) {
                    // Only dispatches; the screen stays until the view model sends DeleteSuccess.
                    viewModel.dispatch(CydeLiaEvent.BackClicked.INSTANCE)
                }
                // Close just dismisses the dialog.
                setNegativeButton(getString(R.string.close)) {}
                // The dialog can be ended only through one of its buttons.
                cancelable = false
            }
            // Logged when the dialog opens, whether or not the user goes on to delete.
            firebaseAnalyticsTracker.trackScreen(FirebaseAnalyticsScreenId.MESSAGE_DETAIL_EDIT_CONF)
        }
    }

    override fun bindData() {
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            // Every state emission redraws all fields, content included, so a change of isLoading
            // alone reloads the web view or the text.
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { state ->
                    LoadingDialogs.renderLoadingUI(this@CydeLiaFragment, state.isLoading)
                    binding.tvStore.text = state.title
                    // A null time shows as an empty line.
                    binding.tvTime.text = state.time ?: ""
                    // HTML content goes to the web view, anything else to the plain text view.
                    val isHtml = state.messageType?.contains("html", ignoreCase = true) == true
                    // A null messageType counts as not HTML. For example, a type of text/html
                    // shows the web view and hides the text scroll view, and plain text does the
                    // reverse.
                    binding.webView.isVisible = isHtml
                    binding.svContentText.isVisible = !isHtml
                    if (isHtml) {
                        binding.webView.loadHtml(state.content)
                    } else {
                        binding.tvAlnovan.text = state.content
                    }
                }
            }
        }
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each effect is taken from the channel once, and only while STARTED;
                // DeleteSuccess is the only effect handled.
                viewModel.actionChannel.receiveAsFlow().collect { effect ->
                    when (effect) {
                        is CydeLiaEffect.DeleteSuccess -> mainNavigator.popBackStack()
                    }
                }
            }
        }
    }
}
