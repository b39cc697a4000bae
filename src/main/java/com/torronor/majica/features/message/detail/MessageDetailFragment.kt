/*
 * Shows one message's title, received time and web content, and lets the user delete it after a
 * confirmation dialog. Navigation arguments are read lazily on first use, and both setup methods
 * rely on the view binding, so they must run once the view exists. The delete choice is sent to
 * the view model, and its loading state and delete results come back through two flows collected
 * in bindViewModel. On success the shared container view model receives the deleted id before this
 * screen pops itself off the message graph; on failure an error dialog is shown.
 */
package com.torronor.majica.features.message.detail

import kotlinx.coroutines.flow.receiveAsFlow
import analytics.FirebaseAnalyticsTracker
import androidx.core.net.toUri
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavArgsLazy
import androidx.navigation.ui.AppBarConfiguration
import com.torronor.majica.R
import com.torronor.majica.core.extensions.setThrottledClickListener
import com.torronor.majica.features.message.MessageContainerViewModel
import app.binding2.FragmentDetailBinding
import app.message.navigator.MessageNavigator
import com.torronor.majica.features.message.navigator.args.MessageDetailArgs
import com.torronor.majica.features.message.navigator.messageAppBarConfigProvider
import com.torronor.majica.features.message.navigator.messageContainerViewModelProvider
import com.torronor.majica.features.message.navigator.messageDetailsProvider
import com.torronor.majica.features.webview.setupWebView
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenId
import com.torronor.majica.navigator.MainNavigationManager
import com.torronor.majica.viewbindingdelegate.FragmentViewBindingDelegate
import com.torronor.majica.features.erroralertdialog.showErrorAlertDialog
import app.auth.signinemail.ModelMapper.toErrorUi
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.launch
import app.dialog.renderLoadingUI
import logging.Logger2
import app.message.detail.EmptyArgsHolder
import app.message.detail.MessageDeleteResult
import app.message.detail.MessageDetailFragmentArgs
import app.message.detail.MessageDetailHiltFragment
import app.navigation.AppNavigator
import app.navigation.NavigationConfiguration
import app.webview.WebViewNavigation

class MessageDetailFragment: MessageDetailHiltFragment(R.layout.fragment_detail) {

    val binding: FragmentDetailBinding by FragmentViewBindingDelegate(this, FragmentDetailBinding::class.java, null)
    private val viewModel: MessageDetailViewModel by viewModels()

    // <editor-fold defaultstate="collapsed" desc="Args & NavDelegates">

    /**
     * View model shared with the message container
     */
    private val messageContainerViewModel: MessageContainerViewModel by messageContainerViewModelProvider()

    /**
     * Navigator of the message graph
     */
    private val messageNavigator: MessageNavigator by messageDetailsProvider()

    /**
     * Built on first access with no synchronization, so it must be read from the main thread.
     * Throws IllegalStateException if the fragment has no arguments bundle, then unwraps the
     * parsed MessageDetailFragmentArgs to its inner args.
     */
    val messageDetailArgs: MessageDetailArgs by lazy(LazyThreadSafetyMode.NONE){
        val target = this
        val argClass = MessageDetailFragmentArgs::class

        val result = NavArgsLazy(argClass) {
            target.arguments ?: throw IllegalStateException("Fragment $target has null arguments")
        }.value

        result.args
    }

    /**
     * Provides nav appBar config
     */
    private val appBarConfiguration: AppBarConfiguration by messageAppBarConfigProvider()

    // </editor-fold>

    @Inject
    lateinit var mainNavigationManager: MainNavigationManager

    @Inject
    lateinit var mainNavigator: AppNavigator

    @Inject
    lateinit var firebaseAnalyticsTracker: FirebaseAnalyticsTracker

    override val navigationManager: MainNavigationManager
        get() = mainNavigationManager

    /**
     * Rebuilt on every read, so each access looks up the nav controller and touches
     * binding.toolbar, which needs a live view.
     */
    override val navState: NavigationConfiguration
        get() = NavigationConfiguration(
            messageNavigator.findNavController(this),
            appBarConfiguration,
            "MessageDetailFragment",
            binding.toolbar,
            null
        )

    //region Setup UI functions
    override fun setupViews() {
        // Formats with the device's first configured locale, giving a four-digit year,
        // slash-separated month and day, and a 24-hour clock.
        val formatter = DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm", requireContext().resources.configuration.getLocales()[0])

        binding.tvStore.text = messageDetailArgs.title
        binding.tvTime.text = messageDetailArgs.receivedDateTime.format(formatter)
        // The URL comes from a string resource filled with the base address and this message's id,
        // so each message loads its own page.
        setupWebView(
            binding.webView,
            this,
            WebViewNavigation.NavigateToWebViewFragment(mainNavigator),
            isShowingWebView = false,
            uri = requireContext().getString(R.string.message_detail_url, "https://web.example", messageDetailArgs.messageId).toUri()
        )

        binding.btnDelete.setThrottledClickListener {
            // The dialog cannot be dismissed by tapping outside, so the user must pick delete or
            // close.
            showErrorAlertDialog {
                messageText = getString(R.string.message_detail_delete_message)

                setPositiveButton(getString(R.string.message_delete)) {
                    // Deletion is requested only from the positive button; close does nothing.
                    viewModel.dispatch(EmptyArgsHolder.Instance.instance)
                }
                setNegativeButton(getString(R.string.close)){}
                cancelable = false
            }

            // Tracked when the dialog opens, whatever button the user then picks.
            firebaseAnalyticsTracker.trackScreen(FirebaseAnalyticsScreenId.MESSAGE_DETAIL_EDIT_CONF)
        }

        binding.toolbar.setNavigationOnClickListener { messageNavigator.popBackStack(this) }
    }

    override fun bindViewModel() {
        val uiState = viewModel.uiState
        val uiStateOwner = viewLifecycleOwner
        // repeatOnLifecycle starts collecting each time the view reaches STARTED and cancels at
        // STOPPED; the scope ends with the view.
        uiStateOwner.lifecycleScope.launch {
            uiStateOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                uiState.collect { state ->
                    renderLoadingUI(state.isLoading)
                }
            }
        }

        // receiveAsFlow consumes each event once, so a delete result is not replayed when
        // collection restarts after a stop.
        val events = viewModel.events.receiveAsFlow()
        val eventsOwner = viewLifecycleOwner
        eventsOwner.lifecycleScope.launch {
            eventsOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                events.collect { data ->
                    when (data) {
                        is MessageDeleteResult.Failure -> {
                            // Sets the log tag before logging the error.
                            Logger2.tag(logTag)
                            Logger2.e(data.error, "Charge")
                            showErrorAlertDialog {
                                setError(data.error.toErrorUi(requireContext()))

                                setPositiveButton(getString(R.string.close)){}
                                cancelable = false
                            }
                        }

                        is MessageDeleteResult.DeleteSuccess -> {
                            // The container is told the id before navigating away so it can update
                            // its own state for the removed message.
                            messageContainerViewModel.onMessageDeleted(data.messageId)
                            // Qualified because a bare this here would refer to the coroutine
                            // scope, not the fragment.
                            messageNavigator.popBackStack(this@MessageDetailFragment)
                        }
                    }
                }
            }
        }
    }

    //endregion
}
