/*
 * Value type for one note: a title, a description and an optional list of Link entries.
 */
package com.torronor.majica.domain2.model.caution

data class NoteDetail(val title:String, val description:String, val links:List<Link>?) {

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + description.hashCode()
        // A null links list adds 0 to the hash; equals treats a null list as equal only to another
        // null list.
        result = 31 * result + (links?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "NoteDetail(title=$title, description=$description, links=$links)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NoteDetail) return false

        if (title != other.title) return false
        if (description != other.description) return false
        if (links != other.links) return false

        return true
    }

}
