/*
 * Defines the events a member-info screen sends to its view model's onEvent, as final classes
 * nested in one interface. They cover focus events that carry a force flag, input events that
 * carry field text and an isDeferred flag, a birth-date and a gender selection, an auth-token
 * request, and the Confirm and Cancel singletons. Only the focus events and GetUserAuthInfo
 * override equals and hashCode; every other event compares by identity. The focus listeners in
 * this package build their focus events with force true, and the text watcher builds TextChanged
 * through its four-argument constructor.
 */
package app.memberinfo;

import com.torronor.majica.domain2.model.Gender;

import java.time.LocalDate;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import app.util.MiscHelpers;

public interface MemberInfoEvent {
   /**
    * Sent by the address focus listener for any kind other than 0; equality looks only at force.
    */
   public static final class AddressFocusChanged implements MemberInfoEvent {
      public final boolean force;

      @Override
      public boolean equals(Object o) {
         return this == o || o instanceof AddressFocusChanged && this.force == ((AddressFocusChanged)o).force;
      }

      @Override
      public String toString() {
         return MiscHelpers.concatStringBoolean("AddressFocusChanged(force=", this.force, ")");
      }

      public AddressFocusChanged(boolean force) {
         this.force = force;
      }

      @Override
      public int hashCode() {
         // Maps force to 1 when true and 0 when false; the second step leaves both values
         // unchanged, so equal events always share a hash.
         int hash = this.force ? 1 : 0;
         return hash != 0 ? 1 : hash;
      }
   }

   /**
    * Carries the picked date with isDeferred always false; with no equals override, two events for
    * the same date are still unequal.
    */
   public static final class BirthDateSelected implements MemberInfoEvent {
      public final LocalDate birthDate;
      public final boolean isDeferred;

      public BirthDateSelected(LocalDate birthDate) {
         this.birthDate = birthDate;
         this.isDeferred = false;
      }
   }

   /**
    * Sent by the address focus listener for kind 0, after its municipality layout check.
    */
   public static final class CityFocusChanged implements MemberInfoEvent {
      public final boolean force;

      @Override
      public boolean equals(Object o) {
         return this == o || o instanceof CityFocusChanged && this.force == ((CityFocusChanged)o).force;
      }

      @Override
      public String toString() {
         return MiscHelpers.concatStringBoolean("CityFocusChanged(force=", this.force, ")");
      }

      public CityFocusChanged(boolean force) {
         this.force = force;
      }

      @Override
      public int hashCode() {
         int hash = this.force ? 1 : 0;
         return hash != 0 ? 1 : hash;
      }
   }

   /**
    * Stateless singleton whose equality is identity, so comparisons only hold against INSTANCE,
    * not against a freshly built object.
    */
   public static final class Confirm implements MemberInfoEvent {
      public static final MemberInfoEvent.Confirm INSTANCE = new MemberInfoEvent.Confirm();
   }

   /**
    * Only a no-argument constructor exists, so force is always false; every instance equals every
    * other and hashes to 0.
    */
   public static final class DateFocusChanged implements MemberInfoEvent {
      public final boolean force;

      public DateFocusChanged() {
         this.force = false;
      }

      @Override
      public boolean equals(Object o) {
         return this == o || o instanceof DateFocusChanged && this.force == ((DateFocusChanged)o).force;
      }

      @Override
      public String toString() {
         return MiscHelpers.concatStringBoolean("DateFocusChanged(force=", this.force, ")");
      }

      @Override
      public int hashCode() {
         int hash = this.force ? 1 : 0;
         return hash != 0 ? 1 : hash;
      }
   }

   /**
    * Carries first-name kanji text, and neither constructor checks it for null. The one-argument
    * form sets isDeferred false; the four-argument form sets it true whatever its isDeferred and
    * defaultsMask arguments hold.
    */
   public static final class FirstNameKanjiInput implements MemberInfoEvent {
      public final String text;
      public final boolean isDeferred;

      // Default-argument form: the deferred flag always takes its default.
      public FirstNameKanjiInput(String text, boolean isDeferred, int defaultsMask, DefaultConstructorMarker marker) {
         this.text = text;
         this.isDeferred = true;
      }

      public FirstNameKanjiInput(String text) {
         this.text = text;
         this.isDeferred = false;
      }
   }

   /**
    * Sent by the focus validation listener for any kind outside 0 to 3.
    */
   public static final class FirstNameKanjiFocusChanged implements MemberInfoEvent {
      public final boolean force;

      @Override
      public boolean equals(Object o) {
         return this == o || o instanceof FirstNameKanjiFocusChanged && this.force == ((FirstNameKanjiFocusChanged)o).force;
      }

      @Override
      public String toString() {
         return MiscHelpers.concatStringBoolean("FirstNameKanjiFocusChanged(force=", this.force, ")");
      }

      public FirstNameKanjiFocusChanged(boolean force) {
         this.force = force;
      }

      @Override
      public int hashCode() {
         int hash = this.force ? 1 : 0;
         return hash != 0 ? 1 : hash;
      }
   }

   /**
    * Follows the same constructor rule as the kanji events: four arguments give isDeferred true,
    * one argument gives false, and null text passes through both.
    */
   public static final class FirstNameKatakanaInput implements MemberInfoEvent {
      public final String text;
      public final boolean isDeferred;

      public FirstNameKatakanaInput(String text, boolean isDeferred, int defaultsMask, DefaultConstructorMarker marker) {
         this.text = text;
         this.isDeferred = true;
      }

      public FirstNameKatakanaInput(String text) {
         this.text = text;
         this.isDeferred = false;
      }
   }

   /**
    * Sent by the focus validation listener for kind 2.
    */
   public static final class FirstNameKatakanaFocusChanged implements MemberInfoEvent {
      public final boolean force;

      @Override
      public boolean equals(Object o) {
         return this == o || o instanceof FirstNameKatakanaFocusChanged && this.force == ((FirstNameKatakanaFocusChanged)o).force;
      }

      @Override
      public String toString() {
         return MiscHelpers.concatStringBoolean("FirstNameKatakanaFocusChanged(force=", this.force, ")");
      }

      public FirstNameKatakanaFocusChanged(boolean force) {
         this.force = force;
      }

      @Override
      public int hashCode() {
         int hash = this.force ? 1 : 0;
         return hash != 0 ? 1 : hash;
      }
   }

   /**
    * Same force-only equality and 0-or-1 hash as the other focus events.
    */
   public static final class GenderFocusChanged implements MemberInfoEvent {
      public final boolean force;

      @Override
      public boolean equals(Object o) {
         return this == o || o instanceof GenderFocusChanged && this.force == ((GenderFocusChanged)o).force;
      }

      @Override
      public String toString() {
         return MiscHelpers.concatStringBoolean("GenderFocusChanged(force=", this.force, ")");
      }

      public GenderFocusChanged(boolean force) {
         this.force = force;
      }

      @Override
      public int hashCode() {
         int hash = this.force ? 1 : 0;
         return hash != 0 ? 1 : hash;
      }
   }

   /**
    * Carries the chosen Gender with isDeferred always true, the opposite of BirthDateSelected.
    */
   public static final class GenderSelected implements MemberInfoEvent {
      public final Gender gender;
      public final boolean isDeferred;

      public GenderSelected(Gender gender) {
         this.gender = gender;
         this.isDeferred = true;
      }
   }

   /**
    * Carries an auth token. equals compares tokens through Intrinsics.areEqual and hashCode is the
    * token's own hash, so equal tokens give equal hashes.
    */
   public static final class GetUserAuthInfo implements MemberInfoEvent {
      public final String authToken;

      @Override
      public String toString() {
         return "GetUserAuthInfo(authToken=" + this.authToken + ")";
      }

      public GetUserAuthInfo(String authToken) {
         this.authToken = authToken;
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            boolean result = true;
            return result;
         } else if (!(other instanceof GetUserAuthInfo)) {
            boolean result = false;
            return result;
         } else {
            GetUserAuthInfo that = (GetUserAuthInfo)other;
            if (!Intrinsics.areEqual(this.authToken, that.authToken)) {
               boolean result = false;
               return result;
            } else {
               return true;
            }
         }
      }

      @Override
      public int hashCode() {
         return this.authToken.hashCode();
      }
   }

   /**
    * Last-name kanji text. The four-argument form yields isDeferred true and the one-argument form
    * false, with no null check in either.
    */
   public static final class LastNameKanjiInput implements MemberInfoEvent {
      public final String text;
      public final boolean isDeferred;

      public LastNameKanjiInput(String text, boolean isDeferred, int defaultsMask, DefaultConstructorMarker marker) {
         this.text = text;
         this.isDeferred = true;
      }

      public LastNameKanjiInput(String text) {
         this.text = text;
         this.isDeferred = false;
      }
   }

   /**
    * Sent by the focus validation listener for kind 3.
    */
   public static final class LastNameKanjiFocusChanged implements MemberInfoEvent {
      public final boolean force;

      @Override
      public boolean equals(Object o) {
         return this == o || o instanceof LastNameKanjiFocusChanged && this.force == ((LastNameKanjiFocusChanged)o).force;
      }

      @Override
      public String toString() {
         return MiscHelpers.concatStringBoolean("LastNameKanjiFocusChanged(force=", this.force, ")");
      }

      public LastNameKanjiFocusChanged(boolean force) {
         this.force = force;
      }

      @Override
      public int hashCode() {
         int hash = this.force ? 1 : 0;
         return hash != 0 ? 1 : hash;
      }
   }

   /**
    * Last-name katakana text under the same rule: the constructor chosen fixes isDeferred, and
    * null text is accepted.
    */
   public static final class LastNameKatakanaInput implements MemberInfoEvent {
      public final String text;
      public final boolean isDeferred;

      public LastNameKatakanaInput(String text, boolean isDeferred, int defaultsMask, DefaultConstructorMarker marker) {
         this.text = text;
         this.isDeferred = true;
      }

      public LastNameKatakanaInput(String text) {
         this.text = text;
         this.isDeferred = false;
      }
   }

   /**
    * Sent by the focus validation listener for kind 1.
    */
   public static final class LastNameKatakanaFocusChanged implements MemberInfoEvent {
      public final boolean force;

      @Override
      public boolean equals(Object o) {
         return this == o || o instanceof LastNameKatakanaFocusChanged && this.force == ((LastNameKatakanaFocusChanged)o).force;
      }

      @Override
      public String toString() {
         return MiscHelpers.concatStringBoolean("LastNameKatakanaFocusChanged(force=", this.force, ")");
      }

      public LastNameKatakanaFocusChanged(boolean force) {
         this.force = force;
      }

      @Override
      public int hashCode() {
         int hash = this.force ? 1 : 0;
         return hash != 0 ? 1 : hash;
      }
   }

   /**
    * Singleton like Confirm; equality is identity, so compare against INSTANCE.
    */
   public static final class Cancel implements MemberInfoEvent {
      public static final MemberInfoEvent.Cancel INSTANCE = new MemberInfoEvent.Cancel();
   }

   /**
    * Only the four-argument form rejects null text, naming the parameter value; the one-argument
    * form accepts null.
    */
   public static final class MunicipalityInput implements MemberInfoEvent {
      public final String text;
      public final boolean isDeferred;

      public MunicipalityInput(String text, boolean isDeferred, int defaultsMask, DefaultConstructorMarker marker) {
         Intrinsics.checkNotNullParameter(text, "value");
         this.text = text;
         this.isDeferred = true;
      }

      public MunicipalityInput(String text) {
         this.text = text;
         this.isDeferred = false;
      }
   }

   /**
    * Sent by the focus validation listener for kind 0.
    */
   public static final class PostCodeFocusChanged implements MemberInfoEvent {
      public final boolean force;

      @Override
      public boolean equals(Object o) {
         return this == o || o instanceof PostCodeFocusChanged && this.force == ((PostCodeFocusChanged)o).force;
      }

      @Override
      public String toString() {
         return MiscHelpers.concatStringBoolean("PostCodeFocusChanged(force=", this.force, ")");
      }

      public PostCodeFocusChanged(boolean force) {
         this.force = force;
      }

      @Override
      public int hashCode() {
         int hash = this.force ? 1 : 0;
         return hash != 0 ? 1 : hash;
      }
   }

   /**
    * Here the null check sits on the one-argument form instead, so four-argument construction
    * accepts null text and sets isDeferred true.
    */
   public static final class PostCodeInput implements MemberInfoEvent {
      public final String text;
      public final boolean isDeferred;

      public PostCodeInput(String text, boolean isDeferred, int defaultsMask, DefaultConstructorMarker marker) {
         this.text = text;
         this.isDeferred = true;
      }

      public PostCodeInput(String text) {
         Intrinsics.checkNotNullParameter(text, "value");
         this.text = text;
         this.isDeferred = false;
      }
   }

   /**
    * Same shape as the other focus events: equal exactly when force matches.
    */
   public static final class PrefectureFocusChanged implements MemberInfoEvent {
      public final boolean force;

      @Override
      public boolean equals(Object o) {
         return this == o || o instanceof PrefectureFocusChanged && this.force == ((PrefectureFocusChanged)o).force;
      }

      @Override
      public String toString() {
         return MiscHelpers.concatStringBoolean("PrefectureFocusChanged(force=", this.force, ")");
      }

      public PrefectureFocusChanged(boolean force) {
         this.force = force;
      }

      @Override
      public int hashCode() {
         int hash = this.force ? 1 : 0;
         return hash != 0 ? 1 : hash;
      }
   }

   /**
    * No null check in either constructor; isDeferred follows the constructor used, never an
    * argument.
    */
   public static final class PrefectureInput implements MemberInfoEvent {
      public final String text;
      public final boolean isDeferred;

      public PrefectureInput(String text, boolean isDeferred, int defaultsMask, DefaultConstructorMarker marker) {
         this.text = text;
         this.isDeferred = true;
      }

      public PrefectureInput(String text) {
         this.text = text;
         this.isDeferred = false;
      }
   }

   /**
    * The text watcher builds this as TextChanged(text, false, 2, null); that form drops the false
    * and the mask, so the event arrives with isDeferred true.
    */
   public static final class TextChanged implements MemberInfoEvent {
      public final String text;
      public final boolean isDeferred;

      public TextChanged(String text, boolean isDeferred, int defaultsMask, DefaultConstructorMarker marker) {
         this.text = text;
         this.isDeferred = true;
      }

      public TextChanged(String text) {
         this.text = text;
         this.isDeferred = false;
      }
   }

   /**
    * Text of the last name katakana field. The watcher's form (with the defaults mask) is the user's own edit and
    * is deferred; the plain form fills the field from stored data.
    */
   public static final class AddressInput implements MemberInfoEvent {
      public final String text;
      public final boolean isDeferred;

      /**
       * Throws on null text, naming the parameter value, then sets isDeferred true regardless of
       * the isDeferred and defaultsMask arguments.
       */
      public AddressInput(String text, boolean isDeferred, int defaultsMask, DefaultConstructorMarker marker) {
         Intrinsics.checkNotNullParameter(text, "value");
         this.text = text;
         this.isDeferred = true;
      }

      /**
       * No null check here, and isDeferred is false.
       */
      public AddressInput(String text) {
         this.text = text;
         this.isDeferred = false;
      }
   }

   /**
    * Text of the first name katakana field. The watcher's form (with the defaults mask) is the user's own edit and
    * is deferred; the plain form fills the field from stored data.
    */
   public static final class CityInput implements MemberInfoEvent {
      public final String text;
      public final boolean isDeferred;

      /**
       * Same as the other checked forms: null text throws, and isDeferred is forced to true.
       */
      public CityInput(String text, boolean isDeferred, int defaultsMask, DefaultConstructorMarker marker) {
         Intrinsics.checkNotNullParameter(text, "value");
         this.text = text;
         this.isDeferred = true;
      }

      public CityInput(String text) {
         this.text = text;
         this.isDeferred = false;
      }
   }

   /**
    * Text of the prefecture field. The watcher's form (with the defaults mask) is the user's own edit and
    * is deferred; the plain form fills the field from stored data.
    */
   public static final class FirstNameInput implements MemberInfoEvent {
      public final String text;
      public final boolean isDeferred;

      /**
       * Null text is rejected; the passed isDeferred and mask are never read.
       */
      public FirstNameInput(String text, boolean isDeferred, int defaultsMask, DefaultConstructorMarker marker) {
         Intrinsics.checkNotNullParameter(text, "value");
         this.text = text;
         this.isDeferred = true;
      }

      public FirstNameInput(String text) {
         this.text = text;
         this.isDeferred = false;
      }
   }

   /**
    * Text of the municipality field. The watcher's form (with the defaults mask) is the user's own edit and
    * is deferred; the plain form fills the field from stored data.
    */
   public static final class LastNameInput implements MemberInfoEvent {
      public final String text;
      public final boolean isDeferred;

      /**
       * Rejects null text and always marks the event deferred.
       */
      public LastNameInput(String text, boolean isDeferred, int defaultsMask, DefaultConstructorMarker marker) {
         Intrinsics.checkNotNullParameter(text, "value");
         this.text = text;
         this.isDeferred = true;
      }

      public LastNameInput(String text) {
         this.text = text;
         this.isDeferred = false;
      }
   }

   /**
    * Text of the postal code field. The watcher's form (with the defaults mask) is the user's own edit and
    * is deferred; the plain form fills the field from stored data.
    */
   public static final class RoomNumberInput implements MemberInfoEvent {
      public final String text;
      public final boolean isDeferred;

      /**
       * Rejects null text; isDeferred becomes true whatever was passed, while the one-argument
       * form below sets false without checking.
       */
      public RoomNumberInput(String text, boolean isDeferred, int defaultsMask, DefaultConstructorMarker marker) {
         Intrinsics.checkNotNullParameter(text, "value");
         this.text = text;
         this.isDeferred = true;
      }

      public RoomNumberInput(String text) {
         this.text = text;
         this.isDeferred = false;
      }
   }
}
