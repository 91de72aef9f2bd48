/*
 * Tests TXSJApiManager against StandInServer: the gold index call returns only the codes the
 * service knows, and getKey and init set apiKey and noFindKey, with a toast when no key is found.
 * Both change the shared apiKey.
 */
package com.example.module_hzd_host.utils

import com.example.module_hzd_host.latestToast
import com.example.module_hzd_host.settle
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class TXSJApiManagerTest {
    @Test
    fun goldServiceAnswersTheKindsItHas() = runBlocking {
        TXSJApiManager.baseUrl = StandInServer.start()
        TXSJApiManager.apiKey = System.getProperty("secretkey.TXSJ_CTS_key")
        val bean = TXSJApiManager.getGoldIndex("au9999,au100g,pt9995")
        assertEquals(200, bean.code)
        // Three codes are asked for; pt9995 is absent from the answer.
        assertEquals(listOf("au9999", "au100g"), bean.result.list!!.map { it.code })
    }

    @Test
    fun missingKeyComesFromKeyServiceAndAnEmptyOneIsReported() {
        StandInServer.start()
        val key = TXSJApiManager.apiKey
        try {
            var ready = false
            // getKey fills apiKey, then calls the block.
            TXSJApiManager.getKey("TXSJ_CTS_key") { ready = true }
            settle { ready }
            assertEquals(System.getProperty("secretkey.TXSJ_CTS_key"), TXSJApiManager.apiKey)
            assertFalse(TXSJApiManager.noFindKey())
            ready = false
            TXSJApiManager.init("no_such_key") { ready = true }
            settle { ready }
            // An unknown key name leaves apiKey empty and makes noFindKey true.
            assertEquals("", TXSJApiManager.apiKey)
            assertTrue(TXSJApiManager.noFindKey())
            assertEquals("获取key错误", latestToast())
        } finally {
            TXSJApiManager.apiKey = key
        }
    }
}
