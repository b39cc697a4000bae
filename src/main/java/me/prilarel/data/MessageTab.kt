package me.prilarel.data

/**
 * Each position must be unique, since the lookups return the first tab that matches.
 */
enum class MessageTab(
        val position: Int,
        val label: String,
        val filter: String,
        val title: String
) {

    // label: feature label used to look up the tab position
    // title : tab title

    ALNOVAN(
            0,
            "fanshipmessage",
            "alnovan",
            "お知らせ"
    ),
    APP(
            1,
            "campaignmessage",
            "app",
            "サンキューメール"
    );

    companion object MessageTabLookup {

        // Find the corresponding tab from its position

        /**
         * Find the corresponding tab from its position in the list of tabs
         * @param integer Int position integer of the tab
         * @see MessageTab.ALNOVAN
         * @see MessageTab.APP
         * @return MessageTab corresponding enum value if matched else value of position 0 and to
         * be sure the enum will always return an expected value
         */
        fun fromPosition(integer: Int?): MessageTab {
            // A null or unknown position falls back to ALNOVAN, so fromPosition(5) gives ALNOVAN.
            MessageTab.values().forEach { messageTab ->
                if (integer != null && messageTab.position == integer)
                    return messageTab
            }
            return MessageTab.ALNOVAN
        }

        /**
         * Find the corresponding tab position from its feature label
         * @param s String message feature label
         * @return Int tab position int
         */
        fun positionForLabel(s: String?): Int {
            // A null or unknown label gives position 0, the ALNOVAN position; for example,
            // positionForLabel("other") returns 0.
            MessageTab.values().forEach { messageTab ->
                if (messageTab.label == s)
                    return messageTab.position
            }
            return MessageTab.ALNOVAN.position
        }

        // Check if a message object contains a certain tab feature string

        /**
         * Checks if message feature string label is present in the string object
         * @param s String message feature string label
         * @param label String string label to match
         * @return Boolean
         */
        fun containsText(s: String?, label: String?): Boolean = s?.contains(label ?: "") == true

    }

}
