/*
 * Turns popup coupon actions from a flow into coupon popups on the host fragment. A
 * ShowPopupCoupon action shows its first coupon only when the host's popupCouponManager reports
 * that coupon's id as new, and any other action is ignored.
 */
package com.torronor.majica.features.home.tabcoupon


internal class CouponPopupCollector<T>(private val host: TabCouponGlobalFragment) :
    kotlinx.coroutines.flow.FlowCollector<T>
{
    override suspend fun emit(value: T) {
        // The unchecked cast throws ClassCastException if the flow emits anything that is not a
        // PopupCouponAction.
        when (val action = value as app.coupon2.PopupCouponAction) {
            is app.coupon2.PopupCouponAction.ShowPopupCoupon -> {
                // Nothing is shown when popUpCoupon or its data is null or the list is empty, and
                // items after the first are never read.
                val popUpData = action.popUpCoupon?.data?.firstOrNull() ?: return
                if (host.popupCouponManager.isIdNew(popUpData.id)) {
                    app.navigation.signup.Navigator.showPopup(
                        host,
                        com.torronor.majica.features.homepopup.coupon.PopupCouponFragment.newInstance(
                            com.torronor.majica.features.homepopup.args.CouponPopupArgs(
                                popUpData.id,
                                popUpData.thumbnailUrl,
                                popUpData.url,
                                action.serialStoreId,
                                popUpData.analyticsTag
                            ),
                            null
                        )
                    )
                }
            }
            else -> {}
        }
    }
}
