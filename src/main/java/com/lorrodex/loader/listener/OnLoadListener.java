/*
 * Generic callback with start, success-with-result and error hooks for one load.
 */
package com.lorrodex.loader.listener;

public interface OnLoadListener<T> {
    void onStart();

    void onSuccess(T info);

    void onError(Throwable e);
}
