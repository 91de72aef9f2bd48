/*
 * Loads gold price entries and exposes the whole list and the "au9999" entry through LiveData. The
 * key lookup runs first, and its callback launches a view-model-scoped coroutine that requests the
 * index. When the response code is not 200, it substitutes two randomly generated entries built by
 * the helpers below.
 */
package com.example.module_hzd_host.model

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.example.module_hzd_host.bean.GoldPriceBean
import com.example.module_hzd_host.utils.TXSJApiManager
import com.dorvevo.common.mvvm.viewModel.BaseViewModel2
import kotlinx.coroutines.launch
import java.math.BigDecimal
import java.math.RoundingMode
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlin.random.Random

class GoldPriceModel() : BaseViewModel2() {
    /**
     * Keeps the previous entry when a loaded list has no "au9999" code.
     */
    val todayGold: MutableLiveData<GoldPriceBean.ResultDTO.ListDTO> =
        MutableLiveData<GoldPriceBean.ResultDTO.ListDTO>()

    var goldList: MutableLiveData<MutableList<GoldPriceBean.ResultDTO.ListDTO>> = MutableLiveData()
    fun getGoldList(context: Context?, kinds: String) {
        TXSJApiManager.getKey("TXSJ_CTS_key") {
            viewModelScope.launch {
                val list: List<GoldPriceBean.ResultDTO.ListDTO>
                val bean = TXSJApiManager.getGoldIndex(kinds)
                // A non-200 response still yields the two generated entries rather than an empty
                // list.
                if (bean.code == 200) {
                    list = bean.result.list!!
                } else {
                    list = getCustomList()
                }
                if (list.any { it.code == "au9999" })
                    todayGold.value = list.find { it.code == "au9999" }

                // Set after todayGold, so goldList observers that read todayGold see the entry
                // from this same load when one was present.
                goldList.value = list.toMutableList()
            }
        }
    }

}

fun getCustomList(): MutableList<GoldPriceBean.ResultDTO.ListDTO> {
    val formattedTime = formatCurrentTime()
    return mutableListOf(
        createListDTO("au9999", formattedTime, 720.0, 738.62),
        createListDTO("au9995", formattedTime, 720.0, 738.62),
    )
}

fun createEmptyListDTO(): GoldPriceBean.ResultDTO.ListDTO {
    return GoldPriceBean.ResultDTO.ListDTO().apply {
        lowprice = 0.0 // 最低价
        highprice = 0.0 // 最高价
        sellprice = 0.0
        closeprice = 0.0
        openprice = 0.0
        latestprice = 0.0
        buyprice = 0.0
        rafvalue = 0.0
        raf = 0.0
        status = "off" // 写死的
        code = "au9999"
        updatetime = ""
    }
}

/**
 * Each price is drawn at random and rounded to two places. With low 720.0 and high 738.62,
 * lowprice falls between 720.0 and 725.0, highprice between 733.62 and 738.62, and the rest
 * between the two bounds.
 */
fun createListDTO(
    name: String,
    time: String,
    low: Double,
    high: Double
): GoldPriceBean.ResultDTO.ListDTO {
    return GoldPriceBean.ResultDTO.ListDTO().apply {
        // 在 low 和 low+5 的范围内生成最低交易价格
        lowprice = roundToTwoDecimalPlaces(Random.nextDouble(low, low + 5))
        highprice = roundToTwoDecimalPlaces(Random.nextDouble(high - 5, high))
        sellprice = roundToTwoDecimalPlaces(Random.nextDouble(low, high))
        closeprice = roundToTwoDecimalPlaces(Random.nextDouble(low, high))
        openprice = roundToTwoDecimalPlaces(Random.nextDouble(low, high))
        latestprice = roundToTwoDecimalPlaces(Random.nextDouble(low, high))
        buyprice = roundToTwoDecimalPlaces(Random.nextDouble(low, high))
        // Uses the already-rounded close and open prices, so close 730.25 and open 728.10 give
        // 2.15.
        rafvalue = roundToTwoDecimalPlaces(this.closeprice - this.openprice)
        raf = roundToTwoDecimalPlaces(Random.nextDouble(-2.5, 2.5)) // 在 -2.5 和 2.5 的范围内生成随机数
        status = "off" // 写死的
        code = name // 回传
        updatetime = time // 填充当前日期
    }
}

fun formatCurrentTime(): String {
    val currentTime = LocalDateTime.now()
    val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
    return formatter.format(currentTime)
}

/**
 * BigDecimal(Double) keeps the exact binary value, so half-up rounding applies to that value;
 * 720.456 becomes 720.46.
 */
fun roundToTwoDecimalPlaces(value: Double): Double {
    // 使用 BigDecimal 进行四舍五入，并保留两位小数
    return BigDecimal(value).setScale(2, RoundingMode.HALF_UP).toDouble()
}
