/*
 * Wraps a Retrofit Call so service methods can return it: Factory adapts each call, subscribe
 * enqueues it, and deliver posts every answer to the main looper. After with, the object observes
 * that lifecycle while the call runs. It cancels the call on ON_DESTROY and stops observing once
 * an answer is posted.
 */
package com.fenghuajueli.lib_net.observer;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.fenghuajueli.lib_net.common.DefaultObserver;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * One service call. subscribe runs it and answers on the main thread; with(owner) cancels it when
 * the owner is destroyed, and nothing is delivered after that.
 */
public class AndroidObservable<T> implements LifecycleEventObserver {
    private static final Handler main = new Handler(Looper.getMainLooper());
    private final Call<T> call;
    private Lifecycle lifecycle;

    AndroidObservable(Call<T> call) {
        this.call = call;
    }

    public AndroidObservable<T> with(LifecycleOwner owner) {
        lifecycle = owner.getLifecycle();
        return this;
    }

    public void subscribe(DefaultObserver<T> observer) {
        if (lifecycle != null) {
            // Subscribing after destruction neither sends the request nor calls the observer.
            if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) return;
            lifecycle.addObserver(this);
        }
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> c, Response<T> r) {
                deliver(() -> {
                    // A non-2xx status reaches onError as, for example, "HTTP 404 Not Found", and
                    // a 2xx can still hand a null body to onSuccess.
                    if (r.isSuccessful()) observer.onSuccess(r.body());
                    else observer.onError("HTTP " + r.code() + " " + r.message());
                });
            }

            @Override
            public void onFailure(Call<T> c, Throwable t) {
                deliver(() -> observer.onError(t.toString()));
            }
        });
    }

    private void deliver(Runnable answer) {
        main.post(() -> {
            // The lifecycle observer is removed whether or not the answer is then delivered, so
            // the lifecycle stops holding this object once the call ends.
            if (lifecycle != null) lifecycle.removeObserver(this);
            // This is checked on the main thread after the post, so an answer queued before
            // ON_DESTROY cancelled the call is dropped.
            if (!call.isCanceled()) answer.run();
        });
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // A cancelled call ends in onFailure, and deliver then drops that answer.
        if (event == Lifecycle.Event.ON_DESTROY) call.cancel();
    }

    /** Lets Retrofit service methods return AndroidObservable. */
    public static class Factory extends CallAdapter.Factory {
        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            // Returning null lets Retrofit try its other adapters for every other return type.
            if (getRawType(returnType) != AndroidObservable.class) return null;
            Type type = getParameterUpperBound(0, (ParameterizedType) returnType);
            return new CallAdapter<Object, AndroidObservable<Object>>() {
                @Override
                public Type responseType() {
                    return type;
                }

                @Override
                public AndroidObservable<Object> adapt(Call<Object> call) {
                    return new AndroidObservable<>(call);
                }
            };
        }
    }
}
