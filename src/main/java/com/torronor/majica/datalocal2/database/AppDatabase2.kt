package com.torronor.majica.datalocal2.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import coupon.CouponDao

@Database(
    entities = [
        AppCoupon2::class, AppBetterLoc2::class, AppAddress2::class,
        Deli::class, Token::class
    ],
    version = 5,
)
@TypeConverters(ImageConverter2::class)
abstract class AppDatabase2 : RoomDatabase() {

    abstract val dao: CouponDao

    companion object {

        /**
         * Volatile so a value set on one thread is seen by others; create never assigns it.
         */
        @Volatile
        var instance: AppDatabase2? = null

        // Builds the database with Room's default configuration.
        fun create(context: Context): AppDatabase2 =
            Room.databaseBuilder(context, AppDatabase2::class.java, "com.torronor.majica.db")
                .build()
    }
}
