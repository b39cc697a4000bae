/*
 * Injection entry point that the favorite list fragment's component is cast to.
 */
package app.coupon3;

import com.torronor.majica.features.home.tabcoupon.list.favorite.FavoriteListFragment;

public interface FavoriteListInjector {
    void inject(FavoriteListFragment fragment);
}
