package app.dialog;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.p_2;

import app.logging.Logger2;

import kotlin.jvm.functions.Function1;

public final class SignUpDialogs {
   public static final String TAG = AlertDialogFragment.class.getSimpleName();

   /**
    * Removes any dialog already under the sign-up tag before showing a new one, so only one is
    * attached under that tag. A failure during removal is only logged and does not stop the new
    * dialog.
    */
   public static final AlertDialogFragment showSignUpFragment(p_2 activity, Function1 init) {
      try {
         // dismiss a dialog that is still attached under the same tag
         Fragment fragment = activity.w().H(TAG + "SignUpFragment");
         AlertDialogFragment existing = null;
         if(fragment instanceof AlertDialogFragment) {
            existing = (AlertDialogFragment)fragment;
         }

         if(existing != null) {
            existing.builder = null;
         }

         if(existing != null) {
            existing.J0();
         }

         Logger2 logger = Logger2.logger;
         StringBuilder message = new StringBuilder();
         message.append("dismissAlertDialog tag=");
         message.append("SignUpFragment");
         logger.info(message.toString());
      } catch (Exception e) {
         Logger2.logger.error(e, "dismissAlertDialog tag=SignUpFragment");
      }

      // The init callback fills the builder before the dialog receives it. Lookup and show use the
      // same tag.
      AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder();
      init.invoke(builder);
      AlertDialogFragment dialog = new AlertDialogFragment();
      dialog.builder = builder;
      dialog.P0(activity.w(), TAG + "SignUpFragment");
      return dialog;
   }
}
