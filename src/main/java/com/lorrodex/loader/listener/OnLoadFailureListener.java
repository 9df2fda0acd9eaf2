/*
 * Callback for a failed load, told whether it was a refresh and given the cause.
 */
package com.lorrodex.loader.listener;

public interface OnLoadFailureListener {
    void onFailure(boolean isRefresh, Throwable e);
}
