/*
 * Converts the information response DTO into domain objects, going from toNordeVexInformation down
 * through the screen, agreement, checkbox and link mappers. Every nested section is mapped with a
 * safe call, so a null section in the response stays null in the result. Scalar fields are copied
 * unchanged, with no defaults.
 */
package me.prilarel.domain.transform

import me.prilarel.data.remote.bean.NordeVexInformationAgreementDTO
import me.prilarel.data.remote.bean.NordeVexInformationCheckboxDTO
import me.prilarel.data.remote.bean.NordeVexInformationDTO
import me.prilarel.data.remote.bean.NordeVexInformationLinkDTO
import me.prilarel.data.remote.bean.NordeVexInformationNoteDTO
import me.prilarel.data.remote.bean.NordeVexInformationScreenDTO
import me.prilarel.domain.pojo.NordeVexInformation
import me.prilarel.domain.pojo.NordeVexInformationAgreement
import me.prilarel.domain.pojo.NordeVexInformationCheckbox
import me.prilarel.domain.pojo.NordeVexInformationLink
import me.prilarel.domain.pojo.NordeVexInformationNote
import me.prilarel.domain.pojo.NordeVexInformationScreen

private fun NordeVexInformationCheckboxDTO.toNordeVexInformationCheckbox(): NordeVexInformationCheckbox =
    NordeVexInformationCheckbox(
        require = require,
        checkboxCaption = checkboxCaption,
        requireError = requireError
    )

private fun NordeVexInformationNoteDTO.toNordeVexInformationNote(): NordeVexInformationNote =
    NordeVexInformationNote(
        title = title,
        description = description
    )

/**
 * The two checkboxes are mapped separately, so one can be null while the other is present;
 * requireError at this level is copied apart from each checkbox's own requireError.
 */
private fun NordeVexInformationAgreementDTO.toNordeVexInformationAgreement(): NordeVexInformationAgreement =
    NordeVexInformationAgreement(
        firstCheckbox = firstCheckbox?.toNordeVexInformationCheckbox(),
        secondCheckbox = secondCheckbox?.toNordeVexInformationCheckbox(),
        requireError = requireError
    )

private fun NordeVexInformationLinkDTO.toNordeVexInformationLink(): NordeVexInformationLink =
    NordeVexInformationLink(
        replaceKey = replaceKey,
        caption = caption,
        url = url
    )

/**
 * links keeps null when the DTO has no list, an empty list stays empty, and map keeps the server's
 * order, so a list of three links gives three domain links in the same order.
 */
private fun NordeVexInformationScreenDTO.toNordeVexInformationScreen(): NordeVexInformationScreen =
    NordeVexInformationScreen(
        description = description,
        button = button,
        title = title,
        agreement = agreement?.toNordeVexInformationAgreement(),
        links = links?.map { it.toNordeVexInformationLink() }
    )

/**
 * Public entry point; url, explain, card and accessToken are copied as is, and only screen and
 * note are converted.
 */
fun NordeVexInformationDTO.toNordeVexInformation(): NordeVexInformation =
    NordeVexInformation(
        url = url,
        explain = explain,
        card = card,
        accessToken = accessToken,
        screen = screen?.toNordeVexInformationScreen(),
        note = note?.toNordeVexInformationNote()
    )
