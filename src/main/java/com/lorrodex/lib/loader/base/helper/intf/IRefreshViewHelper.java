package com.lorrodex.lib.loader.base.helper.intf;

import com.lorrodex.lib.loader.base.helper.listener.OnRefreshListener;

/**
 * 刷新视图帮助
 */

public interface IRefreshViewHelper {
    /**
     * 是否正在刷新
     */
    boolean isRefreshing();

    /**
     * 下拉刷新结束
     *
     * @param success 是否加载成功
     */
    void refreshComplete(boolean success);

    /**
     * 下拉刷新监听
     */
    void setOnRefreshListener(OnRefreshListener listener);
}
