/*
 * Toggles whether a tapped store is followed, then brings the followed business-group list into
 * line with the followed stores. The followed stores and categories live in the fragment's auth
 * view model. Group details come from the store view model's current UI state. Every tap ends by
 * asking the fragment to refresh the selection and by logging an analytics event, even when the
 * follow limit blocks the tap.
 */
package app.storeselection2

import com.torronor.majica.domain.model.Store
import com.torronor.majica.features.auth.BusinessGroupUi
import com.torronor.majica.features.auth.StoreUi
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenId
import com.torronor.majica.features.auth.store.StoreSelectionFragment
import com.torronor.majica.features.erroralertdialog.showErrorAlertDialog
import app.util2.AppUtils

class HandleClickFollowedStoreAction(
    private val fragment: StoreSelectionFragment
) : (Store) -> Unit {

    override fun invoke(store: Store) {
        val followedStores = fragment.authViewModel.followedStores
        val storeUi = StoreUi.fromStore(store)
        
        // Stores are matched by storeId, so a tap on a store that is already followed, under any
        // StoreUi instance, removes it.
        if (followedStores
                .map(StoreUi::storeId)
                .contains(storeUi.storeId)) {
            // Remove follow
            followedStores.removeIf { it.storeId == storeUi.storeId }
            fragment.authViewModel.followedStores = followedStores
        } else {
            // At most 10 stores can be followed. With 10 already followed, an 11th tap opens the
            // limit dialog and nothing is added. Unfollowing is still allowed, so a tap on one of
            // the 10 leaves 9.
            if (followedStores.size >= 10) {
                if (fragment.isRegistration) {
                    fragment.firebaseAnalyticsTracker.trackScreen(
                        FirebaseAnalyticsScreenId.REG_STORE_SEARCH_FOLLOWLIMIT_ERROR_POPUP
                    )
                } else {
                    fragment.firebaseAnalyticsTracker.trackScreen(
                        FirebaseAnalyticsScreenId.MCL_REG_STORE_SEARCH_FOLLOWLIMIT_ERROR_POPUP
                    )
                }
                fragment.showErrorAlertDialog(ShowLimitDialogAction(fragment))
            } else {
                // Add follow
                followedStores.add(storeUi)
                fragment.authViewModel.followedStores = followedStores
            }
        }

        // Add categories of followed stores, then remove categories when no stores from that category
        val storeCategoryIds = fragment.authViewModel.followedStores
            .map(StoreUi::businessGroupId)
        // When no categories have been stored yet, the merge starts from an empty list.
        val followedStoreCategories = fragment.authViewModel.followedStoreCategories ?: ArrayList()
        for (businessGroupId in storeCategoryIds) {
            // A group id that repeats across stores is added only once, because the first match
            // puts it in the list. An id with no matching group in the UI state is skipped.
            if (!followedStoreCategories.map(BusinessGroupUi::businessGroupId).contains(businessGroupId)) {
                val businessGroup = fragment.viewModel.uiState.value.businessGroups
                    .firstOrNull { it.businessGroupId == businessGroupId }
                if (businessGroup != null) {
                    followedStoreCategories.add(
                        BusinessGroupUi(
                            businessGroup.businessGroupId,
                            businessGroup.iconPathH,
                            businessGroup.iconPathM,
                            businessGroup.index,
                            businessGroup.title,
                            businessGroup.useLocalImage
                        )
                    )
                }
            }
        }
        // Groups no longer backed by any followed store are dropped. For example, stores in A, A
        // and B, with stored categories A and C, give A and B.
        fragment.authViewModel.followedStoreCategories = ArrayList(
            followedStoreCategories.filter { storeCategoryIds.contains(it.businessGroupId) }
        )

        fragment.notifySelectionChanged()
        // The event is sent for every tap, including those blocked by the limit.
        AppUtils.trackEvent(
            fragment,
            "onboarding.newsignup.store.screen",
            mapOf(
                "store_id" to store.serialStoreId.toString()
            ),
            4
        )
    }
}
