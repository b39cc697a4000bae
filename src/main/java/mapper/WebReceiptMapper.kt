package mapper

import com.torronor.majica.domain2.model.receipt.WebReceipt
import com.torronor.majica.domain2.model.receipt.WebReceiptNotice
import model.ElReceiptInformation

/** The electronic receipt page and its notice; absent fields stay null. */
fun ElReceiptInformation.toWebReceipt(): WebReceipt =
    WebReceipt(
        url = url,
        notice = notice?.let { WebReceiptNotice(title = it.title, description = it.description, button = it.button) },
        screenName = screenName,
    )
