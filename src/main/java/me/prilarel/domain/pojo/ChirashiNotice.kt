/*
 * Holds a titled list of store notices with a URL, and empty gives an all-blank instance.
 */
package me.prilarel.domain.pojo

data class ChirashiNotice(
    val title: String = "",
    val list: List<ChirashiStoreNotice> = listOf(),
    val url: String = ""
) {
    companion object {
        val empty = ChirashiNotice("", listOf(), "")
    }
}
