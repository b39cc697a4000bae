/*
 * Shows or hides the fragment's loading UI through LoadingDialogs.
 */
package com.torronor.majica.features.home.tabcoupon

import app.dialog.LoadingDialogs

internal suspend fun renderLoadingState(fragment: TabCouponFragment, loading: Boolean) {
    LoadingDialogs.renderLoadingUI(fragment, loading)
}
