/*
 * Holds profile values: age defaults to 0, every other field to null.
 */
package me.prilarel.domain.pojo

data class Profile(
    val age: Int = 0,
    val sex: String? = null,
    val zipCode: String? = null,
    val hashId: String? = null,
    val currentRank: Int? = null,
    val sns: String? = null,
    val contact_lens_member: Int? = null,
    val used_store: Int? = null)
