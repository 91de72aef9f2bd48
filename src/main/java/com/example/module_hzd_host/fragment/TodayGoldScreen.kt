/*
 * Draws one gold row as a Compose column: a large headline with code and latest price, the change
 * line, labelled figures two per row, then the update time.
 */
package com.example.module_hzd_host.fragment

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.module_hzd_host.bean.GoldPriceBean

/** Today's panel of one gold kind: latest price, then the day's figures in pairs. */
@Composable
fun TodayGoldScreen(dto: GoldPriceBean.ResultDTO.ListDTO) {
    val cells = listOf(
        "开盘" to dto.openprice, "昨收" to dto.closeprice, "最高" to dto.highprice,
        "最低" to dto.lowprice, "买入" to dto.buyprice, "卖出" to dto.sellprice,
    )
    Column(Modifier.fillMaxWidth().padding(12.dp)) {
        BasicText("${dto.code} 最新价 ${dto.latestprice}", style = TextStyle(fontSize = 20.sp))
        BasicText("涨跌 ${dto.rafvalue} (${dto.raf}%)")
        // chunked(2) turns the six cells into three rows of two, and an odd count would leave one
        // cell alone in the last row.
        cells.chunked(2).forEach { row ->
            Row {
                // weight(1f) on each cell splits the row evenly, so each cell takes half its
                // width.
                row.forEach { BasicText("${it.first} ${it.second}", Modifier.weight(1f)) }
            }
        }
        BasicText("更新时间 ${dto.updatetime}")
    }
}
