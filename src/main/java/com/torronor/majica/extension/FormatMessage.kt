package com.torronor.majica.extension

/** A server message as the popups show it: its escaped line breaks ("\n" as two characters) made real ones. */
fun formatMessage(message: String): String = message.replace("\\n", System.lineSeparator())
