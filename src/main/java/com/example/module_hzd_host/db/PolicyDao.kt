/*
 * Declares a query that returns a Flow of every policy row whose type matches the argument.
 */
package com.example.module_hzd_host.db

import androidx.room.Dao
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface PolicyDao {
    @Query("SELECT * FROM policy where type = :type")
    fun getPolicyByType(type: Int): Flow<List<PolicyEntity>>
}
