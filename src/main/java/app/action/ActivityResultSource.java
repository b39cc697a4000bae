/*
 * Describes a component that both publishes and accepts activity results: sendActivityResult takes
 * an ActivityResultEvent, and activityResults exposes a SharedFlow of such events for collectors.
 * ActivityResultEvent is an immutable value holding a request code, a result code and an optional
 * Intent, and it compares field by field.
 */
package app.action;

import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.SharedFlow;

import app.util.MiscHelpers;

public interface ActivityResultSource {
   SharedFlow<ActivityResultEvent> activityResults();

   void sendActivityResult(ActivityResultEvent result);

   public static final class ActivityResultEvent {
      public final int requestCode;
      public final int resultCode;
      public final Intent data;

      public ActivityResultEvent(int requestCode, int resultCode, Intent data) {
         this.requestCode = requestCode;
         this.resultCode = resultCode;
         this.data = data;
      }

      @Override
      public String toString() {
         return "ActivityResultEvent(requestCode=" + this.requestCode + ", resultCode=" + this.resultCode + ", data="
               + this.data + ")";
      }

      @Override
      public int hashCode() {
         // The hash starts from requestCode times 31, mixes in resultCode through MiscHelpers,
         // then adds the Intent's hash, or 0 when data is null.
         int result = Integer.hashCode(this.requestCode) * 31;
         result = MiscHelpers.hashIntCombine(this.resultCode, result, 31);
         Intent data = this.data;
         return result + (data != null ? data.hashCode() : 0);
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof ActivityResultEvent)) {
            return false;
         } else {
            ActivityResultEvent that = (ActivityResultEvent)other;
            if (this.requestCode != that.requestCode) {
               return false;
            } else if (this.resultCode != that.resultCode) {
               return false;
            } else {
               // Both codes already match here; Intrinsics.areEqual treats two null Intents as
               // equal.
               return Intrinsics.areEqual(this.data, that.data);
            }
         }
      }
   }
}
