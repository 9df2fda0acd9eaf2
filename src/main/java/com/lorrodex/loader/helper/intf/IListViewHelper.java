/*
 * Contract for a list helper that updates its adapter from visible and next-page counts, drives
 * the load-more footer displays, and holds load-more and reload listeners.
 */
package com.lorrodex.loader.helper.intf;

import com.lorrodex.loader.helper.listener.OnLoadMoreListener;
import com.lorrodex.loader.helper.listener.OnReloadListener;

public interface IListViewHelper {

    void notifyAdapter(int visibleCount, int hasNextCount);

    void showLoadMoreIdle();

    void showLoadMoreLoading();

    void showLoadMoreNoMore();

    void showLoadMoreError();

    void setOnLoadMoreListener(OnLoadMoreListener listener);

    void setOnReLoadMoreListener(OnReloadListener listener);

    boolean isLoadingMore();
}
