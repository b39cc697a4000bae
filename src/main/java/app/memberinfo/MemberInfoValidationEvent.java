package app.memberinfo;

import com.torronor.majica.features.home.tabmypage.memberinfo.MemberInfoUiState;

import java.util.Set;

import app.functions.Thunk;
import app.charge.Checks;

/**
 * Events from validating the member info form. AppErrorFailure, AppErrorResult and NoOpEvent also
 * implement this.
 */
public interface MemberInfoValidationEvent {
    /**
     * Postal code event holding a single error. That error must be non-null, because hashCode
     * dereferences it.
     */
    public static final class InvalidPostalCodeEvent implements MemberInfoValidationEvent {
        public final MemberInfoUiState.MemberInfoValidationError error;

        public InvalidPostalCodeEvent(MemberInfoUiState.MemberInfoValidationError error) {
            this.error = error;
        }

        @Override
        public String toString() {
            // Logged as InvalidPostalCodeToSearch, not under the class name.
            return "InvalidPostalCodeToSearch(error=" + this.error + ")";
        }

        @Override
        public int hashCode() {
            return this.error.hashCode();
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof MemberInfoValidationEvent.InvalidPostalCodeEvent) {
                    MemberInfoValidationEvent.InvalidPostalCodeEvent event = (MemberInfoValidationEvent.InvalidPostalCodeEvent) other;
                    // The error is matched with ==, not equals.
                    if (this.error == event.error) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * One event type per form field, each carrying a Thunk of that field's error set. A handler
     * can tell the field from the class alone.
     */
    public interface ValidationErrorsEvent extends MemberInfoValidationEvent {

        /**
         * First-name kanji errors. The raw Thunk parameter is stored in a typed field without a
         * check, so callers must pass a Thunk that yields a Set of MemberInfoValidationError.
         */
        public static final class FirstNameKanjiErrors implements ValidationErrorsEvent {
            public final Thunk<Set<MemberInfoUiState.MemberInfoValidationError>> validationErrors;

            public FirstNameKanjiErrors(Thunk validationErrors) {
                this.validationErrors = validationErrors;
            }

            @Override
            public String toString() {
                return "FirstNameKanji(validationErrors=" + validationErrors + ")";
            }

            @Override
            public int hashCode() {
                // Hashes the Thunk object itself, so a null thunk throws here.
                return this.validationErrors.hashCode();
            }

            @Override
            public boolean equals(Object other) {
                if (this != other) {
                    if (other instanceof MemberInfoValidationEvent.ValidationErrorsEvent.FirstNameKanjiErrors) {
                        MemberInfoValidationEvent.ValidationErrorsEvent.FirstNameKanjiErrors errors = (MemberInfoValidationEvent.ValidationErrorsEvent.FirstNameKanjiErrors) other;
                        // Equal only to another FirstNameKanjiErrors whose Thunk Checks.areEqual
                        // accepts. A different field class holding the same thunk never matches.
                        if (Checks.areEqual(this.validationErrors, errors.validationErrors)) {
                            return true;
                        }
                    }

                    return false;
                } else {
                    return true;
                }
            }
        }

        /**
         * Last-name kanji errors. Same rules as FirstNameKanjiErrors: the thunk must be non-null
         * and must yield a Set of MemberInfoValidationError.
         */
        public static final class LastNameKanjiErrors implements ValidationErrorsEvent {
            public final Thunk<Set<MemberInfoUiState.MemberInfoValidationError>> validationErrors;

            public LastNameKanjiErrors(Thunk validationErrors) {

                this.validationErrors = validationErrors;
            }

            @Override
            public String toString() {
                return "LastNameKanji(validationErrors=" + validationErrors + ")";
            }

            @Override
            public int hashCode() {
                return this.validationErrors.hashCode();
            }

            @Override
            public boolean equals(Object other) {
                if (this != other) {
                    if (other instanceof MemberInfoValidationEvent.ValidationErrorsEvent.LastNameKanjiErrors) {
                        MemberInfoValidationEvent.ValidationErrorsEvent.LastNameKanjiErrors errors = (MemberInfoValidationEvent.ValidationErrorsEvent.LastNameKanjiErrors) other;
                        // Equality is taken from the Thunk objects as given.
                        if (Checks.areEqual(this.validationErrors, errors.validationErrors)) {
                            return true;
                        }
                    }

                    return false;
                } else {
                    return true;
                }
            }
        }

        /**
         * First-name katakana errors. The thunk is stored unchecked and must be non-null, since
         * hashCode dereferences it.
         */
        public static final class FirstNameKatakanaErrors implements ValidationErrorsEvent {
            public final Thunk<Set<MemberInfoUiState.MemberInfoValidationError>> validationErrors;

            public FirstNameKatakanaErrors(Thunk validationErrors) {

                this.validationErrors = validationErrors;
            }

            @Override
            public String toString() {
                return "FirstNameKatakana(validationErrors=" + validationErrors + ")";
            }

            @Override
            public int hashCode() {
                return this.validationErrors.hashCode();
            }

            @Override
            public boolean equals(Object other) {
                if (this != other) {
                    if (other instanceof MemberInfoValidationEvent.ValidationErrorsEvent.FirstNameKatakanaErrors) {
                        MemberInfoValidationEvent.ValidationErrorsEvent.FirstNameKatakanaErrors errors = (MemberInfoValidationEvent.ValidationErrorsEvent.FirstNameKatakanaErrors) other;
                        if (Checks.areEqual(this.validationErrors, errors.validationErrors)) {
                            return true;
                        }
                    }

                    return false;
                } else {
                    return true;
                }
            }
        }

        /**
         * Last-name katakana errors. Equal only to another LastNameKatakanaErrors with an equal
         * Thunk.
         */
        public static final class LastNameKatakanaErrors implements ValidationErrorsEvent {
            public final Thunk<Set<MemberInfoUiState.MemberInfoValidationError>> validationErrors;

            public LastNameKatakanaErrors(Thunk validationErrors) {

                this.validationErrors = validationErrors;
            }

            @Override
            public String toString() {
                return "LastNameKatakana(validationErrors=" + validationErrors + ")";
            }

            @Override
            public int hashCode() {
                return this.validationErrors.hashCode();
            }

            @Override
            public boolean equals(Object other) {
                if (this != other) {
                    if (other instanceof MemberInfoValidationEvent.ValidationErrorsEvent.LastNameKatakanaErrors) {
                        MemberInfoValidationEvent.ValidationErrorsEvent.LastNameKatakanaErrors errors = (MemberInfoValidationEvent.ValidationErrorsEvent.LastNameKatakanaErrors) other;
                        if (Checks.areEqual(this.validationErrors, errors.validationErrors)) {
                            return true;
                        }
                    }

                    return false;
                } else {
                    return true;
                }
            }
        }

        /**
         * Postcode field errors, distinct from InvalidPostalCodeEvent, which holds one error
         * instead of a Thunk.
         */
        public static final class PostcodeErrors implements ValidationErrorsEvent {
            public final Thunk<Set<MemberInfoUiState.MemberInfoValidationError>> validationErrors;

            public PostcodeErrors(Thunk validationErrors) {

                this.validationErrors = validationErrors;
            }

            @Override
            public String toString() {
                return "Postcode(validationErrors=" + validationErrors + ")";
            }

            @Override
            public int hashCode() {
                return this.validationErrors.hashCode();
            }

            @Override
            public boolean equals(Object other) {
                if (this != other) {
                    if (other instanceof MemberInfoValidationEvent.ValidationErrorsEvent.PostcodeErrors) {
                        MemberInfoValidationEvent.ValidationErrorsEvent.PostcodeErrors errors = (MemberInfoValidationEvent.ValidationErrorsEvent.PostcodeErrors) other;
                        if (Checks.areEqual(this.validationErrors, errors.validationErrors)) {
                            return true;
                        }
                    }

                    return false;
                } else {
                    return true;
                }
            }
        }

        /**
         * Prefecture errors. This class only passes its Thunk to Checks.areEqual and to the
         * Thunk's own hashCode.
         */
        public static final class PrefectureErrors implements ValidationErrorsEvent {
            public final Thunk<Set<MemberInfoUiState.MemberInfoValidationError>> validationErrors;

            public PrefectureErrors(Thunk validationErrors) {

                this.validationErrors = validationErrors;
            }

            @Override
            public String toString() {
                return "Prefecture(validationErrors=" + validationErrors + ")";
            }

            @Override
            public int hashCode() {
                return this.validationErrors.hashCode();
            }

            @Override
            public boolean equals(Object other) {
                if (this != other) {
                    if (other instanceof MemberInfoValidationEvent.ValidationErrorsEvent.PrefectureErrors) {
                        MemberInfoValidationEvent.ValidationErrorsEvent.PrefectureErrors errors = (MemberInfoValidationEvent.ValidationErrorsEvent.PrefectureErrors) other;
                        if (Checks.areEqual(this.validationErrors, errors.validationErrors)) {
                            return true;
                        }
                    }

                    return false;
                } else {
                    return true;
                }
            }
        }

        /**
         * City errors. Same contract: a non-null Thunk that yields a Set of
         * MemberInfoValidationError.
         */
        public static final class CityErrors implements ValidationErrorsEvent {
            public final Thunk<Set<MemberInfoUiState.MemberInfoValidationError>> validationErrors;

            public CityErrors(Thunk validationErrors) {
                this.validationErrors = validationErrors;
            }

            @Override
            public String toString() {
                return "City(validationErrors=" + validationErrors + ")";
            }

            @Override
            public int hashCode() {
                return this.validationErrors.hashCode();
            }

            @Override
            public boolean equals(Object other) {
                if (this != other) {
                    if (other instanceof MemberInfoValidationEvent.ValidationErrorsEvent.CityErrors) {
                        MemberInfoValidationEvent.ValidationErrorsEvent.CityErrors errors = (MemberInfoValidationEvent.ValidationErrorsEvent.CityErrors) other;
                        if (Checks.areEqual(this.validationErrors, errors.validationErrors)) {
                            return true;
                        }
                    }

                    return false;
                } else {
                    return true;
                }
            }
        }

        /**
         * Address field errors. Each field class is separate, so an AddressErrors never equals a
         * CityErrors holding the same Thunk.
         */
        public static final class AddressErrors implements ValidationErrorsEvent {
            public final Thunk<Set<MemberInfoUiState.MemberInfoValidationError>> validationErrors;

            public AddressErrors(Thunk validationErrors) {

                this.validationErrors = validationErrors;
            }

            @Override
            public String toString() {
                return "Address(validationErrors=" + validationErrors + ")";
            }

            @Override
            public int hashCode() {
                return this.validationErrors.hashCode();
            }

            @Override
            public boolean equals(Object other) {
                if (this != other) {
                    if (other instanceof MemberInfoValidationEvent.ValidationErrorsEvent.AddressErrors) {
                        MemberInfoValidationEvent.ValidationErrorsEvent.AddressErrors errors = (MemberInfoValidationEvent.ValidationErrorsEvent.AddressErrors) other;
                        if (Checks.areEqual(this.validationErrors, errors.validationErrors)) {
                            return true;
                        }
                    }

                    return false;
                } else {
                    return true;
                }
            }
        }

        /**
         * Gender errors. As with the other field events, a null Thunk is accepted here but makes
         * hashCode throw.
         */
        public static final class GenderErrors implements ValidationErrorsEvent {
            public final Thunk<Set<MemberInfoUiState.MemberInfoValidationError>> validationErrors;

            public GenderErrors(Thunk validationErrors) {

                this.validationErrors = validationErrors;
            }

            @Override
            public String toString() {
                return "Gender(validationErrors=" + validationErrors + ")";
            }

            @Override
            public int hashCode() {
                return this.validationErrors.hashCode();
            }

            @Override
            public boolean equals(Object other) {
                if (this != other) {
                    if (other instanceof MemberInfoValidationEvent.ValidationErrorsEvent.GenderErrors) {
                        MemberInfoValidationEvent.ValidationErrorsEvent.GenderErrors errors = (MemberInfoValidationEvent.ValidationErrorsEvent.GenderErrors) other;
                        if (Checks.areEqual(this.validationErrors, errors.validationErrors)) {
                            return true;
                        }
                    }

                    return false;
                } else {
                    return true;
                }
            }
        }
    }
}
