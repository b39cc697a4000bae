/*
 * Defines the events of the personal-info form: one class per edited field carrying the new value,
 * a focus-change class for most fields carrying a force flag, several payload-free markers, and an
 * address-search request. Every class with a payload overrides equals, hashCode and toString, so
 * two events with equal payloads are equal. The payload-free classes expose a single INSTANCE and
 * keep identity equality. SearchAddressClickListener builds SearchAddress from the current access
 * token and passes it to the view model's onEvent.
 */
package app.personalinfo.model;

import com.torronor.majica.domain2.model.Gender;

import java.time.LocalDate;

import kotlin.jvm.internal.Intrinsics;
import app.util.MiscHelpers;

public interface PersonalInfoEvent {

    /**
     * Carries the edited address text; two events are equal when the texts match by content.
     */
    public static final class AddressChanged implements PersonalInfoEvent {
        public final String value;

        public AddressChanged(String str) {
            this.value = str;
        }

        @Override
        public final boolean equals(Object obj) {
            return (obj instanceof AddressChanged) && Intrinsics.areEqual(this.value, ((AddressChanged) obj).value);
        }

        @Override
        public final int hashCode() {
            return this.value.hashCode();
        }

        @Override
        public final String toString() {
            return "AddressChanged(value=" + this.value + ")";
        }
    }

    /**
     * Focus event for the address field; force is its only state, so equality and hash depend on
     * it alone.
     */
    public static final class AddressFocusChanged implements PersonalInfoEvent {
        public final boolean force;

        public AddressFocusChanged(boolean z) {
            this.force = z;
        }

        @Override
        public final boolean equals(Object obj) {
            return (obj instanceof AddressFocusChanged) && this.force == ((AddressFocusChanged) obj).force;
        }

        @Override
        public final int hashCode() {
            boolean z = this.force;
            // A true force returns 1 in the first branch; false falls through and yields 0, so
            // equal events hash alike.
            if (z) {
                return 1;
            }
            return z ? 1 : 0;
        }

        @Override
        public final String toString() {
            // The prefix, the flag and the closing parenthesis are joined through
            // MiscHelpers.concatStringBoolean.
            return MiscHelpers.concatStringBoolean("AddressFocusChanged(force=", this.force, ")");
        }
    }

    /**
     * Carries the edited city text, compared by content.
     */
    public static final class CityChanged implements PersonalInfoEvent {
        public final String value;

        public CityChanged(String str) {
            this.value = str;
        }

        @Override
        public final boolean equals(Object obj) {
            return (obj instanceof CityChanged) && Intrinsics.areEqual(this.value, ((CityChanged) obj).value);
        }

        @Override
        public final int hashCode() {
            return this.value.hashCode();
        }

        @Override
        public final String toString() {
            return "CityChanged(value=" + this.value + ")";
        }
    }

    /**
     * City focus event; two instances are equal exactly when their force flags match.
     */
    public static final class CityFocusChanged implements PersonalInfoEvent {
        public final boolean force;

        public CityFocusChanged(boolean z) {
            this.force = z;
        }

        @Override
        public final boolean equals(Object obj) {
            return (obj instanceof CityFocusChanged) && this.force == ((CityFocusChanged) obj).force;
        }

        @Override
        public final int hashCode() {
            boolean z = this.force;
            if (z) {
                return 1;
            }
            return z ? 1 : 0;
        }

        @Override
        public final String toString() {
            return MiscHelpers.concatStringBoolean("CityFocusChanged(force=", this.force, ")");
        }
    }

    /**
     * Carries the chosen date, which may be null; a null date equals only another null date and
     * hashes to 0.
     */
    public static final class DateChanged implements PersonalInfoEvent {
        public final LocalDate value;

        public DateChanged(LocalDate localDate) {
            this.value = localDate;
        }

        @Override
        public final boolean equals(Object obj) {
            return (obj instanceof DateChanged) && Intrinsics.areEqual(this.value, ((DateChanged) obj).value);
        }

        @Override
        public final int hashCode() {
            LocalDate localDate = this.value;
            return localDate == null ? 0 : localDate.hashCode();
        }

        @Override
        public final String toString() {
            return "DateChanged(value=" + this.value + ")";
        }
    }

    /**
     * Focus event for the date field, keyed only on force.
     */
    public static final class DateFocusChanged implements PersonalInfoEvent {
        public final boolean force;

        public DateFocusChanged(boolean z) {
            this.force = z;
        }

        @Override
        public final boolean equals(Object obj) {
            return (obj instanceof DateFocusChanged) && this.force == ((DateFocusChanged) obj).force;
        }

        @Override
        public final int hashCode() {
            boolean z = this.force;
            if (z) {
                return 1;
            }
            return z ? 1 : 0;
        }

        @Override
        public final String toString() {
            return MiscHelpers.concatStringBoolean("DateFocusChanged(force=", this.force, ")");
        }
    }

    /**
     * Direct-mail toggle; enabled holds the new state and is the sole input to equality and to the
     * 1-or-0 hash.
     */
    public static final class DirectMailChanged implements PersonalInfoEvent {
        public final boolean enabled;

        public DirectMailChanged(boolean z) {
            this.enabled = z;
        }

        @Override
        public final boolean equals(Object obj) {
            return (obj instanceof DirectMailChanged) && this.enabled == ((DirectMailChanged) obj).enabled;
        }

        @Override
        public final int hashCode() {
            boolean z = this.enabled;
            if (z) {
                return 1;
            }
            return z ? 1 : 0;
        }

        @Override
        public final String toString() {
            // The text labels the flag isEnable rather than enabled.
            return MiscHelpers.concatStringBoolean("DirectMailChanged(isEnable=", this.enabled, ")");
        }
    }

    public static final class Empty implements PersonalInfoEvent {
        public static final Empty INSTANCE = new Empty();
    }

    /**
     * Stateless focus events, like Empty: equality is identity, so only INSTANCE should be used.
     * The focus-action filters of the view model select them by type.
     */
    public static final class FocusChanged implements PersonalInfoEvent {
        public static final FocusChanged INSTANCE = new FocusChanged();
    }

    public static final class FocusCleared implements PersonalInfoEvent {
        public static final FocusCleared INSTANCE = new FocusCleared();
    }

    public static final class FocusMoved implements PersonalInfoEvent {
        public static final FocusMoved INSTANCE = new FocusMoved();
    }

    public static final class FocusReleased implements PersonalInfoEvent {
        public static final FocusReleased INSTANCE = new FocusReleased();
    }

    public static final class FocusRequested implements PersonalInfoEvent {
        public static final FocusRequested INSTANCE = new FocusRequested();
    }

    /**
     * Carries the edited first-name kanji text; equality compares the strings by content.
     */
    public static final class FirstNameKanjiChanged implements PersonalInfoEvent {
        public final String value;

        public FirstNameKanjiChanged(String str) {
            this.value = str;
        }

        @Override
        public final boolean equals(Object obj) {
            return (obj instanceof FirstNameKanjiChanged) && Intrinsics.areEqual(this.value, ((FirstNameKanjiChanged) obj).value);
        }

        @Override
        public final int hashCode() {
            return this.value.hashCode();
        }

        @Override
        public final String toString() {
            return "FirstNameKanjiChanged(value=" + this.value + ")";
        }
    }

    /**
     * Focus event for the first-name kanji field; force alone decides equality and hash.
     */
    public static final class FirstNameKanjiFocusChanged implements PersonalInfoEvent {
        public final boolean force;

        public FirstNameKanjiFocusChanged(boolean z) {
            this.force = z;
        }

        @Override
        public final boolean equals(Object obj) {
            return (obj instanceof FirstNameKanjiFocusChanged) && this.force == ((FirstNameKanjiFocusChanged) obj).force;
        }

        @Override
        public final int hashCode() {
            boolean z = this.force;
            if (z) {
                return 1;
            }
            return z ? 1 : 0;
        }

        @Override
        public final String toString() {
            return MiscHelpers.concatStringBoolean("FirstNameKanjiFocusChanged(force=", this.force, ")");
        }
    }

    /**
     * Carries the edited first-name katakana text as typed, compared by content.
     */
    public static final class FirstNameKatakanaChanged implements PersonalInfoEvent {
        public final String value;

        public FirstNameKatakanaChanged(String str) {
            this.value = str;
        }

        @Override
        public final boolean equals(Object obj) {
            return (obj instanceof FirstNameKatakanaChanged) && Intrinsics.areEqual(this.value, ((FirstNameKatakanaChanged) obj).value);
        }

        @Override
        public final int hashCode() {
            return this.value.hashCode();
        }

        @Override
        public final String toString() {
            return "FirstNameKatakanaChanged(value=" + this.value + ")";
        }
    }

    /**
     * Focus event for the first-name katakana field, keyed only on force.
     */
    public static final class FirstNameKatakanaFocusChanged implements PersonalInfoEvent {
        public final boolean force;

        public FirstNameKatakanaFocusChanged(boolean z) {
            this.force = z;
        }

        @Override
        public final boolean equals(Object obj) {
            return (obj instanceof FirstNameKatakanaFocusChanged) && this.force == ((FirstNameKatakanaFocusChanged) obj).force;
        }

        @Override
        public final int hashCode() {
            boolean z = this.force;
            if (z) {
                return 1;
            }
            return z ? 1 : 0;
        }

        @Override
        public final String toString() {
            return MiscHelpers.concatStringBoolean("FirstNameKatakanaFocusChanged(force=", this.force, ")");
        }
    }

    /**
     * Carries the selected Gender, compared by reference; a null gender is allowed, equals only
     * another null and hashes to 0.
     */
    public static final class GenderChanged implements PersonalInfoEvent {
        public final Gender value;

        public GenderChanged(Gender gender) {
            this.value = gender;
        }

        @Override
        public final boolean equals(Object obj) {
            return (obj instanceof GenderChanged) && this.value == ((GenderChanged) obj).value;
        }

        @Override
        public final int hashCode() {
            Gender gender = this.value;
            return gender == null ? 0 : gender.hashCode();
        }

        @Override
        public final String toString() {
            return "GenderChanged(value=" + this.value + ")";
        }
    }

    /**
     * Focus event for the gender field; its hash is 1 when force is true and 0 otherwise.
     */
    public static final class GenderFocusChanged implements PersonalInfoEvent {
        public final boolean force;

        public GenderFocusChanged(boolean z) {
            this.force = z;
        }

        @Override
        public final boolean equals(Object obj) {
            return (obj instanceof GenderFocusChanged) && this.force == ((GenderFocusChanged) obj).force;
        }

        @Override
        public final int hashCode() {
            boolean z = this.force;
            if (z) {
                return 1;
            }
            return z ? 1 : 0;
        }

        @Override
        public final String toString() {
            return MiscHelpers.concatStringBoolean("GenderFocusChanged(force=", this.force, ")");
        }
    }

    /**
     * Carries the edited last-name kanji text, compared by content.
     */
    public static final class LastNameKanjiChanged implements PersonalInfoEvent {
        public final String value;

        public LastNameKanjiChanged(String str) {
            this.value = str;
        }

        @Override
        public final boolean equals(Object obj) {
            return (obj instanceof LastNameKanjiChanged) && Intrinsics.areEqual(this.value, ((LastNameKanjiChanged) obj).value);
        }

        @Override
        public final int hashCode() {
            return this.value.hashCode();
        }

        @Override
        public final String toString() {
            return "LastNameKanjiChanged(value=" + this.value + ")";
        }
    }

    /**
     * Focus event for the last-name kanji field, equal to another exactly when force matches.
     */
    public static final class LastNameKanjiFocusChanged implements PersonalInfoEvent {
        public final boolean force;

        public LastNameKanjiFocusChanged(boolean z) {
            this.force = z;
        }

        @Override
        public final boolean equals(Object obj) {
            return (obj instanceof LastNameKanjiFocusChanged) && this.force == ((LastNameKanjiFocusChanged) obj).force;
        }

        @Override
        public final int hashCode() {
            boolean z = this.force;
            if (z) {
                return 1;
            }
            return z ? 1 : 0;
        }

        @Override
        public final String toString() {
            return MiscHelpers.concatStringBoolean("LastNameKanjiFocusChanged(force=", this.force, ")");
        }
    }

    /**
     * Carries the edited last-name katakana text, compared by content.
     */
    public static final class LastNameKatakanaChanged implements PersonalInfoEvent {
        public final String value;

        public LastNameKatakanaChanged(String str) {
            this.value = str;
        }

        @Override
        public final boolean equals(Object obj) {
            return (obj instanceof LastNameKatakanaChanged) && Intrinsics.areEqual(this.value, ((LastNameKatakanaChanged) obj).value);
        }

        @Override
        public final int hashCode() {
            return this.value.hashCode();
        }

        @Override
        public final String toString() {
            return "LastNameKatakanaChanged(value=" + this.value + ")";
        }
    }

    /**
     * Focus event for the last-name katakana field, keyed only on force.
     */
    public static final class LastNameKatakanaFocusChanged implements PersonalInfoEvent {
        public final boolean force;

        public LastNameKatakanaFocusChanged(boolean z) {
            this.force = z;
        }

        @Override
        public final boolean equals(Object obj) {
            return (obj instanceof LastNameKatakanaFocusChanged) && this.force == ((LastNameKatakanaFocusChanged) obj).force;
        }

        @Override
        public final int hashCode() {
            boolean z = this.force;
            if (z) {
                return 1;
            }
            return z ? 1 : 0;
        }

        @Override
        public final String toString() {
            return MiscHelpers.concatStringBoolean("LastNameKatakanaFocusChanged(force=", this.force, ")");
        }
    }

    /**
     * Carries the edited post-code text as typed; nothing in this class trims or checks it.
     */
    public static final class PostCodeChanged implements PersonalInfoEvent {
        public final String value;

        public PostCodeChanged(String str) {
            this.value = str;
        }

        @Override
        public final boolean equals(Object obj) {
            return (obj instanceof PostCodeChanged) && Intrinsics.areEqual(this.value, ((PostCodeChanged) obj).value);
        }

        @Override
        public final int hashCode() {
            return this.value.hashCode();
        }

        @Override
        public final String toString() {
            return "PostCodeChanged(value=" + this.value + ")";
        }
    }

    /**
     * Focus event for the post-code field; force is its only field.
     */
    public static final class PostCodeFocusChanged implements PersonalInfoEvent {
        public final boolean force;

        public PostCodeFocusChanged(boolean z) {
            this.force = z;
        }

        @Override
        public final boolean equals(Object obj) {
            return (obj instanceof PostCodeFocusChanged) && this.force == ((PostCodeFocusChanged) obj).force;
        }

        @Override
        public final int hashCode() {
            boolean z = this.force;
            if (z) {
                return 1;
            }
            return z ? 1 : 0;
        }

        @Override
        public final String toString() {
            return MiscHelpers.concatStringBoolean("PostCodeFocusChanged(force=", this.force, ")");
        }
    }

    /**
     * Carries the chosen prefecture name; null is allowed here, hashes to 0 and equals another
     * null.
     */
    public static final class PrefectureChanged implements PersonalInfoEvent {
        public final String value;

        public PrefectureChanged(String str) {
            this.value = str;
        }

        @Override
        public final boolean equals(Object obj) {
            return (obj instanceof PrefectureChanged) && Intrinsics.areEqual(this.value, ((PrefectureChanged) obj).value);
        }

        @Override
        public final int hashCode() {
            String str = this.value;
            return str == null ? 0 : str.hashCode();
        }

        @Override
        public final String toString() {
            return "PrefectureChanged(value=" + this.value + ")";
        }
    }

    /**
     * Focus event for the prefecture field, keyed only on force.
     */
    public static final class PrefectureFocusChanged implements PersonalInfoEvent {
        public final boolean force;

        public PrefectureFocusChanged(boolean z) {
            this.force = z;
        }

        @Override
        public final boolean equals(Object obj) {
            return (obj instanceof PrefectureFocusChanged) && this.force == ((PrefectureFocusChanged) obj).force;
        }

        @Override
        public final int hashCode() {
            boolean z = this.force;
            if (z) {
                return 1;
            }
            return z ? 1 : 0;
        }

        @Override
        public final String toString() {
            return MiscHelpers.concatStringBoolean("PrefectureFocusChanged(force=", this.force, ")");
        }
    }

    /**
     * Address-search request holding an access token; SearchAddressClickListener builds it only
     * after its null check, and equality and hash use the token alone.
     */
    public static final class SearchAddress implements PersonalInfoEvent {
        public final String accessToken;

        public SearchAddress(String str) {
            this.accessToken = str;
        }

        @Override
        public final boolean equals(Object obj) {
            return (obj instanceof SearchAddress) && Intrinsics.areEqual(this.accessToken, ((SearchAddress) obj).accessToken);
        }

        @Override
        public final int hashCode() {
            return this.accessToken.hashCode();
        }

        @Override
        public final String toString() {
            return "SearchAddress(accessToken=" + this.accessToken + ")";
        }
    }
}
