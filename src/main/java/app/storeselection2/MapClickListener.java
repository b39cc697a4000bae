/*
 * Turns two callbacks into view model events: any map click is reported as CameraMoved, and the
 * location settings activity result becomes GpsSettingsResult. Both reach the view model through
 * the held fragment at call time.
 */
package app.storeselection2;

import androidx.activity.result.ActivityResult;

import com.torronor.majica.features.auth.store.StoreSelectionFragment;
import com.google.android.gms.maps.model.LatLng;

public final class MapClickListener implements androidx.activity.result.ActivityResultCallback, com.google.android.gms.maps.GoogleMap.OnMapClickListener {

    public final StoreSelectionFragment fragment;

    public MapClickListener(StoreSelectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onMapClick(LatLng latLng) {

        StoreSelectionFragment fragment = this.fragment;

        timber.log.Timber.Forest logger = timber.log.Timber.Forest;
        logger.d("The user click something on the map.");

        // The clicked position is not used; only the fact that the map was touched reaches the
        // view model.
        fragment.getViewModel().dispatch(StoreSelectionEvent.CameraMoved.INSTANCE);
    }

    @Override
    public final void onActivityResult(Object result) {
        // Result of the location settings request
        StoreSelectionFragment fragment = this.fragment;
        ActivityResult result2 = (ActivityResult) result;

        timber.log.Timber.Forest logger = timber.log.Timber.Forest;
        logger.tag(fragment.getLogTag());
        logger.d("checkLocationSettingsLauncher: result=" + result2);

        // -1 is Activity.RESULT_OK, so a cancel or any other result code dispatches isEnabled
        // false.
        fragment.getViewModel().dispatch(new StoreSelectionEvent.GpsSettingsResult(result2.getResultCode() == -1));
    }
}
