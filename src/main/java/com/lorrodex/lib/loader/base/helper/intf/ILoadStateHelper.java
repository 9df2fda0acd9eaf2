package com.lorrodex.lib.loader.base.helper.intf;

import com.lorrodex.lib.loader.base.helper.listener.OnReloadListener;

/**
 * 加载状态帮助接口
 */

public interface ILoadStateHelper {
    /**
     * 显示内容
     */
    void showContent();


    /**
     * 显示加载中
     */
    void showLoading();

    /**
     * 显示空视图
     */
    void showEmpty();

    /**
     * 显示错误或失败视图
     */
    void showError(boolean isRefresh, Throwable throwable);

    /**
     * 错误重加载监听
     */
    void setReloadListener(OnReloadListener listener);
}
