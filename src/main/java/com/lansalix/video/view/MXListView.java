/*
 * Adds two text rows of its own to a ListView and turns taps and scroll stops into refresh and
 * load-more callbacks. The refreshing and loading flags let each callback fire once, until the
 * owner calls stopRefresh or stopLoadMore, which also restore the row text.
 */
package com.lansalix.video.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A list with a refresh row on top (position 0, so rows start at 1) and a "load more" row at the
 * bottom. Tapping the top row refreshes; tapping the bottom row, or scrolling to the end, loads
 * the next page while loading more is enabled.
 */
public class MXListView extends ListView implements AbsListView.OnScrollListener {

    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    private final TextView header;
    private final TextView footer;
    private IXListViewListener listener;
    private boolean pullLoadEnable;
    private boolean refreshing;
    private boolean loading;

    public MXListView(Context context) {
        this(context, null);
    }

    public MXListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        header = row(context, "点击刷新");
        footer = row(context, "加载更多");
        header.setOnClickListener(v -> startRefresh());
        footer.setOnClickListener(v -> startLoadMore());
        // Both rows are added as not selectable, so the list's item clicks never report them;
        // their own click listeners handle taps instead.
        addHeaderView(header, null, false);
        addFooterView(footer, null, false);
        // The bottom row stays hidden until setPullLoadEnable(true) is called.
        footer.setVisibility(GONE);
        setOnScrollListener(this);
    }

    private static TextView row(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        // 12 dp converted to pixels, for example 24 px at density 2.0.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    public void setXListViewListener(IXListViewListener listener) {
        this.listener = listener;
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
        footer.setVisibility(enable ? VISIBLE : GONE);
    }

    public void stopRefresh(boolean done) {
        refreshing = false;
        header.setText("点击刷新");
    }

    public void stopLoadMore() {
        loading = false;
        footer.setText("加载更多");
    }

    private void startRefresh() {
        if (refreshing || listener == null) return;
        refreshing = true;
        header.setText("正在刷新...");
        listener.onRefresh();
    }

    private void startLoadMore() {
        // pullLoadEnable is checked here because the scroll path also calls this method, even
        // while the bottom row is hidden.
        if (!pullLoadEnable || loading || listener == null) return;
        loading = true;
        footer.setText("正在加载...");
        listener.onLoadMore();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // getCount includes both added rows, so count minus one is the bottom row. A first visible
        // position above 0 means the top row has scrolled away. A list short enough to show both
        // rows at once therefore loads more only on a tap.
        if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() == getCount() - 1
                && getFirstVisiblePosition() > 0) {
            startLoadMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
