/*
 * Checks DataLoader's sequence of view calls by driving it with a synchronous paged model and a
 * helper object that records each state call as a string. Each test builds a loader over a fresh
 * PagedModel, triggers loads through the listeners the loader installed on the helper, and
 * compares the recorded strings and model rows. It also checks success and failure callbacks
 * logged in told, load counts, and that destroy cancels, clears and unsets the listeners.
 */
package com.lorrodex.lib.loader.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static java.util.Arrays.asList;

import com.lorrodex.lib.loader.base.helper.intf.IListViewHelper;
import com.lorrodex.lib.loader.base.helper.intf.ILoadStateHelper;
import com.lorrodex.lib.loader.base.helper.intf.IRefreshViewHelper;
import com.lorrodex.lib.loader.base.helper.listener.OnLoadMoreListener;
import com.lorrodex.lib.loader.base.helper.listener.OnRefreshListener;
import com.lorrodex.lib.loader.base.helper.listener.OnReloadListener;
import com.lorrodex.lib.loader.base.listener.OnLoadListener;
import com.lorrodex.lib.loader.base.model.IListModel;

import org.junit.Test;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class DataLoaderTest {

    /** A list model over fixed pages; page failAt fails once. */
    static class PagedModel implements IListModel<List<String>, String> {
        final List<List<String>> pages;
        final List<String> rows = new ArrayList<>();
        int next;
        /**
         * Index of the page to fail. It is reset to -1 after one failure, so a retry of that page
         * succeeds; -1 means no page fails.
         */
        int failAt = -1;
        /**
         * Counts load calls so tests can show that loadMore skipped the model.
         */
        int loads;
        boolean manualRefresh;
        boolean cancelled;

        PagedModel(List<String>... pages) {
            this.pages = asList(pages);
        }

        @Override public List<String> map(List<String> info) { return info; }
        @Override public boolean hasNext() { return next < pages.size(); }
        @Override public void preLoadNext() { }
        @Override public boolean ensureHasNext(List<String> info, List<String> items) { return hasNext(); }
        @Override public void clear() { rows.clear(); next = 0; }
        @Override public boolean isEmpty() { return rows.isEmpty(); }
        @Override public boolean isManualRefresh() { return manualRefresh; }
        @Override public void setManualRefresh(boolean manualRefresh) { this.manualRefresh = manualRefresh; }
        @Override public void preRefresh() { next = 0; }
        @Override public void preReLoad() { next = 0; }
        @Override public void cancel() { cancelled = true; }

        @Override
        public void setData(boolean isRefresh, List<String> data) {
            if (isRefresh) {
                rows.clear();
            }
            rows.addAll(data);
            next++;
        }

        @Override
        public void load(OnLoadListener<List<String>> listener) {
            loads++;
            listener.onStart();
            // next is compared before setData runs, so failAt names the page being loaded, and a
            // failure leaves next unchanged.
            if (next == failAt) {
                failAt = -1;
                listener.onError(new IOException("page " + next));
            } else {
                listener.onSuccess(pages.get(next));
            }
        }
    }

    /** The page's helpers: records each show call in order. */
    static class Page implements ILoadStateHelper, IRefreshViewHelper, IListViewHelper {
        /**
         * The order of this list is what the tests assert against.
         */
        final List<String> shown = new ArrayList<>();
        OnReloadListener reload;
        OnRefreshListener refresh;
        OnLoadMoreListener loadMore;
        OnReloadListener reLoadMore;
        /**
         * Set by the tests to simulate a pull; refreshComplete clears it, as a real indicator
         * would.
         */
        boolean refreshing;
        /**
         * Follows the footer calls, so isLoadingMore is true exactly between showLoadMoreLoading
         * and the next footer result.
         */
        boolean loadingMore;

        @Override public void showContent() { shown.add("CONTENT"); }
        @Override public void showLoading() { shown.add("LOADING"); }
        @Override public void showEmpty() { shown.add("EMPTY"); }
        @Override public void showError(boolean isRefresh, Throwable throwable) { shown.add("ERROR " + throwable.getMessage()); }
        @Override public void setReloadListener(OnReloadListener listener) { reload = listener; }
        @Override public boolean isRefreshing() { return refreshing; }
        @Override public void refreshComplete(boolean success) { refreshing = false; shown.add("refreshComplete " + success); }
        @Override public void setOnRefreshListener(OnRefreshListener listener) { refresh = listener; }
        @Override public void notifyAdapter() { shown.add("notify"); }
        @Override public void showLoadMoreIdle() { loadingMore = false; shown.add("more IDLE"); }
        @Override public void showLoadMoreLoading() { loadingMore = true; shown.add("more LOADING"); }
        @Override public void showLoadMoreNoMore() { loadingMore = false; shown.add("more NO_MORE"); }
        @Override public void showLoadMoreError() { loadingMore = false; shown.add("more ERROR"); }
        @Override public void setOnLoadMoreListener(OnLoadMoreListener listener) { loadMore = listener; }
        @Override public void setOnReLoadMoreListener(OnReloadListener listener) { reLoadMore = listener; }
        @Override public boolean isLoadingMore() { return loadingMore; }
    }

    private final Page page = new Page();
    /**
     * Records the loader's success and failure callbacks as "success|failure isRefresh payload".
     */
    private final List<String> told = new ArrayList<>();

    private DataLoader<List<String>> loader(PagedModel model) {
        // page serves as all three helpers, so the model is treated as a list.
        DataLoader<List<String>> loader = new DataLoader<>(model, page, page, page);
        loader.setOnLoadSuccessListener((isRefresh, data) -> told.add("success " + isRefresh + " " + data));
        loader.setOnLoadFailureListener((isRefresh, e) -> told.add("failure " + isRefresh + " " + e.getMessage()));
        return loader;
    }

    @Test
    public void firstLoadShowsLoadingThenContent() {
        PagedModel model = new PagedModel(asList("a", "b"), asList("c"));
        loader(model).load();
        assertFalse(model.manualRefresh);
        // The model is empty and no pull is active, so LOADING comes first. After page 0, next is
        // 1 and is less than 2, so the footer is IDLE.
        assertEquals(asList("LOADING", "refreshComplete true", "notify", "more IDLE", "CONTENT"), page.shown);
        assertEquals(asList("success true [a, b]"), told);
    }

    @Test
    public void emptyFirstPageShowsEmptyAndPullShowsNoPageLoading() {
        loader(new PagedModel(new ArrayList<String>())).load();
        assertEquals(asList("LOADING", "refreshComplete true", "notify", "more NO_MORE", "EMPTY"), page.shown);
        page.shown.clear();
        page.refreshing = true;
        // refreshing is true, so the empty model shows no LOADING. The single empty page again
        // leaves the footer NO_MORE and the page EMPTY.
        page.refresh.onRefresh();
        assertEquals(asList("refreshComplete true", "notify", "more NO_MORE", "EMPTY"), page.shown);
    }

    @Test
    public void pullToRefreshReplacesDataAndFailedPullKeepsIt() {
        PagedModel model = new PagedModel(asList("a"), asList("b"));
        loader(model).load();
        page.loadMore.onLoadMore();
        page.shown.clear();
        page.refreshing = true;
        page.refresh.onRefresh();
        assertTrue(model.manualRefresh);
        assertEquals(asList("refreshComplete true", "notify", "more IDLE", "CONTENT"), page.shown);
        // The refresh restarted at page 0 and cleared the appended "b".
        assertEquals(asList("a"), model.rows);
        page.shown.clear();
        model.failAt = 0;
        // refreshComplete cleared refreshing. The model still holds rows, so no LOADING and no
        // ERROR appear, and the rows are kept.
        page.refresh.onRefresh();
        assertEquals(asList("refreshComplete false"), page.shown);
        assertEquals(asList("a"), model.rows);
    }

    @Test
    public void loadMoreToLastPageThenNoMore() {
        PagedModel model = new PagedModel(asList("a"), asList("b"));
        loader(model).load();
        page.shown.clear();
        page.loadMore.onLoadMore();
        assertEquals(asList("more LOADING", "notify", "more NO_MORE", "CONTENT"), page.shown);
        assertEquals(asList("a", "b"), model.rows);
        // next is 2, which equals the page count, so NO_MORE is shown without a third load.
        page.loadMore.onLoadMore();
        assertEquals(2, model.loads);
        assertEquals("more NO_MORE", page.shown.get(page.shown.size() - 1));
    }

    @Test
    public void loadMoreIsSkippedWhileRefreshingOrLoadingMore() {
        PagedModel model = new PagedModel(asList("a"), asList("b"));
        loader(model).load();
        // The first guard skips a pull in progress, and the second skips a load-more in flight.
        // loads stays at 1 from the first load.
        page.refreshing = true;
        page.loadMore.onLoadMore();
        page.refreshing = false;
        page.loadingMore = true;
        page.loadMore.onLoadMore();
        assertEquals(1, model.loads);
    }

    @Test
    public void failedFirstLoadShowsErrorThenReloads() {
        PagedModel model = new PagedModel(asList("a"));
        model.failAt = 0;
        loader(model).load();
        assertEquals(asList("LOADING", "refreshComplete false", "ERROR page 0"), page.shown);
        assertEquals(asList("failure true page 0"), told);
        page.shown.clear();
        // preReLoad resets next to 0, and failAt was already cleared, so page 0 now loads. The
        // model is still empty, so LOADING shows again.
        page.reload.onReLoad();
        assertEquals(asList("LOADING", "refreshComplete true", "notify", "more NO_MORE", "CONTENT"), page.shown);
    }

    @Test
    public void failedLoadMoreRetriedThroughFooter() {
        PagedModel model = new PagedModel(asList("a"), asList("b"));
        model.failAt = 1;
        loader(model).load();
        page.shown.clear();
        page.loadMore.onLoadMore();
        // A failed load-more touches only the footer. Neither the indicator nor the page state
        // changes.
        assertEquals(asList("more LOADING", "more ERROR"), page.shown);
        assertEquals("failure false page 1", told.get(told.size() - 1));
        // showLoadMoreError cleared loadingMore, so the retry passes loadMore's guard and loads
        // page 1.
        page.reLoadMore.onReLoad();
        assertEquals(asList("a", "b"), model.rows);
        assertEquals("success false [b]", told.get(told.size() - 1));
    }

    @Test
    public void destroyCancelsClearsAndUnsetsListeners() {
        PagedModel model = new PagedModel(asList("a"));
        DataLoader<List<String>> loader = loader(model);
        loader.load();
        loader.destroy();
        assertTrue(model.cancelled);
        assertTrue(model.rows.isEmpty());
        assertNull(page.reload);
        assertNull(page.refresh);
        assertNull(page.loadMore);
        assertNull(page.reLoadMore);
    }
}
