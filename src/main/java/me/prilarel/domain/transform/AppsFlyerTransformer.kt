/*
 * Converts member and AppsFlyer DTOs to domain objects through overloaded toPojo extensions.
 * MemberResultDTO.toPojo passes its nested parts to their own converters, and AppsFlyerDTO.toPojo
 * converts each event.
 */
package me.prilarel.domain.transform

import me.prilarel.data.remote.bean.AppsFlyerDTO
import me.prilarel.data.remote.bean.AppsFlyerEventDTO
import me.prilarel.data.remote.bean.MemberResultDTO
import me.prilarel.data.remote.bean.MemberResultIdDTO
import me.prilarel.domain.pojo.AppsFlyer
import me.prilarel.domain.pojo.AppsFlyerEvent
import me.prilarel.domain.pojo.MemberResult
import me.prilarel.domain.pojo.MemberResultId

fun AppsFlyerDTO.toPojo(): AppsFlyer {
    // A null events list stays null here; it is not replaced with an empty list.
    return AppsFlyer(customerId,
            events?.map { ev -> ev.toPojo() })
}

fun AppsFlyerEventDTO.toPojo(): AppsFlyerEvent {
    return AppsFlyerEvent(eventName,
            eventParams)
}

fun MemberResultDTO.toPojo(): MemberResult {
    // A missing member or appsFlyer part becomes a null field rather than an error.
    return MemberResult(member?.toPojo(),
            appsFlyer?.toPojo())
}

fun MemberResultIdDTO.toPojo(): MemberResultId {
    return MemberResultId(memberId)
}
