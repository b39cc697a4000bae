/*
 * Message carrying an optional event name, with equality and hashing by that name alone.
 */
package app.message2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class HomeEvent implements Message {
    public final String eventName;

    public HomeEvent() {
        this(null, 1, null);
    }

    public HomeEvent(String str) {
        this.eventName = str;
    }

    /**
     * Kotlin default-argument constructor. mask and the marker are ignored and eventName is always
     * null, so new HomeEvent() equals new HomeEvent(null).
     */
    public HomeEvent(String str, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(null);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeEvent)) {
            return false;
        }
        HomeEvent homeEvent = (HomeEvent) obj;
        return Intrinsics.areEqual(this.eventName, homeEvent.eventName);
    }

    @Override
    public final int hashCode() {
        String str = this.eventName;
        // A null name hashes to 0, which matches equals treating two null names as equal.
        return str == null ? 0 : str.hashCode();
    }

    @Override
    public final String toString() {
        return "Home(eventName=" + this.eventName + ")";
    }
}
