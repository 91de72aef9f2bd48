@file:JvmName("GoldPriceModelKt")

package com.example.module_hzd_host.model

import com.example.module_hzd_host.bean.GoldPriceBean
import java.math.BigDecimal
import java.math.RoundingMode
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlin.random.Random

fun getCustomList(): MutableList<GoldPriceBean.ResultDTO.ListDTO> {
    val formattedTime = formatCurrentTime()
    return mutableListOf(
        createListDTO("au9999", formattedTime, 720.0, 738.62),
        createListDTO("au9995", formattedTime, 720.0, 738.62),
    )
}

/**
 * Every price is zero and updatetime is empty.
 */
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

fun createListDTO(
    name: String,
    time: String,
    low: Double,
    high: Double
): GoldPriceBean.ResultDTO.ListDTO {
    // Random.nextDouble needs upper above lower, so high must exceed low. With 720 and 738.62:
    // lowprice lands in [720, 725), highprice in [733.62, 738.62), the rest in [720, 738.62).
    return GoldPriceBean.ResultDTO.ListDTO().apply {
        // 在 low 和 low+5 的范围内生成最低交易价格
        lowprice = roundToTwoDecimalPlaces(Random.nextDouble(low, low + 5))
        highprice = roundToTwoDecimalPlaces(Random.nextDouble(high - 5, high))
        sellprice = roundToTwoDecimalPlaces(Random.nextDouble(low, high))
        closeprice = roundToTwoDecimalPlaces(Random.nextDouble(low, high))
        openprice = roundToTwoDecimalPlaces(Random.nextDouble(low, high))
        latestprice = roundToTwoDecimalPlaces(Random.nextDouble(low, high))
        buyprice = roundToTwoDecimalPlaces(Random.nextDouble(low, high))
        // The sign follows whichever of close and open was drawn higher.
        rafvalue = roundToTwoDecimalPlaces(this.closeprice - this.openprice)
        raf = roundToTwoDecimalPlaces(Random.nextDouble(-2.5, 2.5)) // 在 -2.5 和 2.5 的范围内生成随机数
        status = "off" // 写死的
        code = name // 回传
        updatetime = time // 填充当前日期
    }
}

fun formatCurrentTime(): String {
    val currentTime = LocalDateTime.now()
    // HH gives a 24-hour clock in the device's default time zone.
    val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
    return formatter.format(currentTime)
}

/**
 * BigDecimal(Double) keeps the exact binary value, so 2.675, stored just below it, rounds to 2.67.
 */
fun roundToTwoDecimalPlaces(value: Double): Double {
    // 使用 BigDecimal 进行四舍五入，并保留两位小数
    return BigDecimal(value).setScale(2, RoundingMode.HALF_UP).toDouble()
}
