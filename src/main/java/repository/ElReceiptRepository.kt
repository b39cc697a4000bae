/*
 * One suspending read whose failure is narrowed to AppError.ApiException, so callers handle API
 * errors only.
 */
package repository

import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain2.model.receipt.WebReceipt
import result.Result2

/** The electronic receipt page information. */
interface ElReceiptRepository {
    suspend fun getElReceiptInformation(): Result2<WebReceipt, AppError.ApiException>
}
