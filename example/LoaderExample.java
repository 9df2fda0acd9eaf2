/*
 * Runs a console version of a paged list screen. Each command-line argument is one page of
 * comma-separated rows, and each line from standard input is a user action. The LoaderExample
 * object serves as all three view helpers of one DataLoader, which drives the nested Pages model
 * and calls back the show methods; these print each state and record the page and footer states.
 * main must call setDataLoader first, because that stores the loader and runs the first load. The
 * helpers have no listeners until the DataLoader constructor sets them, and destroyLoader at end
 * of input clears them.
 */
import com.lorrodex.lib.loader.base.DataLoader;
import com.lorrodex.lib.loader.base.ILoaderView;
import com.lorrodex.lib.loader.base.helper.intf.IListViewHelper;
import com.lorrodex.lib.loader.base.helper.intf.ILoadStateHelper;
import com.lorrodex.lib.loader.base.helper.intf.IRefreshViewHelper;
import com.lorrodex.lib.loader.base.helper.listener.OnLoadMoreListener;
import com.lorrodex.lib.loader.base.helper.listener.OnRefreshListener;
import com.lorrodex.lib.loader.base.helper.listener.OnReloadListener;
import com.lorrodex.lib.loader.base.helper.state.LoadMoreState;
import com.lorrodex.lib.loader.base.helper.state.LoadState;
import com.lorrodex.lib.loader.base.listener.OnLoadListener;
import com.lorrodex.lib.loader.base.model.IListModel;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Example: an app's list screen driven by a DataLoader, over the pages given as arguments and the
 * user's actions read from standard input (see README.md).
 */
public class LoaderExample implements ILoaderView, ILoadStateHelper, IRefreshViewHelper, IListViewHelper {
    /**
     * Also read by notifyAdapter to print the accumulated rows after each successful load.
     */
    private final Pages model;
    private DataLoader<?> dataLoader;
    private OnReloadListener reloadListener;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    /**
     * DataLoader sets this to its loadMore, so a footer "retry" takes the same path as a "scroll".
     */
    private OnReloadListener reLoadMoreListener;
    /**
     * page and footer keep the last states shown. main reads them so that "reload" works only
     * while the page shows ERROR and "retry" only while the footer shows ERROR.
     */
    private LoadState page;
    private LoadMoreState footer;
    /**
     * True from a "pull" until refreshComplete. While it is set, DataLoader skips load-more and
     * does not switch the page to LOADING.
     */
    private boolean refreshing;

    LoaderExample(Pages model) {
        this.model = model;
    }

    public static void main(String[] args) throws IOException {
        // Example: with arguments "a,b" "!c" "", the first load shows page 1 and leaves the footer
        // IDLE. "scroll" then fails on page 2 and the footer shows ERROR. "retry" loads "c". A
        // second "scroll" loads the empty page 3, so no pages are left and the footer shows
        // NO_MORE.
        LoaderExample screen = new LoaderExample(new Pages(args));
        DataLoader<List<String>> loader = new DataLoader<>(screen.model, screen, screen, screen);
        loader.setOnLoadSuccessListener((isRefresh, data) -> System.out.println("success (refresh " + isRefresh + "): " + data));
        loader.setOnLoadFailureListener((isRefresh, e) -> System.out.println("failure (refresh " + isRefresh + "): " + e));
        screen.setDataLoader(loader);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        // Reads one action per line until end of input. Unknown lines are echoed and ignored.
        for (String line; (line = in.readLine()) != null; ) {
            System.out.println("> " + line);
            if (line.equals("pull")) {
                // Set before onRefresh so the refresh's onStart sees a pull in progress and keeps
                // the current page instead of showing LOADING.
                screen.refreshing = true;
                screen.refreshListener.onRefresh();
            } else if (line.equals("scroll")) {
                screen.loadMoreListener.onLoadMore();
            } else if (line.equals("reload") && screen.page == LoadState.ERROR) {
                screen.reloadListener.onReLoad();
            } else if (line.equals("retry") && screen.footer == LoadMoreState.ERROR) {
                screen.reLoadMoreListener.onReLoad();
            }
        }
        // At end of input the loader cancels the model, clears its rows and unsets every listener
        // on this screen.
        screen.destroyLoader();
    }

    @Override public void setDataLoader(DataLoader dataLoader) {
        this.dataLoader = dataLoader;
        // Pages loads synchronously, so the whole first load, with all its printed states,
        // finishes before main reads the first input line.
        dataLoader.load();
    }

    @Override public void destroyLoader() {
        dataLoader.destroy();
    }

    private void show(LoadState state) {
        page = state;
        System.out.println("page: " + state);
    }

    private void showFooter(LoadMoreState state) {
        footer = state;
        System.out.println("footer: " + state);
    }

    @Override public void showContent() { show(LoadState.CONTENT); }
    @Override public void showLoading() { show(LoadState.LOADING); }
    @Override public void showEmpty() { show(LoadState.EMPTY); }
    @Override public void showError(boolean isRefresh, Throwable throwable) { show(LoadState.ERROR); }
    @Override public void setReloadListener(OnReloadListener listener) { reloadListener = listener; }
    @Override public boolean isRefreshing() { return refreshing; }
    @Override public void setOnRefreshListener(OnRefreshListener listener) { refreshListener = listener; }

    @Override public void refreshComplete(boolean success) {
        refreshing = false;
        System.out.println("refresh complete: " + success);
    }

    @Override public void notifyAdapter() { System.out.println("rows: " + model.rows); }
    @Override public void showLoadMoreIdle() { showFooter(LoadMoreState.IDLE); }
    @Override public void showLoadMoreLoading() { showFooter(LoadMoreState.LOADING); }
    @Override public void showLoadMoreNoMore() { showFooter(LoadMoreState.NO_MORE); }
    @Override public void showLoadMoreError() { showFooter(LoadMoreState.ERROR); }
    @Override public void setOnLoadMoreListener(OnLoadMoreListener listener) { loadMoreListener = listener; }
    @Override public void setOnReLoadMoreListener(OnReloadListener listener) { reLoadMoreListener = listener; }
    /**
     * The footer stays LOADING only while a load-more is in flight. Any of idle, no-more or error
     * ends it, and loadMore uses this state as its guard.
     */
    @Override public boolean isLoadingMore() { return footer == LoadMoreState.LOADING; }

    /** The pages given as arguments, loaded at once on the caller's thread. */
    static class Pages implements IListModel<List<String>, String> {
        private final String[] pages;
        private final List<String> rows = new ArrayList<>();
        /**
         * Index of the page the next load reads. Only setData advances it, so after a failed load
         * the same page is tried again.
         */
        private int next;
        private boolean manualRefresh;

        Pages(String[] pages) {
            this.pages = pages;
        }

        @Override public void load(OnLoadListener<List<String>> listener) {
            listener.onStart();
            // A leading "!" makes a page fail once. The mark is stripped before the error is
            // reported, so the next attempt on that page succeeds with the remaining text.
            if (pages[next].startsWith("!")) {
                pages[next] = pages[next].substring(1);
                // The page number in the message is 1-based. For example, index 1 is reported as
                // "page 2".
                listener.onError(new IOException("cannot load page " + (next + 1) + " (" + pages[next] + ")"));
            } else {
                // An empty argument gives an empty row list rather than a single empty row. "a,b"
                // splits into the rows a and b.
                listener.onSuccess(pages[next].isEmpty() ? new ArrayList<>() : Arrays.asList(pages[next].split(",")));
            }
        }

        @Override public void setData(boolean isRefresh, List<String> data) {
            if (isRefresh) {
                // A refresh replaces the rows, while a load-more appends to them.
                rows.clear();
            }
            rows.addAll(data);
            next++;
        }

        @Override public List<String> map(List<String> info) { return info; }
        @Override public boolean hasNext() { return next < pages.length; }
        @Override public void preLoadNext() { }
        /**
         * Ignores both lists and reports whether an argument page remains after the one just
         * stored.
         */
        @Override public boolean ensureHasNext(List<String> info, List<String> items) { return hasNext(); }
        @Override public void clear() { rows.clear(); next = 0; }
        @Override public boolean isEmpty() { return rows.isEmpty(); }
        @Override public boolean isManualRefresh() { return manualRefresh; }
        @Override public void setManualRefresh(boolean manualRefresh) { this.manualRefresh = manualRefresh; }
        /**
         * A refresh and a reload both start again from the first page. The old rows stay until
         * setData clears them on success.
         */
        @Override public void preRefresh() { next = 0; }
        @Override public void preReLoad() { next = 0; }
        @Override public void cancel() { }
    }
}
