package com.torronor.majica.features.home.talbelia

/**
 * Runs once per secretKeyUseCase result, before any token lookup.
 */
internal fun TalbeLiaViewModel.logSecretTokenRead() {
    co.a.a.n(logTag)
    // The token itself is not written to the log.
    co.a.a.a("read secretToken")
}
