// Stand-in for the maker's key service (com.sy.lib_secretkey): a key named NAME is the setting
// secretkey.NAME (StandInServer sets the gold service's); any other comes back as the caller's default.
package com.sy.lib_secretkey

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

object SecretkeyUtils {
    fun getSecretValueByKey(name: String, default: String): Flow<String> = flowOf(System.getProperty("secretkey.$name") ?: default)
}
