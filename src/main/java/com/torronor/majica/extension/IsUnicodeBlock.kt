package com.torronor.majica.extension

/**
 * Whether every character of this text is inside [block] ([inside] true) or every one is outside it
 * ([inside] false): "カタカナ".isUnicodeBlock(true, KATAKANA) and "123".isUnicodeBlock(false, KATAKANA)
 * are true. The long vowel mark ー counts as Katakana. Written from its caller
 * (ChangeRegisterInfoFragment: kana names, zip codes).
 */
fun String.isUnicodeBlock(inside: Boolean, block: Character.UnicodeBlock): Boolean = all { c ->
    val inBlock = Character.UnicodeBlock.of(c) == block ||
        (block == Character.UnicodeBlock.KATAKANA && c == '\u30FC')
    inBlock == inside
}
