/*
 * Tracks coupon popups in AppPreferences. It keeps a timestamp of the last popup and a
 * comma-separated string of coupon ids that have already been shown. isExpired decides whether
 * enough hours have passed, isIdNew checks the id list, and addId appends to it.
 */
package com.torronor.majica.datalocal2.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import app.prefs.AppPreferences;

public final class PopupCouponPrefs {
    public final AppPreferences storage;

    public PopupCouponPrefs(AppPreferences storage2) {
        this.storage = storage2;
    }

    /**
     * A null or zero resetTime, or no stored timestamp, counts as expired; for example, resetTime
     * 24 needs 86,400,000 ms to have passed, so a popup shown 10 hours ago (36,000,000 ms) gives
     * false.
     */
    public final boolean isExpired(Integer resetTime) {
        if (resetTime != null && resetTime.intValue() != 0) {
            String str = this.storage.lastTimeShowCouponPopupDelegate.getValue(this.storage, AppPreferences.delegatedProperties[10]);
            if (str == null) {
                return true;
            }
            // The stored value must parse as a long in epoch milliseconds, or Long.parseLong
            // throws NumberFormatException.
            return System.currentTimeMillis() - Long.parseLong(str) >= TimeUnit.HOURS.toMillis((long) resetTime.intValue());
        }
        return true;
    }

    public final boolean isIdNew(int id) {
        timber.log.Timber.Forest logger2 = timber.log.Timber.Forest;
        String str = this.storage.getShownPopupCouponIds();
        logger2.d(String.valueOf(str != null ? StringsKt.split(str, new String[]{","}, false, 0) : null));
        String str2 = this.storage.getShownPopupCouponIds();
        // This is an exact string match on each comma-separated entry, so "12" does not match
        // "120".
        if (str2 == null || !StringsKt.split(str2, new String[]{","}, false, 0).contains(String.valueOf(id))) {
            return true;
        }
        return false;
    }

    /**
     * Appends without checking for an existing entry, and a null id is stored as the text "null".
     */
    public final void addId(Integer id) {
        List yList;
        String str = this.storage.getShownPopupCouponIds();
        if (str != null) {
            yList = CollectionsKt.toMutableList(StringsKt.split(str, new String[]{","}, false, 0));
        } else {
            yList = new ArrayList();
        }
        yList.add(String.valueOf(id));
        // A limit of -1 means joinToString never truncates, so every id is written back.
        this.storage.shownPopupCouponIdsDelegate.setValue(this.storage, AppPreferences.delegatedProperties[13],
                CollectionsKt.joinToString(yList, ",", "", "", -1, "...", null));
    }
}
