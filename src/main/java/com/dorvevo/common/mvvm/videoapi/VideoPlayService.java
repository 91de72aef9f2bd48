/*
 * Declares the HTTP GET endpoints that VideoPlayList calls through Retrofit, each returning an
 * AndroidObservable. Two endpoints return a video list page and two return a video address string.
 */
package com.dorvevo.common.mvvm.videoapi;

import com.fenghuajueli.lib_data.entity.VideoResponseListEntity;
import com.fenghuajueli.lib_net.observer.AndroidObservable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface VideoPlayService {
    @GET("api/getBsyVideos")
    AndroidObservable<VideoResponseListEntity> getVideoList(@Query("pid") String pid, @Query("sort") String sort, @Query("page_size") int page_size);


    /**
     * Hits api/getVideos with the same query parameters as getVideoList, which uses
     * api/getBsyVideos; VideoPlayList calls only getVideoList.
     */
    @GET("api/getVideos")
    AndroidObservable<VideoResponseListEntity> getBsyVideoList(@Query("pid") String pid, @Query("sort") String sort, @Query("page_size") int page_size);

    @GET("api/getBsyVideoUrl")
    AndroidObservable<String> getVideoPath(@Query("vid") String vid);

    @GET("api/getVideoUrl")
    AndroidObservable<String> getBsyVideoPath(@Query("vid") String vid);
}
