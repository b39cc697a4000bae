/*
 * ConfAuthenUpdate is an immutable Message carrying one nullable text value, dispScreen. It
 * behaves as a value: two instances are equal exactly when their dispScreen values are equal, and
 * a null matches a null.
 */
package app.message2;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ConfAuthenUpdate implements Message {
    public final String dispScreen;

    public ConfAuthenUpdate(String dispScreen) {
        this.dispScreen = dispScreen;
    }

    @NotNull
    @Override
    public String toString() {
        return "ConfAuthenUpdate(dispScreen=" + this.dispScreen + ')';
    }

    @Override
    public int hashCode() {
        String dispScreen = this.dispScreen;
        // A null dispScreen hashes to 0, which agrees with equals treating two nulls as equal.
        int result = dispScreen != null ? dispScreen.hashCode() : 0;
        return result;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ConfAuthenUpdate)) {
            return false;
        } else {
            ConfAuthenUpdate that = (ConfAuthenUpdate)other;
            if (!Intrinsics.areEqual(this.dispScreen, that.dispScreen)) {
                return false;
            } else {
                return true;
            }
        }
    }
}
