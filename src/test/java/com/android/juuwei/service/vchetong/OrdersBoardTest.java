/*
 * Robolectric tests for the four order boards, each opened from its card on the main screen's task
 * tab. A board has three tabs. Each tab's content is added under ll_content the first time it is
 * shown and is kept afterwards. Each tab holds an XListView that loads pages of 10 rows, with a
 * footer to load more and a pull to refresh. The static helpers here (board, shown, list, rows,
 * row) are also used by OrdersDetailsTest. To know when a cancelled request's reply has come in,
 * the tests replace the app HTTP client's thread pool with one that counts running requests.
 */
package com.android.juuwei.service.vchetong;

import static com.android.juuwei.service.vchetong.AppHost.pull;
import static com.android.juuwei.service.vchetong.AppHost.footer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.android.juuwei.service.vchetong.activity.InsuranceActivity;
import com.android.juuwei.service.vchetong.activity.MaintainActivity;
import com.android.juuwei.service.vchetong.activity.RescueActivity;
import com.android.juuwei.service.vchetong.activity.ReserveActivity;
import com.android.juuwei.service.vchetong.pullrefresh.XListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The four order boards, reached from the main screen's task tab. */
@RunWith(RobolectricTestRunner.class)
public class OrdersBoardTest {

    /**
     * Each title must equal a card's tv_item1 text, as board() matches on it.
     */
    static final String[] BOARDS = {"预约", "救援", "养修", "保险"};
    /**
     * Tab click targets in order; index k also selects iv_circle(k+1), and visiting tab k leaves
     * k+1 tab views under ll_content.
     */
    static final int[] TABS = {R.id.rl_appointment, R.id.rl_processing, R.id.rl_complete};

    /** Main screen → task tab → the card with the title: the board then started. */
    static FragmentActivity board(Activity main, String title) {
        main.findViewById(R.id.ll_task).performClick();
        // Waits for four cards, so board() only works for an account that sees all four boards.
        AppHost.await(() -> main.findViewById(R.id.lv_task) != null
                && ((ListView) main.findViewById(R.id.lv_task)).getAdapter().getCount() == 4);
        ListView cards = (ListView) main.findViewById(R.id.lv_task);
        for (int i = 0; i < 4; i++) {
            // A fresh card is made with a null convertView, so the match does not depend on which
            // rows the ListView has laid out.
            View card = cards.getAdapter().getView(i, null, cards);
            View side = card.findViewById(R.id.ll_right).getVisibility() == View.VISIBLE
                    ? card.findViewById(R.id.ll_right) : card.findViewById(R.id.ll_left);
            if (title.equals(((TextView) card.findViewById(R.id.tv_item1)).getText().toString())) {
                side.performClick();
                // Returns the board activity the click started, through AppHost.next.
                return AppHost.next();
            }
        }
        throw new AssertionError("no card " + title);
    }

    /** The shown tab's content. */
    static View shown(Activity board) {
        // Tab views stay under ll_content once made, and only the shown one is VISIBLE. The first
        // visible child is returned, or null when none is visible.
        ViewGroup content = (ViewGroup) board.findViewById(R.id.ll_content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i).getVisibility() == View.VISIBLE) {
                return content.getChildAt(i);
            }
        }
        return null;
    }

    /** The list of the shown tab, once its first load has come back. */
    static XListView list(Activity board) {
        // Waits for at least one row, so list() never returns for an empty tab;
        // emptyBoardsShowTheirEmptyView waits on tv_null instead.
        AppHost.await(() -> shown(board) != null && rows((XListView) shown(board).findViewById(R.id.xlv_base)).getCount() > 0);
        return (XListView) shown(board).findViewById(R.id.xlv_base);
    }

    static ListAdapter rows(XListView list) {
        // XListView wraps the data adapter with its header and footer. The wrapped adapter counts
        // only data rows, so 10 means one full page.
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
    }

    static View row(XListView list, int i) {
        return rows(list).getView(i, null, list);
    }

    static String inCharge(View row) {
        return ((TextView) row.findViewById(R.id.tv_incharge_name)).getText().toString();
    }

    @Test
    public void boardsShowTheirOrdersByStepPagedAndRefreshed() {
        Activity main = AppHost.login("13800000000", "123456");
        for (String title : BOARDS) {
            FragmentActivity board = board(main, title);
            assertEquals(title, ((TextView) board.findViewById(R.id.tv_title)).getText().toString());
            // The second step's label is "进厂" on the reserve and rescue boards and "处理中" on the
            // other two.
            assertEquals(title.equals("预约") || title.equals("救援") ? "进厂" : "处理中",
                    ((TextView) board.findViewById(R.id.tv_circle_2)).getText().toString());
            ViewGroup content = (ViewGroup) board.findViewById(R.id.ll_content);
            int total = 0;
            int[] circles = {R.id.iv_circle1, R.id.iv_circle2, R.id.iv_circle3};
            for (int tab = 0; tab < 3; tab++) {
                board.findViewById(TABS[tab]).performClick();
                for (int c = 0; c < 3; c++) {
                    // Exactly the clicked tab's circle is selected.
                    assertEquals(c == tab, board.findViewById(circles[c]).isSelected());
                }
                XListView list = list(board);
                // Each new tab adds one view, so after tab k there are k+1 children.
                assertEquals(tab + 1, content.getChildCount());
                assertEquals(10, rows(list).getCount());
                View recycled = null;
                for (int i = 0; i < 10; i++) { // a recycled row shows its own person in charge, or none
                    // Passing the previous view back in as convertView checks that reuse does not
                    // leave a stale name from an earlier row.
                    recycled = rows(list).getView(i, recycled, list);
                    assertEquals(inCharge(row(list, i)), inCharge(recycled));
                }
                assertEquals("加载更多", footer(list).getText().toString());
                footer(list).performClick();
                AppHost.await(() -> footer(list).getText().toString().equals("没有更多了"));
                int count = rows(list).getCount();
                // After one extra page the list holds at least 10 and fewer than 20 rows, and the
                // footer says there is no more.
                assertTrue(count >= 10 && count < 20);
                total += count;
                pull(list);
                // A pull clears the rows at once; the first page then loads again with 10 rows.
                assertEquals(0, rows(list).getCount());
                AppHost.await(() -> rows(list).getCount() == 10);
                assertEquals("加载更多", footer(list).getText().toString());
            }
            // The three tabs' full counts add up to 34 on every board.
            assertEquals(34, total);
            board.findViewById(R.id.rl_appointment).performClick();
            // Going back to the first tab reuses its view, so the count stays at 3.
            assertEquals(3, content.getChildCount());
            assertEquals(10, rows(list(board)).getCount());
            board.findViewById(R.id.ll_back).performClick();
            assertTrue(board.isFinishing());
        }
    }

    @Test
    public void boardsTurnedShowOneTab() {
        AppHost.login("13800000000", "123456");
        for (Class<? extends Activity> type : Arrays.asList(ReserveActivity.class, RescueActivity.class, MaintainActivity.class,
                InsuranceActivity.class)) {
            ActivityController<? extends Activity> board = Robolectric.buildActivity(type).setup();
            board.recreate(); // the screen turned: its tabs are made again, none left under them
            shadowOf(Looper.getMainLooper()).idle();
            // Only the shown tab's view exists after recreation.
            assertEquals(1, ((ViewGroup) board.get().findViewById(R.id.ll_content)).getChildCount());
        }
    }

    @Test
    public void emptyBoardsShowTheirEmptyView() {
        Activity main = AppHost.login("13900000001", "123456");
        for (String title : BOARDS) {
            FragmentActivity board = board(main, title);
            for (int tab = 0; tab < 3; tab++) {
                board.findViewById(TABS[tab]).performClick();
                AppHost.await(() -> shown(board) != null && shown(board).findViewById(R.id.tv_null).getVisibility() == View.VISIBLE);
                XListView list = (XListView) shown(board).findViewById(R.id.xlv_base);
                assertEquals(0, rows(list).getCount());
                // An empty tab shows tv_null and a footer that already says there is no more.
                assertEquals("没有更多了", footer(list).getText().toString());
            }
        }
    }

    /** Pulls, then loads more to the end: the count of all rows; then pulls again to the first page. */
    static int all(XListView list) {
        pull(list);
        AppHost.await(() -> rows(list).getCount() == 10);
        footer(list).performClick();
        AppHost.await(() -> footer(list).getText().toString().equals("没有更多了"));
        int all = rows(list).getCount();
        pull(list);
        AppHost.await(() -> rows(list).getCount() == 10);
        return all;
    }

    /** Requests on the app's HTTP threads whose reply is not yet posted to the main looper. */
    static final AtomicInteger open = new AtomicInteger();

    /** The app's HTTP client gets a cached thread pool, as its own, that counts them (a pool's own counts lag). */
    static void countRequests() {
        // Keeps no core threads, has no upper bound and uses a SynchronousQueue. Each request is
        // handed straight to a thread, which is new if none is idle, and idle threads end after 60
        // seconds. The count rises before super.execute, so a request counts from the moment it is
        // submitted.
        App.getInstance().getHttpClient().setThreadPool(new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60, TimeUnit.SECONDS,
                new SynchronousQueue<Runnable>()) {
            @Override
            public void execute(Runnable request) {
                open.incrementAndGet();
                super.execute(request);
            }

            @Override
            protected void afterExecute(Runnable request, Throwable thrown) {
                // afterExecute runs on the worker thread once the request's run has returned, so
                // open drops back only after that request's work is done.
                open.decrementAndGet();
            }
        });
    }

    /** Starts a load, cancels its dialog before the back end answers, and waits until the dropped reply is in. */
    static void cancelled(Runnable load) {
        synchronized (backend.StubBackEnd.class) { // the back end answers once the user has cancelled
            load.run();
            // The cancel and the idle that follows both happen while the lock is held, so the
            // dialog is cancelled on the main looper before any reply can come in.
            ShadowDialog.getLatestDialog().cancel();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // After the lock is released, waits until no request is running. The idle then runs
        // whatever the dropped reply posted, so the asserts see its effect, if it has any.
        AppHost.await(() -> open.get() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsDropALoadCancelledFromItsDialog() {
        Activity main = AppHost.login("13800000000", "123456");
        countRequests();
        for (String title : BOARDS) {
            FragmentActivity board = board(main, title);
            for (int tab = 0; tab < 3; tab++) {
                board.findViewById(TABS[tab]).performClick();
                XListView list = list(board);
                cancelled(() -> pull(list));
                // The cancelled pull leaves the list empty.
                assertEquals(0, rows(list).getCount());
                assertEquals(0, list.getAdapter().getView(0, null, list).getLayoutParams().height); // the header is put away
                int all = all(list); // a new pull loads again
                cancelled(() -> footer(list).performClick());
                // A cancelled load-more keeps the first page of 10 rows, and the footer returns to
                // "加载更多".
                assertEquals(10, rows(list).getCount());
                assertEquals("加载更多", footer(list).getText().toString());
                footer(list).performClick(); // and so does a new tap, for the page that was given up
                AppHost.await(() -> footer(list).getText().toString().equals("没有更多了"));
                // The retried load-more reaches the same full count that all() measured.
                assertEquals(all, rows(list).getCount());
            }
        }
    }

    @Test
    public void listsTellNetworkErrors() {
        Activity main = AppHost.login("13800000000", "123456");
        List<XListView> lists = new ArrayList<>();
        List<Integer> all = new ArrayList<>();
        for (String title : BOARDS) {
            FragmentActivity board = board(main, title);
            for (int tab = 0; tab < 3; tab++) {
                board.findViewById(TABS[tab]).performClick();
                lists.add(list(board));
                // Each list's full count is kept at the same index as the list, for the retry
                // check below.
                all.add(all(list(board)));
            }
        }
        // AppHost.network(false) takes the network away for both rounds, first load-more and then
        // pull.
        AppHost.network(false);
        for (boolean more : new boolean[] {true, false}) {
            for (XListView list : lists) {
                // The count is compared rather than the text, because every failure shows the same
                // text and only a higher count proves a new toast.
                int toasts = ShadowToast.shownToastCount();
                if (more) {
                    footer(list).performClick();
                } else {
                    pull(list);
                }
                AppHost.await(() -> ShadowToast.shownToastCount() > toasts);
                assertEquals("网络异常...", ShadowToast.getTextOfLatestToast());
                // A failed load must close its loading dialog.
                assertFalse(ShadowDialog.getLatestDialog().isShowing());
            }
            // Back on the network, a new tap loads the page that had failed.
            if (more) { // back on the network, a new tap loads the page that failed
                AppHost.network(true);
                for (int i = 0; i < lists.size(); i++) {
                    XListView list = lists.get(i);
                    assertEquals("加载更多", footer(list).getText().toString());
                    footer(list).performClick();
                    AppHost.await(() -> footer(list).getText().toString().equals("没有更多了"));
                    assertEquals(all.get(i).intValue(), rows(list).getCount());
                }
                // Turns the network off again for the round of pulls.
                AppHost.network(false);
            }
        }
    }
}
