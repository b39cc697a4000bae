/*
 * Gson-mapped address record in which every field is nullable and keyed by its JSON name.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName as c_2

/**
 * index defaults to 0 rather than null when the constructor call leaves it out; the other fields
 * default to null.
 */
data class AddressDataDTO(
    @c_2("zipCode1")
    val zipCode1: String? = null,
    @c_2("address")
    val address: String? = null,
    @c_2("zipCode2")
    val zipCode2: String? = null,
    @c_2("city")
    val city: String? = null,
    @c_2("pref")
    val pref: String? = null,
    @c_2("index")
    val index: Int? = 0,
)
