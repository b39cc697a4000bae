package me.prilarel.common.api

import androidx.annotation.Keep

@Keep
class ResultSet<T> (
    val results: List<T>,
    val notice: Notice? = null,
    val uid : String? = null) {
    /**
     * The first result. Throws NoSuchElementException when results is empty.
     */
    val result: T get() = results.first()
}
