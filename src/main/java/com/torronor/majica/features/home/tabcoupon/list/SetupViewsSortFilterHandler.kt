/*
 * Handles a new sort and filter selection on the coupon list. It first resolves the selected
 * category codes to their names and sends AppsFlyer and Firebase events. It then sets the
 * scroll-to-top flag and dispatches both selections to the view model.
 */
package com.torronor.majica.features.home.tabcoupon.list

import app.scroll.CouponListAction
import app.ui.helpers.AppsFlyerTracker
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsEvent
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenParam

internal class SetupViewsSortFilterHandler(private val fragment: CouponListFragment) : (Pair<List<String>, List<String>>, Pair<List<String>, List<String>>) -> Unit {

    override fun invoke(pair: Pair<List<String>, List<String>>, pair2: Pair<List<String>, List<String>>) {
        val sortBy = pair2.second.joinToString()
        val storeId = fragment.selectedTabIndex.toString()
        // String concatenation with a null couponTab yields "coupon_null".
        val screenName = "coupon_" + fragment.couponTab?.code
        // For each selected code in pair.second, this adds every category with a matching code and
        // a non-null name. Unmatched codes add nothing.
        val categoryNameList = mutableListOf<String>()
        // Names of the selected categories, in the order of the selected codes
        fragment.couponListViewModel.listState.value.couponInfoCategories?.let { categories ->
            pair.second.forEach { categoryCode ->
                categories.forEach { categoryName ->
                    if (categoryCode == categoryName.code) {
                        categoryName.name?.let { categoryNameList.add(it) }
                    }
                }
            }
        }
        // Sort values come first, then the category names, for example ["new"] plus ["Food
        // Items"].
        val categoriesListForAf = pair2.second.toMutableList()
        if (categoryNameList.isNotEmpty()) { categoriesListForAf.addAll(categoryNameList) }
        AppsFlyerTracker.trackEvent(fragment, "coupon.sort", mapOf("sort_order" to sortBy, "store_id" to storeId, "screen_name" to screenName), 0)
        // The list is joined with ", ", then every whitespace character is stripped, so the
        // example above becomes "new,FoodItems".
        val textSearchFiltered = categoriesListForAf.joinToString().filterNot { it.isWhitespace() }
        fragment.firebaseAnalyticsTracker.logEvent(FirebaseAnalyticsEvent.SEARCH,
            mapOf(FirebaseAnalyticsScreenParam.TYPE to "coupon_search", FirebaseAnalyticsScreenParam.SEARCH_TERM to textSearchFiltered))
        // The flag is set before the dispatch.
        fragment.scrollToTopPending = true
        fragment.couponListViewModel.dispatch(CouponListAction.UpdateListFilterSelectedAction(fragment.selectedTabIndex, pair2, pair))
    }
}
