/*
 * Pairs a required label with a required term id under "label" and "termid".
 */
package me.prilarel.data.remote.params

import com.google.gson.annotations.SerializedName

data class GetNordeVexInformationParams(
    @SerializedName("label")
    val label: String,
    @SerializedName("termid")
    val termId: String
)
