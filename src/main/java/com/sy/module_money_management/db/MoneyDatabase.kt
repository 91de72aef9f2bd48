/*
 * A Room database over the jizhang and ledger tables, built lazily as one shared instance named
 * money_management_db.
 */
package com.sy.module_money_management.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.sy.module_money_management.db.datasheet.JiZhangEntity
import com.sy.module_money_management.db.datasheet.LedgerEntity

@Database(entities = [JiZhangEntity::class, LedgerEntity::class], version = 1, exportSchema = false)
abstract class MoneyDatabase : RoomDatabase() {
    abstract fun jiZhangDao(): JiZhangDao

    companion object {
        /** One instance for the process, so every screen's LiveData sees the others' writes; tests reset it. */
        @Volatile
        var INSTANCE: MoneyDatabase? = null

        fun getInstance(context: Context): MoneyDatabase = INSTANCE ?: synchronized(this) {
            // The null check is repeated inside the lock, so two threads that both saw null still
            // build only one database. applicationContext keeps no caller's activity alive.
            INSTANCE ?: Room.databaseBuilder(context.applicationContext, MoneyDatabase::class.java, "money_management_db")
                .build().also { INSTANCE = it }
        }
    }
}
