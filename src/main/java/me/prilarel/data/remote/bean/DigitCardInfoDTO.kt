/*
 * Pairs the "notes" and "majica" objects; an absent key leaves its field null.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

data class DigitCardInfoDTO(
    @SerializedName("notes")
    val notesDTO: NoteDTO? = null,
    @SerializedName("majica")
    val majicaDTO: MajicaDTO? = null
)
