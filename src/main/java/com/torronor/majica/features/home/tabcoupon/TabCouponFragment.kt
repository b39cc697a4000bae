package com.torronor.majica.features.home.tabcoupon

import analytics.FirebaseAnalyticsTracker
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import by.kirich1409.viewbindingdelegate.viewBinding
import com.torronor.majica.core2.base.BaseFragment
import app.binding.coupon.FragmentTabCouponBinding
import com.torronor.majica.datalocal2.utils.PopupCouponPrefs
import com.torronor.majica.features.home.HomeScrollUIEvent
import com.torronor.majica.features.home.HomeViewModel
import com.torronor.majica.features.homepopup.args.CouponPopupArgs
import com.torronor.majica.features.homepopup.coupon.CouponPopupFragment
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsEvent
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenParam
import com.google.android.material.appbar.AppBarLayout
import dagger.hilt.android.AndroidEntryPoint
import app.auth.signinemail.ModelMapper
import javax.inject.Inject
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import logging.Logger2
import app.coupon2.PopupCouponAction
import app.shared.PlayerFallbackState

@AndroidEntryPoint
class TabCouponFragment : BaseFragment() {

    /**
     * The binding is valid only while the view exists, between onViewCreated and onDestroyView.
     */
    private val binding: FragmentTabCouponBinding by viewBinding(FragmentTabCouponBinding::bind)

    /**
     * Shared with the host activity, so screenName set here is visible to other fragments of that
     * activity.
     */
    private val homeViewModel: HomeViewModel by activityViewModels()

    private val tabCouponViewModel: TabCouponViewModel by viewModels()

    @Inject
    lateinit var popupCouponManager: PopupCouponPrefs

    private lateinit var popupCouponCompletableDeferred: CompletableDeferred<Unit>

    @Inject
    lateinit var firebaseAnalyticsTracker: FirebaseAnalyticsTracker

    private class TabSelectedListener(
        private val fragment: TabCouponFragment,
    ) : (Int) -> Unit {
        override operator fun invoke(index: Int) {
            // Firebase Analytics
            val screenParamName = FirebaseAnalyticsScreenParam.CONTENT
            val eventName = FirebaseAnalyticsEvent.TAP_TAB_COUPON

            val tabTelroNexModels = fragment.tabCouponViewModel.filterModels
            // The index must be within filterModels. The selected type is stored before the pager
            // moves.
            fragment.tabCouponViewModel.selectedFilterType = tabTelroNexModels[index].type
            fragment.binding.viewPager.setCurrentItem(index, true)

            // Types not listed here log no event and leave screenName unchanged.
            when (tabTelroNexModels[index].type) {
                "discount" -> {
                    fragment.firebaseAnalyticsTracker.logEvent(eventName, mapOf(screenParamName to "coupon_discount"))
                    fragment.homeViewModel.screenName = "coupon_discount"
                }

                "free" -> {
                    fragment.firebaseAnalyticsTracker.logEvent(eventName, mapOf(screenParamName to "coupon_free"))
                    fragment.homeViewModel.screenName = "coupon_free"
                }

                "tenant" -> {
                    fragment.firebaseAnalyticsTracker.logEvent(eventName, mapOf(screenParamName to "coupon_tenant"))
                    fragment.homeViewModel.screenName = "coupon_tenant"
                }

                "notice" -> {
                    fragment.firebaseAnalyticsTracker.logEvent(eventName, mapOf(screenParamName to "coupon_notice"))
                    fragment.homeViewModel.screenName = "coupon_notice"
                }

                "premium" -> {
                    fragment.firebaseAnalyticsTracker.logEvent(eventName, mapOf(screenParamName to "coupon_premium"))
                    fragment.homeViewModel.screenName = "coupon_premium"
                }

                "favorite" -> {
                    fragment.firebaseAnalyticsTracker.logEvent(eventName, mapOf(screenParamName to "coupon_favorite"))
                    fragment.homeViewModel.screenName = "coupon_favorite"
                }
            }
        }
    }

    private class PopupCouponCollector(
        private val fragment: TabCouponFragment,
    ) : FlowCollector<PopupCouponAction> {
        override suspend fun emit(value: PopupCouponAction) {
            with(fragment) {
                when (value) {
                    is PopupCouponAction.ShowPopupCoupon -> {
                        value.popUpCoupon?.let { popUpCoupon ->
                            if (popupCouponManager.isPopupIntervalPassed(popUpCoupon.onceInHours)) {
                                // The shared state is created on first use so the flag check below
                                // always has an instance to read.
                                if (PlayerFallbackState.instance == null) {
                                    PlayerFallbackState.instance = PlayerFallbackState()
                                }

                                if (PlayerFallbackState.instance?.isShowPopupCoupon == true) {
                                    popUpCoupon.data?.let { data ->
                                        Logger2.tag("PopupCouponManager")
                                        Logger2.debug("popUpCoupon data size ${popUpCoupon.data?.size} - ${popUpCoupon.data?.map { it.id }}")
                                        // Only the first coupon that may still be shown is displayed
                                        for (ite in data) {
                                            // Only the first coupon that passes canShowCoupon is
                                            // shown; the loop breaks after it.
                                            if (popupCouponManager.canShowCoupon(ite.id)) {
                                                Logger2.tag("PopupCouponManager")
                                                Logger2.debug("Show ${ite.id}")
                                                ModelMapper.showDialog(
                                                    this, CouponPopupFragment.newInstance(
                                                        CouponPopupArgs(
                                                            ite.id,
                                                            ite.thumbnailUrl,
                                                            ite.url,
                                                            value.serialStoreId,
                                                            ite.analyticsTag
                                                        )
                                                    ) {
                                                        // The deferred completes only when the dialog calls
                                                        // back. Completing an already completed deferred has
                                                        // no effect, so repeated calls are harmless.
                                                        popupCouponCompletableDeferred.complete(Unit)
                                                    }
                                                )
                                                // The id is saved as soon as the dialog is
                                                // requested, not when it is dismissed.
                                                popupCouponManager.saveShownCoupon(ite.id)

                                                if (PlayerFallbackState.instance == null) {
                                                    PlayerFallbackState.instance = PlayerFallbackState()
                                                }
                                                // Clearing the shared flag limits this to one popup
                                                // per PlayerFallbackState instance; later
                                                // ShowPopupCoupon emissions reach the else branch
                                                // and only complete the deferred.
                                                PlayerFallbackState.instance?.isShowPopupCoupon = false

                                                // Stored as epoch milliseconds in decimal string
                                                // form.
                                                popupCouponManager.preferences.lastPopupCouponShownTime =
                                                    System.currentTimeMillis().toString()
                                                break
                                            }
                                        }
                                    } ?: run {
                                        Logger2.tag("PopupCouponManager")
                                        Logger2.debug("popUpCoupon isShowPopupCoupon")
                                        popupCouponCompletableDeferred.complete(Unit)
                                    }
                                } else {
                                    popupCouponCompletableDeferred.complete(Unit)
                                }
                            } else {
                                popupCouponCompletableDeferred.complete(Unit)
                            }
                        } ?: run {
                            // A missing popUpCoupon still completes the deferred, so anything
                            // waiting on it is not held back.
                            popupCouponCompletableDeferred.complete(Unit)
                        }
                    }
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A new deferred is made on every attach, and it must exist before onViewCreated starts
        // the popup collector, which completes it on each path.
        popupCouponCompletableDeferred = CompletableDeferred()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAreaToolbarLayout()
        setupTabLayoutWithViewPager()
    }

    private fun setupAreaToolbarLayout() {
        callbackFlow {
            var lastOffset = 0
            val offsetListener = AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
                if (verticalOffset != lastOffset) {
                    lastOffset = verticalOffset
                    // trySend does not suspend inside the listener callback, and its result is
                    // ignored.
                    trySend(HomeScrollUIEvent.AppBarLayoutOffsetChanged(verticalOffset))
                }
            }
            binding.appBarLayout.addOnOffsetChangedListener(offsetListener)
            // The listener is removed when the collecting scope is cancelled, so it does not
            // outlive the view binding.
            awaitClose {
                binding.appBarLayout.removeOnOffsetChangedListener(offsetListener)
            }
        }.onEach { event ->
            Logger2.tag(logTag())
            Logger2.debug("[###] APPBAR OFFSET: $event")
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun setupTabLayoutWithViewPager() {
        binding.rvFilter.adapter = TabTelroNexAdapter(
            tabCouponViewModel.filterModels,
            TabSelectedListener(this),
        )

        viewLifecycleOwner.lifecycleScope.launch {
            // Popup actions are collected only while the view is at least STARTED, and collection
            // restarts on each return to STARTED.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                tabCouponViewModel.popupCouponFlow.collect(PopupCouponCollector(this@TabCouponFragment))
            }
        }
    }
}
