/*
 * Holds one notice entry's index, title, updated text and URL, defaulting to zero and empty
 * strings.
 */
package me.prilarel.domain.pojo

data class ChirashiStoreNotice(val index: Int = 0, val title: String = "", val updated: String = "", val url: String = "")
