/*
 * Hands the DAO's Flow of policy rows for one type straight to the UI. The DAO comes from the
 * shared database instance, fetched once when the view model is built.
 */
package com.example.module_hzd_host.model

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.example.module_hzd_host.db.MyDatabase
import com.example.module_hzd_host.db.PolicyDao
import com.example.module_hzd_host.db.PolicyEntity
import kotlinx.coroutines.flow.Flow

class PolicyViewModel(context: Application) : AndroidViewModel(context) {
    private val policyDao = MyDatabase.getInstance(context).policyDao()
    fun getPolicyByType(type: Int): Flow<List<PolicyEntity>> {
        return policyDao.getPolicyByType(type)
    }
}
