package app.birthdate;

/**
 * One-shot results of the birth-date check: BirthdateInvalid, BirthdateFailure or BirthdateSuccess.
 */
public interface BirthdateState {
}
