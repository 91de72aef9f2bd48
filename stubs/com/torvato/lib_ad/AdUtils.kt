// Stand-in for the maker's ad service (com.torvato.lib_ad): it shows no ad. A reward gate goes
// straight on to what follows it, and the information-flow slot stays empty.
package com.torvato.lib_ad

import android.app.Activity
import android.view.ViewGroup

class AdUtils private constructor() {
    companion object {
        private val instance = AdUtils()

        @JvmStatic
        fun getInstance() = instance
    }

    fun loadRewardVideoAdPop(activity: Activity, nextFun: () -> Unit) = nextFun()

    fun loadInformationFlowAd(activity: Activity, container: ViewGroup) = container.removeAllViews()

    fun destroyInformationFlowAd() {}
}
