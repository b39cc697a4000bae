/*
 * Single-method contract the banner dialog base casts its component to.
 */
package app.homepopup2;

import com.torronor.majica.features.homepopup.banner.PopupBannerFragment;

public interface HomePopupBannerInjector {

    void	inject(PopupBannerFragment	object);

}
