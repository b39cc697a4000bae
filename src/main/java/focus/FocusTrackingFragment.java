/*
 * Base fragment that switches its host activity's touch tracking on once its view exists and off
 * when that view is destroyed. As a result, outside-tap focus clearing is active only while such a
 * fragment's view exists. A host that is not a FocusTrackingActivity is left alone.
 */
package focus;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;
import com.torronor.majica.core.base.BaseFragment;

public abstract class FocusTrackingFragment extends BaseFragment {
    public FocusTrackingFragment(int layoutId) {
        super(layoutId);
    }

    // Switches touch tracking off in the host activity.
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        FragmentActivity activity = requireActivity();
        FocusTrackingActivity focusTrackingActivity = null;
        if (activity instanceof FocusTrackingActivity) {
            focusTrackingActivity = (FocusTrackingActivity) activity;
        }
        if (focusTrackingActivity != null) {
            // The flag is a plain boolean, not a count, so whichever fragment calls
            // setTouchTracking last decides the state.
            focusTrackingActivity.setTouchTracking(false);
        }
    }

    /**
     * Declared final so subclasses cannot skip switching tracking on; super runs first.
     */
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        FragmentActivity activity = requireActivity();
        FocusTrackingActivity focusTrackingActivity = null;
        if (activity instanceof FocusTrackingActivity) {
            focusTrackingActivity = (FocusTrackingActivity) activity;
        }
        if (focusTrackingActivity != null) {
            focusTrackingActivity.setTouchTracking(true);
        }
    }
}
