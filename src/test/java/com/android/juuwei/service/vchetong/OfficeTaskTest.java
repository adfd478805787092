/*
 * Robolectric tests for the main screen's task tab, the separate task screen and the older
 * TaskFragment. They compare what these screens show with the sum report that the test fetches
 * straight from the back end over HTTP. The account used at login decides which cards appear. Each
 * click on a card or icon is checked against the class name of the next activity that Robolectric
 * recorded as started. A last test runs a local HTTP server that answers with HTML. It shows that
 * both HttpHelper request kinds end in onFailure with the status code.
 */
package com.android.juuwei.service.vchetong;

import static com.android.juuwei.service.vchetong.AppHost.text;
import static com.android.juuwei.service.vchetong.AppHost.await;
import static com.android.juuwei.service.vchetong.OfficeNoticeTest.row;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;

import com.android.juuwei.service.vchetong.activity.BaseActivity;
import com.android.juuwei.service.vchetong.activity.ClientActivity;
import com.android.juuwei.service.vchetong.activity.InsuranceActivity;
import com.android.juuwei.service.vchetong.activity.MaintainActivity;
import com.android.juuwei.service.vchetong.activity.RescueActivity;
import com.android.juuwei.service.vchetong.activity.ReserveActivity;
import com.android.juuwei.service.vchetong.activity.TaskActivity;
import com.android.juuwei.service.vchetong.fragment.TaskFragment;

import com.android.juuwei.service.vchetong.util.HttpHelper;
import com.android.juuwei.service.vchetong.util.JsonResponseListener;
import com.android.juuwei.service.vchetong.util.ObjectResponseListener;
import com.loopj.android.http.RequestParams;
import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URL;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OfficeTaskTest {

    /** The back end's own report for the logged-in employee, to hold the screens against. */
    private static JSONObject report() throws Exception {
        // Must run after login, because the session token comes from App's user info. The fetch
        // goes around the app, so expected values follow whatever the back end now holds rather
        // than fixed numbers.
        String url = "http://www.service.example/Mobile/Report/getSumReport?session_token=" + App.getInstance().getUserInfo().getSessionToken();
        try (InputStream in = new URL(url).openStream()) {
            // Only the "msg" object is kept. A reply without it throws a JSONException and fails
            // the calling test.
            return new JSONObject(new String(in.readAllBytes(), UTF_8)).getJSONObject("msg");
        }
    }

    /** A card's day, week and month rows as the report gives them. */
    private static String dwm(JSONObject r, String prefix) {
        // optString gives an empty string for a missing key, so a missing field shows as a
        // mismatch in the assertion rather than an exception.
        return "今日新增=" + r.optString(prefix + "_day") + " 近周新增=" + r.optString(prefix + "_week") + " 近月新增=" + r.optString(prefix + "_month");
    }

    /** The shown side of a task card: its title, then each row's label=value. */
    private static String card(View row) {
        // A card draws one of two sides, picked by whether ll_right is visible. Side 1 reads
        // tv_item1, tv_title1_k and tv_1_k; side 2 reads the same ids with 2.
        int side = row.findViewById(R.id.ll_right).getVisibility() == View.VISIBLE ? 1 : 2;
        StringBuilder b = new StringBuilder(text(row, side == 1 ? R.id.tv_item1 : R.id.tv_item2));
        // All four label=value pairs are always appended, even when empty. That is why the
        // expected insurance card ends in " =".
        for (int k = 1; k <= 4; k++) {
            b.append(' ').append(text(row, id("tv_title" + side + "_" + k))).append('=').append(text(row, id("tv_" + side + "_" + k)));
        }
        return b.toString();
    }

    private static int id(String name) {
        // Looks up ids by name at run time, so loops can build numbered ids such as tv_title2_3 or
        // tv_week_new_client.
        return RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "id", RuntimeEnvironment.getApplication().getPackageName());
    }

    private static String counters(View v) {
        return text(v, R.id.tv_fans) + " " + text(v, R.id.tv_bind) + " " + text(v, R.id.tv_clients) + " " + text(v, R.id.tv_sale_day) + " "
                + text(v, R.id.tv_sale_all) + " " + text(v, R.id.tv_all_sale_car);
    }

    private static final String[] COUNTERS = {"s_count", "car_count", "userTotal", "promotion_day", "promotion_count", "cartraded_count"};

    private static ListView taskTab(Activity main, int cards) {
        // Opening the tab is followed by a wait on both the list and the fans counter. The counter
        // only fills in once the report reply has been applied, not just when the layout is
        // inflated.
        main.findViewById(R.id.ll_task).performClick();
        await(() -> main.findViewById(R.id.lv_task) != null && text(main, R.id.tv_fans).equals("1286"));
        // The number of cards depends on the account: 4, 1 and 0 for the three logins used below.
        assertEquals(cards, ((ListView) main.findViewById(R.id.lv_task)).getCount());
        return main.findViewById(R.id.lv_task);
    }

    private static String opened() {
        // getNextStartedActivity removes the intent it returns from Robolectric's queue, so
        // successive calls check successive starts. It returns null when nothing was started, and
        // the chained call then throws.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void taskTabCardsOpenBoards() throws Exception {
        Activity main = AppHost.login("13800000000", "123456");
        ListView cards = taskTab(main, 4);
        JSONObject r = report();
        // Only userTotal comes from the report; the other five counters are expected to be fixed
        // values.
        assertEquals("1286 412 " + r.optString("userTotal") + " 2 36 58", counters(main.getWindow().getDecorView()));
        // The rescue card's pending count is expected to be 0, whatever the report holds.
        assertEquals("救援 待办预约=0 " + dwm(r, "rescue"), card(row(cards, 0)));
        assertEquals("预约 待办预约=" + r.optString("reserve_untreated") + " " + dwm(r, "reserve"), card(row(cards, 1)));
        assertEquals("养修 待办养修=" + r.optString("maintain_untreated") + " " + dwm(r, "maintain"), card(row(cards, 2)));
        assertEquals("保险 " + dwm(r, "insurance") + " =", card(row(cards, 3)));
        Class<?>[] boards = {RescueActivity.class, ReserveActivity.class, MaintainActivity.class, InsuranceActivity.class};
        for (int i = 0; i < 4; i++) {
            // Even cards are tapped on ll_right and odd cards on ll_left; index i must open
            // boards[i].
            row(cards, i).findViewById(i % 2 == 0 ? R.id.ll_right : R.id.ll_left).performClick();
            assertEquals(boards[i].getName(), opened());
        }
    }

    @Test
    public void cardsAndIconsFollowPermissions() {
        // This account sees only the reserve card, and it opens ReserveActivity.
        Activity main = AppHost.login("13800000003", "123456");
        View only = row(taskTab(main, 1), 0);
        assertTrue(card(only).startsWith("预约 待办预约="));
        only.findViewById(R.id.ll_right).performClick();
        assertEquals(ReserveActivity.class.getName(), opened());
        // An account with no cards still gets the older fragment's icons. The rescue icon answers
        // with a permission toast, while the client icon still opens ClientActivity.
        FragmentActivity none = AppHost.login("13800000001", "123456");
        taskTab(none, 0);
        TaskFragment old = new TaskFragment();
        // The commit runs later on the main looper, hence the wait for the fragment's view.
        none.getSupportFragmentManager().beginTransaction().add(R.id.fl_content, old).commit();
        await(() -> old.getView() != null);
        old.getView().findViewById(R.id.iv_rescue).performClick();
        assertEquals("您没有权限访问该模块哦", ShadowToast.getTextOfLatestToast());
        old.getView().findViewById(R.id.iv_client).performClick();
        assertEquals(ClientActivity.class.getName(), opened());
    }

    @Test
    public void taskScreenAndOldTaskTab() throws Exception {
        FragmentActivity main = AppHost.login("13800000000", "123456");
        JSONObject r = report();
        Activity t = AppHost.start(new Intent(main, TaskActivity.class));
        String want = r.optString("reserve_untreated") + " " + r.optString("maintain_untreated");
        // Each pair holds the id suffix on screen, then the report key prefix. For example,
        // {"appointment","reserve"} compares tv_day_new_appointment with reserve_day.
        String[][] rows = {{"rescue", "rescue"}, {"appointment", "reserve"}, {"service", "maintain"}, {"insurance", "insurance"},
            {"client", "user"}};
        for (String[] row : rows) {
            for (String p : new String[] {"day", "week", "month"}) {
                want += " " + row[0] + "_" + p + "=" + r.optString(row[1] + "_" + p);
            }
        }
        // The screen is read only after its loading dialog closes, that is, once its own report
        // request has finished.
        await(() -> !((BaseActivity) t).loadingDialog.isShowing());
        String shown = text(t, R.id.tv_undo_appointment) + " " + text(t, R.id.tv_undo_service);
        for (String[] row : rows) {
            for (String p : new String[] {"day", "week", "month"}) {
                shown += " " + row[0] + "_" + p + "=" + text(t, id("tv_" + p + "_new_" + row[0]));
            }
        }
        // Both strings are built in the same order, so a single assertion shows every mismatching
        // field at once.
        assertEquals(want, shown);
        TaskFragment old = new TaskFragment();
        main.getSupportFragmentManager().beginTransaction().add(R.id.fl_content, old).commit();
        // Waiting on the fans counter as well ensures the fragment's own request has been applied
        // before the counters are read.
        await(() -> old.getView() != null && text(old.getView(), R.id.tv_fans).equals("1286"));
        assertEquals("1286 412 " + r.optString("userTotal") + " 2 36 58", counters(old.getView()));
        // icons and opens are parallel arrays: tapping icons[i] must start opens[i].
        int[] icons = {R.id.iv_rescue, R.id.iv_reserve, R.id.iv_maintain, R.id.iv_client, R.id.iv_insurance};
        Class<?>[] opens = {RescueActivity.class, ReserveActivity.class, MaintainActivity.class, ClientActivity.class, InsuranceActivity.class};
        for (int i = 0; i < icons.length; i++) {
            old.getView().findViewById(icons[i]).performClick();
            assertEquals(opens[i].getName(), opened());
        }
    }

    /** A reply that is not JSON, as a page from some proxy: both kinds of request end as failures, so screens close their dialogs. */
    @Test
    public void repliesThatAreNotJsonFail() throws Exception {
        // Port 0 lets the system pick a free port, which is read back on the next lines to build
        // the URL.
        HttpServer page = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        page.createContext("/", ex -> {
            byte[] body = "<html>OK</html>".getBytes(UTF_8);
            // The status is 200 and only the body is not JSON. The failure comes from parsing, and
            // onFailure is still expected to get 200.
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        page.start();
        String url = "http://127.0.0.1:" + page.getAddress().getPort() + "/Mobile/Report/getSumReport";
        StringBuilder failed = new StringBuilder();
        // One local class implements both listener interfaces, so the same type serves
        // sendGetRequest and sendRequest.
        class Told implements JsonResponseListener, ObjectResponseListener {
            public void onSuccess(JSONObject json) {
            }

            public void onFailure(int statusCode) {
                failed.append(statusCode).append(' ');
            }
        }
        HttpHelper.sendGetRequest(url, new RequestParams(), new Told());
        HttpHelper.sendRequest(url, new RequestParams(), new Told());
        // onSuccess does nothing, so if either request succeeded the string would never reach "200
        // 200 " and the wait would fail.
        await(() -> failed.toString().equals("200 200 "));
        page.stop(0);
    }
}
