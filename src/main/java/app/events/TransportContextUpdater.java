/*
 * Writes one transport context's next-request time into transport_contexts, updating the matching
 * row or inserting a new one when none matches.
 */
package app.events;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.util.PriorityMapping;

public final class TransportContextUpdater implements SQLiteEventStore.Function {
    public final long nextRequestMs;
    public final TransportContext transportContext;

    public TransportContextUpdater(long nextRequestMs, TransportContext transportContext) {
        this.nextRequestMs = nextRequestMs;
        this.transportContext = transportContext;
    }

    @Override
    public final Object apply(Object input) {
        SQLiteDatabase db = (SQLiteDatabase) input;
        ContentValues values;
        values = new ContentValues();
        values.put("next_request_ms", nextRequestMs);
        // Matches on backend name and priority. The priority enum is mapped to an int and then to
        // text, so a priority mapped to 2 matches with the argument "2".
        if (db.update(
                "transport_contexts",
                values,
                "backend_name = ? and priority = ?",
                new String[]{
                        transportContext.getBackendName(),
                        String.valueOf(PriorityMapping.toInt(transportContext.getPriority()))}) < 1) {
            // The key columns are added only on the insert path: the update changes only
            // next_request_ms, while a new row also needs backend_name and priority.
            values.put("backend_name", transportContext.getBackendName());
            values.put("priority", PriorityMapping.toInt(transportContext.getPriority()));
            db.insert("transport_contexts", null, values);
        }
        return null;
    }
}
