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

import com.android.juuwei.service.vchetong.fragment.BaseFragment;
import com.android.juuwei.service.vchetong.pullrefresh.XListView;
import com.android.juuwei.service.vchetong.util.ObjectResponseListener;

import java.lang.reflect.Constructor;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The four order boards, reached from the main screen's task tab. */
@RunWith(RobolectricTestRunner.class)
public class OrdersBoardTest {

    static final String[] BOARDS = {"预约", "救援", "养修", "保险"};
    static final int[] TABS = {R.id.rl_appointment, R.id.rl_processing, R.id.rl_complete};
    static final String[] CALLBACKS = {"ReserveAppointmentResponseListener", "ReserveListCallback", "ReserveCompleteResponseListener",
        "RescueAppointmentCallback", "RescueProcessingResponseListener", "RescueCompleteCallback", "MaintainAppointmentCallback",
        "MaintainProcessingCallback", "MaintainCompleteCallback", "InsuranceAppointResponseCallback", "InsuranceProcessingCallback",
        "InsuranceCompleteCallback"};

    /** Main screen → task tab → the card with the title: the board then started. */
    static FragmentActivity board(Activity main, String title) {
        main.findViewById(R.id.ll_task).performClick();
        AppHost.await(() -> main.findViewById(R.id.lv_task) != null
                && ((ListView) main.findViewById(R.id.lv_task)).getAdapter().getCount() == 4);
        ListView cards = (ListView) main.findViewById(R.id.lv_task);
        for (int i = 0; i < 4; i++) {
            View card = cards.getAdapter().getView(i, null, cards);
            View side = card.findViewById(R.id.ll_right).getVisibility() == View.VISIBLE
                    ? card.findViewById(R.id.ll_right) : card.findViewById(R.id.ll_left);
            if (title.equals(((TextView) card.findViewById(R.id.tv_item1)).getText().toString())) {
                side.performClick();
                return AppHost.next();
            }
        }
        throw new AssertionError("no card " + title);
    }

    /** The list of the shown tab, once its first load has come back. */
    static XListView list(Activity board) {
        ViewGroup content = (ViewGroup) board.findViewById(R.id.ll_content);
        XListView[] shown = {null};
        AppHost.await(() -> {
            for (int i = 0; i < content.getChildCount(); i++) {
                if (content.getChildAt(i).getVisibility() == View.VISIBLE) {
                    shown[0] = (XListView) content.getChildAt(i).findViewById(R.id.xlv_base);
                }
            }
            return shown[0] != null && rows(shown[0]).getCount() > 0;
        });
        return shown[0];
    }

    static ListAdapter rows(XListView list) {
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
    }

    static View row(XListView list, int i) {
        return rows(list).getView(i, null, list);
    }

    /** A finger pulls the list down far and lets go. */
    @Test
    public void boardsShowTheirOrdersByStepPagedAndRefreshed() {
        Activity main = AppHost.login("13800000000", "123456");
        for (String title : BOARDS) {
            FragmentActivity board = board(main, title);
            assertEquals(title, ((TextView) board.findViewById(R.id.tv_title)).getText().toString());
            assertEquals(title.equals("预约") || title.equals("救援") ? "进厂" : "处理中",
                    ((TextView) board.findViewById(R.id.tv_circle_2)).getText().toString());
            ViewGroup content = (ViewGroup) board.findViewById(R.id.ll_content);
            int total = 0;
            int[] circles = {R.id.iv_circle1, R.id.iv_circle2, R.id.iv_circle3};
            for (int tab = 0; tab < 3; tab++) {
                board.findViewById(TABS[tab]).performClick();
                for (int c = 0; c < 3; c++) {
                    assertEquals(c == tab, board.findViewById(circles[c]).isSelected());
                }
                XListView list = list(board);
                assertEquals(tab + 1, content.getChildCount());
                assertEquals(10, rows(list).getCount());
                assertEquals("加载更多", footer(list).getText().toString());
                footer(list).performClick();
                AppHost.await(() -> footer(list).getText().toString().equals("没有更多了"));
                int count = rows(list).getCount();
                assertTrue(count >= 10 && count < 20);
                total += count;
                pull(list);
                assertEquals(0, rows(list).getCount());
                AppHost.await(() -> rows(list).getCount() == 10);
                assertEquals("加载更多", footer(list).getText().toString());
            }
            assertEquals(34, total);
            board.findViewById(R.id.rl_appointment).performClick();
            assertEquals(3, content.getChildCount());
            assertEquals(10, rows(list(board)).getCount());
            board.findViewById(R.id.ll_back).performClick();
            assertTrue(board.isFinishing());
        }
    }

    @Test
    public void listsDropCancelledLoadsAndShowTheEmptyViewMessagesAndNetworkErrors() throws Exception {
        Activity main = AppHost.login("13800000000", "123456");
        for (int b = 0; b < 4; b++) {
            FragmentActivity board = board(main, BOARDS[b]);
            for (int tab = 0; tab < 3; tab++) {
                board.findViewById(TABS[tab]).performClick();
                XListView list = list(board);
                BaseFragment shown = (BaseFragment) board.getSupportFragmentManager().findFragmentById(R.id.ll_content);
                Constructor<?> make = Class.forName(BaseFragment.class.getPackage().getName() + "." + CALLBACKS[b * 3 + tab])
                        .getDeclaredConstructors()[0];
                make.setAccessible(true);
                ObjectResponseListener reply = (ObjectResponseListener) make.newInstance(shown);
                shown.loading = true;
                shown.dialog.show();
                shown.dialog.cancel();
                shadowOf(Looper.getMainLooper()).idle();
                reply.onSuccess(new JSONObject("{\"sta\":\"1\",\"msg\":[{}]}"));
                assertEquals(10, rows(list).getCount());
                shown.loading = true;
                reply.onSuccess(new JSONObject("{\"sta\":\"0\",\"msg\":\"登录已失效，请重新登录\"}"));
                assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
                reply.onFailure(500);
                assertEquals("网络异常...", ShadowToast.getTextOfLatestToast());
                assertFalse(shown.dialog.isShowing());
                reply.onSuccess(new JSONObject("{\"sta\":\"0\",\"msg\":null}"));
                assertEquals(View.VISIBLE, shown.getView().findViewById(R.id.tv_null).getVisibility());
                assertEquals("没有更多了", footer(list).getText().toString());
            }
            board.finish();
        }
    }
}
