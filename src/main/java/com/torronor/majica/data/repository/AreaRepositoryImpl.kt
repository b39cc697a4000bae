/*
 * Reads the locally stored prefecture list and keeps only prefectures whose area id equals the
 * given area's id, copying id, area id and name into domain Prefecture objects. Unlike the other
 * repositories, it runs on the caller's context.
 */
package com.torronor.majica.data.repository

import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Err
import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain.model.Area
import com.torronor.majica.domain.model.Prefecture
import repository.AreaRepository
import result.Result2
import result.Success
import app.local.store.PrefectureLocalDataSource

class AreaRepositoryImpl(
    private val localDataSource: PrefectureLocalDataSource
) : AreaRepository {

    override suspend fun getPrefecturesByArea(area: Area): Result2<List<Prefecture>, AppError> {
        // A null stored list counts as empty, so it yields success with an empty list.
        return when (val result = localDataSource.prefectureLocalData()) {
            is Ok -> Success(
                value = (result.value ?: emptyList())
                    .filter { it.areaId == area.id }
                    .map { Prefecture(it.id, it.areaId, it.name) }
            )
            is Err -> result
        }
    }
}
