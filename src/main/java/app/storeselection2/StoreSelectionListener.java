/*
 * One listener object for three callback types, each turning a platform event into a view model
 * event through the held fragment. kind matters only for onActivityResult; the camera and info
 * window callbacks ignore it. Camera moves dispatch only for user gestures, and info window clicks
 * dispatch SelectStore unless the marker is the fragment's current marker.
 */
package app.storeselection2;

import androidx.activity.result.ActivityResult;

import com.torronor.majica.features.auth.store.StoreSelectionFragment;
import com.torronor.majica.features.auth.store.StoreSelectionViewModel;
import com.google.android.gms.maps.model.LatLng;

import java.util.Collection;
import java.util.Map;
import java.util.Objects;

/**
 * One class serves several callbacks. kind picks the launcher result that onActivityResult
 * handles: 0 for the permission request, any other value for the app permission settings.
 */
public final class StoreSelectionListener implements androidx.activity.result.ActivityResultCallback, com.google.android.gms.maps.GoogleMap.OnInfoWindowClickListener, com.google.android.gms.maps.GoogleMap.OnCameraMoveStartedListener {

    public final StoreSelectionFragment fragment;
    public final int kind;

    public StoreSelectionListener(StoreSelectionFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onCameraMoveStarted(int reason) {

        StoreSelectionFragment fragment = this.fragment;

        // reason follows GoogleMap.OnCameraMoveStartedListener: 1 is REASON_GESTURE, 2
        // REASON_API_ANIMATION and 3 REASON_DEVELOPER_ANIMATION; only 1 sends CameraMoved, the
        // other two just log, and unknown values do nothing.
        switch (reason) {
            case 1:
                timber.log.Timber.Forest logger = timber.log.Timber.Forest;
                logger.d("The user gestured on the map.");
                fragment.getViewModel().dispatch(StoreSelectionEvent.CameraMoved.INSTANCE);
                break;
            case 2:
                timber.log.Timber.Forest logger2 = timber.log.Timber.Forest;
                logger2.d("The user tapped something on the map.");
                break;
            case 3:
                timber.log.Timber.Forest logger3 = timber.log.Timber.Forest;
                logger3.d("The app moved the camera.");
                break;
            default:
                // ignore
        }
    }

    @Override
    public final void onActivityResult(Object result) {

        // Every kind other than 0 falls to the default branch and treats the result as an
        // ActivityResult, so a result of another type fails the cast there.
        switch (this.kind) {
            case 0:
                // requestPermissionLauncher
                StoreSelectionFragment fragment = this.fragment;
                // Each requested permission maps to whether it was granted.
                Map grantState = (Map) result;

                timber.log.Timber.Forest logger = timber.log.Timber.Forest;
                logger.tag(fragment.getLogTag());
                logger.d("requestPermissionLauncher: checkLocationPermission: grantState=" + grantState);
                StoreSelectionViewModel model = fragment.getViewModel();

                // Granted if any of the requested permissions was granted
                Collection<Boolean> values = grantState.values();
                // An empty map gives false and so a denial; for example, {fine: false, coarse:
                // true} yields PermissionGranted.
                boolean isPermissionGranted = values.stream().anyMatch(hasPermission -> hasPermission);
                model.dispatch(isPermissionGranted ?
                        StoreSelectionEvent.PermissionResult.PermissionGranted.INSTANCE :
                        StoreSelectionEvent.PermissionResult.PermissionDenied.INSTANCE);
                break;

            default:
                // appPermissionSettingLauncher
                StoreSelectionFragment fragment2 = this.fragment;
                // The result code is only logged; AppSettingsReturned is sent whatever happened in
                // settings, so the event carries no grant state.
                ActivityResult result2 = (ActivityResult) result;

                timber.log.Timber.Forest logger2 = timber.log.Timber.Forest;
                logger2.tag(fragment2.getLogTag());
                logger2.d("appPermissionSettingLauncher: result=" + result2);

                fragment2.getViewModel().dispatch(StoreSelectionEvent.AppSettingsReturned.INSTANCE);
                break;
        }
    }

    @Override
    public final void onInfoWindowClick(com.google.android.gms.maps.model.Marker marker) {

        StoreSelectionFragment fragment = this.fragment;

        // Objects.equals also accepts a null current marker, which then never matches the clicked
        // one.
        if (Objects.equals(marker, fragment.getCurrentMarker())) {
            timber.log.Timber.Forest logger4 = timber.log.Timber.Forest;
            logger4.tag(fragment.getLogTag());
            logger4.d("Ignore " + fragment.getCurrentMarker());
        } else {
            StoreSelectionViewModel model = fragment.getViewModel();
            LatLng latLng;
            // getPosition wraps a RemoteException in an unchecked RuntimeRemoteException, because
            // this callback cannot throw checked exceptions.
            latLng = marker.getPosition();
            model.dispatch(new StoreSelectionEvent.SelectStore(latLng));
        }
    }
}
