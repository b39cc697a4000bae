/*
 * Gson model pairing a JSON "notes" object with a "member" object.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName as c_2

/**
 * Property "note" reads the plural key "notes", and a key absent from the JSON leaves its property
 * null.
 */
data class NordeVexDTO(
    @c_2("notes")
    val note: NordeVexNoteDTO? = null,
    @c_2("member")
    val member: NordeVexMemberDTO? = null,
)
