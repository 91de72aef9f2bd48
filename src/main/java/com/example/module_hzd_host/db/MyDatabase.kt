package com.example.module_hzd_host.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [PolicyEntity::class], version = 1)
abstract class MyDatabase : RoomDatabase() {
    abstract fun policyDao(): PolicyDao

    companion object {
        /**
         * Volatile so readers outside the lock see the stored instance.
         */
        @Volatile
        private var INSTANCE: MyDatabase? = null

        fun getInstance(context: Context): MyDatabase {
            var instance = INSTANCE
            if (instance == null) {
                synchronized(this) {
                    // Uses the application context so the cached instance never holds an Activity;
                    // the first build fills the database by copying the shebao.db asset. A thread that
                    // waited here takes the instance the one before it stored.
                    instance = INSTANCE ?: Room.databaseBuilder(
                        context.applicationContext,
                        MyDatabase::class.java,
                        "my_database_db"
                    )
                        .createFromAsset("shebao.db")
                        .build()
                    INSTANCE = instance
                }
            }
            return instance!!
        }
    }
}
