/*
 * Gson request body with two required strings, sent as lastreferencegv and lastreferencemsg.
 */
package me.prilarel.data.remote.params

import com.google.gson.annotations.SerializedName

class HomePopupParams(
    @SerializedName("lastreferencegv")
    val lastReferenceGv: String,
    @SerializedName("lastreferencemsg")
    val lastReferenceMsg: String
)
