/*
 * Generic model contract that reports emptiness, stores a result with its refresh flag, prepares
 * for refresh or reload, loads through a callback and cancels.
 */
package com.lorrodex.loader.model;

import com.lorrodex.loader.listener.OnLoadListener;

public interface IModel<T> {
    boolean isEmpty();

    void setData(boolean isRefresh, T info);

    void preRefresh();

    /**
     * 预重新加载，
     * UI层面：加载时显示LOADING页
     */
    void preReLoad();

    void load(OnLoadListener<T> listener);

    /**
     * 停止一切加载操作并释放资源
     */
    void cancel();

}
