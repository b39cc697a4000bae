/*
 * Pairs an optional note with an optional member, both defaulting to null.
 */
package me.prilarel.domain.pojo

data class NordeVex(
	val note: NordeVexNote? = null,
	val member: NordeVexMember? = null
)
