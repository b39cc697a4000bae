package com.torronor.majica.features.home.talbelia

/**
 * Runs once per secretKeyUseCase result, before any token lookup.
 */
internal fun TalbeLiaViewModel.logSecretTokenRead() {
    timber.log.Timber.tag(logTag)
    // The token itself is not written to the log.
    timber.log.Timber.d("read secretToken")
}
