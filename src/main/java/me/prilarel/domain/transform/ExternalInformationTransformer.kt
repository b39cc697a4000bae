/*
 * Converts external-information DTOs into domain objects, descending through notes to their check
 * box and button. Each nested block is mapped only when present, so a null notes or checkBox stays
 * null.
 */
package me.prilarel.domain.transform

import me.prilarel.data.remote.bean.CheckBoxDTO
import me.prilarel.data.remote.bean.ExternalInformationDTO
import me.prilarel.data.remote.bean.NotesDTO
import me.prilarel.domain.pojo.CheckBox
import me.prilarel.domain.pojo.ExternalInformation
import me.prilarel.domain.pojo.Notes

fun ExternalInformationDTO.toPojo(): ExternalInformation {
    return ExternalInformation(
        service = this.service,
        pathOrLink = this.pathOrLink,
        notes = this.notes?.toPojo()
    )
}

/**
 * The button goes through toButton rather than a toPojo overload like the other nested blocks.
 */
fun NotesDTO.toPojo(): Notes {
    return Notes(
        title = this.title,
        description = this.description,
        checkBox = this.checkBox?.toPojo(),
        button = this.button?.toButton()
    )
}

fun CheckBoxDTO.toPojo(): CheckBox {
    return CheckBox(
        require = this.require,
        caption = this.caption,
        requireError = this.requireError
    )
}
