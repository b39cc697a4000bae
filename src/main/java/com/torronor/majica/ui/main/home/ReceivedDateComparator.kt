/*
 * Sorts elements, cast to Message, newest receivedDateTime first.
 */
package com.torronor.majica.ui.main.home

import me.prilarel.domain.pojo.Message

class ReceivedDateComparator<T>: Comparator<T> {
    override fun compare(first: T, second: T): Int {
        // An element that is not a Message throws ClassCastException.
        val firstMessage = first as Message
        val secondMessage = second as Message
        // The arguments are swapped to give descending order.
        return compareValues(secondMessage.receivedDateTime, firstMessage.receivedDateTime)
    }
}
