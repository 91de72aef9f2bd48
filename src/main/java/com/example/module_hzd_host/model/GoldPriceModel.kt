package com.example.module_hzd_host.model

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.example.module_hzd_host.bean.GoldPriceBean
import com.example.module_hzd_host.utils.TXSJApiManager
import com.dorvevo.common.mvvm.viewModel.BaseViewModel2
import kotlinx.coroutines.launch

class GoldPriceModel() : BaseViewModel2() {
    val todayGold: MutableLiveData<GoldPriceBean.ResultDTO.ListDTO> =
        MutableLiveData<GoldPriceBean.ResultDTO.ListDTO>()

    var goldList: MutableLiveData<MutableList<GoldPriceBean.ResultDTO.ListDTO>> = MutableLiveData()
    fun getGoldList(context: Context?, kinds: String) {
        // The request runs only after the key arrives, inside its callback.
        TXSJApiManager.getKey("TXSJ_CTS_key") {
            viewModelScope.launch {
                val list: List<GoldPriceBean.ResultDTO.ListDTO>
                val bean = TXSJApiManager.getGoldIndex(kinds)
                // Any code other than 200 falls back to randomly generated sample prices.
                if (bean.code == 200) {
                    list = bean.result.list!!
                } else {
                    list = getCustomList()
                }
                // With no au9999 entry, todayGold keeps its previous value.
                if (list.any { it.code == "au9999" })
                    todayGold.value = list.find { it.code == "au9999" }

                goldList.value = list.toMutableList()
            }
        }
    }

}
