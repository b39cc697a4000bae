package com.torronor.majica.datalocal2.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.coupon.CouponEntity
import coupon.CouponDao

@Database(
    entities = [CouponEntity::class],
    version = 5,
)
abstract class AppDatabase2 : RoomDatabase() {

    abstract fun couponDao(): CouponDao

    companion object {

        /**
         * Volatile so a value set on one thread is seen by others; buildDatabase never assigns it.
         */
        @JvmField
        @Volatile
        var INSTANCE: AppDatabase2? = null

        // Builds the database with Room's default configuration.
        fun buildDatabase(context: Context): AppDatabase2 =
            Room.databaseBuilder(context, AppDatabase2::class.java, "com.torronor.majica.db")
                .build()
    }
}
