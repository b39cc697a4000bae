/*
 * Injection entry point that HomePopupDialogBase casts its component to.
 */
package app.homepopup;

import com.torronor.majica.features.homepopup.DebugModePopup;

public interface HomePopupDialogInjector {
  void inject(DebugModePopup debugModePopup);
}
