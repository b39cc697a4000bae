/*
 * Feeds agreement pages to a ViewPager, building one PopupChangePolicyContentFragment for each
 * AgreementArgs entry, with the page count equal to the list size. Each page learns its position,
 * and whether it is the final page, through its arguments bundle.
 */
package app.popup;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.torronor.majica.features.homepopup.args.AgreementArgs;
import com.torronor.majica.features.homepopup.changepolicy.PopupChangePolicyContentFragment;

import java.util.List;

import kotlin.Pair;

public final class AgreementPagerAdapter extends FragmentStatePagerAdapter {
    public final List<AgreementArgs> agreements;

    @Override
    public final Fragment getItem(int position) {
        // With three agreements only position 2 gets IS_LAST true; an empty list gives a count of
        // 0, so no page is ever requested.
        boolean isLast = position == agreements.size() - 1;
        AgreementArgs args = agreements.get(position);
        Fragment fragment = new PopupChangePolicyContentFragment();
        fragment.setArguments(BundleKt.bundleOf(
                new Pair<>("IS_LAST", isLast),
                new Pair<>("INDEX", position),
                new Pair<>("AgreementArgs", args)));
        return fragment;
    }

    public AgreementPagerAdapter(FragmentManager fragmentManager, List<AgreementArgs> agreements) {
        super(fragmentManager);
        this.agreements = agreements;
    }

    @Override
    public final int getCount() {
        return agreements.size();
    }
}
