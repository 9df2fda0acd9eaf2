package com.lorrodex.lib.loader.base.model;

import com.lorrodex.lib.loader.base.listener.OnLoadListener;

/**
 * Model that owns page data and loading. Manual-refresh flag separates user-triggered refreshes
 * from automatic loader ones; preRefresh and preReLoad run before the corresponding load.
 */
public interface IModel<T> {

    /**
     * 数据是否为空
     */
    boolean isEmpty();

    /**
     * 设置数据
     *
     * @param isRefresh 是否是刷新设置
     * @param data      数据
     */
    void setData(boolean isRefresh, T data);

    /**
     * 判断是否是手动刷新,即不是Loader对象自动触发的刷新和加载
     */
    boolean isManualRefresh();

    /**
     * 设置是否手动刷新
     */
    void setManualRefresh(boolean manualRefresh);

    /**
     * 刷新前的设置
     */
    void preRefresh();

    /**
     * 重新加载前的设置
     */
    void preReLoad();

    /**
     * 数据加载
     *
     * @param listener 加载回调
     */
    void load(OnLoadListener<T> listener);

    /**
     * 取消加载
     */
    void cancel();
}
