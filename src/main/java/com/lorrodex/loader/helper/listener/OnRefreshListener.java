/*
 * Callback for a refresh request; it takes no arguments.
 */
package com.lorrodex.loader.helper.listener;

public interface OnRefreshListener {
    void onRefresh();
}
