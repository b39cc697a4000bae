/*
 * Builds a Prefecture with non-null fields: index and prefId are converted with toInt and default
 * to 0, name defaults to an empty string and isDefault to false.
 */
package me.prilarel.domain.transform

import me.prilarel.data.remote.bean.PrefectureDTO
import me.prilarel.domain.pojo.Prefecture

fun PrefectureDTO.toPrefecture(): Prefecture =
    Prefecture(
        index?.toInt() ?: 0,
        prefId?.toInt() ?: 0,
        name ?: "",
        isDefault ?: false
    )
