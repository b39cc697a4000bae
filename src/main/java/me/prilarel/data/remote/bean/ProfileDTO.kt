/*
 * User profile read from JSON; the snake_case keys keep the same names as Kotlin properties.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName as c_2

data class ProfileDTO(
    @c_2("age")
    val age: Int? = 0,
    @c_2("birthday")
    val birthday: String? = null,
    @c_2("hashId")
    val hashId: String? = null,
    @c_2("prefName")
    val prefName: String? = null,
    @c_2("sex")
    val sex: String? = null,
    @c_2("useServiceInfoList")
    val useServiceInfoList: UseServiceInfoListDTO? = null,
    @c_2("zipcode")
    val zipCode: String? = null,
    @c_2("sns")
    val sns: String? = null,
    @c_2("contact_lens_member")
    val contact_lens_member: Int? = null,
    @c_2("used_store")
    val used_store: Int? = null

)
