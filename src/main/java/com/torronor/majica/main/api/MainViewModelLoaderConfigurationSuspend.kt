package com.torronor.majica.main.api

// Loading the configuration through this path is not supported and always fails.
internal class MainViewModelLoaderConfigurationSuspend {

    /**
     * The Nothing return type means code after a call is unreachable.
     */
    suspend operator fun invoke(): Nothing {
        error("Unsupported!")
    }
}
