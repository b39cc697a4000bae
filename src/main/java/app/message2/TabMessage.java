/*
 * TabMessage is an immutable Message naming a tab by a required string, and it takes its equality
 * and hashing from that string alone.
 */
package app.message2;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TabMessage implements Message {
    @NotNull
    public final String tab;

    public TabMessage(@NotNull String tab) {
        // This null check is what lets hashCode call tab.hashCode() directly.
        Intrinsics.checkNotNullParameter(tab, "tab");
        this.tab = tab;
    }

    @NotNull
    @Override
    public String toString() {
        // Prints under the generic name Message.
        return "Message(tab=" + this.tab + ')';
    }

    @Override
    public int hashCode() {
        return this.tab.hashCode();
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TabMessage)) {
            return false;
        } else {
            TabMessage that = (TabMessage)other;
            if (!Intrinsics.areEqual(this.tab, that.tab)) {
                return false;
            } else {
                return true;
            }
        }
    }
}
