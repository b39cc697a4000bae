/*
 * Registration message texts under the store and anniversary keys, null when absent.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName as c_2

data class RegistrationMessageDTO(
    @c_2("store")
    val store: String? = null,
    @c_2("anniversary")
    val anniversary: String? = null
)
