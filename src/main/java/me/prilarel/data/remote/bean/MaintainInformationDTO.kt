/*
 * Gson groups a data string with card, pass and majica sections, and the majica key fills majica1.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName as c_2

data class MaintainInformationDTO(
    @c_2("data")
    val data: String? = null,
    @c_2("card")
    val card: CardDTO? = null,
    @c_2("pass")
    val pass: PassDTO? = null,
    @c_2("majica")
    val majica1: Majica1DTO? = null
)
