/*
 * Turns the result of reading the stored secret token into a flow of UI results, with one emission
 * for each collection.
 */
package features.security

import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain.model.AuthToken
import com.torronor.majica.domain.model.SecretToken
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Result
import com.torronor.majica.features.security.listmethod.SecurityViewModel
import com.github.michaelbull.result.Ok
import ui.Result2 as UiResult

fun SecurityViewModel.secretTokenAuthFlow(result: Result<SecretToken?, AppError>): Flow<UiResult<AuthToken>?> {
    return when(result) {
        is Ok -> {
            // A missing token and a token wrapping null both give a single null emission, so no
            // exchange is attempted.
            val value = result.value?.value
            if (value == null) flowOf(null)
            else flow {
                emit(exchangeSecretToken(value))
            }
        }
        is Err -> flowOf(UiResult.Error(result.error))
    }
}
