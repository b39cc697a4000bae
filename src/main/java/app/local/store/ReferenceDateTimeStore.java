/*
 * Holds the DataStore of ReferenceDateTimeMsg and the mapper for local storage errors as public
 * final fields, and implements TimelineFragmentComponent.
 */
package app.local.store;

import androidx.datastore.core.DataStore;

import com.torronor.majica.datalocal.model.ReferenceDateTimeMsg;

import storage.errors.LocalStorageErrorMapper;

public final class ReferenceDateTimeStore implements TimelineFragmentComponent {
    public final DataStore<ReferenceDateTimeMsg> dataStore;
    public final LocalStorageErrorMapper localErrorMapper;

    public ReferenceDateTimeStore(DataStore<ReferenceDateTimeMsg> dataStore, LocalStorageErrorMapper localErrorMapper) {
        // Both arguments are checked before assignment, and each check throws on null, so neither
        // field is ever null once the constructor returns.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dataStore, "dataStore");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(localErrorMapper, "localErrorMapper");
        this.dataStore = dataStore;
        this.localErrorMapper = localErrorMapper;
    }
}
