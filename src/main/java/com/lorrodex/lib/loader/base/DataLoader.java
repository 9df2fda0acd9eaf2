/*
 * Coordinates one page's data model with its view helpers through three kinds of load. A first
 * load or refresh replaces the data, a reload resets and then loads, and a load-more appends the
 * next page of a list. Each load creates a Listener fixed to refresh or load-more, and the model
 * calls back onStart, then onSuccess or onError. The listener updates the refresh indicator, list
 * footer, adapter and page state, then passes the result to the optional success or failure
 * listener. The constructor installs its own methods as the helpers' listeners, and destroy
 * removes them.
 */
package com.lorrodex.lib.loader.base;

import com.lorrodex.lib.loader.base.helper.intf.IListViewHelper;
import com.lorrodex.lib.loader.base.helper.intf.ILoadStateHelper;
import com.lorrodex.lib.loader.base.helper.intf.IRefreshViewHelper;
import com.lorrodex.lib.loader.base.listener.OnLoadFailureListener;
import com.lorrodex.lib.loader.base.listener.OnLoadListener;
import com.lorrodex.lib.loader.base.listener.OnLoadSuccessListener;
import com.lorrodex.lib.loader.base.model.IListModel;
import com.lorrodex.lib.loader.base.model.IModel;

/**
 * Drives a page's model and view helpers. When each model method is called:
 * <ul>
 * <li>load(): setManualRefresh(false), preRefresh(), load(listener) as a refresh.</li>
 * <li>refresh() (a pull, or the caller): the same with setManualRefresh(true).</li>
 * <li>reLoad() (the page's reload listener): preReLoad(), then as load().</li>
 * <li>loadMore() (lists only): hasNext(); when true, load(listener) as a load-more.</li>
 * <li>on success: setData(isRefresh, data), isEmpty(); for a list also map(data),
 * ensureHasNext(data, items) and, when it is true, preLoadNext().</li>
 * <li>on error: isEmpty() after a refresh.</li>
 * <li>destroy(): cancel(), and clear() for a list.</li>
 * </ul>
 * A helper the page does not have is passed as null; a list passes an IListModel and its list helper.
 */
public class DataLoader<T> {
    private final IModel<T> model;
    /**
     * Holds the same object as model when the page is a list, and null otherwise. A null value
     * turns loadMore into a no-op.
     */
    private final IListModel<T, Object> listModel;
    private final ILoadStateHelper loadStateHelper;
    private final IRefreshViewHelper refreshViewHelper;
    private final IListViewHelper listViewHelper;
    private OnLoadSuccessListener<T> onLoadSuccessListener;
    private OnLoadFailureListener onLoadFailureListener;

    @SuppressWarnings("unchecked")
    public DataLoader(IModel<T> model, ILoadStateHelper loadStateHelper,
                      IRefreshViewHelper refreshViewHelper, IListViewHelper listViewHelper) {
        this.model = model;
        // A model counts as a list only if a list helper is also given. An IListModel passed
        // without one loads as a plain single page.
        this.listModel = model instanceof IListModel && listViewHelper != null ? (IListModel<T, Object>) model : null;
        this.loadStateHelper = loadStateHelper;
        this.refreshViewHelper = refreshViewHelper;
        this.listViewHelper = listViewHelper;
        // The load-state helper is required: it is used here and in destroy without a null check.
        loadStateHelper.setReloadListener(this::reLoad);
        if (refreshViewHelper != null) {
            refreshViewHelper.setOnRefreshListener(this::refresh);
        }
        if (listViewHelper != null) {
            listViewHelper.setOnLoadMoreListener(this::loadMore);
            // Both the scroll and the footer's retry run loadMore, so a retry is subject to the
            // same guards as a scroll.
            listViewHelper.setOnReLoadMoreListener(this::loadMore);
        }
    }

    public void setOnLoadSuccessListener(OnLoadSuccessListener<T> listener) {
        this.onLoadSuccessListener = listener;
    }

    public void setOnLoadFailureListener(OnLoadFailureListener listener) {
        this.onLoadFailureListener = listener;
    }

    /**
     * 首次自动加载
     */
    public void load() {
        refresh(false);
    }

    /**
     * 手动刷新(下拉或调用者)
     */
    public void refresh() {
        refresh(true);
    }

    /**
     * 重新加载, 空页面再次显示LOADING
     */
    public void reLoad() {
        // Runs preReLoad, then load runs preRefresh as well, so the model sees both hooks before
        // it loads.
        model.preReLoad();
        load();
    }

    /**
     * 加载更多, 仅用于列表
     */
    public void loadMore() {
        // Skips the request while a pull or another load-more is in progress, so the same page is
        // not requested twice at once.
        if (listModel == null || isRefreshing() || listViewHelper.isLoadingMore()) {
            return;
        }
        // When no page remains, the footer shows NO_MORE and the model is not asked to load.
        if (!listModel.hasNext()) {
            listViewHelper.showLoadMoreNoMore();
            return;
        }
        model.load(new Listener(false));
    }

    /**
     * 取消加载, 清除数据并解除在帮助类上设置的监听
     */
    public void destroy() {
        model.cancel();
        if (listModel != null) {
            listModel.clear();
        }
        // Clearing the listeners means later gestures on the helpers no longer reach this loader.
        loadStateHelper.setReloadListener(null);
        if (refreshViewHelper != null) {
            refreshViewHelper.setOnRefreshListener(null);
        }
        if (listViewHelper != null) {
            listViewHelper.setOnLoadMoreListener(null);
            listViewHelper.setOnReLoadMoreListener(null);
        }
    }

    private void refresh(boolean manualRefresh) {
        // The manual flag is set before preRefresh and load so the model can read it while it
        // loads.
        model.setManualRefresh(manualRefresh);
        model.preRefresh();
        model.load(new Listener(true));
    }

    private boolean isRefreshing() {
        return refreshViewHelper != null && refreshViewHelper.isRefreshing();
    }

    /**
     * isRefresh decides whether a result replaces the data and drives the page state, or only
     * appends and drives the footer. A load-more Listener is created only after listModel is known
     * to be non-null, so listViewHelper is non-null in those branches.
     */
    private class Listener implements OnLoadListener<T> {
        private final boolean isRefresh;

        Listener(boolean isRefresh) {
            this.isRefresh = isRefresh;
        }

        @Override
        public void onStart() {
            if (!isRefresh) {
                listViewHelper.showLoadMoreLoading();
            } else if (model.isEmpty() && !isRefreshing()) {
                loadStateHelper.showLoading();
            }
        }

        @Override
        public void onSuccess(T data) {
            // The data is stored first, so the isEmpty check below reflects the new data.
            model.setData(isRefresh, data);
            if (isRefresh && refreshViewHelper != null) {
                refreshViewHelper.refreshComplete(true);
            }
            if (listModel != null) {
                listViewHelper.notifyAdapter();
                // ensureHasNext receives the raw data and its mapped items. preLoadNext runs only
                // when another page exists.
                if (listModel.ensureHasNext(data, listModel.map(data))) {
                    listViewHelper.showLoadMoreIdle();
                    listModel.preLoadNext();
                } else {
                    listViewHelper.showLoadMoreNoMore();
                }
            }
            if (model.isEmpty()) {
                loadStateHelper.showEmpty();
            } else {
                loadStateHelper.showContent();
            }
            if (onLoadSuccessListener != null) {
                onLoadSuccessListener.onSuccess(isRefresh, data);
            }
        }

        @Override
        public void onError(Throwable throwable) {
            if (!isRefresh) {
                listViewHelper.showLoadMoreError();
            } else {
                if (refreshViewHelper != null) {
                    refreshViewHelper.refreshComplete(false);
                }
                // A failed refresh shows the error page only when there is nothing to show.
                // Existing rows stay visible, and only the indicator reports the failure.
                if (model.isEmpty()) {
                    loadStateHelper.showError(true, throwable);
                }
            }
            if (onLoadFailureListener != null) {
                onLoadFailureListener.onFailure(isRefresh, throwable);
            }
        }
    }
}
