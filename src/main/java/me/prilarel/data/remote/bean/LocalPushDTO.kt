/*
 * Gson writes these fields by reflection, so the private setters only stop other Kotlin code from
 * changing them.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName as c_2

class LocalPushDTO {
    @c_2("description")
    var description: String? = null
        private set

    @c_2("title")
    var title: String? = null
        private set

    @c_2("url")
    var url: String? = null
        private set
}
