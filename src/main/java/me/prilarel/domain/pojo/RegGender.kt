/*
 * Wraps a list of InvitationInfo entries, empty by default rather than null.
 */
package me.prilarel.domain.pojo

data class RegGender(
    val info: List<InvitationInfo> = ArrayList()
)
