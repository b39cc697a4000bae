/*
 * Builds a cold flow that loads store information for the chosen prefectures and reports progress
 * as Result2 values. Each collection emits Loading first, then makes one repository call with
 * domain Prefecture objects rebuilt from the UI items, and finally emits either Content or Error.
 */
package com.torronor.majica.features.auth.area

import com.torronor.majica.data.repository.StoreRepositoryImpl
import com.torronor.majica.domain2.model.BusinessGroup
import com.torronor.majica.domain.model.Prefecture
import com.torronor.majica.domain.model.Store
import com.torronor.majica.features.auth.BusinessGroupUi
import com.torronor.majica.features.auth.PrefectureUi
import com.torronor.majica.features.auth.StoreUi
import com.torronor.majica.features.auth.store.follow.StoreInformationUi
import kotlinx.coroutines.flow.flow
import app.shared.Result2
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok

internal fun AreaSelectionViewModel.storeInformationFlow(
    selectedPrefectureItem: List<PrefectureUiItem>
) = flow {
    emit(Result2.Loading)
    // The repository call runs again on every collection, since the flow is cold and nothing here
    // caches the result.
    val response = (storeRepository.storeRepository as StoreRepositoryImpl).getStoreInformation(
        1,
        selectedPrefectureItem.map { prefectureUiItem: PrefectureUiItem ->
            prefectureUiItem.prefectureUi.let { prefectureUi: PrefectureUi ->
                Prefecture(
                    prefectureUi.id,
                    prefectureUi.areaId,
                    prefectureUi.name
                )
            }
        }
    )
    // Exactly one result follows Loading: Content on Ok, or Error carrying the repository's error
    // unchanged.
    emit(
        when (response) {
            is Ok -> {
                // No information means no store groups and no stores.
                val response = response.value
                    ?: com.torronor.majica.domain.model.StoreInformation(emptyList(), emptyList(), emptyList(), null)
                // Business groups are copied field by field into BusinessGroupUi and stores go
                // through StoreUi.fromStore, both keeping their input order.
                val storeInformation =
                    StoreInformationUi(
                        response.businessGroups.map { businessGroup: BusinessGroup ->
                            BusinessGroupUi(
                                businessGroup.businessGroupId,
                                businessGroup.iconPathH,
                                businessGroup.iconPathM,
                                businessGroup.index,
                                businessGroup.title,
                                businessGroup.useLocalImage
                            )
                        },
                        response.stores.map { store: Store -> StoreUi.fromStore(store) }
                    )
                // The selection is paired with the result, so a collector can tell which
                // prefecture items the stores were loaded for.
                Result2.Content(
                    storeInformation to selectedPrefectureItem
                )
            }

            is Err -> Result2.Error(response.error)
        }
    )
}
