/*
 * Loads up to 100 articles for a category over HTTP, parses the JSON into KepuArtBean and
 * publishes the inner article list through wzList. A reply whose code is not 200 and a failed
 * request each produce a toast instead of an update.
 */
package com.example.module_hzd_host.model;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.module_hzd_host.bean.KepuArtBean;
import com.example.module_hzd_host.utils.MyOkHttpUtil;

import java.util.List;

public class WzViewModel extends ViewModel {


    /**
     * Observers see only successful results; error paths leave its last value unchanged.
     */
    public MutableLiveData<List<KepuArtBean.DataDTO.DataListDTO>> wzList;

    public WzViewModel() {
        wzList =  new MutableLiveData<>();
    }

    public  void getWzList(Context context,String category){
        // Only the first page is requested, so a category with more than 100 articles shows just
        // the first 100.
        String url = "http://video.api.example/api/v1/article?page=1&page_size=100&category="+category;
        MyOkHttpUtil.doGet(context, url, new MyOkHttpUtil.onResponseListener() {
            @Override
            public void onSuccess(String response) {
                Log.e("onResponse---",response);
                // An empty reply or one Gson cannot map to a bean is dropped with no toast and no
                // LiveData update.
                if (!TextUtils.isEmpty(response)) {
                    KepuArtBean kepuArtBean = GsonUtils.fromJson(response, KepuArtBean.class);
                    if(kepuArtBean!=null){
                        if(kepuArtBean.code==200){
                          List<KepuArtBean.DataDTO.DataListDTO> dataList = kepuArtBean.data.data_list;
                          // setValue replaces the whole list, so each call overwrites the previous
                          // category's articles.
                          wzList.setValue(dataList);
                        }else{
                            ToastUtils.showLong("错误码:"+kepuArtBean.code);
                        }
                    }
                }
            }

            @Override
            public void onError() {
                ToastUtils.showLong("请求错误");
            }
        });


    }
}
