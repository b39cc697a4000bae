/*
 * Converts the shared API envelope DTOs. A ResultSet's items go through a function the caller
 * supplies, and its notice goes through toNotice, which converts the nested data with
 * toDataNotice.
 */
package me.prilarel.domain.transform

import me.prilarel.common.api.DataNotice
import me.prilarel.common.api.DataNoticeDTO
import me.prilarel.common.api.Notice
import me.prilarel.common.api.NoticeDTO
import me.prilarel.common.api.ResultSet
import me.prilarel.common.api.ResultSetDTO

fun DataNoticeDTO.toDataNotice(): DataNotice {
    return DataNotice(
            index,
            id,
            title,
            message,
            buttonText,
            analyticsTag
    )
}

fun NoticeDTO.toNotice(): Notice {
    return Notice(
            onceInHours,
            data?.toDataNotice()
    )
}

/**
 * Each result is passed through transFun in order. A null results list gives an empty list, while
 * a null notice stays null.
 */
fun <T, R> ResultSetDTO<T>.toResultsSet(transFun: (T) -> R): ResultSet<R> {
    return ResultSet(
            results?.map(transFun) ?: listOf(),
            notice?.toNotice()
    )
}
