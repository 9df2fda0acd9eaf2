package com.lorrodex.lib.loader.base.helper.intf;

import android.view.View;

import com.lorrodex.lib.loader.base.helper.listener.OnReloadListener;

/**
 * 加载更多脚步视图帮助
 */

public interface IFooterViewHelper {
    /**
     * 获取脚步视图
     */
    View getFooterView();

    /**
     * 加载空闲状(提示上拉加载更多)
     */
    void showIdle();

    /**
     * 加载中
     */
    void showLoading();

    /**
     * 全部加载完毕
     */
    void showNoMore();

    /**
     * 加载更多发生错误
     */
    void showError();

    /**
     * 是否空闲状态
     */
    boolean isIdle();

    /**
     * 是否正在加载中
     */
    boolean isLoadingMore();

    /**
     * 全部加载完毕时是否隐藏脚步视图
     */
    boolean isGoneWhenNoMore();

    /**
     * 点击视图
     */
    void setOnReloadListener(OnReloadListener listener);

}
