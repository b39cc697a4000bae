/*
 * Maps the DTO for an integration confirm screen into domain objects: toUnikoCalveRen copies the
 * title and description and converts the confirm section and the confirmPopup section. Each of
 * those nested sections is converted only when present and stays null otherwise.
 */
package me.prilarel.domain.transform

import me.prilarel.data.remote.bean.UnikoCalveRenDTO
import me.prilarel.data.remote.bean.UnikoIntegrateConfirmDTO
import me.prilarel.data.remote.bean.UnikoIntegrateConfirmPopupDTO
import me.prilarel.domain.pojo.UnikoCalveRen
import me.prilarel.domain.pojo.UnikoIntegrateConfirm
import me.prilarel.domain.pojo.UnikoIntegrateConfirmPopup

private fun UnikoIntegrateConfirmDTO.toUnikoIntegrateConfirm(): UnikoIntegrateConfirm =
    UnikoIntegrateConfirm(
        explanation = explanation,
        titleUniko1 = titleUniko1,
        valueUniko1 = valueUniko1,
        titleUniko2 = titleUniko2,
        valueUniko2 = valueUniko2,
        confirmButtonText = confirmButtonText,
        cancelButtonText = cancelButtonText
    )

/**
 * The capitalized ConfirmButtonText field is used under the same name on both the DTO and the
 * domain type, so a rename would have to change both.
 */
private fun UnikoIntegrateConfirmPopupDTO.toUnikoIntegrateConfirmPopup(): UnikoIntegrateConfirmPopup =
    UnikoIntegrateConfirmPopup(
        title = title,
        description = description,
        ConfirmButtonText = ConfirmButtonText,
        cancelButtonText = cancelButtonText
    )

/**
 * The title and description are copied as they are. The confirm and confirmPopup sections go
 * through their own mappers, so the result holds one, both or neither of them.
 */
fun UnikoCalveRenDTO.toUnikoCalveRen(): UnikoCalveRen =
    UnikoCalveRen(
        title = title,
        description = description,
        confirm = confirm?.toUnikoIntegrateConfirm(),
        confirmPopup = confirmPopup?.toUnikoIntegrateConfirmPopup()
    )
