package me.prilarel.domain.pojo

/**
 * The member benefit of the member information: the path or link of its page.
 */
data class Benefit(
    val path: String? = null
)
