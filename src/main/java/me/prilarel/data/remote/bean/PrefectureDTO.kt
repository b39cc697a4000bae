/*
 * One prefecture entry read from JSON; any key missing from the payload leaves its field null.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName as c_2

data class PrefectureDTO(
    @c_2("index")
    val index: Int?,
    @c_2("prefId")
    val prefId: Int?,
    @c_2("name")
    val name: String?,
    @c_2("isDefault")
    val isDefault: Boolean?
)
