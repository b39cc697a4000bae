package me.prilarel.domain.pojo

/**
 * paginationAlnovan defaults to 0, not null, unlike the other fields.
 */
data class MessageInformation(
    var messages: List<MessageInfo>? = null,
    val pagination: Pagination? = null,
    val referenceDateTime: String? = null,
    val nmarks: List<Nmarks>? = null,
    var paginationAlnovan: Int? = 0
)
