/*
 * Gives each caller a Retrofit builder for baseUrl that shares one OkHttpClient and already has
 * the converters and the AndroidObservable adapter.
 */
package com.fenghuajueli.lib_net.common;

import com.fenghuajueli.lib_net.observer.AndroidObservable;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class RetrofitUtils {
    private static final OkHttpClient client = new OkHttpClient();

    /** Plain-text answers become String, the rest is read as JSON; services return AndroidObservable. */
    public static Retrofit.Builder getRetrofitBuilder(String baseUrl) {
        // Order counts: Retrofit asks converter factories in turn, so the scalars one takes String
        // and primitive types before Gson sees any type.
        return new Retrofit.Builder().baseUrl(baseUrl).client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(new AndroidObservable.Factory());
    }
}
