/*
 * Carries start and end dates as unparsed, nullable JSON strings.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName as c_2

data class AggregateDTO(
    @c_2("endDate")
    val endDate: String? = null,

    @c_2("startDate")
    val startDate: String? = null,
)
