/*
 * Picks one of two StoreRepository calls by the mode fixed at construction and passes the three
 * ints through in order; the repository's result is returned as is.
 */
package usecase

import com.github.michaelbull.result.Result
import com.torronor.majica.domain.model.AppError
import repository.StoreRepository

class DataUseCase(
    val storeRepository: StoreRepository,
    val mode: Int,
) {
    // Mode 0 follows the store; any other mode unfollows it.
    suspend fun execute(first: Int, second: Int, third: Int): Result<Unit, AppError> =
        when (mode) {
            0 -> storeRepository.melroRex(first, second, third)
            else -> storeRepository.unfollowStore(first, second, third)
        }
}
