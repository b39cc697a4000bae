/*
 * Shows a selectable list of messages for bulk deletion, driven by AlnovanDeleteViewModel through
 * dispatched AlnovanAction values. setupViews wires the list, the select-all checkbox, the delete
 * button and pull-to-refresh to actions. bindData then collects state while the view is STARTED
 * and one-off events while RESUMED, and finally requests the first load. Each state emission
 * resubmits the items and recomputes the count label, the delete button's enablement and the
 * checkbox.
 */
package com.torronor.majica.features.message.deletefanship

import kotlinx.coroutines.flow.receiveAsFlow
import analytics.FirebaseAnalyticsTracker
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.torronor.majica.R
import com.torronor.majica.core.base.BaseFragment
import com.torronor.majica.core.extensions.setThrottledClickListener
import app.binding2.FragmentDeleteAlnovanBinding
import com.torronor.majica.features.message.navigator.messageAppBarConfigProvider
import com.torronor.majica.features.message.navigator.messageDetailsProvider
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenId
import com.torronor.majica.navigator.MainNavigationManager
import com.torronor.majica.viewbindingdelegate.FragmentViewBindingDelegate
import dagger.hilt.android.AndroidEntryPoint
import com.torronor.majica.features.erroralertdialog.showErrorAlertDialog
import javax.inject.Inject
import kotlinx.coroutines.launch
import logging.Logger2
import app.navigation.NavigationConfiguration
import app.dialog.LoadingDialogs
import kotlin.LazyThreadSafetyMode
import com.bumptech.glide.Glide
import features.alnovan.list.AlnovanMessageAdapter

@AndroidEntryPoint
class AlnovanDeleteFragment : Hilt_AlnovanDeleteFragment(R.layout.fragment_delete_alnovan) {

    @Inject
    lateinit var mainNavigationManager: MainNavigationManager

    @Inject
    lateinit var firebaseAnalyticsTracker: FirebaseAnalyticsTracker

    /**
     * The cleanup lambda clears the RecyclerView's adapter when the binding is released, so the
     * discarded view stops referencing an adapter that lives as long as the fragment.
     */
    val binding by FragmentViewBindingDelegate(this, FragmentDeleteAlnovanBinding::class.java) {
        it.rvDelete.adapter = null
    }
    val viewModel by viewModels<AlnovanDeleteViewModel>()

    private val messageNavigator by messageDetailsProvider()
    private val appBarConfiguration by messageAppBarConfigProvider()

    /**
     * Created once per fragment rather than per view, so it is reused when the view is recreated;
     * clicks on items with a null messageId are ignored.
     */
    private val alnovanSelectableAdapter by lazy(LazyThreadSafetyMode.NONE) {
        val imageLoader = Glide.with(this)
        AlnovanMessageAdapter(imageLoader) { item ->
            item.messageId?.let { viewModel.dispatch(AlnovanAction.SelectMessage(it.toLong())) }
        }
    }

    override val navigationManager: MainNavigationManager get() = mainNavigationManager
    /**
     * Builds a new configuration on every read, touching binding.toolbar and the nav controller,
     * so it is only usable while the view exists.
     */
    override val navState: NavigationConfiguration
        get() = NavigationConfiguration(
            messageNavigator.findNavController(this),
            appBarConfiguration,
            "AlnovanDeleteFragment",
            binding.toolbar,
            null
        )

    override fun setupViews() {
        binding.rvDelete.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireContext())
            adapter = ConcatAdapter(alnovanSelectableAdapter)
        }

        // isChecked is read after the click has toggled it, so SelectAll receives the new value;
        // render later overwrites the checkbox from state.
        binding.checkbox.setOnClickListener { viewModel.dispatch(AlnovanAction.SelectAll(binding.checkbox.isChecked)) }
        binding.tvDelete.setThrottledClickListener {
            showErrorDialog()
        }
        binding.swipeRefreshLayout.setOnRefreshListener { viewModel.dispatch(AlnovanAction.GetMessages) }
    }

    override fun bindData() {
        val stateFlow = viewModel.stateFlow
        // Tying collection to viewLifecycleOwner cancels it at view destruction and restarts it
        // with a new view.
        val stateOwner = viewLifecycleOwner
        stateOwner.lifecycleScope.launch {
            stateOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                stateFlow.collect { state ->
                    LoadingDialogs.renderLoadingUI(this@AlnovanDeleteFragment, state.isFetching && state.showDialog)
                    render(state)
                }
            }
        }

        // receiveAsFlow hands each event to a single collector once; events sent below RESUMED are
        // not received until collection resumes.
        val eventFlow = viewModel.eventChannel.receiveAsFlow()
        val eventOwner = viewLifecycleOwner
        eventOwner.lifecycleScope.launch {
            eventOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                eventFlow.collect { handleEvent(it) }
            }
        }

        // Dispatched after both collectors are launched, and again on each view recreation.
        viewModel.dispatch(AlnovanAction.GetMessages)
    }

    override fun onResume() {
        super.onResume()
        firebaseAnalyticsTracker.trackScreen(FirebaseAnalyticsScreenId.MESSAGE_NOTICE_EDIT)
    }

    private fun render(state: AlnovanDeleteState) {
        alnovanSelectableAdapter.submitList(state.items)
        binding.tvCount.text = getString(R.string.delete_message_count, state.selectedCount)
        binding.tvDelete.isEnabled = state.selectedCount != 0
        // With 3 items and 3 selected the box is checked; with 0 items it stays unchecked even
        // though 0 equals 0.
        binding.checkbox.setChecked(state.items.isNotEmpty() && state.selectedCount == state.items.size)

        binding.layoutEmpty.isVisible = state.items.isEmpty()
        // The refresh indicator is only ever cleared here; the layout turns it on itself when the
        // user pulls.
        if (!state.isFetching) {
            binding.swipeRefreshLayout.isRefreshing = false
        }
    }

    private fun handleEvent(event: AlnovanEvent) {
        Logger2.tag(logTag)
        Logger2.d("Alnovan handle event=${event}")
        when (event) {
            is AlnovanEvent.Refreshed -> {
                // A second path that stops the spinner, independent of the state's isFetching
                // flag.
                binding.swipeRefreshLayout.isRefreshing = false
            }
        }
    }

    private fun showErrorDialog() {
        showErrorAlertDialog {
            // The count is taken once from the current state when the dialog opens.
            messageText = getString(R.string.delete_message_title_dialog, viewModel.stateFlow.value.selectedCount)
            setPositiveButton(getString(R.string.message_delete)) { viewModel.dispatch(AlnovanAction.Delete) }
            setNegativeButton(getString(R.string.close)) { }
            cancelable = false
        }
        // Tracked on every opening of the dialog, separately from the screen view in onResume.
        firebaseAnalyticsTracker.trackScreen(FirebaseAnalyticsScreenId.MESSAGE_NOTICE_EDIT_CONF_POPUP)
    }
}
