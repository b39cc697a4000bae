/*
 * Reads and writes coupon rows in the coupon_entity table through Room for coroutine callers.
 * Writes run as suspend calls through CoroutinesRoom.execute, each inside its own database
 * transaction: insertCoupon reuses the shared statement from CouponInsertAdapter, and deleteCoupon
 * reuses the one from CouponDeleteQuery. Both statement holders are built once in the constructor
 * and kept for the object's life. Reads come either as one-shot suspend queries or as Flows from
 * CoroutinesRoom.createFlow, which re-run their query whenever coupon_entity changes.
 * updateFavorite and the favorite getters are thin wrappers that route into insertCoupon and
 * observeFavorite.
 */
package coupon;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import app.coupon.CouponEntity;
import kotlin.coroutines.Continuation;
import androidx.room.util.CursorUtil;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import kotlinx.coroutines.flow.Flow;
import kotlin.Unit;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CouponDaoImpl implements CouponDao {
    /**
     * Database that every query and transaction here runs against; both statement holders are
     * built on this same instance.
     */
    public final RoomDatabase database;
    /**
     * Shared INSERT OR REPLACE statement: it must be acquired before binding and released
     * afterwards so the next insert can reuse it.
     */
    public final CouponInsertAdapter insertAdapter;
    /**
     * Shared single-id delete statement, used only by deleteCoupon; deleteCoupons compiles its own
     * statement because its SQL changes with the list size.
     */
    public final CouponDeleteQuery deleteAdapter;

    public CouponDaoImpl(RoomDatabase db) {
        this.database = db;
        this.insertAdapter = new CouponInsertAdapter(db);
        new AtomicBoolean(false);
        this.deleteAdapter = new CouponDeleteQuery(db);
    }

    /**
     * Suspends until the row is written. Because the shared statement is INSERT OR REPLACE, a row
     * that conflicts with an existing one replaces it instead of failing. The true argument marks
     * the call as transactional for CoroutinesRoom.
     */
    @Override
    public Object insertCoupon(final CouponEntity coupon, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The transaction is explicit: if binding or executeInsert throws,
                // setTransactionSuccessful is never reached and endTransaction rolls the insert
                // back.
                CouponDaoImpl.this.database.beginTransaction();
                try {
                    SharedSQLiteStatement adapter = CouponDaoImpl.this.insertAdapter;
                    SupportSQLiteStatement _stmt = adapter.acquire();
                    try {
                        String couponId = coupon.couponId;
                        // A null couponId is bound as SQL NULL rather than passed to bindString.
                        if (couponId == null) {
                            _stmt.bindNull(1);
                        } else {
                            _stmt.bindString(1, couponId);
                        }
                        // serialStoreId fills the store_id column, which is the second
                        // placeholder.
                        _stmt.bindLong(2, coupon.serialStoreId);
                        // SQLite has no boolean type, so the flag is stored as 1 or 0; the readers
                        // below turn any non-zero value back into true.
                        _stmt.bindLong(3, (long) (coupon.isFavorite ? 1 : 0));
                        _stmt.executeInsert();
                    } finally {
                        // Released even when the insert fails, so the shared statement is free for
                        // the next acquire.
                        adapter.release(_stmt);
                    }
                    CouponDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    CouponDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Returns a Flow of all coupons for one store. It re-queries whenever coupon_entity is
     * invalidated and emits the whole list each time, or an empty list when no rows match.
     */
    @Override
    public Flow<List<CouponEntity>> observeCoupons(int storeId) {
        // The query is acquired and bound once, when the Flow is built, so every re-run reuses the
        // same bound store id.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM coupon_entity WHERE store_id = ?", 1);
        _statement.bindLong(1, storeId);
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"coupon_entity"}, new Callable<List<CouponEntity>>() {
            @Override
            public List<CouponEntity> call() throws Exception {
                Cursor _cursor = CouponDaoImpl.this.database.query(_statement);

                List<CouponEntity> result;
                try {
                    // Each lookup throws IllegalArgumentException if the result lacks that column,
                    // so a schema mismatch fails the query instead of reading the wrong column.
                    int _cursorIndexOfCouponId = CursorUtil.getColumnIndexOrThrow(_cursor, "couponId");
                    int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "store_id");
                    int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
                    // The list is sized to the row count, so it never grows while being filled.
                    ArrayList<CouponEntity> _result = new ArrayList<>(_cursor.getCount());

                    while (_cursor.moveToNext()) {
                        String couponId;
                        if (_cursor.isNull(_cursorIndexOfCouponId)) {
                            couponId = null;
                        } else {
                            couponId = _cursor.getString(_cursorIndexOfCouponId);
                        }

                        int storeIdValue = _cursor.getInt(_cursorIndexOfStoreId);
                        // is_favorite is read as an int; any non-zero value, not just 1, becomes
                        // true.
                        boolean isFavorite = _cursor.getInt(_cursorIndexOfIsFavorite) != 0;

                        _result.add(new CouponEntity(couponId, storeIdValue, isFavorite));
                    }

                    result = _result;
                } finally {
                    // Only the cursor is closed after each run; the query object stays alive for
                    // later runs of the Flow.
                    _cursor.close();
                }

                return result;
            }

            // The query is released only when this callable is garbage collected, because the Flow
            // may run it again at any time.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * One-shot form of observeCoupons: same SQL and row mapping, but the list is returned once
     * through the continuation and is not watched for changes.
     */
    @Override
    public Object getCouponsByStore(int storeId, Continuation<? super List<CouponEntity>> continuation) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM coupon_entity WHERE store_id = ?", 1);
        _statement.bindLong(1, storeId);
        // Passes a fresh CancellationSignal, which Room can use to cancel the running query.
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable<List<CouponEntity>>() {
            @Override
            public List<CouponEntity> call() throws Exception {
                Cursor _cursor = CouponDaoImpl.this.database.query(_statement);

                List<CouponEntity> result;
                try {
                    int _cursorIndexOfCouponId = CursorUtil.getColumnIndexOrThrow(_cursor, "couponId");
                    int _cursorIndexOfStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "store_id");
                    int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
                    ArrayList<CouponEntity> _result = new ArrayList<>(_cursor.getCount());

                    while (_cursor.moveToNext()) {
                        String couponId;
                        if (_cursor.isNull(_cursorIndexOfCouponId)) {
                            couponId = null;
                        } else {
                            couponId = _cursor.getString(_cursorIndexOfCouponId);
                        }

                        int storeIdValue = _cursor.getInt(_cursorIndexOfStoreId);
                        boolean isFavorite = _cursor.getInt(_cursorIndexOfIsFavorite) != 0;

                        _result.add(new CouponEntity(couponId, storeIdValue, isFavorite));
                    }

                    result = _result;
                } finally {
                    _cursor.close();
                    // Unlike the Flow readers, this releases the query right after its single run.
                    _statement.release();
                }

                return result;
            }
        }, continuation);
    }

    /**
     * Deletes rows whose couponId equals the given id, in one transaction. The affected-row count
     * from executeUpdateDelete is discarded, so deleting an id that is not stored completes
     * normally.
     */
    @Override
    public Object deleteCoupon(final String couponId, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SupportSQLiteStatement _stmt = CouponDaoImpl.this.deleteAdapter.acquire();
                String id = couponId;
                // A null id binds NULL, and because SQL "= NULL" is never true, that call deletes
                // nothing.
                if (id == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, id);
                }

                // Binding happens before the transaction starts; only the execute runs inside it.
                CouponDaoImpl.this.database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    CouponDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    CouponDaoImpl.this.database.endTransaction();
                    // Released after endTransaction in the same finally, so the statement returns
                    // for reuse whether or not the delete succeeded.
                    CouponDaoImpl.this.deleteAdapter.release(_stmt);
                }
            }
        }, continuation);
    }

    /**
     * Deletes every row whose couponId is in the list, using one statement inside a transaction.
     * The SQL is built on each call because the number of placeholders depends on the list size.
     */
    @Override
    public Object deleteCoupons(final List<String> couponIds, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                StringBuilder builder = new StringBuilder("DELETE FROM coupon_entity WHERE couponId IN (");
                int _inputSize = couponIds.size();
                // One placeholder per id, separated by commas
                for (int i = 0; i < _inputSize; i++) {
                    builder.append("?");
                    if (i < _inputSize - 1) {
                        builder.append(",");
                    }
                }
                // For three ids the finished SQL is DELETE FROM coupon_entity WHERE couponId IN
                // (?,?,?).
                String sql = builder.append(")").toString();
                RoomDatabase db = CouponDaoImpl.this.database;
                // These Room checks run before compiling; assertNotMainThread throws
                // IllegalStateException if this runs on the main thread.
                db.assertNotMainThread();
                db.assertNotSuspendingTransaction();
                SupportSQLiteStatement _stmt = db.compileStatement(sql);
                // Bind indexes start at 1 and follow list order, so each placeholder gets one id.
                // A null entry binds NULL, which no row matches in IN.
                int _argIndex = 1;

                for (String item : couponIds) {
                    if (item == null) {
                        _stmt.bindNull(_argIndex);
                    } else {
                        _stmt.bindString(_argIndex, item);
                    }

                    ++_argIndex;
                }

                CouponDaoImpl.this.database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    CouponDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    CouponDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Emits the favorite flag of one coupon in one store and re-evaluates it on each coupon_entity
     * change. It emits true or false from the first matching row, or null when no row matches or
     * is_favorite is NULL.
     */
    @Override
    public Flow<Boolean> observeFavorite(String couponId, int storeId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT is_favorite FROM coupon_entity WHERE couponId =? AND store_id=?", 2);
        _statement.bindString(1, couponId);
        _statement.bindLong(2, storeId);
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"coupon_entity"}, new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                Cursor _cursor = CouponDaoImpl.this.database.query(_statement);
                Boolean _result;

                try {
                    _result = null;
                    // Only the first row is read; any further matching rows are ignored.
                    if (_cursor.moveToFirst()) {
                        Integer _tmpRaw;
                        if (_cursor.isNull(0)) {
                            _tmpRaw = null;
                        } else {
                            _tmpRaw = _cursor.getInt(0);
                        }

                        // A stored 2 gives true and a stored 0 gives false, because the test is
                        // non-zero.
                        if (_tmpRaw != null) {
                            _result = _tmpRaw.intValue() != 0;
                        }
                    }
                } finally {
                    _cursor.close();
                }

                return _result;
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Delegates to observeFavorite with the arguments in the same order.
     */
    @Override
    public Flow<Boolean> getCouponIsFavorite(String couponId, int serialStoreId) {
        return observeFavorite(couponId, serialStoreId);
    }

    /**
     * Writes the flag by inserting a whole entity. The insert is INSERT OR REPLACE, so an existing
     * conflicting row is replaced and a missing row is created.
     */
    @Override
    public Object updateFavorite(int serialStoreId, String couponId, boolean isFavorite, Continuation<? super Unit> continuation) {
        return insertCoupon(new CouponEntity(couponId, serialStoreId, isFavorite), continuation);
    }

    /**
     * Parameters come store id first here but coupon id first in observeFavorite, so the call
     * swaps their order.
     */
    @Override
    public Flow<Boolean> getFavorite(int serialStoreId, String couponId) {
        return observeFavorite(couponId, serialStoreId);
    }

    /**
     * Emits the ids of all favorite coupons across every store, re-queried on each coupon_entity
     * change.
     */
    @Override
    public Flow<List<String>> observeFavoriteCouponIds() {
        // No values are bound, so the query is acquired with zero parameters.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT couponId FROM coupon_entity WHERE is_favorite != 0", 0);
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"coupon_entity"}, new Callable<List<String>>() {
            @Override
            public List<String> call() throws Exception {
                Cursor _cursor = CouponDaoImpl.this.database.query(_statement);
                try {
                    ArrayList<String> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // Rows with a NULL couponId are skipped, so the list can be shorter than
                        // the row count used to size it.
                        if (!_cursor.isNull(0)) {
                            _result.add(_cursor.getString(0));
                        }
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }
}
