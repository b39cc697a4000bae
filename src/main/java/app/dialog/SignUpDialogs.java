/*
 * Shows a sign-up alert dialog from the activity behind a context, with at most one such dialog
 * kept under a fixed tag. It first dismisses any earlier dialog registered under that tag, logging
 * either the dismissal or the error. Then it builds a fresh Builder, lets the caller's init
 * function fill it, attaches it to a new fragment and shows that fragment. The new fragment is
 * returned to the caller.
 */
package app.dialog;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import logging.Logger2;

import kotlin.jvm.functions.Function1;

public final class SignUpDialogs {
   public static final String TAG = AlertDialogFragment.class.getSimpleName();

   public static final AlertDialogFragment showSignUpFragment(Context context, Function1 init) {
      // The context may be a fragment's wrapped context; the dialog is shown by its activity.
      FragmentActivity activity = (FragmentActivity) FragmentComponentManager.findActivity(context);
      // Only the lookup and dismissal of the old dialog are inside the try. A failed cast while
      // finding the activity happens before it and is thrown to the caller.
      try {
         // dismiss a dialog that is still attached under the same tag
         Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(TAG + "SignUpFragment");
         AlertDialogFragment existing = null;
         if(fragment instanceof AlertDialogFragment) {
            existing = (AlertDialogFragment)fragment;
         }

         if(existing != null) {
            // The old fragment's builder reference is cleared before the fragment is dismissed.
            existing.builder = null;
         }

         if(existing != null) {
            existing.dismiss();
         }

         // This line is logged whenever the lookup succeeds, even if no earlier dialog was found.
         Logger2 logger = Logger2.INSTANCE;
         StringBuilder message = new StringBuilder();
         message.append("dismissAlertDialog tag=");
         message.append("SignUpFragment");
         logger.info(message.toString());
      } catch (Exception e) {
         // A failure while dismissing is only logged, and a new dialog is still shown below.
         Logger2.INSTANCE.error(e, "dismissAlertDialog tag=SignUpFragment");
      }

      // The caller configures the builder before any fragment exists, so the dialog has its
      // builder before show is called.
      AlertDialogFragment.Builder builder = new AlertDialogFragment.Builder();
      init.invoke(builder);
      AlertDialogFragment dialog = new AlertDialogFragment();
      dialog.builder = builder;
      // The tag joins the class simple name with "SignUpFragment", matching the lookup above, so
      // the next call finds this dialog. show commits the transaction asynchronously, unlike
      // showNow.
      dialog.show(activity.getSupportFragmentManager(), TAG + "SignUpFragment");
      return dialog;
   }
}
