/*
 * A gold price reply: a code, and a result whose list holds rows of prices, change and update
 * time.
 */
package com.example.module_hzd_host.bean

class GoldPriceBean {
    var code = 0
    var result = ResultDTO()

    class ResultDTO {
        // list alone starts out null, while every other field starts at 0 or empty.
        var list: MutableList<ListDTO>? = null

        class ListDTO {
            var lowprice = 0.0
            var highprice = 0.0
            var sellprice = 0.0
            var closeprice = 0.0
            var openprice = 0.0
            var latestprice = 0.0
            var buyprice = 0.0
            var rafvalue = 0.0
            var raf = 0.0
            var status = ""
            var code = ""
            var updatetime = ""
        }
    }
}
