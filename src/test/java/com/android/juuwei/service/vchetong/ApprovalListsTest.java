/*
 * Drives the approval hub under Robolectric: logs a seed employee in, opens the hub from the main
 * screen, and reads its two tab lists through their adapters. The static helpers are shared with
 * ApprovalRequestsTest: hub builds and holds the hub's controller; tab, list, rows and row read
 * the shown data; loaded and all wait on HTTP replies through AppHost.await; open, alert and click
 * drive rows and dialogs. A list has to be loaded before rows is read, because replies arrive on
 * the client's threads and reach the list only when the main looper runs. The tests cover tab
 * switching, paging, pull-to-refresh, a failed load-more, the empty view, and each row kind's
 * detail screen.
 */
package com.android.juuwei.service.vchetong;

import static com.android.juuwei.service.vchetong.AppHost.pull;
import static com.android.juuwei.service.vchetong.AppHost.footer;
import static com.android.juuwei.service.vchetong.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.juuwei.service.vchetong.activity.ApprovalActivity;
import com.android.juuwei.service.vchetong.activity.ApprovalEvectionMineActivity;
import com.android.juuwei.service.vchetong.activity.ApprovalEvectionOtherActivity;
import com.android.juuwei.service.vchetong.activity.ApprovalLeaveMineActivity;
import com.android.juuwei.service.vchetong.activity.ApprovalLeaveOtherActivity;
import com.android.juuwei.service.vchetong.activity.ApprovalReimburseMineActivity;
import com.android.juuwei.service.vchetong.activity.ApprovalReimburseOtherActivity;
import com.android.juuwei.service.vchetong.model.Approval;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The approval hub, its two lists and the screens their rows open. */
@RunWith(RobolectricTestRunner.class)
public class ApprovalListsTest {

    /** Logs in, taps the home page's approval icon: the hub, its first list loaded. */
    static ActivityController<ApprovalActivity> hub(String tel) {
        // Drains every intent already recorded, so the next getNextStartedActivity after the icon
        // click returns the hub's intent rather than one left over from an earlier hub() call in
        // the same test.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // screens started for a result stay listed as started
        }
        Activity main = AppHost.login(tel, "123456");
        main.findViewById(R.id.iv_approval).performClick();
        // The click only records the intent; the hub is built here by hand so the caller keeps its
        // controller for the pause/resume in back.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<ApprovalActivity> hub = Robolectric.buildActivity(ApprovalActivity.class, intent).setup();
        loaded(tab(hub.get(), 0));
        return hub;
    }

    /** The tab's content (0: to approve, 1: mine). */
    static View tab(Activity hub, int index) {
        // Children of fl_content follow the order in which the tabs were added, so index 1 stays
        // null until the mine tab has been shown once; callers wait on that.
        return ((ViewGroup) hub.findViewById(R.id.fl_content)).getChildAt(index);
    }

    static ListView list(View tab) {
        return (ListView) tab.findViewById(R.id.xlv_base);
    }

    static View loaded(View tab) {
        // Done once a row arrives or the empty view shows; if neither happens, AppHost.await fails
        // after its timeout.
        AppHost.await(() -> rows(tab).size() > 0 || tab.findViewById(R.id.tv_null).isShown());
        return tab;
    }

    static List<Approval> rows(View tab) {
        ListView list = list(tab);
        List<Approval> rows = new ArrayList<>();
        // getCount includes header and footer views, so the loop covers only data positions; for
        // example, one header, ten items and one footer give a count of 12 and positions 1 to 10.
        for (int i = list.getHeaderViewsCount(); i < list.getCount() - list.getFooterViewsCount(); i++) {
            rows.add((Approval) list.getItemAtPosition(i));
        }
        return rows;
    }

    static View row(View tab, int index) {
        ListView list = list(tab);
        // A fresh view from the adapter (null convertView) also works for rows scrolled off
        // screen; the data index is shifted past the headers to reach the adapter position.
        return list.getAdapter().getView(index + list.getHeaderViewsCount(), null, list);
    }

    static int find(View tab, String content) {
        List<Approval> rows = rows(tab);
        for (int i = 0; i < rows.size(); i++) {
            // Returns the first match, so tests give each request a content string made unique
            // with nanoTime.
            if (rows.get(i).getContent().equals(content)) {
                return i;
            }
        }
        throw new AssertionError("no row " + content);
    }

    /** Taps the row's details: the screen it starts. */
    static Activity open(View tab, int index) {
        // AppHost.next builds and resumes the screen whose intent the click recorded.
        row(tab, index).findViewById(R.id.ll_details).performClick();
        return AppHost.next();
    }

    static AlertDialog alert(String message) {
        AppHost.await(() -> {
            AlertDialog a = ShadowAlertDialog.getLatestAlertDialog();
            // The dialog can appear only after an HTTP reply, so this waits for a showing dialog
            // with exactly this message; String.valueOf turns the CharSequence message into a
            // String before the comparison.
            return a != null && a.isShowing() && message.equals(String.valueOf(shadowOf(a).getMessage()));
        });
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static void click(AlertDialog dialog, int button) { // the button's click reaches its listener through the looper
        dialog.getButton(button).performClick();
        // A condition that is already true makes AppHost.await idle the main looper exactly once,
        // which runs the posted click.
        AppHost.await(() -> true);
    }

    /** The hub's "mine" tab, loaded. */
    static View mine(ActivityController<ApprovalActivity> hub) {
        hub.get().findViewById(R.id.ll_approval_2).performClick();
        // The mine tab's view is added on first selection, so this waits until it exists before
        // loading it.
        AppHost.await(() -> tab(hub.get(), 1) != null);
        return loaded(tab(hub.get(), 1));
    }

    /** Back on the hub from a screen it started: the mine list emptied and reloaded. */
    static View back(ActivityController<ApprovalActivity> hub) {
        // Pausing and resuming plays the return from a started screen; the assertion just after
        // shows that the hub's resume empties the mine list before its reload arrives.
        hub.pause().resume();
        assertEquals(0, rows(tab(hub.get(), 1)).size());
        return loaded(tab(hub.get(), 1));
    }

    /** Loads more until the list says there is no more. */
    static List<Approval> all(View tab) {
        // The footer TextView is held once and its text re-read on each pass, so the loop sees the
        // label change after every load.
        TextView footer = (TextView) footer(list(tab));
        while (!footer.getText().toString().equals("没有更多了")) {
            // The count is taken before the click, so the wait ends when new rows append or the
            // footer reports the end; a load that does neither fails on the timeout.
            int n = rows(tab).size();
            footer.performClick();
            AppHost.await(() -> rows(tab).size() > n || footer.getText().toString().equals("没有更多了"));
        }
        return rows(tab);
    }

    /** The row's title and status texts. */
    static String shown(View tab, int index) {
        View row = row(tab, index);
        return ((TextView) row.findViewById(R.id.tv_title)).getText() + " " + ((TextView) row.findViewById(R.id.tv_status)).getText();
    }

    static String status(Approval a) {
        // Status "1" to "3" picks the label at index 0 to 2; for example, "2" gives index 1, the
        // passed label. Any other value throws.
        return new String[] {"审批中", "已通过", "被驳回"}[Integer.parseInt(a.getStatus()) - 1];
    }

    static String time(String seconds, String pattern) {
        // Model times are epoch seconds held as strings; multiplying by 1000 gives the
        // milliseconds Date expects, formatted in the default time zone.
        return new SimpleDateFormat(pattern).format(new Date(Long.parseLong(seconds) * 1000));
    }

    @Test
    public void hubShowsTheTappedTabAndBackCloses() {
        ApprovalActivity hub = hub("13800000000").get();
        TextView one = hub.findViewById(R.id.tv_approval_1);
        TextView two = hub.findViewById(R.id.tv_approval_2);
        // The first tab starts selected and shown.
        assertTrue(one.isSelected() && !two.isSelected() && tab(hub, 0).isShown());
        hub.findViewById(R.id.ll_approval_2).performClick();
        AppHost.await(() -> tab(hub, 1) != null);
        // Selecting the second tab moves both the label selection and the visible content.
        assertTrue(!one.isSelected() && two.isSelected() && tab(hub, 1).isShown() && !tab(hub, 0).isShown());
        hub.findViewById(R.id.ll_approval_1).performClick();
        AppHost.await(() -> tab(hub, 0).isShown());
        assertTrue(one.isSelected() && !two.isSelected() && !tab(hub, 1).isShown());
        hub.findViewById(R.id.ll_back).performClick();
        // The back area finishes the hub.
        assertTrue(hub.isFinishing());
    }

    @Test
    public void toApproveListPagesRefreshesAndOpensByType() {
        View tab = tab(hub("13800000000").get(), 0);
        List<Approval> page = rows(tab);
        // The first page holds 10 rows.
        assertEquals(10, page.size());
        for (int i = 0; i < page.size(); i++) {
            Approval a = page.get(i);
            assertEquals("1001", a.getApproverId());
            // Rows come newest first: each createTime is no later than the one before it.
            assertTrue(i == 0 || Long.parseLong(page.get(i - 1).getCreateTime()) >= Long.parseLong(a.getCreateTime()));
            assertEquals(a.getTitle() + " " + status(a), shown(tab, i));
        }
        // This account has 14 rows to approve, so one more page adds 4 before the footer reports
        // the end.
        assertEquals(14, all(tab).size());
        // Loading more appends; the first page is unchanged.
        assertEquals(page, rows(tab).subList(0, 10));
        pull(list(tab));
        // Pulling empties the list at once, and the reload brings back only the first page.
        assertEquals(0, rows(tab).size());
        loaded(tab);
        assertEquals(10, rows(tab).size());
        AppHost.network(false); // a load-more that fails stops, and the next asks its page again
        footer(list(tab)).performClick();
        AppHost.await(() -> "网络异常...".equals(ShadowToast.getTextOfLatestToast()));
        // After the failure the footer shows its load-more label again, so the next tap asks for
        // the same page.
        assertEquals("加载更多", footer(list(tab)).getText().toString());
        AppHost.network(true);
        assertEquals(14, all(tab).size());
        Class<?>[] screens = {ApprovalLeaveOtherActivity.class, ApprovalEvectionOtherActivity.class, ApprovalReimburseOtherActivity.class};
        for (int i = 0; i < 3; i++) {
            Activity shown = open(tab, i);
            // The row's type "1" to "3" picks the expected screen class from the array.
            assertEquals(screens[Integer.parseInt(rows(tab).get(i).getType()) - 1], shown.getClass());
        }
    }

    @Test
    public void toApproveListShowsTheEmptyViewWhenThereAreNone() {
        // This seed account has nothing to approve.
        View tab = tab(hub("13800000003").get(), 0);
        assertTrue(tab.findViewById(R.id.tv_null).isShown());
        assertEquals(0, rows(tab).size());
    }

    @Test
    public void mineListIsTitledByTypeAndOpensTheMineScreens() {
        ActivityController<ApprovalActivity> hub = hub("13800000000");
        View tab = mine(hub);
        List<Approval> rows = all(tab);
        // More than one page, so paging is exercised.
        assertTrue(rows.size() > 10);
        String[] titles = {"我的请假申请", "我的出差申请", "我的报销申请"};
        Class<?>[] screens = {ApprovalLeaveMineActivity.class, ApprovalEvectionMineActivity.class, ApprovalReimburseMineActivity.class};
        List<String> opened = new ArrayList<>();
        for (int i = 0; i < rows.size(); i++) {
            int type = Integer.parseInt(rows.get(i).getType()) - 1;
            // Every row in the mine list was created by the logged-in applicant.
            assertEquals("张伟", rows.get(i).getCreateName());
            assertEquals(titles[type] + " " + status(rows.get(i)), shown(tab, i));
            // Only the first row of each type is opened; all three types must turn up.
            if (!opened.contains(titles[type])) {
                opened.add(titles[type]);
                assertEquals(screens[type], open(tab, i).getClass());
            }
        }
        assertEquals(3, opened.size());
        back(hub);
        // After the reload, paging again reaches the same total.
        assertEquals(rows.size(), all(tab).size());
    }

    /** Job 7: each kind and state of the applicant's own requests on its mine screen. */
    @Test
    public void mineScreensShowTheFieldsAndTheProgress() {
        List<String> seen = new ArrayList<>();
        View tab = mine(hub("13800000000"));
        List<Approval> rows = all(tab);
        for (int i = 0; i < rows.size(); i++) {
            Approval a = rows.get(i);
            // The key joins type and status, for example "2" and "3" give "23"; three types times
            // three statuses make the 9 asserted at the end.
            if (seen.contains(a.getType() + a.getStatus())) {
                continue;
            }
            seen.add(a.getType() + a.getStatus());
            Activity s = open(tab, i);
            assertEquals("张伟 " + time(a.getCreateTime(), "yyyy-MM-dd HH:mm"), text(s, R.id.tv_name) + " " + text(s, R.id.tv_time_progress_1));
            assertEquals(a.getContent(), text(s, R.id.tv_content));
            if (a.getType().equals("1")) {
                // A leave shows its day count and start date.
                assertEquals(a.getLastDay() + "天 " + time(a.getStartTime(), "yyyy-MM-dd"), text(s, R.id.tv_days) + " " + text(s, R.id.tv_start_time));
            } else if (a.getType().equals("2")) {
                assertEquals(a.getDestination() + " " + a.getMember() + " " + time(a.getEndTime(), "yyyy-MM-dd"),
                        text(s, R.id.tv_destination) + " " + text(s, R.id.tv_member) + " " + text(s, R.id.tv_end_time));
                // The revise icon on a trip shows only when it was rejected (status "3").
                assertEquals(a.getStatus().equals("3"), s.findViewById(R.id.iv_cancle).isShown());
            } else {
                assertEquals(a.getFeel(), text(s, R.id.tv_feel));
            }
            ImageView icon = s.findViewById(R.id.iv_status);
            // A pending request shows the waiting text and hides the second progress step.
            if (a.getStatus().equals("1")) {
                assertEquals("等待李娜审批", text(s, R.id.tv_status));
                assertFalse(s.findViewById(R.id.ll_progress_2).isShown());
            } else {
                boolean agreed = a.getStatus().equals("2");
                assertEquals((agreed ? "审批已通过 已同意 " : "审批被驳回 被驳回 ") + "李娜 " + time(a.getReviewTime(), "yyyy-MM-dd HH:mm"),
                        text(s, R.id.tv_status) + " " + text(s, R.id.tv_progress_2_status) + " " + text(s, R.id.tv_approver_name)
                        + " " + text(s, R.id.tv_time_progress_2));
                // The status icon must have been created from the complete or failure drawable
                // matching the outcome.
                assertEquals(agreed ? R.drawable.state_complete : R.drawable.state_failure, shadowOf(icon.getDrawable()).getCreatedFromResId());
            }
        }
        assertEquals(9, seen.size());
    }

    /** The approver's screens by state; a trip without members reads "自己一人". */
    @Test
    public void approveScreensShowTheReviewState() {
        View tab = tab(hub("13800000000").get(), 0);
        List<Approval> rows = all(tab);
        for (int i = 0; i < rows.size(); i++) {
            Approval a = rows.get(i);
            Activity s = open(tab, i);
            assertEquals(a.getCreateName() + " " + a.getContent() + " " + time(a.getCreateTime(), "yyyy-MM-dd HH:mm"),
                    text(s, R.id.tv_name) + " " + text(s, R.id.tv_content) + " " + text(s, R.id.tv_create_time));
            assertEquals(new String[] {"等待您的审批中", "您已同意该申请", "该申请已被您驳回"}[Integer.parseInt(a.getStatus()) - 1],
                    text(s, R.id.tv_status));
            // The agree/disagree bar shows only while the request is pending.
            assertEquals(a.getStatus().equals("1"), s.findViewById(R.id.ll_agreement).isShown());
            if (a.getType().equals("2")) {
                // A missing member list comes from the server as the literal string "null" and is
                // shown with the placeholder text.
                assertEquals(a.getDestination() + " " + (a.getMember().equals("null") ? "自己一人" : a.getMember()),
                        text(s, R.id.tv_destination) + " " + text(s, R.id.tv_member));
            } else if (a.getType().equals("3")) {
                assertEquals(a.getFeel(), text(s, R.id.tv_feel));
            }
        }
        // Makes sure the seed data actually covers the "null"-member case checked above.
        assertTrue(rows.stream().anyMatch(a -> a.getMember().equals("null")));
    }
}
