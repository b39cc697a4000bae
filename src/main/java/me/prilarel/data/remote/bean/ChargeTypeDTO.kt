/*
 * Holds a Gson-parsed charge type: a title and its list of selections.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

data class ChargeTypeDTO(
    @SerializedName("title")
    val title: String?=null,

    @SerializedName("selections")
    val selections: List<ChargeTypeSelectionDTO>?=null
)
