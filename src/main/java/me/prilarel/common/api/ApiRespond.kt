package me.prilarel.common.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class ApiRespond<T>(
        @SerializedName("resultSet") val resultSet: ResultSetDTO<T>
) {
    /**
     * Try to get first value of resultSet.
     */
    val dto: T? get() = resultSet.results?.firstOrNull()
}
