package com.sy.module_money_management

import android.os.Looper
import com.sy.module_money_management.db.MoneyDatabase
import com.sy.module_money_management.db.datasheet.JiZhangEntity
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A fresh database for this test, holding [records] and a custom ledger 1 (旅行) when [ledger]. */
fun freshDb(vararg records: JiZhangEntity, ledger: Boolean = false): MoneyDatabase {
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

/** Runs the main looper until [done], for Room's background work. */
fun settle(done: () -> Boolean) {
    repeat(300) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(20)
    }
    throw AssertionError("timed out")
}
