/*
 * Member status names as string constants, matched by their exact text.
 */
package com.torronor.majica.domain2.model

object MemberStatusType {
    /**
     * Unlike the others, this value is all upper case, and string comparisons are case-sensitive.
     */
    const val STATUS_MAINTAIN = "MAINTAIN"
    const val STATUS_REGISTERED = "Registered"
    const val STATUS_PIN_EMPTY = "PinEmpty"
    const val STATUS_CARD_CHANGING = "CardChanging"
    const val STATUS_VISITOR_MEMBER = "VisitorMember"
    const val STATUS_WITHDRAWAL = "Withdrawal"
    const val STATUS_SUSPENDED = "Suspended"
    const val STATUS_OTHER = "Other"
}
