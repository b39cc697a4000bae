/*
 * Component entry point that injects members into a TabSearchFragment.
 */
package app.tabsearch;

import com.torronor.majica.features.home.tabsearch.TabSearchFragment;

public interface TabSearchFragmentInjector {
    void injectFragment(TabSearchFragment tabSearchFragment);
}
