/*
 * Wraps a Retrofit client for a gold-price index endpoint together with the API key that endpoint
 * needs. init or getKey fetches the key asynchronously through SecretkeyUtils and stores it in
 * apiKey. getGoldIndex sends whatever key is stored at call time, so callers should wait for the
 * init or getKey callback, or check noFindKey, first. The service is built lazily on the first
 * request, using baseUrl as it stands then.
 */
package com.example.module_hzd_host.utils

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.example.module_hzd_host.bean.GoldPriceBean
import com.sy.lib_secretkey.SecretkeyUtils
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

object TXSJApiManager {

    /** Base address of the gold service; read once, when the service is first built. */
    var baseUrl = "https://apis.tianapi.com/"

    /**
     * Unlike baseUrl, this value is read on every request, so changing it affects later calls.
     */
    var apiKey = "" // 由 init 或 getKey 从密钥服务获取

    private val apiService: TXSJApiService by lazy {
        createApi(baseUrl)
    }

    private interface TXSJApiService {
        @GET("gold/index")
        suspend fun getGoldIndex(
            @Query("key") apiKey: String,
            @Query("kinds") kinds: String
        ): GoldPriceBean
    }

    /**
     * 获取黄金指数
     * @param kinds 黄金指数类别
     */
    suspend fun getGoldIndex(kinds: String): GoldPriceBean {
        return apiService.getGoldIndex(apiKey, kinds)
    }

    /**
     * The reified T lets the interface class be resolved without a Class argument. Both timeouts
     * are 15 000 ms, and full body logging is added only in debug builds.
     */
    private inline fun <reified T> createApi(baseUrl: String): T {
        val okHttpClient = OkHttpClient.Builder().apply {
            readTimeout(15 * 1000L, TimeUnit.MILLISECONDS)
            connectTimeout(15 * 1000L, TimeUnit.MILLISECONDS)
            if (AppUtils.isAppDebug()) {
                addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
            }
        }.build()
        val retrofit = Retrofit.Builder()
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(baseUrl)
            .build()
        return retrofit.create(T::class.java)
    }

    /**
     * Collection runs in an unowned Default-dispatcher scope, so block runs on a background
     * thread, once after each key the flow emits.
     */
    @JvmStatic
    fun init(keyName: String, block: (() -> Unit)? = null) {
        //初始化key
        CoroutineScope(Dispatchers.Default).launch {
            SecretkeyUtils.getSecretValueByKey(keyName, "").collectLatest {
                apiKey = it
                block?.invoke()
            }
        }
    }

    @JvmStatic
    fun getKey(keyName: String, block: () -> Unit) {
        // When a key is already stored, block runs at once on the caller's thread. The fetch path
        // instead runs it on a background thread.
        if (apiKey.isEmpty()) {
            CoroutineScope(Dispatchers.Default).launch {
                SecretkeyUtils.getSecretValueByKey(keyName, "").collectLatest {
                    apiKey = it
                    block.invoke()
                }
            }
        } else {
            block.invoke()
        }
    }

    /**
     * Shows a short toast and returns true while no key is stored. Once init or getKey has stored
     * a non-empty key, it returns false.
     */
    fun noFindKey():Boolean{
        if (apiKey.isEmpty()){
            ToastUtils.showShort("获取key错误")
        }
        return apiKey.isEmpty()
    }
}
