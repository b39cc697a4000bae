/*
 * Moves the home screen to the coupon tab whenever a MovePageToCoupon event arrives on the flow.
 * The run method picks one of two ways to collect. If repeatOnLifecycle is set, it builds a nested
 * CouponTabSelectionCollect and runs it inside lifecycleOwner.repeatOnLifecycle, so collection is
 * cancelled when the lifecycle falls below minActiveState and starts again when it climbs back.
 * Otherwise it attaches the private collector directly. Both collectors perform the same steps on
 * the HomeFragment's view models and binding.
 */
package com.torronor.majica.features.home

import app.action.Event2
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.NavHostFragment
import com.torronor.majica.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.resetpassword2.CouponUtils

class LifecycleCouponTabSelectionCollect(
    private val repeatOnLifecycle: Boolean,
    private val lifecycleOwner: LifecycleOwner,
    private val minActiveState: Lifecycle.State,
    private val flow: Flow<Event2.MovePageToCoupon>,
    private val fragment: HomeFragment,
) {

    // Collects only while the lifecycle is at least minActiveState, or for as long as the caller runs.
    suspend fun run() {
        if (repeatOnLifecycle) {
            // repeatOnLifecycle suspends until the owner is destroyed and rejects
            // Lifecycle.State.INITIALIZED as minActiveState. With STARTED, for example, collection
            // stops at onStop and a new collector is built at the next onStart.
            lifecycleOwner.repeatOnLifecycle(minActiveState) {
                CouponTabSelectionCollect(
                    flow = flow,
                    fragment = fragment
                ).run()
            }
        } else {
            // Here collection ends only when the flow completes or the calling coroutine is
            // cancelled, whatever the lifecycle state.
            flow.collect(LifecycleCouponTabSelectionCollector<Any?>(fragment))
        }
    }

    class CouponTabSelectionCollect(
        private val flow: Flow<Event2.MovePageToCoupon>,
        private val fragment: HomeFragment,
    ) {

        suspend fun run() {
            flow.collect(CouponTabSelectionCollector<Any?>(fragment))
        }

        class CouponTabSelectionCollector<T>(
            private val fragment: HomeFragment
        ) : FlowCollector<Event2.MovePageToCoupon> {
            override suspend fun emit(value: Event2.MovePageToCoupon) {
                with(fragment) {
                    // The event's store is written to the main view model before the tab changes,
                    // so it is already set when the coupon tab is selected.
                    mainViewModel.selectedStore = value.store
                    binding.bottomNavView.selectedItemId = R.id.tab_coupon_nav
                    // Passes the controller of the home NavHostFragment to CouponUtils.popToGraph,
                    // with the coupon tab id as the target.
                    CouponUtils.popToGraph(
                        binding.navHostFragmentHome.getFragment<NavHostFragment>().navController,
                        R.id.tab_coupon_nav
                    )
                    // The bottom bar is made visible only after the tab and navigation steps have
                    // run.
                    binding.bottomNavView.isVisible = true
                }
            }
        }
    }

    private class LifecycleCouponTabSelectionCollector<T>(
        private val fragment: HomeFragment
    ) : FlowCollector<Event2.MovePageToCoupon> {
        override suspend fun emit(value: Event2.MovePageToCoupon) {
            with(fragment) {
                mainViewModel.selectedStore = value.store
                binding.bottomNavView.selectedItemId = R.id.tab_coupon_nav
                CouponUtils.popToGraph(
                    binding.navHostFragmentHome.getFragment<NavHostFragment>().navController,
                    R.id.tab_coupon_nav
                )

                binding.bottomNavView.isVisible = true
            }
        }
    }
}
