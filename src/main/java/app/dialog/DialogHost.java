package app.dialog;

import androidx.fragment.app.FragmentManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Contract for a dialog that is shown through a FragmentManager and can be dismissed or cancelled.
 * The popup tag is known before the dialog is shown (a fragment's own tag is not), so the popup
 * queue compares popups by it.
 */
public interface DialogHost {
   String getPopupTag();

   int getStyle();

   void dismiss();

   boolean isLoading();

   Function1<DialogHost, Unit> getOnDismiss();

   void setOnDismiss(Function1<? super DialogHost, Unit> listener);

   boolean isCancelable();

   void show(FragmentManager manager);

   void cancel();

   void setOnCancel(Function1<? super DialogHost, Unit> listener);

   /** Called when the dialog is shown; dialogs that report nothing ignore it. */
   default void setOnShow(Function1<? super DialogHost, Unit> listener) {
   }

   /** Whether the dialog stays when the queue clears its temporary popups. */
   default boolean isPersistent() {
      return false;
   }
}
