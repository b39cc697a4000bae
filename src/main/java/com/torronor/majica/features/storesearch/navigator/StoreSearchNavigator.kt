package com.torronor.majica.features.storesearch.navigator

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import com.torronor.majica.features.storesearch.navigator.args.StoreDetailArgs

/**
 * Moves between the screens of the store search graph, from the fragment the move starts on.
 */
interface StoreSearchNavigator {

    fun findNavController(fragment: Fragment): NavController

    fun navigate(fragment: Fragment, direction: Destination)

    /** The screens of the store search graph. */
    sealed interface Destination {
        /** The map search, opened from the change-store list. */
        object StoreSearch : Destination

        /** The prefecture selection, opened from the map search. */
        object AreaSelectionSearch : Destination

        /** The stores of the selected prefectures, opened from the prefecture selection. */
        object MelroRexSearch : Destination

        /** One store, opened from the prefecture results. */
        data class StoreDetail(val args: StoreDetailArgs) : Destination

        /** One store, opened from the map search. */
        data class StoreInfo(val args: StoreDetailArgs) : Destination
    }
}
