package app.alnovan;

import com.torronor.majica.features.message.alnovan.AlnovanFragment;

/**
 * Members-injection entry point. AlnovanFragmentBase casts its generated component to this type on
 * first attach.
 */
public interface AlnovanFragmentInjector {
    void injectAlnovanFragment(AlnovanFragment fragment);
}
