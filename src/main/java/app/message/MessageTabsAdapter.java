/*
 * ViewPager2 adapter that turns each entry of the MessageTab values list into a page fragment,
 * hosted by the given fragment's child fragment manager and lifecycle.
 */
package app.message;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.torronor.majica.domain.model.message.MessageTab;
import com.torronor.majica.features.message.email.EmailFragment;
import com.torronor.majica.features.message.alnovan.AlnovanFragment;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

public final class MessageTabsAdapter extends FragmentStateAdapter {
    public final List<MessageTab> tabs = MessageTab.Companion.getVALUES();

    public MessageTabsAdapter(Fragment fragment) {
        super(fragment.getChildFragmentManager(), fragment.getLifecycle());
    }

    @Override
    public final int getItemCount() {
        return this.tabs.size();
    }

    @Override
    public final Fragment createFragment(int i) {
        // Position i maps to the i-th MessageTab: NEWS gives an AlnovanFragment and EMAIL an
        // EmailFragment, and any other tab throws NoWhenBranchMatchedException.
        MessageTab messageTab = this.tabs.get(i);
        if (messageTab == MessageTab.NEWS) {
            return new AlnovanFragment();
        }
        if (messageTab == MessageTab.EMAIL) {
            return new EmailFragment();
        }
        throw new NoWhenBranchMatchedException();
    }
}
