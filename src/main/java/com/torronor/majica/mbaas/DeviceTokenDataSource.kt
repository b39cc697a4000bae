package com.torronor.majica.mbaas

public interface DeviceTokenDataSource  {
    /**
     * The device's push token and the id it is registered under, fetching them when needed.
     */
    suspend fun fetchDeviceToken(): com.github.michaelbull.result.Result<Pair<String, String>, CannotGetDeviceTokenException>

    /**
     * Carries no message or cause, so callers can tell this failure apart only by its type.
     */
    public class CannotGetDeviceTokenException : Exception()
}
