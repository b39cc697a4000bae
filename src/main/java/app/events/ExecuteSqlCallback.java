/*
 * Carries one SQL string and runs it either on a SQLiteDatabase through apply or by passing it to
 * the object taken from the given provider.
 */
package app.events;

import android.database.sqlite.SQLiteDatabase;

public final class ExecuteSqlCallback implements SQLiteEventStore.Function, dh.a_2.a_3 {
    public final String sql;

    public ExecuteSqlCallback(String sql) {
        this.sql = sql;
    }

    @Override
    public final Object apply(Object input) {
        SQLiteDatabase db = (SQLiteDatabase) input;
        db.compileStatement(sql).execute();
        // Runs after the given statement, so rows at 16 or more attempts are removed before apply
        // returns.
        db.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
        return null;
    }

    @Override
    public final void g(dh.b_2 provider) {
        ((wf.a_2) provider.get()).a(sql);
    }
}
