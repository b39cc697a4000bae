/*
 * Holds a user's profile as decoded from JSON by Moshi. Each property is bound to its JSON key
 * through the aliased Json annotation. Keys mix camelCase and snake_case, so the snake_case ones
 * map to differently named properties.
 */
package com.torronor.majica.dataremote.response

import androidx.annotation.Keep
import com.torronor.majica.dataremote.response.auth.UseServiceInfoListResponse
import com.squareup.moshi.Json as JsonFieldName

/**
 * Keep stops code shrinking from renaming the class. Every field is nullable with a null default,
 * so absent keys leave nulls.
 */
@Keep
data class ProfileResponse(
    @JsonFieldName(name = "age") val age: Int? = null,
    @JsonFieldName(name = "birthday") val birthday: String? = null,
    @JsonFieldName(name = "hashId") val hashId: String? = null,
    @JsonFieldName(name = "prefName") val prefName: String? = null,
    @JsonFieldName(name = "sex") val sex: String? = null,
    @JsonFieldName(name = "useServiceInfoList") val useServiceInfoList: UseServiceInfoListResponse? = null,
    @JsonFieldName(name = "zipcode") val zipcode: String? = null,
    @JsonFieldName(name = "contact_lens_member") val contactLensMember: Int? = null,
    @JsonFieldName(name = "sns") val sns: String? = null,
    @JsonFieldName(name = "used_store") val usedStore: Int? = null
)
