package app.dialog;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.k_2;

import app.logging.Logger2;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

public final class LoadingDialogs {
   public static final String TAG = Reflection.getOrCreateKotlinClass(LoadingDialogFragment.class).getSimpleName();

   /**
    * Shows or removes the loading dialog under TAG. The lock on the fragment keeps calls for the
    * same fragment from interleaving. Errors are never rethrown: the result is Unit on success or
    * a failure holding the thrown error.
    */
   public static final Object renderLoadingUI(Fragment fragment, boolean show) {
      Object result;
      try {
         synchronized(fragment) {
            k_2 existing = null;
            if(show) {
               FragmentManager manager = fragment.B();
               String tag = TAG;
               Fragment found = manager.H(tag);
               LoadingDialogFragment current;
               if(found instanceof LoadingDialogFragment) {
                  current = (LoadingDialogFragment)found;
               } else {
                  current = null;
               }

               // a loading dialog that is still showing is left in place
               if(current != null && current.E0 != null && current.M0().isShowing() && !current.H) {
                  Logger2.logger.info(fragment + " renderLoadingUI " + show + " - found existing dialog");
               } else {
                  Fragment previous = fragment.B().H(tag);
                  if(previous instanceof LoadingDialogFragment) {
                     existing = (LoadingDialogFragment)previous;
                  }

                  if(existing != null) {
                     existing.J0();
                     Logger2.logger.info(fragment + " renderLoadingUI " + show + " successfully - remove existing dialog");
                  }

                  (new LoadingDialogFragment()).P0(fragment.B(), tag);
               }
            } else {
               // Hiding when no loading dialog is attached does nothing, apart from the log line
               // below.
               Fragment previous = fragment.B().H(TAG);
               if(previous instanceof LoadingDialogFragment) {
                  existing = (LoadingDialogFragment)previous;
               }

               if(existing != null) {
                  existing.J0();
                  Logger2.logger.info(fragment + " renderLoadingUI " + show + " successfully - remove existing dialog");
               }
            }
         }

         result = Unit.INSTANCE;
      } catch (Throwable e) {
         result = ResultKt.createFailure(e);
      }

      // The outcome is logged for every call, including failed ones.
      String status;
      if(Result.a(result) == null) {
         status = "SUCCESS";
      } else {
         status = "FAILURE";
      }

      Logger2.logger.info("[" + status + "] >>> " + fragment + " renderLoadingUI " + show);
      return result;
   }
}
