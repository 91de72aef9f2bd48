package com.sy.module_money_management.db.datasheet

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/** A custom ledger; [iconName] is its icon's drawable id. */
@Entity(tableName = "ledger")
data class LedgerEntity(
    @PrimaryKey(autoGenerate = true) val id: Long,
    val name: String,
    val iconName: String,
) : Serializable
