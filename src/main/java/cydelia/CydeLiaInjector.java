package cydelia;

import com.torronor.majica.features.message.detailfanship.CydeLiaFragment;

/**
 * The base fragment casts its component to this and injects once per instance.
 */
public interface CydeLiaInjector {
    void inject(CydeLiaFragment fragment);
}
