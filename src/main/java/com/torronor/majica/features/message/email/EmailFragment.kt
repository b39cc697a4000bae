/*
 * Shows a paged list of email messages whose EmailViewModel is shared with the parent fragment.
 * bindViewModel starts three collectors on the view lifecycle: one turns the container's delete
 * events into view model actions, one renders uiState, and one handles one-shot effects (error
 * dialog or URI resolution). Scrolling near the end asks for the next page, and onStart asks for
 * the first. Each rendered state is split into list visibility, footer, list contents, empty view
 * and the refresh spinner.
 */
package com.torronor.majica.features.message.email

import analytics.FirebaseAnalyticsTracker
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import app.auth.signinemail.ModelMapper
import app.message.MessageEvents
import app.navigation.NavigationConfiguration
import com.bumptech.glide.Glide
import com.torronor.majica.R
import com.torronor.majica.domain.model.message.MessagesResult
import email.EmailHiltFragment
import com.torronor.majica.core.utils.scrollEvents
import com.torronor.majica.core.extensions.throttleTime
import com.torronor.majica.features.message.MessageContainerViewModel
import app.binding2.FragmentEmailBinding
import app.message.navigator.MessageNavigator
import com.torronor.majica.features.message.navigator.args.MessageDetailArgs
import com.torronor.majica.features.message.navigator.messageContainerViewModelProvider
import com.torronor.majica.features.message.navigator.messageDetailsProvider
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenId
import com.torronor.majica.navigator.MainNavigationManager
import com.torronor.majica.viewbindingdelegate.FragmentViewBindingDelegate
import dagger.hilt.android.AndroidEntryPoint
import deeplink.UriResolver
import com.torronor.majica.features.erroralertdialog.showErrorAlertDialog
import email.EmailAction
import email.EmailEffect
import email.LoadingFooterAdapter
import email.PaginationLoadingState
import javax.inject.Inject
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import java.time.format.DateTimeFormatter
import kotlin.LazyThreadSafetyMode
import kotlin.time.Duration.Companion.milliseconds
import timber.log.Timber

@AndroidEntryPoint
class EmailFragment : EmailHiltFragment() {

    private val messageNavigator: MessageNavigator by messageDetailsProvider()
    private val messageContainerViewModel: MessageContainerViewModel by messageContainerViewModelProvider()

    /**
     * The lambda given to the delegate detaches the adapter from rvEmail, so the list no longer
     * refers to the adapters held in this fragment's lazy fields.
     */
    val binding: FragmentEmailBinding by FragmentViewBindingDelegate(this, FragmentEmailBinding::class.java) {
        it.rvEmail.adapter = null
    }

    /**
     * Scoped to the parent fragment, so this fragment and anything else under the same parent
     * share one view model instance.
     */
    val viewModel by viewModels<EmailViewModel>(ownerProducer = { requireParentFragment() })

    /**
     * Built without locking on first access and kept for the fragment's life, so every new view
     * reuses the same footer adapter.
     */
    private val footerAdapter by lazy(LazyThreadSafetyMode.NONE) { LoadingFooterAdapter() }

    /**
     * Built on first access in setupViews; requireContext there needs the fragment attached. Times
     * are formatted as year/month/day with 24-hour time, using the first locale of the
     * configuration.
     */
    private val emailAdapter by lazy(LazyThreadSafetyMode.NONE) {
        EmailAdapter(
            imageLoader = Glide.with(this),
            timeFormatter = DateTimeFormatter.ofPattern(
                "yyyy/MM/dd HH:mm",
                requireContext().resources.configuration.locales[0]
            ),
            onItemClick = { message ->
                if (message.unreadFlag) {
                    // An unread message is marked read first, whichever of the two branches below
                    // then opens it.
                    viewModel.dispatch(EmailAction.ReadMessage(message.messageId))
                }
                if (message.customUrlFlag) {
                    // Messages with customUrlFlag are not navigated to here; their id goes to the
                    // view model as a string.
                    viewModel.dispatch(EmailAction.GetMessageDetail(message.messageId.toString()))
                } else {
                    // Every other message opens the detail screen with its title, id and received
                    // time.
                    messageNavigator.navigate(
                        this, MessageNavigator.Action.MessageToDetail(
                            MessageDetailArgs(
                                title = message.title,
                                messageId = message.messageId,
                                receivedDateTime = message.receivedDateTime
                            )
                        )
                    )
                }
            }
        )
    }

    @Inject
    lateinit var uriHandler: UriResolver

    @Inject
    lateinit var firebaseAnalyticsTracker: FirebaseAnalyticsTracker

    override fun bindViewModel() {

        // receiveAsFlow consumes each event once, so an event taken here is not delivered to any
        // other collector of the same channel.
        val messageEvents = messageContainerViewModel.messageEvents.receiveAsFlow()
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                // Collection runs each time the view reaches STARTED and is cancelled when it
                // stops.
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    messageEvents.collect { event ->
                        when (event) {
                            is MessageEvents.MessageDeleted -> viewModel.dispatch(EmailAction.MessageDeleted(event.id))
                            is MessageEvents.MessagesDeleted -> viewModel.dispatch(EmailAction.MessagesDeleted(event.ids))
                        }
                    }
                }
            }
        }

        val uiState = viewModel.uiState
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                // States are rendered only while the view is RESUMED, so rendering pauses whenever
                // the fragment is paused.
                repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    uiState.collect { state ->
                        Timber.tag(logTag).d("render state=$state")
                        renderState(state)
                    }
                }
            }
        }

        val effects = viewModel.actionChannel.receiveAsFlow()
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    effects.collect { event ->
                        Timber.tag(logTag).d("handle event=$event")
                        when (event) {
                            is EmailEffect.Failure -> {
                                // The dialog can't be cancelled; only its close button, which has
                                // an empty handler, dismisses it.
                                showErrorAlertDialog {
                                    setError(ModelMapper.toErrorUi(event.error, requireContext()))
                                    setPositiveButton(getString(R.string.message_error_dialog_close)) { }
                                    cancelable = false
                                }
                            }
                            is EmailEffect.UrlSchemeEffect -> uriHandler.resolve(event.uri)
                        }
                    }
                }
            }
        }

        // Request the next page when scrolling down close to the end of the list
        val layoutManager = binding.rvEmail.layoutManager as LinearLayoutManager
        // itemCount includes the footer row from the ConcatAdapter. For example, with 19 messages
        // plus the footer (itemCount 20), a downward scroll with last visible position 18 gives 18
        // + 2 >= 20, so LoadNextPage is dispatched.
        binding.rvEmail.scrollEvents()
            .throttleTime(true, true) { 200.milliseconds }
            .filter { it.dy > 0 && layoutManager.findLastVisibleItemPosition() + 2 >= layoutManager.itemCount }
            .onEach { viewModel.dispatch(EmailAction.LoadNextPage.instance) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Pull-to-refresh only dispatches ClearSelection; the spinner is then driven by
        // state.isRefreshing in handleRefreshVisibility.
        binding.swipeRefreshLayout.setOnRefreshListener { viewModel.dispatch(EmailAction.ClearSelection.instance) }
    }

    private fun renderState(state: EmailUiState) {
        setRecyclerViewVisibility(state)
        loadFooterView(state)
        renderList(state)
        refreshMessageView(state)
        handleRefreshVisibility(state)
    }

    /**
     * bindViewModel casts rvEmail's layoutManager to LinearLayoutManager, so that cast relies on
     * this assignment having run first.
     */
    override fun setupViews() {
        with(binding.rvEmail) {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = ConcatAdapter(emailAdapter, footerAdapter)
        }
    }

    private fun handleRefreshVisibility(state: EmailUiState) {
        binding.swipeRefreshLayout.apply {
            // Pull-to-refresh is disabled only when both the first-page and next-page loads are
            // non-Idle; if just one of them is loading, it stays enabled.
            isEnabled = !(state.firstPageLoadingState != PaginationLoadingState.Idle.instance &&
                state.loadingState != PaginationLoadingState.Idle.instance)
            if (state.isRefreshing) {
                if (!isRefreshing) {
                    // Turning the spinner on is deferred with post so it runs after the current
                    // pass, while turning it off is applied at once.
                    post { isRefreshing = true }
                }
            } else {
                isRefreshing = false
            }
        }
    }

    private fun loadFooterView(state: EmailUiState) {
        // The footer is always given one item, so the list always ends in a footer row, and that
        // row counts toward the scroll check's itemCount.
        footerAdapter.submitList(listOf(Unit))
    }

    private fun setRecyclerViewVisibility(state: EmailUiState) {
        // With no items the list is hidden entirely.
        binding.rvEmail.visibility = if (state.items.isEmpty()) View.GONE else View.VISIBLE
    }

    /** The page last rendered: only a newly loaded first page (first load, refresh) takes the list to its top. */
    private var renderedPage: MessagesResult.Pagination? = null

    private fun renderList(emailState: EmailUiState) {
        // The check uses identity, not equality. A refresh that produces a new Pagination object
        // with current 1 scrolls to the top; rendering the same object again, or a page-2 object,
        // does not.
        val toTop = emailState.pagination !== renderedPage && emailState.pagination?.current == 1
        renderedPage = emailState.pagination
        // Scrolled once the list is in: before its diff lands the new first rows are not there yet.
        val list = binding.rvEmail
        emailAdapter.submitList(emailState.items) { if (toTop) list.scrollToPosition(0) }
    }

    private fun refreshMessageView(emailState: EmailUiState) {
        // While the first page is still loading, the empty view stays hidden even though there are
        // no items.
        if (emailState.firstPageLoadingState == PaginationLoadingState.Idle.instance && emailState.items.isEmpty()) {
            binding.layoutEmpty.visibility = View.VISIBLE
        } else {
            binding.layoutEmpty.visibility = View.GONE
        }
    }

    /**
     * This fragment supplies no navigation manager or navigation state to its base class.
     */
    override val navigationManager: MainNavigationManager?
        get() = null

    override val navState: NavigationConfiguration?
        get() = null

    override fun onStart() {
        super.onStart()
        // Dispatched on every start, including a return from the background; the view model
        // decides what loading the first page then does.
        viewModel.dispatch(EmailAction.LoadFirstPage.instance)
    }

    override fun onResume() {
        super.onResume()
        // A screen view is logged on every resume, not just the first one.
        firebaseAnalyticsTracker.logScreen(FirebaseAnalyticsScreenId.MESSAGE_THANKS_MAIL)
    }

    companion object
}
