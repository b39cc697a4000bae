/*
 * Sets each TabLayout tab's text from the MessageTab at the same position, so tab titles follow
 * the order of the MessageTab values list.
 */
package app.message;

import androidx.fragment.app.Fragment;

import com.torronor.majica.R;
import com.torronor.majica.domain.model.message.MessageTab;
import com.torronor.majica.features.message.MessageFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import kotlin.NoWhenBranchMatchedException;

public final class TabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final MessageFragment fragment;

    public TabConfigurator(MessageFragment messageFragment) {
        this.fragment = messageFragment;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        // Read from MessageTab.Companion.getVALUES(), as the pager adapter does, so the title at
        // position i belongs to the page created for i.
        MessageTab messageTab = MessageTab.Companion.getVALUES().get(i);
        int titleRes;
        switch (messageTab) {
            case NEWS:
                titleRes = R.string.message_news;
                break;
            case EMAIL:
                titleRes = R.string.message_email;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // getString needs the fragment to be attached to a context, or it throws.
        tab.setText(((Fragment) this.fragment).getString(titleRes));
    }
}
