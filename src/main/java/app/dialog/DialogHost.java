package app.dialog;

import androidx.fragment.app.FragmentManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Contract for a dialog that is shown through a FragmentManager and can be dismissed or cancelled.
 */
public interface DialogHost {
   String getTag();

   int getStyle();

   void dismiss();

   boolean isLoading();

   Function1<DialogHost, Unit> getOnDismiss();

   void setOnDismiss(Function1<? super DialogHost, Unit> listener);

   boolean isCancelable();

   void show(FragmentManager manager);

   void cancel();

   void setOnCancel(Function1<? super DialogHost, Unit> listener);
}
