package com.lorrodex.lib.loader.base.listener;

/**
 * 数据加载回调
 */
public interface OnLoadListener<T> {

    void onStart();

    void onSuccess(T data);

    /**
     * Reports a load's start, its resulting data, or its failure.
     */
    void onError(Throwable throwable);
}
