package repository

import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain.model.caution.CautionStatement
import kotlinx.coroutines.flow.Flow
import com.github.michaelbull.result.Result

/** The caution statement: fetched for the stored app version, and kept locally. */
interface CautionStatementRepository {
    suspend fun getCautionStatement(): Result<CautionStatement, AppError>

    fun getCautionStatementLocal(): Flow<Result<CautionStatement?, AppError.LocalStorageException>>

    suspend fun saveCautionStatement(cautionStatement: CautionStatement?): Result<Unit, AppError>
}
