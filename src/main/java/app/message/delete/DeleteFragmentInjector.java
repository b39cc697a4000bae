package app.message.delete;

import com.torronor.majica.features.message.delete.DeleteFragment;

/**
 * Hilt entry point that injects the delete fragment.
 *
 * @see DeleteBaseFragment
 */
public interface DeleteFragmentInjector {
    /**
     * Called at most once per instance, from DeleteBaseFragment on first attach.
     */
    void injectDeleteFragment(DeleteFragment deleteFragment);
}
