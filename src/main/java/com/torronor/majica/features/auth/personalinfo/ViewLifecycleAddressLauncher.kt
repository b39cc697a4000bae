/*
 * Routes address lookup results to the personal info fragment: a single address is applied,
 * several open address selection, and a failure shows an error dialog.
 */
package com.torronor.majica.features.auth.personalinfo

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.loader.Result2
import com.torronor.majica.features.auth.AddressUi
import java.util.ArrayList
import kotlinx.coroutines.flow.Flow

// Collects only while the owner is at least in the given state, or directly otherwise.
internal suspend fun launchViewLifecycleAddress(
    usesFragmentVisibilityLifecycle: Boolean,
    collectionLifecycleOwner: LifecycleOwner,
    viewUpdateMinState: Lifecycle.State,
    viewLifecycleAddressFlow: Flow<Result2<Pair<ArrayList<AddressUi>, String>>>,
    fragment: PersonalInfoInputFragment
) {
    if (usesFragmentVisibilityLifecycle) {
        collectionLifecycleOwner.repeatOnLifecycle(viewUpdateMinState) {
            // This branch uses ViewLifecycleAddressSelectionCollector and the other uses
            // ViewLifecycleAddressEventCollector; their bodies handle every event the same way, so
            // they behave alike only while both are edited together.
            viewLifecycleAddressFlow.collect(
                ViewLifecycleAddressSelectionCollector(fragment)
            )
        }
    } else {
        viewLifecycleAddressFlow.collect(
            ViewLifecycleAddressEventCollector(fragment)
        )
    }
}
