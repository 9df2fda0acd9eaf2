/*
 * Contract for switching a page among content, loading, empty and error displays, with a reload
 * listener.
 */
package com.lorrodex.loader.helper.intf;

import com.lorrodex.loader.helper.listener.OnReloadListener;

public interface ILoadStateHelper {
    void showContent();

    void showLoading();

    void showEmpty();

    void showError(boolean isRefresh, Throwable e);

    void setReloadListener(OnReloadListener listener);
}
