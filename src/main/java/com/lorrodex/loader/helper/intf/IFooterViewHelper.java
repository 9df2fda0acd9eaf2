/*
 * Contract for a list footer view that switches among idle, loading, no-more and error displays,
 * reports its state and forwards reload requests.
 */
package com.lorrodex.loader.helper.intf;

import android.view.View;

import com.lorrodex.loader.helper.listener.OnReloadListener;

public interface IFooterViewHelper {
    View getFooterView();

    void setOnReloadListener(OnReloadListener listener);

    void showIdle();

    void showLoading();

    void showNoMore();

    void showError();

    boolean isIdle();

    boolean isLoadingMore();

    //是否在没有更多项的时候隐藏view
    boolean isGoneWhenNoMore();
}
