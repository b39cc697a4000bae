/*
 * Gson wrapper for the simple key; the private setter leaves filling it to Gson's reflection.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

class MoneyChargeDataDTO {
    @SerializedName("simple")
    var simpleData: MoneyChargeDataSimpleDTO? = null
        private set
}
