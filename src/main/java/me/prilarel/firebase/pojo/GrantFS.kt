package me.prilarel.firebase.pojo

/**
 * The total is an Int here, unlike the String pointTotal in MajicaFS.
 */
internal data class GrantFS(
    val totalPoint: Int? = null
)
