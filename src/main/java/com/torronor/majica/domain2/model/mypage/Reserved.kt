package com.torronor.majica.domain2.model.mypage

/**
 * 抽選情報．
 *
 * @property count                  当選件数
 * @property remnant                応募済み抽選件数
 * @property countPick              当日発送(Pick)件数
 * @property countSoon              速配(Soon)対象件数
 * @property countLater             後日発送(Later)件数
 * @property remnantLater           後日発送(Later)対象件数
 * @property countWelcome           WELCOME対象件数
 * @property bubblepopMessage       ポップアップメッセージ
 */
data class Reserved(
    val count: Int?,
    val remnant: Int?,
    val countPick: Int?,
    val countSoon: Int?,
    val countLater: Int?,
    val remnantLater: Int?,
    val countWelcome: Int?,
    val bubblepopMessage: String?,
)
