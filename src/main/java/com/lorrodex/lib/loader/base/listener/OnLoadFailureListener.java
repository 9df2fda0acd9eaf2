package com.lorrodex.lib.loader.base.listener;

/**
 * Reports a failed load, flagged as refresh or load-more.
 */
public interface OnLoadFailureListener {
    /**
     * 回传加载失败
     *
     * @param isRefresh 是否是刷新
     * @param throwable 异常
     */
    void onFailure(boolean isRefresh, Throwable throwable);
}
