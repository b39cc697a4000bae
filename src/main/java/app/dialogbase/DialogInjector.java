/*
 * Component entry point whose inject call fills an ErrorPopupDialogFragment's injected members.
 */
package app.dialogbase;

public interface DialogInjector {
    void inject(ErrorPopupDialogFragment errorPopupDialogFragment);
}
