/*
 * Flattens the nested popup DTO into one flat AppAuthInfo.
 */
package me.prilarel.domain.transform

import me.prilarel.data.remote.bean.AppAuthInfoDTO
import me.prilarel.domain.pojo.AppAuthInfo

fun AppAuthInfoDTO.toAppAuthInfo(): AppAuthInfo {
    // The ?. chain makes any field null when popup, service, notes or buttons is missing, so the
    // call does not throw.
    return AppAuthInfo(popup?.service?.iconPath,
            popup?.service?.name, popup?.service?.developerName,
            popup?.title, popup?.cooperationTitle,
            popup?.descriptionText,
            popup?.notes?.title, popup?.notes?.description,
            popup?.buttons?.agreementCaption, popup?.buttons?.cancelCaption, popup?.buttons?.cancelAction)
}
