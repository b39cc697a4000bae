/*
 * Builds Room's open helper for a version 5 database that holds one table, coupon_entity. On open,
 * a fresh file gets the table created. An existing file is checked against the expected columns,
 * and the invalidation tracker is then set up so coupon queries refresh after writes. couponDao
 * hands out one lazily built CouponDaoImpl, and clearAllTables empties the table and compacts the
 * file.
 */
package com.torronor.majica.datalocal2.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import coupon.CouponDao;
import coupon.CouponDaoImpl;

/**
 * The implementation Room's databaseBuilder looks up by name (AppDatabase2 + "_Impl"): it opens
 * the database at version 5 with the coupon_entity table that CouponDaoImpl reads and writes.
 */
public final class AppDatabase2_Impl extends AppDatabase2 {
    /**
     * This hash is stored in room_master_table when the tables are created and compared on every
     * open. It is passed as both the identity hash and the legacy hash, so a stored value that
     * differs makes Room reject the file.
     */
    private static final String IDENTITY_HASH = "d7df91f36146619ac6cf4da3da93846d";

    /**
     * volatile lets the unlocked read in couponDao see an instance fully built by another thread.
     */
    private volatile CouponDao _couponDao;

    @Override
    @NonNull
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
        // 5 is the schema version. An older file needs a migration from the configuration, or its
        // destructive fallback, which calls dropAllTables.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(5) {
            @Override
            public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
                // The primary key is composite. For example, ("A", 1) and ("A", 2) are two rows,
                // but a second ("A", 1) conflicts.
                db.execSQL("CREATE TABLE IF NOT EXISTS `coupon_entity` (`couponId` TEXT NOT NULL, `store_id` INTEGER NOT NULL, `is_favorite` INTEGER NOT NULL, PRIMARY KEY(`couponId`, `store_id`))");
                db.execSQL(RoomMasterTable.CREATE_QUERY);
                db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH));
            }

            @Override
            public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
                // Runs on destructive migration. The table is dropped and the registered callbacks
                // are told before createAllTables rebuilds it.
                db.execSQL("DROP TABLE IF EXISTS `coupon_entity`");
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(@NonNull final SupportSQLiteDatabase db) {
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(@NonNull final SupportSQLiteDatabase db) {
                // mDatabase is set before the tracker and the callbacks run, so both see the open
                // database.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
                // Removes Room's FTS sync triggers ahead of a migration. No FTS table is declared
                // in this schema.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
            }

            // Builds the expected shape of coupon_entity and compares it with the file. On a
            // mismatch, Room fails the open with the message below.
            @Override
            @NonNull
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
                final HashMap<String, TableInfo.Column> _columnsCouponEntity = new HashMap<>(3);
                // The fourth argument is the position in the primary key: couponId is 1, store_id
                // is 2, and is_favorite is 0, meaning not part of the key. These must match the
                // PRIMARY KEY clause.
                _columnsCouponEntity.put("couponId", new TableInfo.Column("couponId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCouponEntity.put("store_id", new TableInfo.Column("store_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCouponEntity.put("is_favorite", new TableInfo.Column("is_favorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCouponEntity = new HashSet<>(0);
                final HashSet<TableInfo.Index> _indicesCouponEntity = new HashSet<>(0);
                final TableInfo _infoCouponEntity = new TableInfo("coupon_entity", _columnsCouponEntity, _foreignKeysCouponEntity, _indicesCouponEntity);
                final TableInfo _existingCouponEntity = TableInfo.read(db, "coupon_entity");
                if (!_infoCouponEntity.equals(_existingCouponEntity)) {
                    return new RoomOpenHelper.ValidationResult(false, "coupon_entity(app.coupon.CouponEntity).\n"
                            + " Expected:\n" + _infoCouponEntity + "\n"
                            + " Found:\n" + _existingCouponEntity);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(_openCallback)
                .build();
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    @NonNull
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        // Only coupon_entity is watched, so the shadow and view maps stay empty.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "coupon_entity");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, because the work below is blocking I/O.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `coupon_entity`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a full WAL checkpoint and a VACUUM reclaim the freed
            // space. VACUUM is skipped while an outer transaction is open, because SQLite refuses
            // to run it inside one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    @NonNull
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        _typeConvertersMap.put(CouponDao.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    @Override
    @NonNull
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    @NonNull
    public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto migrations exist, so upgrades depend on the migrations or fallback set in the
        // builder configuration.
        return new ArrayList<>();
    }

    @Override
    public CouponDao couponDao() {
        // Double-checked locking: the fast path skips the lock once the DAO exists. The check is
        // repeated under the lock so that racing threads still create only one CouponDaoImpl.
        if (_couponDao != null) {
            return _couponDao;
        }
        synchronized (this) {
            if (_couponDao == null) {
                _couponDao = new CouponDaoImpl(this);
            }
            return _couponDao;
        }
    }
}
