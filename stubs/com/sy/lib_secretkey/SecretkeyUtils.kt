// Stand-in for the maker's key service (com.sy.lib_secretkey): it holds no keys, so every key
// comes back as the default the caller gives.
package com.sy.lib_secretkey

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

object SecretkeyUtils {
    fun getSecretValueByKey(name: String, default: String): Flow<String> = flowOf(default)
}
