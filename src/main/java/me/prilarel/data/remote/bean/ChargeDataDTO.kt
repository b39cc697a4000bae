/*
 * Gson target with two read-only Ints; the private setters block writes from Kotlin, while Gson
 * fills the backing fields by reflection.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

class ChargeDataDTO {
    @SerializedName("money")
    var money: Int? = null
        private set

    @SerializedName("point")
    var point: Int? = null
        private set
}
