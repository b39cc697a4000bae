/*
 * Holds a profile decoded from JSON by Moshi, with the aliased Json annotation binding each
 * property to its wire key, so snake_case keys such as used_store and contact_lens_member fill
 * camelCase properties.
 */
package com.torronor.majica.dataremote2.response

import androidx.annotation.Keep
import com.torronor.majica.dataremote2.response.auth.UseServiceInfoListResponse
import com.squareup.moshi.Json as f_2

/**
 * Keep stops code shrinking from removing or renaming this class; every property defaults to null,
 * so an absent key leaves null.
 */
@Keep
data class ProfileResponse(
    @f_2(name="age") val age: Int? = null,
    @f_2(name="birthday") val birthday: String? = null,
    @f_2(name="hashId") val hashId: String? = null,
    @f_2(name="prefName") val prefName: String? = null,
    @f_2(name="sex") val sex: String? = null,
    @f_2(name="useServiceInfoList") val useServiceInfoList: UseServiceInfoListResponse? = null,
    @f_2(name="zipcode") val zipcode: String? = null,
    @f_2(name="contact_lens_member") val contactLensMember: Int? = null,
    @f_2(name="sns") val sns: String? = null,
    @f_2(name="used_store") val usedStore: Int? = null,
)
