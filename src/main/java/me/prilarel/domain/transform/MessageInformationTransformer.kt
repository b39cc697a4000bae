/*
 * Converts message-list responses into domain objects and moves Nmarks values between their
 * remote, domain and local entity forms. toMessageInformation hands off to the message, pagination
 * and Nmarks mappers and keeps nulls as nulls, while the three entity functions turn Nmarks into
 * NmarksEntity and back.
 */
package me.prilarel.domain.transform

import me.prilarel.data.local.entity.NmarksEntity
import me.prilarel.data.remote.bean.MessageInfoDTO
import me.prilarel.data.remote.bean.MessageInformationDTO
import me.prilarel.data.remote.bean.NmarksDTO
import me.prilarel.data.remote.bean.PaginationDTO
import me.prilarel.domain.pojo.MessageInfo
import me.prilarel.domain.pojo.MessageInformation
import me.prilarel.domain.pojo.Nmarks
import me.prilarel.domain.pojo.Pagination

fun MessageInformationDTO.toMessageInformation(): MessageInformation =
    MessageInformation(
        messages = message?.map { it.toMessageInfo() },
        pagination = pagination?.toPagination(),
        referenceDateTime = referenceDateTime,
        nmarks = nmarks?.map { it.toNmarks() }
    )

fun MessageInfoDTO.toMessageInfo(): MessageInfo =
    MessageInfo(
        favoriteFlg = favoriteFlg,
        imageUrl = imageUrl,
        index = index,
        messageId = messageId,
        messagetype = messagetype,
        pointFlg = pointFlg,
        receivedDateTime = receivedDateTime,
        replaceItems = replaceItems,
        tagName = tagName,
        thankYouFlg = thankYouFlg,
        title = title,
        unreadFlg = unreadFlg
    )

fun PaginationDTO.toPagination(): Pagination =
    Pagination(
        current = current,
        hasNext = hasNext,
        last = last,
        totalItemCount = totalItemCount,
        next = next
    )

fun NmarksDTO.toNmarks(): Nmarks =
    Nmarks(
        label = label,
        type = type,
        value = value
    )

fun Nmarks.toEntity(): NmarksEntity {
    // Arguments are passed by position in label, type, value order. If NmarksEntity's constructor
    // parameters were reordered, this line and the two functions below would misassign the values,
    // with no compile error when the types match.
    return NmarksEntity(label, type, value)
}

fun NmarksDTO.toEntity(): NmarksEntity {
    return NmarksEntity(label, type, value)
}

fun NmarksEntity.toNmark(): Nmarks {
    return Nmarks(label, type, value)
}
