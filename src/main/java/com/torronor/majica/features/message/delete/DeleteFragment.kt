/*
 * Shows a selectable list of messages for deletion, redraws it from the state of DeleteViewModel
 * and turns taps, select-all, swipe-to-refresh and the delete confirmation into actions sent to
 * that ViewModel. State is collected while the view is at least STARTED, but one-shot events are
 * collected only while it is RESUMED. A DeleteMessage event passes the chosen ids on to
 * MessageContainerViewModel, and a Failure event opens an error dialog. The list is built from two
 * adapters joined together: the message rows, followed by a footer row.
 */
package com.torronor.majica.features.message.delete

import analytics.FirebaseAnalyticsTracker
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.ui.AppBarConfiguration
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import app.auth.signinemail.ModelMapper.toErrorUi
import app.dialog.renderLoadingUI
import kotlinx.coroutines.flow.receiveAsFlow
import app.message.delete.DeleteBaseFragment
import app.message.delete.DeleteEmailUiState
import app.message.delete.DeleteEvent
import app.message.delete.EmailListItem
import app.message.delete.MessageListAdapter
import app.message.delete.NewsDeleteItem
import app.navigation.NavigationConfiguration
import com.torronor.majica.features.erroralertdialog.showErrorAlertDialog
import app.util2.AppUtils
import com.torronor.majica.R
import com.torronor.majica.core.extensions.setThrottledClickListener
import com.torronor.majica.features.message.MessageContainerViewModel
import app.binding2.FragmentDeleteBinding
import app.message.navigator.MessageNavigator
import com.torronor.majica.features.message.navigator.messageAppBarConfigProvider
import com.torronor.majica.features.message.navigator.messageContainerViewModelProvider
import com.torronor.majica.features.message.navigator.messageDetailsProvider
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenId
import com.torronor.majica.navigator.MainNavigationManager
import com.torronor.majica.viewbindingdelegate.FragmentViewBindingDelegate
import dagger.hilt.android.AndroidEntryPoint
import email.LoadingFooterAdapter
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import kotlinx.coroutines.launch
import logging.Logger2

@AndroidEntryPoint
class DeleteFragment : DeleteBaseFragment(R.layout.fragment_delete) {

    @Inject
    lateinit var mainNavigationManager: MainNavigationManager

    @Inject
    lateinit var firebaseAnalyticsTracker: FirebaseAnalyticsTracker

    /**
     * The trailing lambda receives the binding and clears the RecyclerView adapter; the lazy
     * adapters below belong to the fragment and outlive any one view, so detaching them when the
     * delegate invokes this keeps a dead view from staying attached to them.
     */
    val binding by FragmentViewBindingDelegate(
        this,
        FragmentDeleteBinding::class.java,
    ) { binding ->
        binding.recyclerView.adapter = null
    }

    val viewModel: DeleteViewModel by viewModels()
    private val messageContainerViewModel: MessageContainerViewModel by messageContainerViewModelProvider()

    private val messageNavigator: MessageNavigator by messageDetailsProvider()

    private val appBarConfiguration: AppBarConfiguration by messageAppBarConfigProvider()

    /**
     * NONE skips locking because these adapters are only created from UI callbacks; each is built
     * once per fragment instance and reused after the view is recreated.
     */
    private val footerAdapter by lazy(mode = LazyThreadSafetyMode.NONE) {
        LoadingFooterAdapter()
    }

    /**
     * The date pattern uses the first locale of the current configuration, giving year/month/day
     * with a 24-hour time.
     */
    private val newsSelectableAdapter by lazy(mode = LazyThreadSafetyMode.NONE) {
        val formatter = DateTimeFormatter.ofPattern(
            "yyyy/MM/dd HH:mm",
            requireContext().resources.configuration.locales[0],
        )

        MessageListAdapter(
            requestManager = AppUtils.getFragmentRequestManager(this),
            dateFormatter = formatter,
            onItemClick = object : (NewsDeleteItem) -> Unit {
                // A tap only reports the message id; which rows are selected is kept in the
                // ViewModel and comes back through uiState.
                override fun invoke(newsItem: NewsDeleteItem) {
                    viewModel.dispatch(EmailListItem.ItemEmailSelect(newsItem.messageId))
                }
            },
        )
    }

    private fun renderState(state: DeleteEmailUiState) {
        newsSelectableAdapter.submitList(state.items)

        // The footer is only shown while there are items
        val footerList = if (state.items.isEmpty()) emptyList() else listOf(Unit)
        // A one-element list makes the footer adapter show exactly one row; an empty list removes
        // it.
        footerAdapter.submitList(footerList)

        binding.countText.text =
            getString(
                com.torronor.majica.R.string.delete_message_count,
                state.emailSelectedCount,
            )

        // The delete action is disabled while nothing is selected.
        binding.deleteText.isEnabled = state.emailSelectedCount != 0
        // The isNotEmpty check keeps the checkbox unchecked for an empty list, where 0 selected
        // would otherwise equal 0 items.
        binding.checkbox.isChecked = state.items.isNotEmpty() && state.emailSelectedCount == state.items.size

        binding.emptyLayout.isVisible = state.items.isEmpty()

        // This only stops the refresh spinner and never starts it, because the swipe gesture shows
        // the spinner itself.
        if (!state.isLoading) {
            binding.swipeRefresh.isRefreshing = false
        }
    }

    override fun bindViewModel() {
        val uiState = viewModel.uiState
        val stateOwner = viewLifecycleOwner
        // repeatOnLifecycle cancels the collection when the view stops and restarts it on start,
        // so the latest state is drawn again after returning.
        stateOwner.lifecycleScope.launch {
            stateOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                uiState.collect { state ->
                    renderLoadingUI(state.isLoading && state.showProgressBar)
                    renderState(state)
                }
            }
        }

        /*
            Listen for events that require the fragment state is at least RESUMED
         */
        val events = viewModel.events.receiveAsFlow()
        // Events sent while the view is below RESUMED are not received until it resumes, so a
        // dialog is never opened on a paused screen.
        val eventOwner = viewLifecycleOwner
        eventOwner.lifecycleScope.launch {
            eventOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                events.collect { event ->
                    Logger2.tag(logTag)
                    Logger2.debug("handle event=$event")
                    when (event) {
                        is DeleteEvent.DeleteMessage -> {
                            messageContainerViewModel.deleteMessages(event.ids)
                        }
                        is DeleteEvent.Failure -> {
                            // Because the dialog is not cancelable, the close button is the only
                            // way to dismiss it.
                            showErrorAlertDialog {
                                setError(event.error.toErrorUi(requireContext()))
                                setPositiveButton(getString(R.string.message_error_dialog_close)) {}
                                cancelable = false
                            }
                        }
                    }
                }
            }
        }

        // This is sent after both collectors are launched; swipe-to-refresh sends the same action.
        viewModel.dispatch(EmailListItem.Placeholder.INSTANCE)
    }

    /**
     * A new configuration is built on every read and reads binding, so it is only valid while the
     * view exists.
     */
    override val navState: NavigationConfiguration
        get() = NavigationConfiguration(
            messageNavigator.findNavController(this),
            appBarConfiguration,
            DeleteFragment::class.java.simpleName,
            binding.toolbar,
            null,
        )

    override fun setupViews() {
        with(binding) {
            recyclerView.setHasFixedSize(true)
            recyclerView.layoutManager = LinearLayoutManager(requireContext())

            // ConcatAdapter puts every message row before the footer row.
            recyclerView.adapter =
                ConcatAdapter(newsSelectableAdapter, footerAdapter)

            checkbox.setOnClickListener {
                // The click listener runs after the checkbox has toggled, so isChecked is the new
                // value; the next rendered state then sets the checkbox again from the selection
                // count.
                viewModel.dispatch(EmailListItem.ItemEmailSelectAll(checkbox.isChecked))
            }

            deleteText.setThrottledClickListener {
                showErrorAlertDialog {
                    // The count in the message is read from uiState when the button is clicked.
                    messageText =
                        getString(
                            R.string.delete_message_title_dialog,
                            viewModel.uiState.value.emailSelectedCount,
                        )
                    setPositiveButton(getString(R.string.message_delete)) {
                        viewModel.dispatch(EmailListItem.Spacer.INSTANCE)
                    }
                    setNegativeButton(getString(R.string.close)) {
                    }
                    cancelable = false
                }

                // The popup screen is tracked when the dialog opens, whichever button is chosen
                // afterwards.
                firebaseAnalyticsTracker.trackScreen(
                    FirebaseAnalyticsScreenId.MESSAGE_THANKS_MAIL_EDIT_CONF_POPUP,
                )
            }

            swipeRefresh.setOnRefreshListener {
                viewModel.dispatch(EmailListItem.Placeholder.INSTANCE)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Tracked on every resume, including returns from other screens.
        firebaseAnalyticsTracker.trackScreen(FirebaseAnalyticsScreenId.MESSAGE_THANKS_MAIL_EDIT)
    }

    override val navigationManager: MainNavigationManager
        get() = mainNavigationManager
}
