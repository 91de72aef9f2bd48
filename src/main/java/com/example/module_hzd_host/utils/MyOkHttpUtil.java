/*
 * Sends GET requests through one shared OkHttpClient and posts the result to a listener on the
 * main thread. The listener gets the body as a string, or onError when OkHttp reports a failure.
 */
package com.example.module_hzd_host.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class MyOkHttpUtil {
    private static final OkHttpClient client = new OkHttpClient();

    public interface onResponseListener {
        void onSuccess(String response);

        void onError();
    }

    /** Runs a GET and answers on the main thread. */
    public static void doGet(Context context, String url, onResponseListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(listener::onError);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Any HTTP status, error codes included, reaches onSuccess, and the body is read
                // here, off the main thread, before posting.
                String body = response.body().string();
                main.post(() -> listener.onSuccess(body));
            }
        });
    }
}
