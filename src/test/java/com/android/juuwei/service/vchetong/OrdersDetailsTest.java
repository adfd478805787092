/*
 * Robolectric tests for the four detail screens, opened from a board row's ll_details, and for the
 * SelectedPerson picker they share. Boards and rows come from the OrdersBoardTest helpers. Fields
 * are checked against the row they came from, or against the order as the back end keeps it, read
 * with stored(). Each test then submits without a person and expects an alert or toast, picks a
 * person and submits again. The change is confirmed by refreshing the board or by finding the
 * order in another status list. The picker runs as a separate activity, so pick() starts it by
 * hand and hands its result back.
 */
package com.android.juuwei.service.vchetong;

import static com.android.juuwei.service.vchetong.AppHost.text;
import static com.android.juuwei.service.vchetong.OrdersBoardTest.board;
import static com.android.juuwei.service.vchetong.OrdersBoardTest.list;
import static com.android.juuwei.service.vchetong.OrdersBoardTest.row;
import static com.android.juuwei.service.vchetong.OrdersBoardTest.rows;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.android.juuwei.service.vchetong.activity.PlaceActivity;
import com.android.juuwei.service.vchetong.activity.SelectedPerson;
import com.android.juuwei.service.vchetong.model.RecordInfo;
import com.android.juuwei.service.vchetong.pullrefresh.XListView;

import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The four detail screens, opened from a board's row, and the person-in-charge picker they share. */
@RunWith(RobolectricTestRunner.class)
public class OrdersDetailsTest {

    /** Opens the details of the shown tab's first row. */
    static Activity details(XListView list) {
        // Row 0 is a freshly inflated view, and its ll_details opens the details screen, returned
        // through AppHost.next.
        row(list, 0).findViewById(R.id.ll_details).performClick();
        return AppHost.next();
    }

    /** The picker opened from the details: its names; the first one other than avoid is tapped and handed back. */
    static List<String> pick(Activity details, String avoid) {
        details.findViewById(R.id.ll_in_charge).performClick();
        // The details screen starts the picker for a result. Its intent is read from Robolectric,
        // and the picker is started by hand with AppHost.start.
        ShadowActivity.IntentForResult asked = shadowOf(details).getNextStartedActivityForResult();
        SelectedPerson picker = AppHost.start(asked.intent);
        ListView names = (ListView) picker.findViewById(R.id.listView);
        AppHost.await(() -> names.getAdapter().getCount() > 0);
        List<String> shown = new ArrayList<>();
        View chosen = null;
        for (int i = 0; i < names.getAdapter().getCount(); i++) {
            View name = names.getAdapter().getView(i, null, names).findViewById(R.id.tv_name);
            shown.add(((TextView) name).getText().toString());
            // The first name that differs from avoid is chosen; with "" the first name in the list
            // is tapped. If every name equals avoid, chosen stays null and the click throws.
            if (chosen == null && !shown.get(i).equals(avoid)) {
                chosen = name;
            }
        }
        chosen.performClick();
        assertTrue(picker.isFinishing());
        // The picker's result code and intent are delivered back by hand, so the details screen
        // gets the chosen person.
        shadowOf(details).receiveResult(asked.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        return shown;
    }

    static void submit(Activity details) {
        details.findViewById(R.id.tv_menuBase).performClick();
        // Idling runs any work the click posted, such as a dialog or toast.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String alert() {
        // Reads the message of the latest alert dialog. If none has been shown it throws, failing
        // the test.
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    static void awaitToast(String text) {
        // The expected text goes first, so a missing toast (null) compares as false instead of
        // throwing.
        AppHost.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The order as the back end now keeps it (its status list searched page by page). */
    static JSONObject stored(String path, String status, String key, String number) throws Exception {
        // Pages are read with p=1, 2, … until the number is found. A page with fewer than 10 rows
        // is the last one and fails the assertion with a message. For example, an order on page 3
        // takes three requests.
        for (int p = 1; ; p++) {
            URL url = new URL("http://www.carservice.example/Mobile/Report/" + path + "?session_token="
                    + App.getInstance().getUserInfo().getSessionToken() + "&status=" + status + "&p=" + p);
            JSONArray rows = new JSONObject(new String(url.openStream().readAllBytes(), UTF_8)).getJSONArray("msg");
            for (int i = 0; i < rows.length(); i++) {
                if (number.equals(rows.getJSONObject(i).getString(key))) {
                    return rows.getJSONObject(i);
                }
            }
            assertTrue(number + " not in status " + status, rows.length() == 10);
        }
    }

    /** Sets a date and then a time in the pickers the view opens. */
    static void pickTime(View opener, int year, int month, int day, int hour, int minute) {
        opener.performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(year, month, day);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(hour, minute);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void reserveDetailsGiveTheOrderToAnEmployee() {
        FragmentActivity board = board(AppHost.login("13800000000", "123456"), "预约");
        XListView list = list(board);
        View row = row(list, 0);
        Activity details = details(list);
        assertEquals("预约详情", text(details, R.id.tv_title));
        assertEquals(text(row, R.id.tv_tel), text(details, R.id.tv_tel));
        assertEquals(text(row, R.id.tv_time), text(details, R.id.tv_time));
        // A reserve order's number is "YY" followed by digits.
        assertTrue(text(details, R.id.tv_id).matches("YY\\d+"));
        submit(details);
        // Submitting before a person is chosen gives an alert.
        assertEquals("请选择责任人", alert());
        // The row's current person is avoided, so the submit must hand the order to someone else.
        assertEquals(Arrays.asList("刘洋", "陈静"), pick(details, text(row, R.id.tv_incharge_name)));
        String chosen = text(details, R.id.tv_in_charge);
        ((TextView) details.findViewById(R.id.et_remarks)).setText("客户周六到店");
        submit(details);
        awaitToast("提交成功");
        details.findViewById(R.id.ll_back).performClick();
        AppHost.pull(list);
        AppHost.await(() -> rows(list).getCount() == 10);
        // After the refresh, row 0 is the same order (same time) and shows the newly chosen
        // person.
        assertEquals(text(row, R.id.tv_time), text(row(list, 0), R.id.tv_time));
        assertEquals(chosen, text(row(list, 0), R.id.tv_incharge_name));
    }

    @Test
    public void rescueDetailsOpenThePlaceAndGiveTheOrderToAnEmployee() {
        FragmentActivity board = board(AppHost.login("13800000000", "123456"), "救援");
        View row = row(list(board), 0);
        Activity details = details(list(board));
        assertEquals("救援详情", text(details, R.id.tv_title));
        assertEquals(text(row, R.id.tv_tel), text(details, R.id.tv_tel));
        assertEquals(text(row, R.id.tv_address), text(details, R.id.tv_address));
        assertTrue(text(details, R.id.tv_id).matches("JY\\d+"));
        details.findViewById(R.id.tv_address).performClick();
        // peekNextStartedActivity leaves the intent in the queue, so AppHost.next can still start
        // the place screen.
        Intent place = shadowOf(details).peekNextStartedActivity();
        assertEquals(text(row, R.id.tv_address),
                ((RecordInfo) place.getBundleExtra("rescue").getSerializable("rescue")).getAddress());
        assertTrue(AppHost.next() instanceof PlaceActivity);
        submit(details);
        assertEquals("请选择责任人", alert());
        assertEquals(Arrays.asList("黄勇", "周鹏"), pick(details, ""));
        submit(details);
        awaitToast("提交成功");
        details.findViewById(R.id.ll_back).performClick();
        board.findViewById(R.id.rl_processing).performClick();
        XListView processing = list(board);
        String handed = null;
        // Searches the processing tab for the order by appointment time and address. If several
        // rows match, the last one wins.
        for (int i = 0; i < rows(processing).getCount(); i++) {
            View moved = row(processing, i);
            if (text(moved, R.id.tv_appointment_time).equals(text(row, R.id.tv_appointment_time))
                    && text(moved, R.id.tv_address).equals(text(row, R.id.tv_address))) {
                handed = text(moved, R.id.tv_incharge_name);
            }
        }
        assertEquals("黄勇", handed);
    }

    @Test
    public void maintainDetailsSendTheChosenStatusTimesAndEmployee() throws Exception {
        FragmentActivity board = board(AppHost.login("13800000000", "123456"), "养修");
        board.findViewById(R.id.rl_processing).performClick();
        Activity details = details(list(board));
        String number = text(details, R.id.tv_id);
        // The test maps the processing tab to status "1" in the stored maintain list.
        JSONObject order = stored("getMaintainList", "1", "maintain_number", number);
        assertEquals("养修详情", text(details, R.id.tv_title));
        assertEquals(order.getString("re_name"), text(details, R.id.tv_name));
        assertEquals(order.getString("license_plate"), text(details, R.id.tv_plate));
        assertEquals(order.getString("car_model"), text(details, R.id.tv_modle));
        assertEquals(order.getString("tra_km"), text(details, R.id.tv_mileage));
        // maintain_kind "1" shows as "维修", and any other value as "保养".
        assertEquals("1".equals(order.getString("maintain_kind")) ? "维修" : "保养", text(details, R.id.tv_type));
        // An order from the processing tab opens with the engineering radio checked.
        assertTrue(((CompoundButton) details.findViewById(R.id.rb_engineering)).isChecked());
        // Baseline for the toast count: later steps check how many toasts were added since this
        // point.
        int toasts = ShadowToast.shownToastCount();
        submit(details);
        assertEquals("请完善信息", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("杨磊", "赵敏"), pick(details, ""));
        assertEquals("杨磊", text(details, R.id.tv_in_charge));
        details.findViewById(R.id.ll_in_charge).performClick();
        SelectedPerson picker = AppHost.start(shadowOf(details).getNextStartedActivityForResult().intent);
        // Reopening the picker shows the current choice next to its "委派" title.
        assertEquals("委派 杨磊", text(picker, R.id.tv_title) + " " + text(picker, R.id.tv_selete_text));
        // The month is zero-based: updateDate(2026, 4, 6) and 09:30 show as "2026-05-06 09:30".
        pickTime(details.findViewById(R.id.ll_enter_plant), 2026, 4, 6, 9, 30);
        assertEquals("2026-05-06 09:30", text(details, R.id.tv_enter_plant_time));
        submit(details);
        // The submit with only the entry time set still gives a toast, making two since the
        // baseline.
        assertEquals(toasts + 2, ShadowToast.shownToastCount());
        pickTime(details.findViewById(R.id.ll_ex_work), 2026, 4, 8, 18, 0);
        details.findViewById(R.id.rb_complete).performClick();
        ((TextView) details.findViewById(R.id.et_remarks)).setText("更换刹车片");
        submit(details);
        SimpleDateFormat minutes = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        JSONObject[] sent = {null};
        // Polls the status "2" list until the order shows up. Any throwable, including stored()'s
        // assertion when the order is not found yet, counts as not yet.
        AppHost.await(() -> {
            try {
                sent[0] = stored("getMaintainList", "2", "maintain_number", number);
                return true;
            } catch (Throwable notYet) {
                return false;
            }
        });
        // The successful submit adds no toast, so the count stays at two since the baseline.
        assertEquals(toasts + 2, ShadowToast.shownToastCount());
        assertEquals("杨磊", sent[0].getString("maintain_employeename"));
        assertEquals("更换刹车片", sent[0].getString("remark"));
        // Times are sent as Unix seconds. Each one is parsed in the default time zone and its
        // milliseconds are divided by 1000.
        assertEquals(minutes.parse("2026-05-06 09:30").getTime() / 1000, sent[0].getLong("received_time"));
        assertEquals(minutes.parse("2026-05-08 18:00").getTime() / 1000, sent[0].getLong("returned_time"));
    }

    @Test
    public void insuranceDetailsShowTheCoverAndGiveTheOrderToAnEmployee() throws Exception {
        FragmentActivity board = board(AppHost.login("13800000000", "123456"), "保险");
        XListView list = list(board);
        Activity details = details(list);
        // Orders on the insurance board's first tab are looked up in status "0".
        JSONObject order = stored("getInsuranceList", "0", "insurance_number", text(details, R.id.tv_id));
        assertEquals("险单详情", text(details, R.id.tv_title));
        assertEquals(order.getString("re_name"), text(details, R.id.tv_name));
        assertEquals(order.getString("re_license_plate"), text(details, R.id.tv_plate));
        assertEquals(order.getString("tel"), text(details, R.id.tv_tel));
        assertEquals("预约", text(details, R.id.tv_status));
        String[] covers = {"jqxian", "dszxian", "chyxian", "chsxian", "dqxian", "blxian", "bjxian"};
        int[] boxes = {R.id.cb_jqxian, R.id.cb_dszxian, R.id.cb_chyxian, R.id.cb_chsxian, R.id.cb_dqxian, R.id.cb_blxian, R.id.cb_bjxian};
        // covers and boxes are parallel: each box is checked only when the stored field is "1".
        for (int i = 0; i < covers.length; i++) {
            assertEquals(covers[i], "1".equals(order.getString(covers[i])), ((CompoundButton) details.findViewById(boxes[i])).isChecked());
        }
        CompoundButton third = (CompoundButton) details.findViewById(R.id.cb_dszxian);
        TextView price = (TextView) details.findViewById(R.id.tv_dszxian_price);
        if (third.isChecked()) {
            // A checked cover shows its stored price with "万" added. Unchecking it hides the
            // price, and checking it again shows the price row.
            assertEquals(order.getString("dszxian_price") + "万", price.getText().toString());
            third.performClick();
        }
        assertNotEquals(View.VISIBLE, price.getVisibility());
        third.performClick();
        assertEquals(View.VISIBLE, price.getVisibility());
        details.findViewById(R.id.ll_selected).performClick();
        AlertDialog sheet = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(Arrays.asList("5万", "10万", "20万", "50万", "100万"), Arrays.asList(shadowOf(sheet).getItems()));
        // Item 3 of the sheet is "50万", which then shows as the price.
        shadowOf(sheet).clickOnItem(3);
        assertEquals("50万", price.getText().toString());
        submit(details);
        // Submitting before a person is chosen gives the "请完善信息" toast.
        assertEquals("请完善信息", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("吴芳", "孙丽"), pick(details, ""));
        submit(details);
        awaitToast("提交成功");
        details.findViewById(R.id.ll_back).performClick();
        AppHost.pull(list);
        AppHost.await(() -> rows(list).getCount() == 10);
        assertEquals(order.getString("re_name"), text(row(list, 0), R.id.tv_client));
        assertEquals("吴芳", text(row(list, 0), R.id.tv_incharge_name));
        Activity ticked = details(list); // the same order, now sent on as 处理中
        ((CompoundButton) ticked.findViewById(R.id.cb_order_status)).performClick();
        pick(ticked, "");
        int told = ShadowToast.shownToastCount();
        submit(ticked);
        // Waits for any new toast, as only the stored record is checked afterwards.
        AppHost.await(() -> ShadowToast.shownToastCount() > told);
        assertEquals("吴芳", stored("getInsuranceList", "1", "insurance_number", order.getString("insurance_number")).getString("employeename"));
    }

    @Test
    public void detailsShowTheOrdersStep() {
        Activity main = AppHost.login("13800000000", "123456");
        FragmentActivity maintain = board(main, "养修");
        // The radios follow the tab order, so only radio r == tab is checked.
        int[] radios = {R.id.rb_appointment, R.id.rb_engineering, R.id.rb_complete};
        String[] steps = {"预约", "处理中", "已完工"};
        for (int tab = 0; tab < 3; tab++) {
            maintain.findViewById(OrdersBoardTest.TABS[tab]).performClick();
            Activity details = details(list(maintain));
            for (int r = 0; r < 3; r++) {
                assertEquals(r == tab, ((CompoundButton) details.findViewById(radios[r])).isChecked());
            }
        }
        FragmentActivity insurance = board(main, "保险");
        for (int tab = 0; tab < 3; tab++) {
            insurance.findViewById(OrdersBoardTest.TABS[tab]).performClick();
            Activity details = details(list(insurance));
            assertEquals(steps[tab], text(details, R.id.tv_status));
            // cb_order_status is checked only for orders on the second tab.
            assertEquals(tab == 1, ((CompoundButton) details.findViewById(R.id.cb_order_status)).isChecked());
        }
    }
}
