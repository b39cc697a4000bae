/*
 * Builds a flow of state changes for one location change by chaining flow operators around the
 * store lookup use case; nothing runs until the flow is collected.
 */
package com.torronor.majica.features.storesearch.storesearch;

import kotlinx.coroutines.flow.FlowKt__BuildersKt$asFlow$$inlined$unsafeFlow$2;
import kotlinx.coroutines.flow.FlowKt__EmittersKt$onStart$$inlined$unsafeFlow$1;

import usecase.StoreLookupUseCase;

import app.storesearch2.LocationAction.LatLngChange;

import flow.Flow;

public final class StoreSearchFlowFactory {
    public static final Flow executeAsStateChangeFlow(StoreLookupUseCase storeLookupUseCase, LatLngChange latLngChange) {
        // Read it inside out: the lookup call is wrapped by asFlow, then mapped, then onStart
        // emits its start block first, then the outer map also receives latLngChange.
        return new StoreSearchViewModelKt$executeAsStateChangeFlow$$inlined$map$2(new FlowKt__EmittersKt$onStart$$inlined$unsafeFlow$1(new StoreSearchViewModelKt$executeAsStateChangeFlow$3(null), new StoreSearchViewModelKt$executeAsStateChangeFlow$$inlined$map$1(new FlowKt__BuildersKt$asFlow$$inlined$unsafeFlow$2(new StoreSearchViewModelKt$executeAsStateChangeFlow$1(storeLookupUseCase, latLngChange, null)))), latLngChange);
    }
}
