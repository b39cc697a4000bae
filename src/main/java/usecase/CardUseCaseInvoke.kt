package usecase

import com.github.michaelbull.result.Result
import com.torronor.majica.domain.model.AppError

/** Clears the home information kept for offline display. */
suspend operator fun CardUseCase.invoke(): Result<Unit, AppError.LocalStorageException> =
    cardRepository.clearOfflineHomeInfo()
