/*
 * Single result callback for the change-store screen, where kind, fixed at construction, decides
 * how the result is read. Kind 0 treats the result as a map with Boolean values, and any other
 * kind treats it as an ActivityResult. Both paths end either in the fragment's checkGPS or, for a
 * false value, in showing the location container.
 */
package app.storesearch;

import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.torronor.majica.features.storesearch.changestore.ChangeStoreFragment;

import java.util.Map;


public final class ChangeStoreResultCallback<O> implements ActivityResultCallback<O> {
    public final int kind;
    public final ChangeStoreFragment fragment;

    public ChangeStoreResultCallback(ChangeStoreFragment changeStoreFragment, int i) {
        this.kind = i;
        this.fragment = changeStoreFragment;
    }

    @Override
    public final void onActivityResult(O it) {
        switch (this.kind) {
            case 0: {
                ChangeStoreFragment changeStoreFragment = this.fragment;
                // The cast assumes the launcher was registered with a contract that returns a Map.
                // Any other result type throws ClassCastException here.
                Map map = (Map) it;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(changeStoreFragment, "this$0");

                // One FALSE value is enough to show the container. Values {true, false} take the
                // else branch, while an empty map or all-true values call checkGPS.
                if (!map.values().contains(Boolean.FALSE)) {
                    changeStoreFragment.checkGPS();
                } else {
                    View view = changeStoreFragment.getBinding().locationContainer;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "binding.locationContainer");
                    view.setVisibility(View.VISIBLE);
                }
                return;
            }

            default: {
                ChangeStoreFragment changeStoreFragment2 = this.fragment;
                ActivityResult activityResult = (ActivityResult) it;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(changeStoreFragment2, "this$0");

                // The ActivityResult itself is never read; permission is checked again instead.
                // Without permission nothing happens, so the container is left as it was.
                if (changeStoreFragment2.hasLocationPermission()) {
                    changeStoreFragment2.checkGPS();
                }
                return;
            }
        }
    }
}
