/*
 * Receives the member-info fragment through bind.
 */
package app.memberinfo;

import com.torronor.majica.features.home.tabmypage.memberinfo.MemberInfoFragment;

public interface MemberInfoFragmentCallback {
    void bind(MemberInfoFragment memberInfoFragment);
}
