/*
 * Popup is an immutable Message that describes a popup by an optional title, an optional message
 * text and an optional screen id. equals, hashCode and toString use the three fields in that
 * order, so popups with the same texts are treated as the same value.
 */
package app.message2;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Popup implements Message {
    @Nullable
    public final String title;
    @Nullable
    public final String message;
    @Nullable
    public final String screenId;

    public Popup(@Nullable String title, @Nullable String message, @Nullable String screenId) {
        this.title = title;
        this.message = message;
        this.screenId = screenId;
    }

    @NotNull
    @Override
    public String toString() {
        String title = this.title;
        String message = this.message;
        String screenId = this.screenId;
        return "Popup(title=" + title + ", message=" + message + ", screenId=" + screenId + ')';
    }

    @Override
    public int hashCode() {
        int titleHash = this.title == null ? 0 : this.title.hashCode();
        // Computes (titleHash*31 + messageHash)*31 + screenIdHash, with each null as 0; title a
        // with the other two null gives 97*31*31 = 93217.
        int result = (titleHash * 31 + (this.message == null ? 0 : this.message.hashCode())) * 31 + (this.screenId == null ? 0 : this.screenId.hashCode());
        return result;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Popup)) {
            return false;
        } else {
            Popup that = (Popup)other;
            // Fields are checked in declaration order, and the first mismatch returns false.
            if (!Intrinsics.areEqual(this.title, that.title)) {
                return false;
            } else if (!Intrinsics.areEqual(this.message, that.message)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.screenId, that.screenId);
            }
        }
    }
}
