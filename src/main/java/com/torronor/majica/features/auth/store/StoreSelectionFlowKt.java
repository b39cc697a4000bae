/*
 * Builds a flow of state changes for a store query at a given location. A suspend block calling
 * StoreQueryUseCase becomes the source, its results are mapped, a start action is placed before
 * them, and a last map that also holds latLngChange produces the returned flow.
 */
package com.torronor.majica.features.auth.store;

import app.storeselection2.LocationChange;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt__BuildersKt$asFlow$$inlined$unsafeFlow$2;
import kotlinx.coroutines.flow.FlowKt__EmittersKt$onStart$$inlined$unsafeFlow$1;

import usecase.StoreQueryUseCase;

public final class StoreSelectionFlowKt {
    // asFlow -> map -> onStart -> map
    public static final Flow executeAsStateChangeFlow(StoreQueryUseCase storeQueryUseCase, LocationChange.LatLngChange latLngChange, String query) {
        StoreSelectionViewModelKt$executeAsStateChangeFlow$1 block = new StoreSelectionViewModelKt$executeAsStateChangeFlow$1(storeQueryUseCase,
                latLngChange, query, null);
        // The block only runs when the flow is collected, and each new collector runs the query
        // again.
        FlowKt__BuildersKt$asFlow$$inlined$unsafeFlow$2 sourceFlow = new FlowKt__BuildersKt$asFlow$$inlined$unsafeFlow$2(block);
        StoreSelectionViewModelKt$executeAsStateChangeFlow$$inlined$map$1 mappedFlow = new StoreSelectionViewModelKt$executeAsStateChangeFlow$$inlined$map$1(sourceFlow);
        StoreSelectionViewModelKt$executeAsStateChangeFlow$3 startAction = new StoreSelectionViewModelKt$executeAsStateChangeFlow$3(null);
        // Because onStart wraps the mapped flow, anything startAction emits reaches the final map
        // before any query result.
        FlowKt__EmittersKt$onStart$$inlined$unsafeFlow$1 startedFlow = new FlowKt__EmittersKt$onStart$$inlined$unsafeFlow$1(startAction,
                mappedFlow);
        // latLngChange is captured here as well as in the block, so the last stage has the
        // location at hand for every value.
        return new StoreSelectionViewModelKt$executeAsStateChangeFlow$$inlined$map$2(startedFlow, latLngChange);
    }
}
