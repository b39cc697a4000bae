/*
 * Returns the use case's fetchSecretToken as a bound function reference without calling it.
 */
package com.torronor.majica.features.home.talbelia

import usecase.SecretTokenUseCase

internal fun fetchSecretTokenFunction(
    useCase: SecretTokenUseCase
) = useCase::fetchSecretToken
