/*
 * Converts SNS account records between the response DTO, the domain SnsInfo and the outgoing
 * SnsRequest. The list response is mapped entry by entry through toSns, and a domain SnsInfo is
 * turned into a request for sending.
 */
package me.prilarel.domain.transform

import me.prilarel.data.remote.bean.SnsInformationDTO
import me.prilarel.data.remote.bean.SnsInformationsDTO
import me.prilarel.data.remote.params.SnsRequest
import me.prilarel.domain.pojo.SnsInfo
import me.prilarel.domain.pojo.SnsInformations

/**
 * Nine positional arguments; their order must match the SnsInfo constructor.
 */
fun SnsInformationDTO.toSns() = SnsInfo(
    this.snsId,
    this.userId,
    this.status,
    this.authToken,
    this.authTokenExpired,
    this.authTokenSecret,
    this.userName,
    this.noProcess,
    this.actionNumber
)

/**
 * A null snsInformations list gives null snsInfos rather than an empty list.
 */
fun SnsInformationsDTO.toSnsInfos() = SnsInformations(
    snsInfos = this.snsInformations?.map { it.toSns() })

/**
 * noProcess is not copied, so the request carries eight of SnsInfo's nine values.
 */
fun SnsInfo.toSnsRequest() = SnsRequest(
    snsId = snsId,
    userId = userId,
    status = status,
    authToken = authToken,
    authTokenExpired = authTokenExpired,
    authTokenSecret = authTokenSecret,
    userName = userName,
    actionNumber = actionNumber
)
