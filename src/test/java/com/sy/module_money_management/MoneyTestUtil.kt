/*
 * Sets up the money database for a test and reads its records back. freshDb empties the singleton
 * so getInstance opens a database for the current application, then saves each given record;
 * records() then waits on the DAO's live list of all records.
 */
package com.sy.module_money_management

import com.example.module_hzd_host.settle
import com.sy.module_money_management.db.MoneyDatabase
import com.sy.module_money_management.db.datasheet.JiZhangEntity
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment

/** A fresh database for this test, holding [records] and a custom ledger 1 (旅行) when [ledger]. */
fun freshDb(vararg records: JiZhangEntity, ledger: Boolean = false): MoneyDatabase {
    // Clearing INSTANCE first keeps getInstance from handing back a database left over from
    // another test.
    MoneyDatabase.INSTANCE = null
    val db = MoneyDatabase.getInstance(RuntimeEnvironment.getApplication())
    if (ledger) db.openHelper.writableDatabase.execSQL("INSERT INTO ledger VALUES (1, '旅行', '$CANYIN')")
    runBlocking { records.forEach { db.jiZhangDao().saveJiZhang(it) } }
    return db
}

val CANYIN = R.drawable.module_money_management_ic_canyin

fun records(): List<JiZhangEntity> {
    var list: List<JiZhangEntity>? = null
    MoneyDatabase.INSTANCE!!.jiZhangDao().getAllJiZhang().observeForever { list = it }
    settle { list != null }
    return list!!
}
