package usecase

import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain.model.charge.MoneyChargeInformation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import repository.ChargeRepository
import result.Result2

/**
 * Keeps a ChargeRepository in the field named repository.
 */
class ProfileUseCase(
    @JvmField val repository: ChargeRepository,
) {
    /** The member's charge information (balance, amounts, card state), read once per collection. */
    fun getInfo(): Flow<Result2<MoneyChargeInformation, AppError>> = flow {
        emit(repository.getChargeInfo())
    }
}
