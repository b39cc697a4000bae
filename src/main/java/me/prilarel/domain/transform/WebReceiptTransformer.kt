/*
 * Converts web receipt DTOs to domain objects, mapping the optional nested notice through
 * toNotice.
 */
package me.prilarel.domain.transform

import me.prilarel.data.remote.bean.WebReceiptDTO
import me.prilarel.data.remote.bean.WebReceiptNoticeDTO
import me.prilarel.domain.pojo.WebReceipt
import me.prilarel.domain.pojo.WebReceiptNotice

internal fun WebReceiptNoticeDTO.toNotice() = WebReceiptNotice(title, description, button)
/**
 * A missing notice stays null rather than becoming an empty notice.
 */
internal fun WebReceiptDTO.toWebReceipt() = WebReceipt(url, notice?.toNotice(), screenName)
