package app.ui.password;

import java.util.Objects;

/**
 * Events sent from the password screen to its ViewModel. Each nested event is an immutable value
 * class whose equals and hashCode cover its single field, so two events with equal content compare
 * equal. ClearEvent and SimpleEvent also implement this interface as singletons.
 */
public interface PasswordEvent {

	public static final class PasswordChangedEvent implements app.ui.password.PasswordEvent {
		/**
		 * PasswordTextWatcher never passes null here; it maps a null text to "".
		 */
		public final String password;

		public PasswordChangedEvent(String password) {
			this.password = password;
		}

		@Override
		public String toString() {
			return "PasswordChanged(password=" + this.password + ")";
		}

		@Override
		public int hashCode() {
			// A null password would throw here, although equals itself tolerates null through
			// Objects.equals.
			return this.password.hashCode();
		}

		@Override
		public boolean equals(Object o) {
			if (this == o) { return true; }
			if (!(o instanceof app.ui.password.PasswordEvent.PasswordChangedEvent)) { return false; }
			var password = this.password;
			app.ui.password.PasswordEvent.PasswordChangedEvent other = (app.ui.password.PasswordEvent.PasswordChangedEvent) o;
			return Objects.equals(password, other.password);
		}
	}

	public static final class PasswordFocusChangedEvent implements app.ui.password.PasswordEvent {
		public final boolean force;

		public PasswordFocusChangedEvent(boolean force) {
			this.force = force;
		}

		@Override
		public String toString() {
			return "PasswordFocusChanged(force=" + this.force + ")";
		}

		@Override
		public int hashCode() {
			// 1 for true and 0 for false, consistent with equals comparing the single boolean.
			return this.force ? 1 : 0;
		}

		@Override
		public boolean equals(Object o) {
			if (this == o) { return true; }
			if (!(o instanceof app.ui.password.PasswordEvent.PasswordFocusChangedEvent)) { return false; }
			var force = this.force;
			app.ui.password.PasswordEvent.PasswordFocusChangedEvent other = (app.ui.password.PasswordEvent.PasswordFocusChangedEvent) o;
			// Primitive comparison: two events are equal exactly when both force flags match.
			return force == other.force;
		}
	}

	public static final class SubmitEvent implements app.ui.password.PasswordEvent {
		public final boolean isSetupBiometric;

		public SubmitEvent(boolean isSetupBiometric) {
			this.isSetupBiometric = isSetupBiometric;
		}

		@Override
		public String toString() {
			return "Submit(isSetupBiometric=" + this.isSetupBiometric + ")";
		}

		@Override
		public int hashCode() {
			// Same 1/0 scheme as PasswordFocusChangedEvent, so a SubmitEvent(true) and a
			// PasswordFocusChangedEvent(true) share hash 1 but are never equal because of the
			// instanceof check.
			return this.isSetupBiometric ? 1 : 0;
		}

		@Override
		public boolean equals(Object o) {
			if (this == o) { return true; }
			if (!(o instanceof app.ui.password.PasswordEvent.SubmitEvent)) { return false; }
			boolean isSetupBiometric = this.isSetupBiometric;
			app.ui.password.PasswordEvent.SubmitEvent other = (app.ui.password.PasswordEvent.SubmitEvent) o;
			return isSetupBiometric == other.isSetupBiometric;
		}
	}
}
