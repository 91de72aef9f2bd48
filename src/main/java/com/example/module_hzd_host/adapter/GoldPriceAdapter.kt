/*
 * Fills each gold price row with its code, its latest price, and its change written as value then
 * percent.
 */
package com.example.module_hzd_host.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.module_hzd_host.R
import com.example.module_hzd_host.bean.GoldPriceBean

class GoldPriceAdapter(data: MutableList<GoldPriceBean.ResultDTO.ListDTO>) :
    BaseQuickAdapter<GoldPriceBean.ResultDTO.ListDTO, BaseViewHolder>(R.layout.item_gold_price, data) {
    override fun convert(holder: BaseViewHolder, item: GoldPriceBean.ResultDTO.ListDTO) {
        holder.setText(R.id.tvName, item.code)
            .setText(R.id.tvPrice, item.latestprice.toString())
            .setText(R.id.tvRaf, "${item.rafvalue} (${item.raf}%)")
    }
}
