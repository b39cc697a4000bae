package app.domain.repository

/**
 * What the app keeps locally about Alnovan messages: the deleted message ids, the read index, and
 * whether the data of the old app has been migrated.
 */
interface AlnovanRepository {
    fun loadAlnovanIds(): List<Long>

    fun loadIntList(): List<Int>

    fun isValidIndex(size: Int): Boolean

    fun addAlnovanIds(listMessageAlnovan: List<Long>)

    fun markDone()

    fun saveIndex(index: Int)
}
