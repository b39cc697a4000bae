/*
 * Shows a full-screen dialog with a list of coupon filter items, driven by a view model through
 * actions and results. In onCreate it reads the launch arguments and asks the view model to load
 * filter data. Once the view exists, it collects the view model's UI state to show or hide the
 * list and the button. It also collects one-off results: errors, a submit that hands the chosen
 * category and sort pairs to onApplyListener, or a cancel. Item taps and button clicks go back to
 * the view model as actions.
 */
package com.torronor.majica.features.home.tabcoupon.filter

import com.torronor.majica.main.api.mainViewModelLazy
import analytics.FirebaseAnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.telronex.TelroNexAction
import app.telronex.TelroNexHiltDialog
import app.telronex.TelroNexResult
import app.telronex.DrawableItemDecoration
import com.torronor.majica.extension.setDebouncedClick
import com.torronor.majica.R
import app.binding.coupon.TelroNexBinding
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenId
import com.torronor.majica.navigator.args.TelroNexArgs
import util.errorMessageFor
import com.torronor.majica.core2.dialog.showErrorAlertDialog
import kotlinx.coroutines.flow.receiveAsFlow
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.dialog.renderLoadingUI

class TelroNexFragment : TelroNexHiltDialog() {
    private val mainViewModel by mainViewModelLazy()
    private val viewModel: TelroNexViewModel by viewModels()
    /**
     * Stays null when the arguments lack the key, and in that case no filter data is ever
     * requested.
     */
    private var telroNexArgs: TelroNexArgs? = null
    /**
     * Called with the category and sort pairs from a Submit result just before the dialog
     * dismisses; if it is unset, the dialog still dismisses.
     */
    var onApplyListener: ((Pair<List<String>, List<String>>, Pair<List<String>, List<String>>) -> Unit)? = null

    @Inject
    lateinit var firebaseAnalyticsTracker: FirebaseAnalyticsTracker
    private lateinit var binding: TelroNexBinding
    /**
     * NONE skips synchronization, since the adapter is only touched from the main-thread view
     * callbacks; item taps reach onFilterItemSelected.
     */
    private val filterAdapter by lazy(LazyThreadSafetyMode.NONE) {
        TelroNexAdapter(::onFilterItemSelected)
    }

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Applied in onCreate so the full-screen theme is already set when the dialog is built.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_AlertDialogFullScreen)
        telroNexArgs = arguments?.getParcelable("COUPON_FILTER_ARGS")
        // Runs once for each fragment instance, so a recreated fragment asks for the filter data
        // again.
        lifecycleScope.launchWhenCreated {
            telroNexArgs?.let {
                viewModel.dispatch(TelroNexAction.GetFilterData(it))
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The superclass view is ignored; the inflated binding root becomes the dialog content.
        super.onCreateView(inflater, container, savedInstanceState)
        binding = TelroNexBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Xử lý toolbar
        binding.toolbar.title = getString(R.string.coupon_filter_title)
        (requireActivity() as AppCompatActivity).setSupportActionBar(binding.toolbar)
        (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Bound to viewLifecycleOwner so the callback is removed together with the view; back
        // press closes the dialog instead of the activity.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            dismiss()
        }
        binding.toolbar.setNavigationOnClickListener {
            dismiss()
        }
        // Thiết lập RecyclerView
        binding.rvFilter.apply {
            adapter = filterAdapter
            ContextCompat.getDrawable(requireContext(), R.drawable.divider_item_decoration_eaeaea)?.let {
                addItemDecoration(DrawableItemDecoration(it))
            }
        }
        // The click dispatches ResetFilters; any outcome comes back through actionChannel, not
        // from this call.
        binding.btnFilterApply.setDebouncedClick {
            viewModel.dispatch(TelroNexAction.ResetFilters.instance)
        }

        // Logged on every view creation, so a recreated view logs the screen again.
        firebaseAnalyticsTracker.trackScreen(FirebaseAnalyticsScreenId.COUPON_FILTER)

        // Collect the UI state while the view lifecycle is at least STARTED
        val uiState = viewModel.uiState
        val uiStateOwner = viewLifecycleOwner
        uiStateOwner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts on the next start, so the screen is
            // drawn again after returning from the background.
            uiStateOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                uiState.collect { state ->
                    renderLoadingUI(state.isLoading)
                    // On an empty list nothing is submitted, so the adapter keeps its previous
                    // items while hidden.
                    if (state.filterItem.isEmpty()) {
                        binding.rvFilter.visibility = View.GONE
                        binding.btnFilterApply.visibility = View.GONE
                    } else {
                        binding.rvFilter.visibility = View.VISIBLE
                        binding.btnFilterApply.visibility = View.VISIBLE
                        filterAdapter.submitList(state.filterItem)
                        // The enabled flag is only refreshed while the list is non-empty.
                        binding.btnFilterApply.isEnabled = state.isActiveFilterButton
                    }
                }
            }
        }

        // Collect one-off results while the view lifecycle is at least STARTED
        val actions = viewModel.actionChannel.receiveAsFlow()
        val actionOwner = viewLifecycleOwner
        // receiveAsFlow takes each result out of the channel, so a result is handled once and not
        // replayed on restart.
        actionOwner.lifecycleScope.launch {
            actionOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                actions.collect { action ->
                    when (action) {
                        is TelroNexResult.Failure -> {
                            // Not cancelable: only the close button, which does nothing else,
                            // dismisses the alert.
                            showErrorAlertDialog {
                                copyFrom(action.error.errorMessageFor(requireContext()))
                                setButton(getString(R.string.close)) { }
                                cancelable = false
                            }
                        }
                        is TelroNexResult.Submit -> {
                            // The listener runs before dismiss, while the fragment is still
                            // attached.
                            onApplyListener?.invoke(action.category, action.sort)
                            dismiss()
                        }
                        is TelroNexResult.Cancelled -> {

                        }
                    }
                }
            }
        }
    }

    private fun onFilterItemSelected(filterItem: FilterItem.SortCategorySubmenu) {
        // Each tap becomes an UpdateFilters action; the new list and button state arrive through
        // uiState.
        viewModel.dispatch(TelroNexAction.UpdateFilters(filterItem))
    }
}
