/*
 * The generated component implements this; the base fragment casts to it to inject fields.
 */
package membercontact;

import com.torronor.majica.features.home.linkinformation.membercontact.MemberContactFragment;

public interface MemberContactInjector {
    void injectMemberContactFragment(MemberContactFragment memberContactFragment);
}
