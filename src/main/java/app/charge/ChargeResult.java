/*
 * Models the charge screen's outcome as one of five cases: three field-free singletons for idle,
 * loading and done, a card registration payload, and a failure wrapping an AppError. Callers tell
 * the cases apart with instanceof, and the two payload cases compare by field value, so equal
 * results match.
 */
package app.charge;

import android.net.Uri;

import com.torronor.majica.domain.model.AppError;
import kotlin.jvm.internal.Intrinsics;

/**
 * Sealed-like result type of the charge screen.
 */
public interface ChargeResult {
	public final static class Idle implements ChargeResult {
		/**
		 * The singleton cases share one instance each, so callers can compare them by reference.
		 */
		public static final Idle INSTANCE = new Idle();
	}

	public final static class Loading implements ChargeResult {
		public static final Loading INSTANCE = new Loading();
	}

	public final static class Done implements ChargeResult {
		public static final Done INSTANCE = new Done();
	}

	/**
	 * Payload for card registration state.
	 *
	 * @param isRegistered              Whether a card is registered.
	 * @param needSettingExplanationUrl URL explaining the required setting.
	 */
	public final static class CardRegistered implements ChargeResult {
		public final boolean isRegistered;
		public final Uri needSettingExplanationUrl;

		public CardRegistered(
				final boolean isRegistered,
				final Uri needSettingExplanationUrl
		) {
			super();
			this.isRegistered = isRegistered;
			this.needSettingExplanationUrl = needSettingExplanationUrl;
		}

		@Override
		public boolean equals(final Object other) {
			if (this == other) return true;
			if (!(other instanceof CardRegistered)) return false;
			CardRegistered cast = (CardRegistered) other;
			// The flag is compared first as a plain primitive test, and the URI comparison is
			// null-safe, so two null URIs count as equal.
			if (isRegistered != cast.isRegistered) return false;
			if (!Intrinsics.areEqual(needSettingExplanationUrl, cast.needSettingExplanationUrl)) return false;
			return true;
		}

		@Override
		public int hashCode() {
			// The flag gives 1 or 0, and the URI is folded in with multiplier 31: true with a URI
			// hashing to 5 gives 1*31+5 = 36.
			int result = isRegistered ? 1 : 0;
			result = result * 31 + needSettingExplanationUrl.hashCode();
			return result;
		}

		@Override
		public String toString() {
			return "CardRegistered(isRegistered=" + isRegistered + ", needSettingExplanationUrl=" + needSettingExplanationUrl + ")";
		}
	}

	/**
	 * Indicates the operation has failed.
	 *
	 * @param error Error details encapsulated as {@link AppError}.
	 */
	public final static class Failure implements ChargeResult {
		public final AppError error;

		public Failure(final AppError error) {
			super();
			this.error = error;
		}

		@Override
		public boolean equals(final Object other) {
			// There is no identity shortcut here; the instanceof test also makes a null argument
			// return false, and the errors compare null-safely.
			if (!(other instanceof Failure)) return false;
			if (!Intrinsics.areEqual(error, ((Failure) other).error)) return false;
			return true;
		}

		@Override
		public int hashCode() {
			return error.hashCode();
		}

		@Override
		public String toString() {
			return "Failure(error=" + error + ")";
		}
	}
}
