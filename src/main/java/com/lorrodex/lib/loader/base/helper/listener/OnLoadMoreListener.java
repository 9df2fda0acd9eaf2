package com.lorrodex.lib.loader.base.helper.listener;

/**
 * 加载更多监听
 */

public interface OnLoadMoreListener {
    /**
     * 触发加载更多
     */
    void onLoadMore();
}
