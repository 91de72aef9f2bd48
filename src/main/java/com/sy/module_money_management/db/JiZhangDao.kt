package com.sy.module_money_management.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Query
import androidx.room.Upsert
import com.sy.module_money_management.db.datasheet.JiZhangEntity
import com.sy.module_money_management.db.datasheet.LedgerEntity

@Dao
interface JiZhangDao {
    /** Newest day first, so the 记账 home lists its day groups in that order. */
    @Query("SELECT * FROM jizhang ORDER BY incomeExpenseTime DESC, id DESC")
    fun getAllJiZhang(): LiveData<List<JiZhangEntity>>

    /** The records of default ledger [type] (with [ledgerId] 0) or of custom ledger [ledgerId] (with [type] -1). */
    @Query("SELECT * FROM jizhang WHERE zhangBenType = :type AND ledgerId = :ledgerId ORDER BY incomeExpenseTime DESC, id DESC")
    fun getJiZhangOfLedger(type: Int, ledgerId: Long): LiveData<List<JiZhangEntity>>

    @Query("SELECT * FROM ledger")
    fun getAllLedgers(): LiveData<List<LedgerEntity>>

    /** Inserts a new record (id 0) or replaces the saved one. */
    @Upsert
    suspend fun saveJiZhang(entity: JiZhangEntity)

    @Delete
    suspend fun deleteJiZhang(entity: JiZhangEntity)
}
