/*
 * Maps one row of the policy table: an integer id as primary key, an integer type used for
 * filtering, and city and content text.
 */
package com.example.module_hzd_host.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "policy")
class PolicyEntity(
    @PrimaryKey @ColumnInfo(name = "id") val id: Int,
    @ColumnInfo(name = "type") val type: Int,
    @ColumnInfo(name = "city") val city: String,
    @ColumnInfo(name = "content") val content: String,
)
