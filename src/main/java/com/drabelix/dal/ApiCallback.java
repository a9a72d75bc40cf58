/*
 * Delivers one asynchronous result: either the response or the failure cause.
 */
package com.drabelix.dal;

public interface ApiCallback<T> {
    void onResponse(T response);

    void onFailure(Throwable throwable);
}
