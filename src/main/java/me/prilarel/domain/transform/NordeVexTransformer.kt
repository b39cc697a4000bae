/*
 * Maps the basic response DTO into its domain form, with note and member each converted only when
 * present and left null otherwise.
 */
package me.prilarel.domain.transform

import me.prilarel.data.remote.bean.NordeVexDTO
import me.prilarel.data.remote.bean.NordeVexMemberDTO
import me.prilarel.data.remote.bean.NordeVexNoteDTO
import me.prilarel.domain.pojo.NordeVex
import me.prilarel.domain.pojo.NordeVexMember
import me.prilarel.domain.pojo.NordeVexNote

private fun NordeVexMemberDTO.toNordeVexMember(): NordeVexMember =
    NordeVexMember(
        authToken = authToken
    )

private fun NordeVexNoteDTO.toNordeVexNote(): NordeVexNote =
    NordeVexNote(
        title = title,
        description = description
    )

/**
 * Because of the safe calls, a DTO with neither note nor member gives a NordeVex whose note and
 * member are both null.
 */
fun NordeVexDTO.toNordeVex(): NordeVex =
    NordeVex(
        note = note?.toNordeVexNote(),
        member = member?.toNordeVexMember()
    )
