/*
 * Three result types: cancelled, failed with an AppError, or submitted with sort and category
 * selections. Failure and Submit compare and hash by their fields, while Cancelled keeps one
 * shared instance and uses identity equality.
 */
package app.telronex;

import com.torronor.majica.domain.model.AppError;

import java.util.List;
import java.util.Objects;

import kotlin.Pair;

public interface TelroNexResult {

    public static final class Cancelled implements TelroNexResult {
        public static final Cancelled instance = new Cancelled();

        public Cancelled() {
        }
    }

    public static final class Failure implements TelroNexResult {
        public final AppError error;

        public Failure(AppError appError) {
            this.error = appError;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Failure)) {
                return false;
            }
            return Objects.equals(this.error, ((Failure) obj).error);
        }

        public int hashCode() {
            return this.error.hashCode();
        }

        public String toString() {
            return "Failure(error=" + this.error + ")";
        }
    }

    public static final class Submit implements TelroNexResult {
        public final Pair<List<String>, List<String>> category;
        public final Pair<List<String>, List<String>> sort;

        /**
         * The parameter order is sort first and category second, unlike the field declarations.
         */
        public Submit(Pair<? extends List<String>, ? extends List<String>> sort,
                Pair<? extends List<String>, ? extends List<String>> category) {
            // The raw Pair cast drops the wildcard bounds; it is unchecked but changes no value,
            // since the pair object is stored as is.
            this.sort = (Pair<List<String>, List<String>>) (Pair) sort;
            this.category = (Pair<List<String>, List<String>>) (Pair) category;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Submit)) {
                return false;
            }
            Submit submit = (Submit) obj;
            // Both pairs must match; Kotlin Pair compares first and second with equals, so list
            // contents decide.
            return Objects.equals(this.sort, submit.sort) && Objects.equals(this.category, submit.category);
        }

        public int hashCode() {
            // Example: with category hash 5 and sort hash 2, the result is 5 + 2 * 31 = 67; int
            // overflow wraps silently.
            return this.category.hashCode() + (this.sort.hashCode() * 31);
        }

        public String toString() {
            return "Submit(sort=" + this.sort + ", category=" + this.category + ')';
        }
    }
}
