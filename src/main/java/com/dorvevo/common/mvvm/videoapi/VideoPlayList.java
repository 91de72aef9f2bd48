/*
 * Wraps a Retrofit video service in static helpers that fetch a video list or a playable video
 * address and forward the outcome to a BaseCallBackListener. Each helper first calls
 * onHandlerStart, then subscribes to the service call and passes onError to onFailed and onSuccess
 * to onSuccess. The LifecycleOwner overloads attach the request to that owner through with()
 * before subscribing.
 */
package com.dorvevo.common.mvvm.videoapi;

import androidx.lifecycle.LifecycleOwner;

import com.fenghuajueli.lib_data.entity.VideoResponseListEntity;
import com.fenghuajueli.lib_net.common.DefaultObserver;
import com.fenghuajueli.lib_net.common.RetrofitUtils;
import com.fenghuajueli.libbasecoreui.listener.BaseCallBackListener;

import retrofit2.Retrofit;

public class VideoPlayList {
    /**
     * Returned by getServices when set; while it is null, each getServices call builds a fresh
     * service instead.
     */
    public static VideoPlayService videoPlayService;

    /**
     * Base builder for every service built here; the service paths in VideoPlayService are
     * resolved against this base URL.
     */
    public static Retrofit.Builder getDefault()
    {
        return RetrofitUtils.getRetrofitBuilder("http://video-service.example/");
    }

    public static VideoPlayService getServices(){
        if (videoPlayService == null) {
            return getDefault().build().create(VideoPlayService.class);
        }
        return videoPlayService;
    }

    /**
     * Requests the list for pid with the sort value fixed at "2" and the given page size.
     */
    public static void getVideoList(String pid,int pageSize,BaseCallBackListener<VideoResponseListEntity> baseCallBackListener){
        baseCallBackListener.onHandlerStart();
        getServices().getVideoList(pid,"2",pageSize).subscribe(new DefaultObserver<VideoResponseListEntity>() {
            @Override
            public void onError(String msg) {
                baseCallBackListener.onFailed(msg);
            }

            @Override
            public void onSuccess(VideoResponseListEntity value) {
                baseCallBackListener.onSuccess(value);
            }
        });

    }
    public static void getVideoList(LifecycleOwner lifecycleOwner,String pid, int pageSize,BaseCallBackListener<VideoResponseListEntity> baseCallBackListener){
        // With no owner the method returns before onHandlerStart, so the listener gets no callback
        // at all.
        if (lifecycleOwner == null)
            return;
        baseCallBackListener.onHandlerStart();
        getServices().getVideoList(pid,"2",pageSize).with(lifecycleOwner).subscribe(new DefaultObserver<VideoResponseListEntity>() {
            @Override
            public void onError(String msg) {
                baseCallBackListener.onFailed(msg);
            }

            @Override
            public void onSuccess(VideoResponseListEntity value) {
                baseCallBackListener.onSuccess(value);
            }
        });

    }

    /**
     * Looks up the playable address for vid through getVideoPath (api/getBsyVideoUrl) and hands
     * back the raw string body.
     */
    public static void getRealVideoPath(String vid ,BaseCallBackListener<String> baseCallBackListener){
        baseCallBackListener.onHandlerStart();
        getServices().getVideoPath(vid).subscribe(new DefaultObserver<String>() {
            @Override
            public void onError(String msg) {
                baseCallBackListener.onFailed(msg);
            }

            @Override
            public void onSuccess(String value) {
                baseCallBackListener.onSuccess(value);
            }
        });

    }

    public static void getRealVideoPath(LifecycleOwner lifecycleOwner,String vid ,BaseCallBackListener<String> baseCallBackListener){
        // Same silent early return as the lifecycle-bound list request.
        if (lifecycleOwner == null)
            return;
        baseCallBackListener.onHandlerStart();
        getServices().getVideoPath(vid).with(lifecycleOwner).subscribe(new DefaultObserver<String>() {
            @Override
            public void onError(String msg) {
                baseCallBackListener.onFailed(msg);
            }

            @Override
            public void onSuccess(String value) {
                baseCallBackListener.onSuccess(value);
            }
        });

    }
}
