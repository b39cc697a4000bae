/*
 * One price-scan result read from JSON by Gson, with lowercase keys such as jancode and storeid
 * mapped to camelCase properties.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName as c_2

data class PriceScanResultDTO(
    @c_2("url")
    val url: String? = null,
    @c_2("jancode")
    val janCode: String? = null,
    @c_2("title")
    val title: String? = null,
    @c_2("spec")
    val spec: String? = null,
    @c_2("description")
    val description: String? = null,
    @c_2("storeid")
    val storeId: String? = null
)
