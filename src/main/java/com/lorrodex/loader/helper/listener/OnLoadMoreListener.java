/*
 * Callback for a load-more request; it takes no arguments.
 */
package com.lorrodex.loader.helper.listener;

public interface OnLoadMoreListener {
    void onLoadMore();
}
