/*
 * Pager adapter that supplies one TimeLineFragment page per TimelineTab, in VALUES order. Each
 * page gets its tab in an arguments bundle under a key equal to the page fragment's full class
 * name. The adapter uses the host's child fragment manager and its view lifecycle, so it has to be
 * built while the host fragment's view exists.
 */
package app.tabhome;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.torronor.majica.domain.model.timeline.TimelineTab;
import com.torronor.majica.features.home.tabhome.timeline.TimeLineFragment;

import java.util.List;
import java.util.Objects;

import kotlin.Pair;

import app.auth.signinemail.ModelMapper;
import kotlin.jvm.internal.Intrinsics;

public final class TimelinePagerAdapter extends FragmentStateAdapter {
    /**
     * Read once at construction; page count and page content both come from this list.
     */
    public final List<TimelineTab> tabs;

    public TimelinePagerAdapter(Fragment fragment) {
        super(childFragmentManagerOf(fragment), lifecycleOf(fragment));
        this.tabs = TimelineTab.Companion.getVALUES();
    }

    // Validates the argument before any use of it, ahead of the super call.
    private static FragmentManager childFragmentManagerOf(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        return fragment.getChildFragmentManager();
    }

    private static Lifecycle lifecycleOf(Fragment fragment) {
        // getViewLifecycleOwner throws IllegalStateException if the host fragment has no view yet.
        return fragment.getViewLifecycleOwner().getLifecycle();
    }

    @Override // androidx.viewpager2.adapter.FragmentStateAdapter
    public Fragment createFragment(int i10) {
        TimeLineFragment.Companion companion = TimeLineFragment.Companion;
        // Throws IndexOutOfBoundsException for a position past the list's end.
        TimelineTab timelineTab = this.tabs.get(i10);
        Objects.requireNonNull(companion);
        Intrinsics.checkNotNullParameter(timelineTab, "timelineTab");
        TimeLineFragment timeLineFragment = new TimeLineFragment();
        // The page fragment reads its tab back from its arguments under this key, so the two must
        // stay in step.
        timeLineFragment.setArguments(ModelMapper.INSTANCE.toBundle(new Pair<>("com.torronor.majica.features.home.tabhome.timeline.TimeLineFragment", timelineTab)));
        return timeLineFragment;
    }

    @Override // androidx.viewpager2.adapter.FragmentStateAdapter
    public int getItemCount() {
        return this.tabs.size();
    }
}
