/*
 * Shows the user's reserved coupons, grouped by store, in a list and keeps that list in step with
 * coupon changes made elsewhere in the app. setupViews attaches the lazily built adapter and logs
 * the screen view. setupListeners starts four collectors tied to the view lifecycle. The first
 * renders the owned-coupon view model's UI state, and the second turns its one-shot events into
 * navigation, error dialogs or updates sent to the shared main view model. The third passes the
 * main view model's coupon update actions back to the owned-coupon view model as intents, and the
 * fourth shows expired-coupon popups whose button asks every coupon tab to reload.
 */
package com.torronor.majica.features.home.tabcoupon.owned

import com.torronor.majica.main.api.mainViewModelLazy
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.action.Action
import app.action.CouponUpdateAction
import app.action.Event2
import analytics.FirebaseAnalyticsTracker
import app.auth.signinemail.ModelMapper.showPopupWithoutCallback
import com.torronor.majica.core2.dialog.CouponExpiredDialogFragment
import app.util2.AppUtils
import com.torronor.majica.popinfo.sdk.AlnovanTracking
import mainstate.MainEvent
import app.auth.signinemail.ModelMapper.toErrorUi
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import app.dialog.renderLoadingUI
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.receiveAsFlow
import logging.Logger2
import app.navigation.AppNavigator
import app.navigation.NavigationConfiguration
import com.torronor.majica.features.erroralertdialog.showErrorAlertDialog
import com.torronor.majica.R
import com.torronor.majica.domain2.model.coupon.CouponDetail
import app.binding.coupon.OwnedCouponBinding
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsEvent
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenId
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenParam
import com.torronor.majica.main.api.MainViewModel
import com.torronor.majica.navigator.MainNavigationManager
import com.torronor.majica.viewbindingdelegate.FragmentViewBindingDelegate
import coupon.mvi.CouponEvent
import coupon.mvi.CouponIntent
import coupon.mvi.HiltCouponOwnedFragment
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDateTime
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CouponOwnedFragment : HiltCouponOwnedFragment(R.layout.fragment_owned_coupon) {
    private val binding by FragmentViewBindingDelegate(this, OwnedCouponBinding::class.java, null)
    /**
     * Scoped to this fragment by viewModels, so its list state and event channel belong to this
     * screen alone.
     */
    private val couponViewModel by viewModels<CouponOwnedViewModel>()
    /**
     * Shared view model that carries coupon changes between screens; changes made here reach other
     * tabs only through it.
     */
    private val mainViewModel: MainViewModel by mainViewModelLazy()

    @Inject
    lateinit var mainNavigator: AppNavigator

    @Inject
    lateinit var mainNavigationManager: MainNavigationManager
    override fun getNavigationManager(): MainNavigationManager {
        return mainNavigationManager
    }

    /**
     * Reads binding for the toolbar, so it only works while the fragment's view exists.
     */
    override fun getDestination(): NavigationConfiguration {
        return NavigationConfiguration(
            mainNavigator.navController,
            MainNavigationManager.destinations,
            "CouponOwnedFragment",
            this.binding.header.toolbar,
            null
        )
    }

    @Inject
    lateinit var firebaseAnalyticsTracker: FirebaseAnalyticsTracker

    override fun setupViews() {
        with(binding) {
            rvStoreList.setHasFixedSize(true)
            // Reading couponListAdapter here is its first use, which builds it.
            rvStoreList.adapter = couponListAdapter
        }

        firebaseAnalyticsTracker.trackScreen(FirebaseAnalyticsScreenId.COUPON_RESERVEDLIST)
    }

    override fun setupListeners() {
        val uiStates = couponViewModel.uiState
        val uiStateOwner = viewLifecycleOwner
        uiStateOwner.lifecycleScope.launch {
            // The collector is cancelled whenever the view drops below RESUMED and started again
            // on each resume, so the list is not redrawn while paused.
            uiStateOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                uiStates.collect { uiState ->
                    renderLoadingUI(uiState.isLoading)
                    // Runs before submitList and reads the same uiState, so the empty view and the
                    // list always reflect one snapshot.
                    updateEmptyState(uiState)

                    couponListAdapter.submitList(uiState.storeUIList)
                    Logger2.d("list data: ${uiState.storeUIList.size}")
                }
            }
        }

        // receiveAsFlow hands each event to a single collector exactly once. Events sent while
        // paused are not replayed; they wait in the channel, or suspend the sender, depending on
        // its capacity.
        val events = couponViewModel.actionChannel.receiveAsFlow()
        val eventOwner = viewLifecycleOwner
        eventOwner.lifecycleScope.launch {
            eventOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                events.collect { action ->
                    when (action) {
                        is CouponEvent.GoCouponDetailEvent -> {
                            mainNavigator.navigate(AppNavigator.NavDirection.GlobalToCouponDetailDirection(action.couponDetailArgs))
                        }
                        is CouponEvent.DismissEvent -> Unit
                        is CouponEvent.RefreshEvent -> {
                            mainViewModel.send(MainEvent.ReloadCouponTab)
                        }
                        is CouponEvent.UpdateStateCouponEvent -> {
                            // The merged detail is sent with isUpdate true, so it also returns
                            // through couponUpdateActions below and becomes an
                            // UpdateCouponItemAction for this same view model.
                            val couponDetail =
                                AppUtils.mergeCouponShare(this@CouponOwnedFragment, mainViewModel.couponShareState, action.couponDetail)
                            mainViewModel.send(CouponUpdateAction.UpdateItemCoupon(couponDetail, true))
                            mainViewModel.sendEvent(Event2.UpdateCountSoon(couponDetail))
                        }
                        is CouponEvent.UpdateItemCouponEvent -> {
                            // Only forwards details that hold at least one coupon, and unlike the
                            // state event above, it sends no UpdateCountSoon.
                            if (!action.couponDetail.coupon.isNullOrEmpty()) {
                                val couponDetail =
                                    AppUtils.mergeCouponShare(this@CouponOwnedFragment, mainViewModel.couponShareState, action.couponDetail)
                                mainViewModel.send(CouponUpdateAction.UpdateItemCoupon(couponDetail, true))
                            }
                        }
                        is CouponEvent.UpdateReservedCouponEvent -> {
                            // Builds a detail that carries only the reserved value, which is
                            // enough for the count update.
                            mainViewModel.sendEvent(Event2.UpdateCountSoon(CouponDetail(reserved = action.reserved)))
                        }
                        is CouponEvent.FailureEvent -> {
                            // With cancelable false and an empty close callback, the dialog cannot
                            // be dismissed by tapping outside it and triggers no follow-up action.
                            showErrorAlertDialog {
                                setErrorIcon()
                                val readableError = action.error.toErrorUi(context = requireContext())
                                messageText = readableError.message
                                this.readableError = readableError
                                setPositiveButton(getString(R.string.close)) {}
                                cancelable = false
                            }
                        }
                    }
                }
            }
        }

        // distinctUntilChanged drops an action equal to the one just before it.
        // CheckReloadAllCouponTab carries the current time, so repeated reload requests still
        // differ and get through.
        val couponShareActions = mainViewModel.couponUpdateActions.distinctUntilChanged()
        val couponShareOwner = viewLifecycleOwner
        couponShareOwner.lifecycleScope.launch {
            couponShareOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                couponShareActions.collect { action ->
                    when (action) {
                        is CouponUpdateAction.UpdateItemCoupon -> {
                            // Only the first coupon of the detail is forwarded; null or empty
                            // coupon lists, and actions with isUpdate false, are ignored.
                            if (!action.couponDetail?.coupon.isNullOrEmpty() && action.isUpdate) {
                                couponViewModel.dispatch(CouponIntent.UpdateCouponItemAction(action.couponDetail?.coupon?.first()))
                            }
                        }
                        is CouponUpdateAction.NeedUpdateCurrentCoupon -> {
                            if (action.isUpdate) {
                                couponViewModel.dispatch(CouponIntent.NeedUpdateCurrentCouponAction(action.couponDetail))
                            }
                        }
                        is CouponUpdateAction.CheckReloadAllCouponTab -> {
                            // Reloads the whole owned list, for example after the expired-coupon
                            // popup's button sends CheckReloadAllCouponTab.
                            couponViewModel.dispatch(
                                CouponIntent.LoadCouponOwnedAction()
                            )
                        }
                        else -> {}
                    }
                }
            }
        }

        // Expired-coupon popup is observed while the view is at least started
        val expirePopups = mainViewModel.observeEvent<Event2.ShowPopupCouponExpire>(Event2.ShowPopupCouponExpire.KEY)
        val expirePopupOwner = viewLifecycleOwner
        expirePopupOwner.lifecycleScope.launch {
            expirePopupOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                expirePopups.collect { show ->
                    mainViewModel.dispatch(Action.HandleResume.INSTANCE)
                    mainViewModel.sendEvent(
                        Event2.TrackingCouponPopupExpire(LocalDateTime.now())
                    )
                    // showTitle is false when the title is null or empty, missing text becomes an
                    // empty string, and a missing button label falls back to the close string.
                    // Pressing the button sends a time-stamped CheckReloadAllCouponTab, which
                    // reaches the collector above and reloads this list.
                    showPopupWithoutCallback(CouponExpiredDialogFragment().also { it.builder = CouponExpiredDialogFragment.Builder().apply {
                        this.showTitle = !show.title.isNullOrEmpty()
                        this.title = show.title ?: ""
                        this.message = show.message ?: ""
                        val buttonText = show.button ?: getString(R.string.close)
                        this.setPositiveButton(buttonText) {
                            mainViewModel.send(CouponUpdateAction.CheckReloadAllCouponTab(LocalDateTime.now()))
                        }
                        this.cancelable = false
                    } }
                    )
                }
            }
        }
    }

    /**
     * Example: an empty list with isLoading false shows the empty view. An empty list while
     * loading keeps the RecyclerView visible, so the empty view does not flash before data
     * arrives.
     */
    private fun updateEmptyState(uiState: CouponOwnedUIState) {
        with(binding) {
            if (uiState.storeUIList.isEmpty() && !uiState.isLoading) {
                emptyStore.root.visibility = View.VISIBLE
                rvStoreList.visibility = View.GONE
            } else {
                rvStoreList.visibility = View.VISIBLE
                emptyStore.root.visibility = View.GONE
            }
        }
    }

    /**
     * LazyThreadSafetyMode.NONE skips locking, so the adapter must be created and read on one
     * thread. Glide.with(this) ties image loading to this fragment's lifecycle.
     */
    private val couponListAdapter: CouponOwnedStoreAdapter by lazy(LazyThreadSafetyMode.NONE) {
        // Release clicks are ignored. A coupon click requests its detail. A held-coupon click
        // unholds one coupon by its ids and its item and parent positions, and records it under
        // the JAN code or, failing that, the coupon id. A store click unholds every coupon in that
        // store and logs the cancel-all event.
        CouponOwnedStoreAdapter(
            Glide.with(this),
            onItemReleaseClick = { _, _ -> },
            onCouponClick = { coupon, _, _ ->
                // go detail
                couponViewModel.dispatch(CouponIntent.GetCouponDetailAction(coupon))
            },
            onHavingCouponClick = { item, position, parentPosition ->
                couponViewModel.dispatch(
                    CouponIntent.UnHoldCouponAction(
                        item.couponId,
                        item.reservedId,
                        item.serialStoreId,
                        position,
                        parentPosition)
                )

                AlnovanTracking.trackEventWithMap(
                    requireContext(),
                    "mypage.coupon.alldelete",
                    mapOf("coupon_info" to (item.couponJanCode ?: item.couponId)),
                    false
                )

                firebaseAnalyticsTracker.logEvent(
                    FirebaseAnalyticsEvent.TAP_CANCEL_COUPON,
                    mapOf(
                        FirebaseAnalyticsScreenParam.COUPON_INFO to (item.couponJanCode ?: item.couponId),
                        FirebaseAnalyticsScreenParam.STORE_ID to item.serialStoreId.toString()
                    )
                )
            },
            onStoreClick = {
                couponViewModel.dispatch(CouponIntent.UnHoldAllAction(it.serialStoreId))
                AlnovanTracking.trackEventWithMap(requireContext(), "mypage.coupon.alldelete", null, false)

                firebaseAnalyticsTracker.logEvent(FirebaseAnalyticsEvent.TAP_CANCEL_COUPON_ALL, null)
            }
        )
    }

}
