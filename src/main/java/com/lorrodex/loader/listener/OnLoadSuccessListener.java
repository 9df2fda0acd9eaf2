/*
 * Callback for a successful load, told whether it was a refresh and given the result.
 */
package com.lorrodex.loader.listener;

public interface OnLoadSuccessListener<T> {
    void onSuccess(boolean isRefresh, T info);
}
