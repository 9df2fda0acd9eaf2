package com.lorrodex.lib.loader.base.listener;

/**
 * 加载成功回调监听器
 */

public interface OnLoadSuccessListener<T> {
    /**
     * 成功回调
     * @param isRefresh 是否是刷新成功
     * @param data 返回数据
     */
    void onSuccess(boolean isRefresh, T data);
}
