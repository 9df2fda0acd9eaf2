/*
 * Contract for a refresh view that ends refreshing, with or without animation, and reports its
 * state.
 */
package com.lorrodex.loader.helper.intf;

import com.lorrodex.loader.helper.listener.OnRefreshListener;

public interface IRefreshViewHelper {
    void refreshComplete(boolean animate);

    void setOnRefreshListener(OnRefreshListener listener);

    boolean isRefreshing();
}
