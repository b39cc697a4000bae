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
import app.analytics.FirebaseAnalyticsTracker
import app.common.showPopup
import app.auth.signinemail.ModelMapper.toErrorUi
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import app.dialog.expired.getCouponExpiredDialogInstance
import app.dialog.renderLoadingUI
import app.flow.asFlowNonShared
import app.flow.distinctUntilChanged
import app.flow.mergeCouponShare
import logging.Logger2
import app.navigation.AppNavigator
import app.navigation.NavigationConfiguration
import app.navigation.util.findNavigationController
import com.torronor.majica.features.erroralertdialog.showErrorAlertDialog
import app.ui.helpers.trackEvent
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
    private val couponViewModel by viewModels<CouponOwnedViewModel>()
    private val mainViewModel: MainViewModel by mainViewModelLazy()

    @Inject
    lateinit var mainNavigator: AppNavigator

    @Inject
    lateinit var mainNavigationManager: MainNavigationManager
    override fun getNavigationManager(): MainNavigationManager {
        return mainNavigationManager
    }

    override fun getNavigationConfiguration(): NavigationConfiguration {
        return NavigationConfiguration(
            findNavigationController(),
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
            // RecyclerView is told that item changes never change its own size, so it can skip a
            // full relayout.
            rvStoreList.setHasFixedSize(true)
            rvStoreList.adapter = couponListAdapter
        }

        firebaseAnalyticsTracker.trackScreen(FirebaseAnalyticsScreenId.COUPON_RESERVEDLIST)
    }

    override fun bindViewModel() {
        val uiStates = couponViewModel.uiState
        val uiStateOwner = viewLifecycleOwner
        uiStateOwner.lifecycleScope.launch {
            // UI state is collected only while resumed; collection stops on pause and starts again
            // on resume.
            uiStateOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                uiStates.collect { uiState ->
                    renderLoadingUI(uiState.isLoading)
                    updateEmptyState(uiState)

                    couponListAdapter.submitList(uiState.storeUIList)
                    Logger2.logD("list data: ${uiState.storeUIList.size}")
                }
            }
        }

        val events = couponViewModel.actionChannel.asFlowNonShared()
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
                            mainViewModel.sendEvent(Event2.RefreshCoupon)
                        }
                        is CouponEvent.UpdateStateCouponEvent -> {
                            // The new detail is merged with the current couponShare value before
                            // being dispatched, and isUpdate is true so other coupon tabs apply
                            // it.
                            val couponDetail =
                                mergeCouponShare(mainViewModel.couponShare, action.couponDetail)
                            mainViewModel.dispatch(CouponUpdateAction.UpdateItemCoupon(couponDetail, true))
                            mainViewModel.sendEvent(Event2.UpdateCountSoon(couponDetail))
                        }
                        is CouponEvent.UpdateItemCouponEvent -> {
                            // Details without coupons are not pushed into the shared state.
                            if (!action.couponDetail.coupon.isNullOrEmpty()) {
                                val couponDetail =
                                    mergeCouponShare(mainViewModel.couponShare, action.couponDetail)
                                mainViewModel.dispatch(CouponUpdateAction.UpdateItemCoupon(couponDetail, true))
                            }
                        }
                        is CouponEvent.UpdateReservedCouponEvent -> {
                            // Only the reserved field is set; the rest of CouponDetail keeps its
                            // defaults for the count update.
                            mainViewModel.sendEvent(Event2.UpdateCountSoon(CouponDetail(reserved = action.reserved)))
                        }
                        is CouponEvent.FailureEvent -> {
                            showErrorAlertDialog {
                                setErrorIcon()
                                val readableError = action.error.toErrorUi(context = requireContext())
                                messageText = readableError.message
                                this.readableError = readableError
                                setPositiveButton(getString(R.string.close)) {}
                                // With cancelable false, the dialog can only be closed with its
                                // button.
                                cancelable = false
                            }
                        }
                    }
                }
            }
        }

        // Consecutive equal share actions are skipped, so the same update is not forwarded to
        // couponViewModel twice in a row.
        val couponShareActions = mainViewModel.couponShare.distinctUntilChanged()
        val couponShareOwner = viewLifecycleOwner
        couponShareOwner.lifecycleScope.launch {
            couponShareOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                couponShareActions.collect { action ->
                    when (action) {
                        is CouponUpdateAction.UpdateItemCoupon -> {
                            // The null/empty guard keeps first() from throwing; only the first
                            // coupon is forwarded, and actions with isUpdate false are ignored.
                            if (!action.couponDetail?.coupon.isNullOrEmpty() && action.isUpdate) {
                                couponViewModel.dispatch(CouponIntent.UpdateCouponItemAction(couponDetail = action.couponDetail?.coupon?.first()))
                            }
                        }
                        is CouponUpdateAction.NeedUpdateCurrentCoupon -> {
                            if (action.isUpdate) {
                                couponViewModel.dispatch(CouponIntent.NeedUpdateCurrentCouponAction(couponDetail = action.couponDetail))
                            }
                        }
                        is CouponUpdateAction.CheckReloadAllCouponTab -> {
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
            // Popups also arrive while a dialog or another screen partly covers this one, so this
            // collector does not wait for RESUMED like the others.
            expirePopupOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                expirePopups.collect { show ->
                    mainViewModel.dispatch(Action.HandleResume.INSTANCE)
                    mainViewModel.sendEvent(
                        Event2.TrackingCouponPopupExpire(LocalDateTime.now())
                    )
                    showPopup(dialog = getCouponExpiredDialogInstance {
                        // A null or empty title hides the title row; missing message or button
                        // text falls back to empty text or the close string.
                        this.showTitle = !show.title.isNullOrEmpty()
                        this.title = show.title ?: ""
                        this.message = show.message ?: ""
                        val buttonText = show.button ?: getString(R.string.close)
                        this.setButton(buttonText) {
                            // Closing the popup asks every coupon tab to reload; the couponShare
                            // collector below turns this into LoadCouponOwnedAction.
                            // distinctUntilChanged drops a value equal to the one before, so a
                            // fresh timestamp keeps a second reload from being dropped when
                            // equality includes it.
                            mainViewModel.dispatch(CouponUpdateAction.CheckReloadAllCouponTab(LocalDateTime.now()))
                        }
                        this.cancelable = false
                    }
                    )
                }
            }
        }
    }

    private fun updateEmptyState(uiState: CouponOwnedUIState) {
        with(binding) {
            // The empty layout appears only after loading finishes, so it does not flash while the
            // first page is loading.
            if (uiState.storeUIList.isEmpty() && !uiState.isLoading) {
                rootEmpty.layoutEmpty.visibility = View.VISIBLE
                rvStoreList.visibility = View.GONE
            } else {
                rvStoreList.visibility = View.VISIBLE
                rootEmpty.layoutEmpty.visibility = View.GONE
            }
        }
    }

    /**
     * The lazy value belongs to the fragment rather than its view, so the same adapter is reused
     * when the view is recreated. NONE skips locking because it is only touched from the main
     * thread.
     */
    private val couponListAdapter: CouponOwnedStoreAdapter by lazy(LazyThreadSafetyMode.NONE) {
        CouponOwnedStoreAdapter(
            glideRequestManager = Glide.with(this),
            onShopInfoImageClicked = { _, _ -> },
            onCouponClicked = { coupon, _, _ ->
                // go detail
                couponViewModel.dispatch(CouponIntent.GetCouponDetailAction(couponDetail = coupon))
            },
            onUnHoldClicked = { item, reservedId, ticketLinkKey ->
                couponViewModel.dispatch(
                    CouponIntent.UnHoldCouponAction(
                        couponId = item.couponId,
                        reservedId = item.reservedId,
                        serialStoreId = item.serialStoreId,
                        position = reservedId,
                        itemPosition = ticketLinkKey )
                )

                trackEvent(
                    "mypage.coupon.alldelete",
                    mapOf("coupon_info" to item.getEffectiveCouponId())
                )

                firebaseAnalyticsTracker.trackEvent(
                    FirebaseAnalyticsEvent.TAP_CANCEL_COUPON,
                    mapOf(
                        FirebaseAnalyticsScreenParam.COUPON_INFO to item.getEffectiveCouponId(),
                        FirebaseAnalyticsScreenParam.STORE_ID to item.serialStoreId.toString()
                    )
                )
            },
            onAllUnHoldClicked = {
                couponViewModel.dispatch(CouponIntent.UnHoldAllAction(it.serialStoreId))
                trackEvent("mypage.coupon.alldelete")

                firebaseAnalyticsTracker.trackEvent(FirebaseAnalyticsEvent.TAP_CANCEL_COUPON_ALL, null)
            }
        )
    }

}
