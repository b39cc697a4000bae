/*
 * Holds gift balance note data and formats a card number for display by hiding one block.
 */
package com.torronor.majica.domain2.model.gift

private const val MAJICA_HIDEN_TEXT_NUMBER = "****"

data class EGiftNoteData(
    val explanation: String? = null, // 説明文
    val majicaTitle: String? = null, // majica残高タイトル
    val remainTitle: String? = null, // 取得残高タイトル
    val giftMoney: Int = 0, // ギフト残高
    val cancelUrl: String? = null, // 引き換え済みキャンセルURL
    val majicaCardno: String? = null // majicaカード番号
)

private const val SIZE_SPACE_FORMAT_MAJICA_NUMBER = 4
private const val SEPARATOR_SPACE_FORMAT_MAJICA_NUMBER = " "
/**
 * Strips spaces, splits into 4-character blocks, replaces the block at lastIndex - 1 with
 * asterisks and rejoins with spaces, e.g. "1234 5678 9012 3456" becomes "1234 5678 **** 3456". A
 * single block has no index -1, so nothing is masked. Null input or any exception gives null.
 */
fun String?.convertMajicaCardNo(): String? {
    return this
        ?.runCatching {
            replace(oldValue = SEPARATOR_SPACE_FORMAT_MAJICA_NUMBER, newValue = "")
                .chunked(size = SIZE_SPACE_FORMAT_MAJICA_NUMBER)
                .let { blocks ->
                    blocks.mapIndexed { index, block ->
                        // 末尾の1つ前のブロックを****で隠す
                        if (index == blocks.lastIndex.dec()) MAJICA_HIDEN_TEXT_NUMBER
                        else block
                    }
                }
                .joinToString(separator = SEPARATOR_SPACE_FORMAT_MAJICA_NUMBER)
        }?.getOrNull()
}
