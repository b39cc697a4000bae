package com.torronor.majica.extension

/** An invitation (PR) code is made of half-width letters and digits only. */
fun String.isValidInvitationCode(): Boolean = all { it in '0'..'9' || it in 'a'..'z' || it in 'A'..'Z' }
