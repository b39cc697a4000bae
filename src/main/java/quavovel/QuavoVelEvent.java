/*
 * Events for QuavoVel: a changed birthdate, a dismissal, and a request that carries a pop-info id.
 * The events that carry data compare by value; Dismissed is one shared instance compared by
 * identity.
 */
package quavovel;

import kotlin.jvm.internal.Intrinsics;

import java.time.LocalDate;

public interface QuavoVelEvent {

   public static final class BirthdateChanged implements QuavoVelEvent {
      public final LocalDate birthdate;

      public BirthdateChanged(LocalDate birthdate) {
         this.birthdate = birthdate;
      }

      @Override
      public boolean equals(Object other) {
         if(this == other) {
            return true;
         } else {
            return !(other instanceof QuavoVelEvent.BirthdateChanged)?false:Intrinsics.areEqual(this.birthdate, ((QuavoVelEvent.BirthdateChanged)other).birthdate);
         }
      }

      @Override
      public int hashCode() {
         LocalDate value = this.birthdate;
         // A null birthdate hashes to 0, which stays consistent with equals treating two null
         // birthdates as equal.
         return value == null?0:value.hashCode();
      }

      @Override
      public String toString() {
         // The label reads value= even though the field is named birthdate.
         return "BirthdateChanged(value=" + this.birthdate + ")";
      }
   }

   public static final class Dismissed implements QuavoVelEvent {
      /**
       * There is no equals override, so compare against INSTANCE by identity.
       */
      public static final QuavoVelEvent.Dismissed INSTANCE = new QuavoVelEvent.Dismissed();
   }

   public static final class GetPopInfoId implements QuavoVelEvent {
      public final String popInfoId;

      public GetPopInfoId(String popInfoId) {
         this.popInfoId = popInfoId;
      }

      @Override
      public boolean equals(Object other) {
         if(this == other) {
            return true;
         } else if(!(other instanceof QuavoVelEvent.GetPopInfoId)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.popInfoId, ((QuavoVelEvent.GetPopInfoId)other).popInfoId);
         }
      }

      @Override
      public int hashCode() {
         // popInfoId.hashCode() is called directly, so popInfoId must be non-null when the event
         // is hashed.
         return this.popInfoId.hashCode();
      }

      @Override
      public String toString() {
         return "GetPopInfoId(popInfoId=" + this.popInfoId + ")";
      }
   }
}
