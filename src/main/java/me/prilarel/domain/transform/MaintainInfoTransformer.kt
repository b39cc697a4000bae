/*
 * Converts the maintenance response into domain form. card, pass and majica1 use converters
 * declared elsewhere and stay null when absent, while data is copied as is.
 */
package me.prilarel.domain.transform

import me.prilarel.data.remote.bean.MaintainInformationDTO
import me.prilarel.domain.pojo.MaintainInformation

fun MaintainInformationDTO.toMaintainInformation() =
    MaintainInformation(
        data = data,
        card = card?.toCard(),
        pass = pass?.toPass(),
        majica1 = majica1?.toMajica1()
    )
