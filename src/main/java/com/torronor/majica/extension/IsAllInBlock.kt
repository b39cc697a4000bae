package com.torronor.majica.extension

/**
 * With [inBlock] true, whether every character belongs to one of [blocks]; with it false, whether
 * none does. "" gives true.
 */
fun String.isAllInBlock(inBlock: Boolean, vararg blocks: Character.UnicodeBlock): Boolean =
    all { (Character.UnicodeBlock.of(it) in blocks) == inBlock }
