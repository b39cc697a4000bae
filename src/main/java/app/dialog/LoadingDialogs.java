/*
 * Shows or hides one loading dialog in a fragment's child fragment manager, found by a single
 * fixed tag. All lookups and changes run while holding the fragment's monitor. When showing, a
 * dialog that is already visible is kept. Otherwise any stale dialog under the tag is dismissed
 * and a new one is added at once with showNow. When hiding, whatever dialog sits under the tag is
 * dismissed. Any throwable is caught and returned as a Kotlin Result failure instead of being
 * thrown. Every call ends with a SUCCESS or FAILURE log line.
 */
package app.dialog;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.DialogFragment;

import logging.Logger2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

public final class LoadingDialogs {
   /**
    * The tag comes from the Kotlin class's simple name, so every call looks up the same fragment
    * slot.
    */
   public static final String TAG = Reflection.getOrCreateKotlinClass(LoadingDialogFragment.class).getSimpleName();

   public static final Object renderLoadingUI(Fragment fragment, boolean show) {
      Object result;
      try {
         // Locking on the fragment makes two calls for the same fragment run one after the other.
         // Without it, both could find no dialog and each add one under the tag.
         synchronized(fragment) {
            DialogFragment existing = null;
            if(show) {
               FragmentManager manager = fragment.getChildFragmentManager();
               String tag = TAG;
               Fragment found = manager.findFragmentByTag(tag);
               LoadingDialogFragment current;
               if(found instanceof LoadingDialogFragment) {
                  current = (LoadingDialogFragment)found;
               } else {
                  current = null;
               }

               // a loading dialog that is still showing is left in place
               if(current != null && current.getDialog() != null && current.requireDialog().isShowing() && !current.isRemoving()) {
                  Logger2.INSTANCE.info(fragment + " renderLoadingUI " + show + " - found existing dialog");
               } else {
                  // This looks the tag up again rather than reusing found. The result is the same
                  // fragment because both lookups run inside the same lock.
                  Fragment previous = fragment.getChildFragmentManager().findFragmentByTag(tag);
                  if(previous instanceof LoadingDialogFragment) {
                     existing = (LoadingDialogFragment)previous;
                  }

                  if(existing != null) {
                     existing.dismiss();
                     Logger2.INSTANCE.info(fragment + " renderLoadingUI " + show + " successfully - remove existing dialog");
                  }

                  (new LoadingDialogFragment()).showNow(fragment.getChildFragmentManager(), tag);
               }
            } else {
               Fragment previous = fragment.getChildFragmentManager().findFragmentByTag(TAG);
               if(previous instanceof LoadingDialogFragment) {
                  existing = (LoadingDialogFragment)previous;
               }

               if(existing != null) {
                  existing.dismiss();
                  Logger2.INSTANCE.info(fragment + " renderLoadingUI " + show + " successfully - remove existing dialog");
               }
            }
         }

         // Unit marks success. The check below compares by identity to tell it from the failure
         // wrapper.
         result = Unit.INSTANCE;
      } catch (Throwable e) {
         result = ResultKt.createFailure(e);
      }

      String status;
      if(result == Unit.INSTANCE) {
         status = "SUCCESS";
      } else {
         status = "FAILURE";
      }

      Logger2.INSTANCE.info("[" + status + "] >>> " + fragment + " renderLoadingUI " + show);
      return result;
   }
}
