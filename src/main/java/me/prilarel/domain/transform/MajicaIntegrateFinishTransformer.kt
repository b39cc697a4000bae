/*
 * Maps the finish response DTO and its push-data entries into domain objects, copying each field
 * unchanged.
 */
package me.prilarel.domain.transform

import me.prilarel.data.remote.bean.MajicaIntegrateFinishDTO
import me.prilarel.data.remote.bean.MajicaIntegrateFinishPushDataDTO
import me.prilarel.domain.pojo.MajicaIntegrateFinish
import me.prilarel.domain.pojo.MajicaIntegrateFinishPushData

fun MajicaIntegrateFinishDTO.toMajicaIntegrateFinish(): MajicaIntegrateFinish = MajicaIntegrateFinish(
    title = title,
    description = description,
    money = money,
    point = point,
    pushData = pushData?.map { it.toMajicaIntegrateFinishPushData() }
)

private fun MajicaIntegrateFinishPushDataDTO.toMajicaIntegrateFinishPushData(): MajicaIntegrateFinishPushData = MajicaIntegrateFinishPushData(
    title = title,
    body = body
)
