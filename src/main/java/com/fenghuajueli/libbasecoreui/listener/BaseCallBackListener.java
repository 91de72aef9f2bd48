/*
 * Declares start, success and failure callbacks for a value of type T.
 */
package com.fenghuajueli.libbasecoreui.listener;

public interface BaseCallBackListener<T> {
    void onHandlerStart();

    void onSuccess(T value);

    void onFailed(String msg);
}
