/*
 * Declares message retrieval and deletion requests alongside synchronous accessors for locally
 * kept marks, deleted ids, an access time and badge state. Writes go through the save and delete
 * methods, and reads go through the properties.
 */
package me.prilarel.domain.interactor

import io.reactivex.rxjava3.core.Observable as n
import kotlin.Pair
import me.prilarel.common.api.ResultSet
import me.prilarel.data.remote.params.MessageParams
import me.prilarel.domain.pojo.MessageInformation
import me.prilarel.domain.pojo.Nmarks

interface MessageInteractor {
    /**
     * isUpdateMark is nullable and defaults to true when omitted.
     */
    fun getMessages(
        params: MessageParams, isUpdateMark: Boolean? = true
    ): Pair<n<ResultSet<MessageInformation>>, String>

    /**
     * Overloaded: this one takes a single id and the next takes a list. Both return
     * ResultSet<Unit> with no typed payload.
     */
    fun deleteMessage(messageId: Int): Pair<n<ResultSet<Unit>>, String>

    fun deleteMessage(messageIds: List<Int>): Pair<n<ResultSet<Unit>>, String>

    fun deleteNmarks()

    /**
     * This takes the count as an argument rather than reading nmarksAlnovan.
     */
    fun isShowBadgeHomeAlnovan(nmarksAlnovan: Int): Boolean

    fun saveNmarksAlnovan(nmarksAlnovan: Int)

    /**
     * Takes the same List<Int> type that the deleteMessageAlnovan property exposes.
     */
    fun saveDeleteMessageAlnovan(messageIds: List<Int>)

    fun saveTimeAccessAlnovan()

    val nmarks: List<Nmarks>

    val deleteMessageAlnovan: List<Int>

    val timeAccessAlnovan: Long

    val isShowBadgeHome: Boolean

    val nmarksAlnovan: Int
}
