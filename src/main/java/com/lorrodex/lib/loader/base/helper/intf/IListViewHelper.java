/*
 * Contract for a list view helper: callers refresh the adapter and switch the load-more footer
 * among idle, loading, no-more and error states. They also register one listener asking for the
 * next page and another for retrying a failed page.
 */
package com.lorrodex.lib.loader.base.helper.intf;

import com.lorrodex.lib.loader.base.helper.listener.OnLoadMoreListener;
import com.lorrodex.lib.loader.base.helper.listener.OnReloadListener;

public interface IListViewHelper {
    /**
     * 通知列表数据发生变化
     */
    void notifyAdapter();

    /**
     * 显示加载更多空闲
     */
    void showLoadMoreIdle();

    /**
     * 显示加载更多中
     */
    void showLoadMoreLoading();

    /**
     * 显示全部加载完毕
     */
    void showLoadMoreNoMore();

    /**
     * 显示加载更多失败
     */
    void showLoadMoreError();

    /**
     * 加载更多监听
     */
    void setOnLoadMoreListener(OnLoadMoreListener listener);

    /**
     * 重新加載更多监听
     */
    void setOnReLoadMoreListener(OnReloadListener listener);

    /**
     * 是否正在加载更多
     */
    boolean isLoadingMore();

}
