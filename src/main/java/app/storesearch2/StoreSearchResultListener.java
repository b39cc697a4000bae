/*
 * Turns framework callbacks of the store search fragment into view model events: one class serves
 * two activity result launchers, told apart by kind, and also the map click listener. Each result
 * branch logs the raw result under the fragment's log tag before dispatching a single
 * StoreSearchEvent; onMapClick ignores kind.
 */
package app.storesearch2;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.torronor.majica.features.storesearch.storesearch.StoreSearchFragment;
import com.torronor.majica.features.storesearch.storesearch.StoreSearchViewModel;
import com.google.android.gms.maps.model.LatLng;

import java.util.Map;

/**
 * Activity results and map clicks of the store search fragment; kind 0 handles the location
 * permission request, any other kind the return from the app permission settings.
 */
public final class StoreSearchResultListener implements ActivityResultCallback, com.google.android.gms.maps.GoogleMap.OnMapClickListener {
    public final int kind;
    public final StoreSearchFragment fragment;

    @Override
    public final void onActivityResult(Object result) {
        switch (kind) {
            case 0:
                {
                    // Kind 0 expects a Map whose values are Boolean grant flags; each one is
                    // unboxed in the loop below.
                    Map grantState = (Map) result;
                    timber.log.Timber.Forest logger = timber.log.Timber.Forest;
                    // Timber's tag() applies only to the next log call, so it is set right before
                    // d().
                    logger.tag(fragment.getLogTag());
                    logger.d("requestPermissionLauncher: checkLocationPermission: grantState=" + grantState);
                    StoreSearchViewModel viewModel = fragment.getViewModel();
                    // granted as soon as any requested permission was granted
                    boolean granted = false;
                    // Stops at the first true: {a=false, b=true} counts as granted, while an empty
                    // map stays false and yields PermissionDenied.
                    for (Object value : grantState.values()) {
                        if ((Boolean) value) {
                            granted = true;
                            break;
                        }
                    }
                    viewModel.dispatch(granted
                            ? StoreSearchEvent.StoreSearchPermissionResult.PermissionGranted.INSTANCE
                            : StoreSearchEvent.StoreSearchPermissionResult.PermissionDenied.INSTANCE);
                    return;
                }
            default:
                {
                    // Other kinds expect an ActivityResult, which is only logged; the view model
                    // just learns that settings returned.
                    ActivityResult activityResult = (ActivityResult) result;
                    timber.log.Timber.Forest logger = timber.log.Timber.Forest;
                    logger.tag(fragment.getLogTag());
                    logger.d("appPermissionSettingLauncher: result=" + activityResult);
                    fragment.getViewModel().dispatch(StoreSearchEvent.OnAppPermissionSettings.INSTANCE);
                    return;
                }
        }
    }

    public StoreSearchResultListener(StoreSearchFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onMapClick(LatLng latLng) {
        // Logged without setting the fragment's tag, unlike the result branches.
        timber.log.Timber.Forest.d("The user click something on the map.");
        fragment.getViewModel().dispatch(StoreSearchEvent.OnMapClick.INSTANCE);
    }
}
