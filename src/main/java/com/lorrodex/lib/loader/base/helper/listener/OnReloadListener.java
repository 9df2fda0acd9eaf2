package com.lorrodex.lib.loader.base.helper.listener;

/**
 * 重新加载监听
 */
public interface OnReloadListener {
    /**
     * 触发重新加载
     */
    void onReLoad();
}
