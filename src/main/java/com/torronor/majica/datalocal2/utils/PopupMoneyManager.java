package com.torronor.majica.datalocal2.utils;

/**
 * Plain mutable flags with no synchronization. Nothing in this class ever resets them.
 */
public final class PopupMoneyManager {
    public boolean dismissed;
    public boolean shown;
    /** Set once the near-expiry or the expired balance popup has been closed. */
    public boolean nearExpireShown;
    public boolean expiredShown;
}
