/*
 * Reads the caution statement from the repository and writes it back through the same repository,
 * returning any failure as an AppError.
 */
package com.torronor.majica.domain.usecase

import com.torronor.majica.domain.model.AppError
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.andThen
import repository.CautionStatementRepository

class CautionStatementSaveUseCase(
    private val repository: CautionStatementRepository
) {
    /**
     * The save runs only when the read succeeds, and a read error is returned as the result.
     */
    suspend operator fun invoke(): Result<Unit, AppError> =
        repository.getCautionStatement().andThen { cautionStatement ->
            repository.saveCautionStatement(cautionStatement)
        }
}
