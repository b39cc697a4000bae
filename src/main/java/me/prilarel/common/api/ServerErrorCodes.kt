package me.prilarel.common.api

/**
 * The API error codes that DialogUtil.showErrorByCode answers with the fixed server-error dialog,
 * written from its caller. The first commit names none of them, so the set is empty and such codes
 * take the caller's message with Close and Retry.
 */
object ServerErrorCodes {
    fun codes(): Set<Int> = emptySet()
}
