/*
 * Copies the single pathOrLink field from the DTO into the domain object.
 */
package me.prilarel.domain.transform

import me.prilarel.data.remote.bean.MdcInformationDTO
import me.prilarel.domain.pojo.MdcInformation

fun MdcInformationDTO.toMdcInformation(): MdcInformation = MdcInformation(
    pathOrLink = pathOrLink
)
