/*
 * Shows articles by title and returns an item's title or url by adapter position, which
 * SearchActivity reads when an item is tapped.
 */
package com.example.module_hzd_host.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.module_hzd_host.R
import com.example.module_hzd_host.bean.KepuArtBean

class WenzhangAdapter(data: MutableList<KepuArtBean.DataDTO.DataListDTO>) :
    BaseQuickAdapter<KepuArtBean.DataDTO.DataListDTO, BaseViewHolder>(R.layout.item_wenzhang, data) {
    override fun convert(holder: BaseViewHolder, item: KepuArtBean.DataDTO.DataListDTO) {
        holder.setText(R.id.tvTitle, item.title)
    }

    /**
     * position must lie inside data, and an index past its end throws.
     */
    fun getTitle(position: Int): String = data[position].title

    fun getUrl(position: Int): String = data[position].url
}
