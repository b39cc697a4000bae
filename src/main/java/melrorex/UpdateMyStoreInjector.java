/*
 * Declares the member-injection call that UpdateMyStoreHiltFragment makes on its generated
 * component during attach.
 */
package melrorex;

import com.torronor.majica.features.homepopup.update.mystore.UpdateMyStoreFragment;

public interface UpdateMyStoreInjector {
    /**
     * Injects UpdateMyStoreFragment Fragment members
     */
    void injectUpdateMyStoreFragment(UpdateMyStoreFragment fragment);
}
