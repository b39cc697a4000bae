/*
 * Routes callbacks from a StoreSearchFragment into its view model: the result of an activity
 * launch, the start of a map camera move, and the marker callback c. Each handler reads the
 * fragment given at construction and passes a StoreSearchEvent to the view model's dispatch. Some
 * cases only log through Timber and dispatch nothing.
 */
package app.storesearch2;

import android.os.RemoteException;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.torronor.majica.features.storesearch.storesearch.StoreSearchFragment;
import com.torronor.majica.features.storesearch.storesearch.StoreSearchViewModel;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.RuntimeRemoteException;

public final /* synthetic */ class StoreSearchCallbacks implements ActivityResultCallback, com.google.android.gms.maps.GoogleMap.e, com.google.android.gms.maps.GoogleMap.OnCameraMoveStartedListener {
    public final /* synthetic */ StoreSearchFragment $fragment;

    public /* synthetic */ StoreSearchCallbacks(final StoreSearchFragment storeSearchFragment) {
        this.$fragment = storeSearchFragment;
    }

    @Override
    public final void onActivityResult(final Object o) {
        final StoreSearchFragment storeSearchFragment = this.$fragment;
        final ActivityResult activityResult = (ActivityResult) o;
        final kotlin.reflect.KProperty<Object>[] delegatedProperties = StoreSearchFragment.$$delegatedProperties;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(storeSearchFragment, "this$0");
        final timber.log.Timber.Forest instance = timber.log.Timber.Forest;
        instance.tag(storeSearchFragment.getLogTag());
        instance.d("checkLocationSettingsLauncher: result=" + activityResult);
        // The flag is true only when field v equals -1, the value of Activity.RESULT_OK. Any other
        // result code, such as a cancel (0), sends false.
        storeSearchFragment.getViewModel().dispatch(new StoreSearchEvent.GpsSettingsResult(activityResult.v == -1));
    }

    @Override
    public final void onCameraMoveStarted(final int i) {
        final StoreSearchFragment storeSearchFragment = this.$fragment;
        final kotlin.reflect.KProperty<Object>[] delegatedProperties = StoreSearchFragment.$$delegatedProperties;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(storeSearchFragment, "this$0");
        // The values follow the OnCameraMoveStartedListener reasons: 1 is a user gesture, 2 an API
        // animation and 3 a developer animation. Only 1 dispatches OnMapClick; 2 and 3 just log,
        // and any other value returns without logging.
        if (i == 1) {
            timber.log.Timber.Forest.d("The user gestured on the map.");
            storeSearchFragment.getViewModel().dispatch(StoreSearchEvent.OnMapClick.INSTANCE);
            return;
        }
        if (i != 2) {
            if (i != 3) {
                return;
            }
            timber.log.Timber.Forest.d("The app moved the camera.");
        }
        else {
            timber.log.Timber.Forest.d("The user tapped something on the map.");
        }
    }

    @Override
    public final void c(final com.google.android.gms.maps.model.Marker mapMarker) {
        final StoreSearchFragment storeSearchFragment = this.$fragment;
        final kotlin.reflect.KProperty<Object>[] delegatedProperties = StoreSearchFragment.$$delegatedProperties;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(storeSearchFragment, "this$0");
        // A marker equal to the fragment's clusterManager is logged under the fragment's tag and
        // dropped, so no SelectStore event is sent for it.
        if (kotlin.jvm.internal.Intrinsics.areEqual(mapMarker, storeSearchFragment.clusterManager)) {
            final timber.log.Timber.Forest instance = timber.log.Timber.Forest;
            instance.tag(storeSearchFragment.getLogTag());
            instance.d("Ignore " + storeSearchFragment.clusterManager);
            return;
        }
        final StoreSearchViewModel viewModel = storeSearchFragment.getViewModel();
        final LatLng a;
        // Reading the position can throw the checked RemoteException. It is rethrown unchecked as
        // RuntimeRemoteException, so the failure propagates out of c and nothing is dispatched.
        try {
            a = mapMarker.a.h();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(a, "marker.position");
        viewModel.dispatch(new StoreSearchEvent.SelectStore(a));
    }
}
