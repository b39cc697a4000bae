/*
 * Turns each CouponDetailProcessState it receives into side effects on the owning
 * CouponDetailProcessFragment, running inside with(parent) so that binding, mainViewModel and
 * findNavController are the fragment's own. Hold and unhold successes both merge the returned
 * coupon with mainViewModel's share state and push the merged coupon back to mainViewModel as an
 * update action and a count event. An unhold success also hands detail args back to the previous
 * screen and pops this one. Loading requests a favorite refresh, GetFavorite sets the favorite
 * icon, Failure opens an error dialog, and any other state is ignored.
 */
package com.torronor.majica.features.home.tabcoupon.detailprocess

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import app.action.CouponUpdateAction
import app.action.Event2
import app.util2.AppUtils
import coupon.detail.CouponDetailProcessState
import com.torronor.majica.core2.dialog.showErrorAlertDialog
import kotlinx.coroutines.flow.FlowCollector

class CouponDetailEventCollector(
    private val parent: CouponDetailProcessFragment
) : FlowCollector<CouponDetailProcessState> {
    override suspend fun emit(value: CouponDetailProcessState): Unit = with(parent) {
        when (value) {
            is CouponDetailProcessState.HoldSuccess -> {
                // The merge comes first so that the update action and the count event both carry
                // the share state rather than the bare server coupon.
                val mergeCouponDetail = AppUtils.mergeCouponShare(
                    parent,
                    mainViewModel.couponShareState,
                    value.couponDetail
                )
                mainViewModel.send(CouponUpdateAction.NeedUpdateCurrentCoupon(mergeCouponDetail))
                mainViewModel.sendEvent(Event2.UpdateCountSoon(mergeCouponDetail))
            }

            is CouponDetailProcessState.UnHoldSuccess -> {
                val mergeCouponDetail = AppUtils.mergeCouponShare(
                    parent,
                    mainViewModel.couponShareState,
                    value.couponDetail
                )
                mainViewModel.send(CouponUpdateAction.NeedUpdateCurrentCoupon(mergeCouponDetail))
                mainViewModel.sendEvent(Event2.UpdateCountSoon(mergeCouponDetail))

                // The args come from the unmerged value.couponDetail, not from mergeCouponDetail.
                val detailArgs = AppUtils.toCouponDetailArgs(value.couponDetail)
                // The result is set before popBackStack, so it is already waiting under this
                // request key when the detail screen that reads it becomes active again.
                setFragmentResult(
                    "com.torronor.majica.features.home.tabcoupon.detail.CouponDetailFragment.request_key",
                    bundleOf(
                        "com.torronor.majica.features.home.tabcoupon.detail.CouponDetailFragment.args" to detailArgs
                    )
                )
                findNavController().popBackStack()
            }

            is CouponDetailProcessState.Loading -> {
                mainViewModel.sendEvent(Event2.UpdateFavoriteEvent())
            }

            is CouponDetailProcessState.GetFavorite -> {
                // The selected state alone drives the favorite icon; nothing else is updated here.
                binding.imageViewFavorite.isSelected = value.isFavorite
            }

            is CouponDetailProcessState.Failure -> {
                parent.showErrorAlertDialog(CouponDetailErrorDialogConfigurer(value, parent))
            }
            else -> {}
        }
    }
}
