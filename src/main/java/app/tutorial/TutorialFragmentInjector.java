/*
 * Injection entry point that TutorialFragmentBase casts its component to.
 */
package app.tutorial;

import com.torronor.majica.features.auth.tutorial.TutorialFragment;

public interface TutorialFragmentInjector {
  void inject(TutorialFragment tutorialFragment);
}
