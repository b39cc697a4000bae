/*
 * Plain holder for an optional status string; unlike its neighbours, it is not Parcelable.
 */
package me.prilarel.domain.pojo

data class MemberStatus(
        val status: String? = null
)
