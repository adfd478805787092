/*
 * Extends a ListView with a text header that grows as the user drags down from the top. Releasing
 * past a threshold starts a refresh. A text footer starts a load-more when tapped, or when
 * scrolling stops on the last row. The drag is tracked in lastY and pulled. The refreshing and
 * loadingMore flags keep each callback from firing again until stopRefresh, stopLoadMore or
 * setLoadMoreState clears them. Header and footer both start at height 0 and are resized only
 * through setHeight.
 */
package com.android.juuwei.service.vchetong.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * ListView with a pull-down refresh header and a load-more footer.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener, View.OnClickListener {
    private final TextView headerView;
    private final TextView footerView;
    /**
     * 60dp converted to pixels, for example 120 px at density 2.0. It is the pull distance that
     * triggers a refresh, the height the header holds while refreshing, and the height of a shown
     * footer.
     */
    private final int refreshHeight;
    private PullRefreshListener listener;
    private boolean pullRefreshEnable = true;
    private boolean loadMoreEnable;
    private boolean refreshing;
    private boolean loadingMore;
    /**
     * -1 means no gesture is being tracked. The next touch event then reseeds it from the raw Y,
     * so the first move of a gesture never measures from a stale position.
     */
    private float lastY = -1;
    /**
     * Header height built up by the current drag: half the finger travel, never below 0, reset to
     * 0 when the gesture ends.
     */
    private float pulled;

    public XListView(Context context) {
        this(context, null);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshHeight = (int) (60 * getResources().getDisplayMetrics().density);
        headerView = createTextView(context);
        footerView = createTextView(context);
        footerView.setOnClickListener(this);
        // Both are added as not selectable, so the list does not treat them as data rows. The
        // footer handles its own taps through onClick.
        addHeaderView(headerView, null, false);
        addFooterView(footerView, null, false);
        setOnScrollListener(this);
    }

    private TextView createTextView(Context context) {
        // Its height is always the one set (ListView measures a height of 0 as "wrap content").
        TextView view = new TextView(context) {
            @Override
            protected void onMeasure(int widthSpec, int heightSpec) {
                super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(getLayoutParams().height, MeasureSpec.EXACTLY));
            }
        };
        view.setGravity(Gravity.CENTER);
        view.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, 0));
        return view;
    }

    private static void setHeight(View view, int height) {
        view.getLayoutParams().height = height;
        view.requestLayout();
    }

    public void setXListViewListener(PullRefreshListener listener) {
        this.listener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
    }

    public void setLoadMoreState(boolean enableLoadMore, boolean showFooter) {
        loadMoreEnable = enableLoadMore;
        // Clearing loadingMore here means a new setLoadMoreState also allows the next load-more,
        // even if stopLoadMore was never called.
        loadingMore = false;
        footerView.setText(enableLoadMore ? "加载更多" : "没有更多了");
        setHeight(footerView, showFooter ? refreshHeight : 0);
    }

    public void stopRefresh() {
        refreshing = false;
        setHeight(headerView, 0);
    }

    public void stopLoadMore() {
        loadingMore = false;
        if (loadMoreEnable) {
            footerView.setText("加载更多");
        }
    }

    private void startLoadMore() {
        // Returns early while a load is already running, so repeated scrolling or tapping sends
        // only one onLoadMore. If loadMoreEnable is false, both the scroll path and the click path
        // are disabled.
        if (!loadMoreEnable || loadingMore || listener == null) {
            return;
        }
        loadingMore = true;
        footerView.setText("正在加载...");
        listener.onLoadMore();
    }

    @Override
    public void onClick(View v) {
        startLoadMore();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Fires only when scrolling comes to rest with the footer, the last adapter position, on
        // screen. It also needs at least one data row besides the header and footer, so an empty
        // list never asks for more.
        if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() == getCount() - 1
                && getCount() > getHeaderViewsCount() + getFooterViewsCount()) {
            startLoadMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    // The first row shows whole (the header, 0 high when closed, is then not always laid out).
    private boolean atTop() {
        return getFirstVisiblePosition() <= getHeaderViewsCount() && (getChildCount() == 0 || getChildAt(0).getTop() >= 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (lastY == -1) {
            lastY = ev.getRawY();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                // The drag is taken over only at the top, and only when moving down or when a pull
                // is already open, so moving back up shrinks the header instead of scrolling.
                // Returning true keeps ListView from also scrolling the rows.
                if (pullRefreshEnable && !refreshing && atTop() && (pulled > 0 || dy > 0)) {
                    // For example, a 300 px downward drag gives a 150 px header, which passes the
                    // 120 px threshold at density 2.0 and switches the label to the release
                    // prompt.
                    pulled = Math.max(0, pulled + dy / 2);
                    setHeight(headerView, (int) pulled);
                    headerView.setText(pulled > refreshHeight ? "松开刷新" : "下拉刷新");
                    return true;
                }
                break;
            default:
                // Every action other than down and move, including up and cancel, ends the gesture
                // here.
                lastY = -1;
                // On release past the threshold, the header snaps to refreshHeight and stays there
                // until stopRefresh. With no listener, or with a short pull, the header closes
                // unless a refresh is already running.
                if (pulled > refreshHeight && listener != null) {
                    refreshing = true;
                    setHeight(headerView, refreshHeight);
                    headerView.setText("正在刷新...");
                    listener.onRefresh();
                } else if (!refreshing) {
                    setHeight(headerView, 0);
                }
                if (pulled > 0) {
                    // After a pull, the release is passed on as a cancel, so ListView does not
                    // also treat it as a tap on the row under the finger.
                    ev.setAction(MotionEvent.ACTION_CANCEL);
                }
                pulled = 0;
                break;
        }
        return super.onTouchEvent(ev);
    }
}
