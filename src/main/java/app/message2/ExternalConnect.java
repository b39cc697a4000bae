/*
 * ExternalConnect is an immutable Message with three optional strings: label, rd and title. equals
 * compares them in that order with null-safe checks. hashCode folds them in the same order, so
 * equal instances hash alike.
 */
package app.message2;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ExternalConnect implements Message {
    public final String label;
    public final String rd;
    public final String title;

    public ExternalConnect(String label, String rd, String title) {
        this.label = label;
        this.rd = rd;
        this.title = title;
    }

    @NotNull
    @Override
    public String toString() {
        String label = this.label;
        String rd = this.rd;
        String title = this.title;
        return "ExternalConnect(label=" + label + ", rd=" + rd + ", title=" + title + ')';
    }

    @Override
    public int hashCode() {
        // Computes (labelHash*31 + rdHash)*31 + titleHash, with 0 for each null field; when all
        // three are null the result is 0.
        int labelHash = this.label == null ? 0 : this.label.hashCode();
        int partial = labelHash * 31;
        String rd = this.rd;
        int result = partial + (this.rd == null ? 0 : rd.hashCode());
        partial = result * 31;
        String title = this.title;
        result = partial + (this.title != null ? title.hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ExternalConnect)) {
            return false;
        } else {
            ExternalConnect that = (ExternalConnect)other;
            // Returns false at the first differing field, so title is compared only after label
            // and rd both match.
            if (!Intrinsics.areEqual(this.label, that.label)) {
                return false;
            } else if (!Intrinsics.areEqual(this.rd, that.rd)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.title, that.title);
            }
        }
    }
}
