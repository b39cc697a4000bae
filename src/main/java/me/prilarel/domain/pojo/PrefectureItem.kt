package me.prilarel.domain.pojo

/**
 * A row of the prefecture and district pick lists: its name, and whether it is the chosen one.
 */
class PrefectureItem {
    var name: String? = null
    var isDefault: Boolean = false
}
