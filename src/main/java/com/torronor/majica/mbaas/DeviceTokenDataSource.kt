package com.torronor.majica.mbaas

public interface DeviceTokenDataSource  {
    /**
     * Carries no message or cause, so callers can tell this failure apart only by its type.
     */
    public class CannotGetDeviceTokenException : Exception()
}
