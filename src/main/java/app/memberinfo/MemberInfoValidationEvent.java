/*
 * Validation events for the member-info form. InvalidPostalCodeEvent carries one fixed error,
 * while each ValidationErrorsEvent class wraps a Function0 that computes its field's error Set
 * only when errors() is called. AppErrorFailure, AppErrorResult and NoOpEvent implement the same
 * interface in their own files. Every class here gives value-style toString, hashCode and equals
 * over its single field, so equality follows the error or the function object, never a computed
 * Set.
 */
package app.memberinfo;

import com.torronor.majica.features.home.tabmypage.memberinfo.MemberInfoUiState;

import java.util.Set;

import kotlin.jvm.functions.Function0;
import app.charge.Checks;

public interface MemberInfoValidationEvent {
    /**
     * Unlike the field classes below, its payload is a single error fixed at construction rather
     * than something computed later.
     */
    public static final class InvalidPostalCodeEvent implements MemberInfoValidationEvent {
        public final MemberInfoUiState.MemberInfoValidationError error;

        public InvalidPostalCodeEvent(MemberInfoUiState.MemberInfoValidationError error) {
            // No null check is made here, but hashCode below calls error.hashCode, so callers must
            // pass a non-null error.
            this.error = error;
        }

        @Override
        public String toString() {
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
                    // Errors are compared by reference, so two events match only when they hold
                    // the very same error object. A null argument fails instanceof and gives
                    // false.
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
     * One event type per form field, each carrying a Function0 of that field's error set. A handler
     * can tell the field from the class alone.
     */
    public interface ValidationErrorsEvent extends MemberInfoValidationEvent {
        /** The field's current validation errors, read when called. */
        Set<MemberInfoUiState.MemberInfoValidationError> errors();


        /**
         * First-name kanji errors, as a Function0 that yields the field's Set of
         * MemberInfoValidationError.
         */
        public static final class FirstNameKanjiErrors implements ValidationErrorsEvent {
            /**
             * Stored as given. The constructor never invokes it, so the errors it produces appear
             * only when errors() runs.
             */
            public final Function0<Set<MemberInfoUiState.MemberInfoValidationError>> validationErrors;

            @Override
            public Set<MemberInfoUiState.MemberInfoValidationError> errors() {
                // Runs the function afresh on every call with no caching. The Set reflects
                // whatever state the function reads at that moment, and any exception the function
                // throws reaches the caller.
                return this.validationErrors.invoke();
            }

            public FirstNameKanjiErrors(Function0<Set<MemberInfoUiState.MemberInfoValidationError>> validationErrors) {
                this.validationErrors = validationErrors;
            }

            @Override
            public String toString() {
                // Prints the Function0's own string form; invoke is not called, so no errors are
                // computed for logging.
                return "FirstNameKanji(validationErrors=" + validationErrors + ")";
            }

            @Override
            public int hashCode() {
                // Hashes the Function0 object itself, so a null function throws here.
                return this.validationErrors.hashCode();
            }

            @Override
            public boolean equals(Object other) {
                if (this != other) {
                    if (other instanceof MemberInfoValidationEvent.ValidationErrorsEvent.FirstNameKanjiErrors) {
                        MemberInfoValidationEvent.ValidationErrorsEvent.FirstNameKanjiErrors errors = (MemberInfoValidationEvent.ValidationErrorsEvent.FirstNameKanjiErrors) other;
                        // Equal only to another FirstNameKanjiErrors whose Function0 Checks.areEqual
                        // accepts. A different field class holding the same function never matches.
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
         * Last-name kanji errors. Same rules as FirstNameKanjiErrors: the function must be non-null
         * and must yield a Set of MemberInfoValidationError.
         */
        public static final class LastNameKanjiErrors implements ValidationErrorsEvent {
            /**
             * Public and final: a handler may call invoke on it directly and gets what errors()
             * would return.
             */
            public final Function0<Set<MemberInfoUiState.MemberInfoValidationError>> validationErrors;

            @Override
            public Set<MemberInfoUiState.MemberInfoValidationError> errors() {
                // Each call re-evaluates the function, so two calls made while handling one event
                // can differ if the form state changes between them.
                return this.validationErrors.invoke();
            }

            public LastNameKanjiErrors(Function0<Set<MemberInfoUiState.MemberInfoValidationError>> validationErrors) {

                // No Intrinsics null check is made here, unlike AppErrorFailure's constructor.
                this.validationErrors = validationErrors;
            }

            @Override
            public String toString() {
                // The LastNameKanji label identifies the field in log output without running the
                // function.
                return "LastNameKanji(validationErrors=" + validationErrors + ")";
            }

            @Override
            public int hashCode() {
                // The hash follows the function object, in step with equals, which also compares
                // functions. The Sets they produce play no part.
                return this.validationErrors.hashCode();
            }

            @Override
            public boolean equals(Object other) {
                if (this != other) {
                    if (other instanceof MemberInfoValidationEvent.ValidationErrorsEvent.LastNameKanjiErrors) {
                        MemberInfoValidationEvent.ValidationErrorsEvent.LastNameKanjiErrors errors = (MemberInfoValidationEvent.ValidationErrorsEvent.LastNameKanjiErrors) other;
                        // Equality is taken from the Function0 objects as given.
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
         * First-name katakana errors. The function is stored unchecked and must be non-null, since
         * hashCode dereferences it.
         */
        public static final class FirstNameKatakanaErrors implements ValidationErrorsEvent {
            /**
             * Set once at construction and never replaced, so the same function is consulted for
             * the whole life of the event.
             */
            public final Function0<Set<MemberInfoUiState.MemberInfoValidationError>> validationErrors;

            @Override
            public Set<MemberInfoUiState.MemberInfoValidationError> errors() {
                // Evaluated lazily: an event built earlier reports the errors current when this is
                // read, not those current when the event was created.
                return this.validationErrors.invoke();
            }

            public FirstNameKatakanaErrors(Function0<Set<MemberInfoUiState.MemberInfoValidationError>> validationErrors) {

                this.validationErrors = validationErrors;
            }

            @Override
            public String toString() {
                // Concatenation uses the Function0's toString; this method never calls invoke.
                return "FirstNameKatakana(validationErrors=" + validationErrors + ")";
            }

            @Override
            public int hashCode() {
                // Two events wrapping distinct but equivalent lambdas hash from the lambdas
                // themselves, so they can hash differently even when both yield the same Set.
                return this.validationErrors.hashCode();
            }

            @Override
            public boolean equals(Object other) {
                if (this != other) {
                    if (other instanceof MemberInfoValidationEvent.ValidationErrorsEvent.FirstNameKatakanaErrors) {
                        MemberInfoValidationEvent.ValidationErrorsEvent.FirstNameKatakanaErrors errors = (MemberInfoValidationEvent.ValidationErrorsEvent.FirstNameKatakanaErrors) other;
                        // Reached only after the class test, so a LastNameKatakanaErrors wrapping
                        // this same function never gets this far.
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
         * Function0.
         */
        public static final class LastNameKatakanaErrors implements ValidationErrorsEvent {
            /**
             * The only state of the event; both equality and the computed errors come from it.
             */
            public final Function0<Set<MemberInfoUiState.MemberInfoValidationError>> validationErrors;

            @Override
            public Set<MemberInfoUiState.MemberInfoValidationError> errors() {
                // Delegates straight to invoke. The returned Set is whatever the function yields,
                // unchanged and uncopied by this class.
                return this.validationErrors.invoke();
            }

            public LastNameKatakanaErrors(Function0<Set<MemberInfoUiState.MemberInfoValidationError>> validationErrors) {

                // Accepts any function, including one that shares another field's function; the
                // class alone keeps the events distinct.
                this.validationErrors = validationErrors;
            }

            @Override
            public String toString() {
                // The LastNameKatakana label names the field; the function's own string form
                // follows it.
                return "LastNameKatakana(validationErrors=" + validationErrors + ")";
            }

            @Override
            public int hashCode() {
                // Agrees with equals: events treated as equal wrap equal functions, so they share
                // this hash.
                return this.validationErrors.hashCode();
            }

            @Override
            public boolean equals(Object other) {
                if (this != other) {
                    if (other instanceof MemberInfoValidationEvent.ValidationErrorsEvent.LastNameKatakanaErrors) {
                        MemberInfoValidationEvent.ValidationErrorsEvent.LastNameKatakanaErrors errors = (MemberInfoValidationEvent.ValidationErrorsEvent.LastNameKatakanaErrors) other;
                        // Two events whose functions return equal Sets but are separate objects
                        // are compared only through Checks.areEqual on the functions, never on
                        // their results.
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
         * instead of a Function0.
         */
        public static final class PostcodeErrors implements ValidationErrorsEvent {
            /**
             * The postcode errors are computed by this function on request, while
             * InvalidPostalCodeEvent already holds its one error.
             */
            public final Function0<Set<MemberInfoUiState.MemberInfoValidationError>> validationErrors;

            @Override
            public Set<MemberInfoUiState.MemberInfoValidationError> errors() {
                // Re-runs the function on each call. Callers that need one stable view should keep
                // the returned Set rather than calling again.
                return this.validationErrors.invoke();
            }

            public PostcodeErrors(Function0<Set<MemberInfoUiState.MemberInfoValidationError>> validationErrors) {

                // Stored without a check or a copy of state; the event holds only a reference to
                // the function.
                this.validationErrors = validationErrors;
            }

            @Override
            public String toString() {
                // The text shows the Postcode label and the function object, never the current
                // errors.
                return "Postcode(validationErrors=" + validationErrors + ")";
            }

            @Override
            public int hashCode() {
                // Hashing the function keeps this event usable as a map key or set member as long
                // as its equals agrees.
                return this.validationErrors.hashCode();
            }

            @Override
            public boolean equals(Object other) {
                if (this != other) {
                    if (other instanceof MemberInfoValidationEvent.ValidationErrorsEvent.PostcodeErrors) {
                        MemberInfoValidationEvent.ValidationErrorsEvent.PostcodeErrors errors = (MemberInfoValidationEvent.ValidationErrorsEvent.PostcodeErrors) other;
                        // Equality depends only on the two functions as judged by Checks.areEqual;
                        // the error Sets are not consulted.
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
         * Prefecture errors. This class only passes its Function0 to Checks.areEqual and to the
         * Function0's own hashCode.
         */
        public static final class PrefectureErrors implements ValidationErrorsEvent {
            /**
             * Final, so the function an event was built with stays fixed, even though the errors
             * it returns may change between reads.
             */
            public final Function0<Set<MemberInfoUiState.MemberInfoValidationError>> validationErrors;

            @Override
            public Set<MemberInfoUiState.MemberInfoValidationError> errors() {
                // The Set is produced here, at call time, by invoking the stored function once per
                // call.
                return this.validationErrors.invoke();
            }

            public PrefectureErrors(Function0<Set<MemberInfoUiState.MemberInfoValidationError>> validationErrors) {

                // Construction does no work beyond storing the function, so building the event
                // cannot fail on validation.
                this.validationErrors = validationErrors;
            }

            @Override
            public String toString() {
                // Output reads "Prefecture(validationErrors=" followed by the function's string
                // form and ")".
                return "Prefecture(validationErrors=" + validationErrors + ")";
            }

            @Override
            public int hashCode() {
                // The result comes from the function object, so it does not change when the errors
                // it would produce change.
                return this.validationErrors.hashCode();
            }

            @Override
            public boolean equals(Object other) {
                if (this != other) {
                    if (other instanceof MemberInfoValidationEvent.ValidationErrorsEvent.PrefectureErrors) {
                        MemberInfoValidationEvent.ValidationErrorsEvent.PrefectureErrors errors = (MemberInfoValidationEvent.ValidationErrorsEvent.PrefectureErrors) other;
                        // Only another PrefectureErrors reaches this check; null and other field
                        // classes already returned false.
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
         * City errors. Same contract: a non-null Function0 that yields a Set of
         * MemberInfoValidationError.
         */
        public static final class CityErrors implements ValidationErrorsEvent {
            /**
             * The city field's error source, evaluated only through errors() or a direct invoke.
             */
            public final Function0<Set<MemberInfoUiState.MemberInfoValidationError>> validationErrors;

            @Override
            public Set<MemberInfoUiState.MemberInfoValidationError> errors() {
                // Each call yields a fresh evaluation, so errors that are fixed in the form stop
                // appearing on the next read.
                return this.validationErrors.invoke();
            }

            public CityErrors(Function0<Set<MemberInfoUiState.MemberInfoValidationError>> validationErrors) {
                // The function is kept as passed; the constructor does not call it or validate it.
                this.validationErrors = validationErrors;
            }

            @Override
            public String toString() {
                // The City label ties the log line to this field without evaluating errors.
                return "City(validationErrors=" + validationErrors + ")";
            }

            @Override
            public int hashCode() {
                // Matches the equals rule below, which also looks only at the function.
                return this.validationErrors.hashCode();
            }

            @Override
            public boolean equals(Object other) {
                if (this != other) {
                    if (other instanceof MemberInfoValidationEvent.ValidationErrorsEvent.CityErrors) {
                        MemberInfoValidationEvent.ValidationErrorsEvent.CityErrors errors = (MemberInfoValidationEvent.ValidationErrorsEvent.CityErrors) other;
                        // Equality is decided by Checks.areEqual on the two functions alone.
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
         * CityErrors holding the same Function0.
         */
        public static final class AddressErrors implements ValidationErrorsEvent {
            /**
             * Holds the only state of the event: the function that yields the address field's
             * errors.
             */
            public final Function0<Set<MemberInfoUiState.MemberInfoValidationError>> validationErrors;

            @Override
            public Set<MemberInfoUiState.MemberInfoValidationError> errors() {
                // No caching: each call invokes the function again and returns its current Set.
                return this.validationErrors.invoke();
            }

            public AddressErrors(Function0<Set<MemberInfoUiState.MemberInfoValidationError>> validationErrors) {

                // The event is built around this function, and only the constructor sets it.
                this.validationErrors = validationErrors;
            }

            @Override
            public String toString() {
                // The label names the Address field; the errors themselves are not printed.
                return "Address(validationErrors=" + validationErrors + ")";
            }

            @Override
            public int hashCode() {
                // The hash comes from the function, not from the Set it returns, so it stays fixed
                // for the event's life.
                return this.validationErrors.hashCode();
            }

            @Override
            public boolean equals(Object other) {
                if (this != other) {
                    if (other instanceof MemberInfoValidationEvent.ValidationErrorsEvent.AddressErrors) {
                        MemberInfoValidationEvent.ValidationErrorsEvent.AddressErrors errors = (MemberInfoValidationEvent.ValidationErrorsEvent.AddressErrors) other;
                        // Compares only the functions, and only between two AddressErrors, through
                        // Checks.areEqual.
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
         * Gender errors. As with the other field events, a null Function0 is accepted here but makes
         * hashCode throw.
         */
        public static final class GenderErrors implements ValidationErrorsEvent {
            /**
             * Supplies the gender field's errors lazily through invoke.
             */
            public final Function0<Set<MemberInfoUiState.MemberInfoValidationError>> validationErrors;

            @Override
            public Set<MemberInfoUiState.MemberInfoValidationError> errors() {
                // The Set is computed on demand at each call, so it can differ from any Set read
                // earlier.
                return this.validationErrors.invoke();
            }

            public GenderErrors(Function0<Set<MemberInfoUiState.MemberInfoValidationError>> validationErrors) {

                // Stores the function reference directly, without a null check.
                this.validationErrors = validationErrors;
            }

            @Override
            public String toString() {
                // The Gender label identifies the field in logs alongside the function's string
                // form.
                return "Gender(validationErrors=" + validationErrors + ")";
            }

            @Override
            public int hashCode() {
                // Derived from the function object, in step with equals below.
                return this.validationErrors.hashCode();
            }

            @Override
            public boolean equals(Object other) {
                if (this != other) {
                    if (other instanceof MemberInfoValidationEvent.ValidationErrorsEvent.GenderErrors) {
                        MemberInfoValidationEvent.ValidationErrorsEvent.GenderErrors errors = (MemberInfoValidationEvent.ValidationErrorsEvent.GenderErrors) other;
                        // True only for another GenderErrors whose function Checks.areEqual
                        // accepts; the Sets produced play no part.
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
