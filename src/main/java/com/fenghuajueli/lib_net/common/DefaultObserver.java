/*
 * The two callbacks AndroidObservable.subscribe posts to the main thread.
 */
package com.fenghuajueli.lib_net.common;

public abstract class DefaultObserver<T> {
    public abstract void onSuccess(T value);

    public abstract void onError(String msg);
}
