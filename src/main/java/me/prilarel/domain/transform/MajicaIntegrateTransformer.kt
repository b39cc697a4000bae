/*
 * Converts the integration DTO tree into domain objects. The public function copies url directly
 * and hands the nested description, its agreement list and the card authentication to private
 * mappers, which can only be reached through it.
 */
package me.prilarel.domain.transform

import me.prilarel.data.remote.bean.MajicaCalveRenAuthenticationDTO
import me.prilarel.data.remote.bean.MajicaIntegrateDTO
import me.prilarel.data.remote.bean.MajicaIntegrateDescriptionAgreementDTO
import me.prilarel.data.remote.bean.MajicaIntegrateDescriptionDTO
import me.prilarel.domain.pojo.MajicaIntegrate
import me.prilarel.domain.pojo.MajicaCalveRenAuthentication
import me.prilarel.domain.pojo.MajicaIntegrateDescription
import me.prilarel.domain.pojo.MajicaIntegrateDescriptionAgreement

fun MajicaIntegrateDTO.toMajicaIntegrate() = MajicaIntegrate(
    url = url,
    description = description?.toMajicaIntegrateDescription(),
    cardAuthentication = cardAuthentication?.toMajicaCalveRenAuthentication()
)

private fun MajicaCalveRenAuthenticationDTO.toMajicaCalveRenAuthentication() =
    MajicaCalveRenAuthentication(
        title = title,
        description = description,
        authWarning = authWarning,
        button = button
    )

private fun MajicaIntegrateDescriptionDTO.toMajicaIntegrateDescription() =
    MajicaIntegrateDescription(
        title = title,
        description = description,
        button = button,
        agreements = agreements?.map { it.toMajicaIntegrateDescriptionAgreement() }
    )

private fun MajicaIntegrateDescriptionAgreementDTO.toMajicaIntegrateDescriptionAgreement() =
    MajicaIntegrateDescriptionAgreement(
        require = require,
        checkboxCaption = checkboxCaption,
        requireError = requireError
    )
