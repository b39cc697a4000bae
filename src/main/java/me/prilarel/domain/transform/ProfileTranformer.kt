/*
 * Copies the eight profile fields from the domain Profile into the local ProfileEntity and back,
 * name for name, so a stored profile reads back with the same values.
 */
package me.prilarel.domain.transform

import me.prilarel.data.local.entity.ProfileEntity
import me.prilarel.domain.pojo.Profile

/**
 * A field added to Profile or ProfileEntity must be added to both functions, or it is silently
 * dropped on one side.
 */
fun Profile.toEntity() = ProfileEntity(
    age = this.age,
    sex = this.sex,
    zipCode = this.zipCode,
    hashId = this.hashId,
    currentRank = this.currentRank,
    sns = this.sns,
    contact_lens_member = this.contact_lens_member,
    used_store = this.used_store
)

fun ProfileEntity.toProfile() = Profile(
    age = this.age,
    sex = this.sex,
    zipCode = this.zipCode,
    hashId = this.hashId,
    currentRank = this.currentRank,
    sns = this.sns,
    contact_lens_member = this.contact_lens_member,
    used_store = this.used_store
)
