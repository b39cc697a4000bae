/*
 * Converts the confirm and finish response into domain objects. Only toMajicaCalveRenConfirm is
 * public, and it calls the two private converters below for the confirm and finish parts.
 */
package me.prilarel.domain.transform

import me.prilarel.data.remote.bean.MajicaCalveRenConfirmDTO
import me.prilarel.data.remote.bean.MajicaCalveRenConfirmDescriptionDTO
import me.prilarel.data.remote.bean.MajicaCalveRenConfirmFinishDTO
import me.prilarel.domain.pojo.MajicaCalveRenConfirm
import me.prilarel.domain.pojo.MajicaCalveRenConfirmDescription
import me.prilarel.domain.pojo.MajicaCalveRenConfirmFinish

/**
 * Either part can be missing, and it then stays null. The arguments are positional, with the
 * confirm description first and the finish second.
 */
fun MajicaCalveRenConfirmDTO.toMajicaCalveRenConfirm() =
    MajicaCalveRenConfirm(
        confirm?.toMajicaCalveRenConfirmDescription(),
        finish?.toMajicaCalveRenConfirmFinish()
    )

/**
 * The description and finish converters copy the same four values in the same order, but into
 * different types, so each needs its own function.
 */
private fun MajicaCalveRenConfirmDescriptionDTO.toMajicaCalveRenConfirmDescription() =
    MajicaCalveRenConfirmDescription(
        title,
        description,
        confirmButton,
        cancelButton
    )

/**
 * The values follow the same order as the description converter: title, description,
 * confirmButton, cancelButton.
 */
private fun MajicaCalveRenConfirmFinishDTO.toMajicaCalveRenConfirmFinish() =
    MajicaCalveRenConfirmFinish(
        title,
        description,
        confirmButton,
        cancelButton
    )
