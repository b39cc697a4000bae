/*
 * Hilt entry point that GeneratedTabMyPageFragment calls once to inject TabMyPageFragment.
 */
package app.mypage2;

import com.torronor.majica.features.home.tabmypage.TabMyPageFragment;

public interface TabMyPageFragmentInjector {
  void inject(TabMyPageFragment tabMyPageFragment);
}
