/*
 * Supplies one page fragment per coupon tab to a ViewPager2, with the page count equal to the tab
 * list size and pages built on demand by position. A tab whose code equals "favorite" gets a
 * FavoriteListFragment and every other tab gets a CouponListFragment. Both kinds receive their tab
 * object under the COUPON_GENRE_KEY argument.
 */
package app.coupon2;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.torronor.majica.features.home.tabcoupon.CouponTabUI;
import com.torronor.majica.features.home.tabcoupon.list.CouponListFragment;
import com.torronor.majica.features.home.tabcoupon.list.favorite.FavoriteListFragment;

import java.util.List;
import java.util.Objects;

import kotlin.Pair;

public final class CouponTabAdapter extends FragmentStateAdapter {
    public final List<CouponTabUI> genres;

    public CouponTabAdapter(Fragment fragment, List<CouponTabUI> genres) {
        // Uses the host fragment's child manager and view lifecycle, so the host's view must
        // already exist when this adapter is built.
        super(fragment.getChildFragmentManager(), fragment.getViewLifecycleOwner().getLifecycle());
        this.genres = genres;
    }

    @Override
    public final Fragment createFragment(int position) {
        Fragment fragment;
        if (!Objects.equals(genres.get(position).getCode(), "favorite")) {
            CouponTabUI genre = genres.get(position);
            fragment = new CouponListFragment();
            fragment.setArguments(BundleKt.bundleOf(new Pair<>("COUPON_GENRE_KEY", genre)));
        } else {
            CouponTabUI genre = genres.get(position);
            fragment = new FavoriteListFragment();
            fragment.setArguments(BundleKt.bundleOf(new Pair<>("COUPON_GENRE_KEY", genre)));
        }
        return fragment;
    }

    @Override
    public final int getItemCount() {
        return genres.size();
    }
}
