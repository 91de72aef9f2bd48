/*
 * Passes reads straight to the DAO and launches deletes in viewModelScope. Each call finds the
 * database singleton through the given context.
 */
package com.sy.module_money_management.jizhang

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.dorvevo.common.mvvm.viewModel.BaseViewModel2
import com.sy.module_money_management.db.MoneyDatabase
import com.sy.module_money_management.db.datasheet.JiZhangEntity
import kotlinx.coroutines.launch

class JizhangViewModel : BaseViewModel2() {
    private fun dao(context: Context) = MoneyDatabase.getInstance(context).jiZhangDao()

    fun getAllLedgers(context: Context) = dao(context).getAllLedgers()

    fun getAllJiZhang(context: Context) = dao(context).getAllJiZhang()

    fun deleteJiZhang(context: Context, entity: JiZhangEntity) {
        // A delete still running when the model is cleared is cancelled along with viewModelScope.
        viewModelScope.launch { dao(context).deleteJiZhang(entity) }
    }
}
