/*
 * Shows a fixed list of fragments as pager pages, one page per list entry, in list order.
 */
package pinauth;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public final class PinPagerAdapter extends FragmentPagerAdapter {

    public final List<Fragment> fragments;

    // Number of pages.
    @Override
    public final int getCount() {
        return fragments.size();
    }

    // Page fragment at the given position.
    @Override
    public final Fragment getItem(int position) {
        return this.fragments.get(position);
    }

    public PinPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm);
        // Keeps the caller's list rather than a copy, so getCount and getItem read whatever the
        // list holds when they are called. The cast only narrows the generic type.
        this.fragments = (List<Fragment>) fragments;
    }
}
