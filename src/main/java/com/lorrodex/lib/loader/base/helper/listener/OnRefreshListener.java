package com.lorrodex.lib.loader.base.helper.listener;

/**
 * 刷新监听
 */

public interface OnRefreshListener {
    /**
     * 触发刷新
     */
    void onRefresh();
}
