/*
 * Defines the Room database that holds the coupon and coupon key tables, gives a DAO for each
 * table, and hands out one shared instance from its companion.
 */
package me.prilarel.data.local.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import me.prilarel.data.local.converter.LocalTypeConverters
import me.prilarel.data.local.entity.CouponInfoItemDataEntity
import me.prilarel.data.local.entity.CouponInfoItemDataKeyEntity

/**
 * LocalDB main instance
 */
@Database(entities = [CouponInfoItemDataEntity::class, CouponInfoItemDataKeyEntity::class], version = 1, exportSchema = false)
@TypeConverters(LocalTypeConverters::class)
abstract class LocalDb : RoomDatabase() {

    companion object LocalDbProvider {

        /**
         * Volatile, so a value written inside the lock is seen by threads that read it outside the
         * lock.
         */
        @Volatile
        private var INSTANCE: LocalDb? = null

        @Synchronized
        fun getDatabase(context: Context): LocalDb {
            // Only the first call builds the database; every later call returns the cached
            // instance.
            return INSTANCE ?: synchronized(this) {
                // The file name fixes which on-disk database is opened; schema version 1 is set
                // with no migrations.
                val instance = Room.databaseBuilder(
                        context,
                        LocalDb::class.java,
                        "LocalDb.db"
                ).build()
                INSTANCE = instance
                instance
            }
        }

    }

    abstract val couponDao: CouponDao

    abstract val couponKeyDao: CouponKeyDao

}
