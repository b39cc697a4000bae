/*
 * Copies the hospital response's contact flag and name into the domain HospitalInfo with no
 * conversion.
 */
package me.prilarel.domain.transform

import me.prilarel.data.remote.bean.HospitalInfoDTO
import me.prilarel.domain.pojo.HospitalInfo

fun HospitalInfoDTO.toHospitalInfo() =
    HospitalInfo(
        contactFlg = contactFlg,
        hospitalName = hospitalName
    )
