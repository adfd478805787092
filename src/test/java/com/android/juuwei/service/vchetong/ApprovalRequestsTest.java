/*
 * Files leave, trip and reimbursement requests through their form screens as one seed employee,
 * then logs in as the chosen approver to review them, and checks what each side's lists and detail
 * screens show. Helpers run the platform steps a form depends on: the date picker dialog, the
 * approver picker that the form starts for a result and whose result is handed back by hand with
 * receiveResult, and the success alert. Every request's content carries a nanoTime suffix, so find
 * can pick it out from the seed rows and any others already there. The list and dialog helpers
 * come from ApprovalListsTest, so a hub must be built and its tab loaded before rows are searched.
 */
package com.android.juuwei.service.vchetong;

import static com.android.juuwei.service.vchetong.AppHost.pull;
import static com.android.juuwei.service.vchetong.AppHost.text;
import static com.android.juuwei.service.vchetong.AppHost.type;
import static com.android.juuwei.service.vchetong.ApprovalListsTest.alert;
import static com.android.juuwei.service.vchetong.ApprovalListsTest.back;
import static com.android.juuwei.service.vchetong.ApprovalListsTest.click;
import static com.android.juuwei.service.vchetong.ApprovalListsTest.find;
import static com.android.juuwei.service.vchetong.ApprovalListsTest.hub;
import static com.android.juuwei.service.vchetong.ApprovalListsTest.list;
import static com.android.juuwei.service.vchetong.ApprovalListsTest.loaded;
import static com.android.juuwei.service.vchetong.ApprovalListsTest.mine;
import static com.android.juuwei.service.vchetong.ApprovalListsTest.open;
import static com.android.juuwei.service.vchetong.ApprovalListsTest.rows;
import static com.android.juuwei.service.vchetong.ApprovalListsTest.shown;
import static com.android.juuwei.service.vchetong.ApprovalListsTest.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;

import com.android.juuwei.service.vchetong.activity.ApprovalActivity;
import com.android.juuwei.service.vchetong.activity.ApprovalEvectionReviseActivity;
import com.android.juuwei.service.vchetong.activity.ApprovalLeaveActivity;
import com.android.juuwei.service.vchetong.activity.BaseActivity;
import com.android.juuwei.service.vchetong.activity.SelectedPerson2;
import com.android.juuwei.service.vchetong.model.Approval;
import com.android.juuwei.service.vchetong.model.Approver;

import java.time.LocalDate;
import java.time.ZoneId;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** New leave, trip and reimbursement requests, their review, and revising a rejected trip. */
@RunWith(RobolectricTestRunner.class)
public class ApprovalRequestsTest {

    static void pickDate(Activity form, int id, int day) {
        // The date row's click opens a DatePickerDialog, which becomes the latest dialog.
        form.findViewById(id).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months are zero-based here, so 5 means June; the date set is 2030-06-day.
        picker.updateDate(2030, 5, day);
        // The positive button goes through click, so the looper runs and the form receives the
        // picked date.
        click(picker, DialogInterface.BUTTON_POSITIVE);
    }

    /** The start of that day in June 2030, in seconds: what a form sends for a picked day. */
    static String day(int d) {
        // For example, day(10) gives the epoch seconds of 2030-06-10 00:00 in the default zone, as
        // a string comparable with the model's startTime and endTime.
        return LocalDate.of(2030, 6, d).atStartOfDay(ZoneId.systemDefault()).toEpochSecond() + "";
    }

    /** Picks the approver in SelectedPerson2 (contacts from getContact) and hands the result back to the form. */
    static void pickApprover(Activity form, String name) {
        form.findViewById(R.id.ll_approver).performClick();
        // Robolectric only records a start for a result; the picker is therefore built here from
        // the recorded intent.
        ShadowActivity.IntentForResult asked = shadowOf(form).getNextStartedActivityForResult();
        SelectedPerson2 picker = AppHost.start(asked.intent);
        ListView contacts = picker.findViewById(R.id.lv_contect);
        // Contacts load over HTTP, so this waits until the list has any entries.
        AppHost.await(() -> contacts.getCount() > 0);
        for (int i = 0; i < contacts.getCount(); i++) {
            if (((Approver) contacts.getItemAtPosition(i)).getName().equals(name)) {
                // Each matching row's item is clicked; the click selects the contact and finishes
                // the picker, as asserted next.
                contacts.getAdapter().getView(i, null, contacts).findViewById(R.id.ll_item).performClick();
            }
        }
        assertTrue(picker.isFinishing());
        // Feeds the picker's result code and intent back to the form; Robolectric looks up the
        // request code from the original intent.
        shadowOf(form).receiveResult(asked.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    static void submit(Activity form) {
        form.findViewById(R.id.tv_commit).performClick();
        // The success alert's negative button dismisses it, and the form then finishes.
        click(alert("提交成功"), DialogInterface.BUTTON_NEGATIVE);
        assertTrue(form.isFinishing());
    }

    /** Files a request of the icon's kind to 李娜 from the mine tab; the mine list then reloaded. */
    static View file(ActivityController<ApprovalActivity> hub, int icon, String content) {
        mine(hub).findViewById(icon).performClick();
        Activity form = AppHost.next();
        // Reimbursement forms have no dates; the others get June 10 to June 13.
        if (icon != R.id.iv_reimburses) {
            pickDate(form, R.id.ll_start_time, 10);
            pickDate(form, R.id.ll_end_time, 13);
        }
        if (icon == R.id.iv_evection) {
            type(form, R.id.et_destination, "佛山");
            type(form, R.id.et_person, "刘洋");
        }
        if (icon == R.id.iv_reimburses) {
            type(form, R.id.et_feel, "128");
        }
        type(form, R.id.et_content, content);
        pickApprover(form, "李娜");
        submit(form);
        // Returning to the hub reloads the mine list, which the caller then searches.
        return back(hub);
    }

    @Test
    public void leaveRequestIsFiledAndShownInBothLists() {
        ActivityController<ApprovalActivity> hub = hub("13800000000");
        mine(hub).findViewById(R.id.iv_leave).performClick();
        Activity form = AppHost.next();
        assertEquals(ApprovalLeaveActivity.class, form.getClass());
        pickDate(form, R.id.ll_start_time, 10);
        pickDate(form, R.id.ll_end_time, 13);
        // The day count is end minus start: 13 - 10 = 3.
        assertEquals("2030-06-10 2030-06-13 3", text(form, R.id.tv_start_day) + " " + text(form, R.id.tv_end_day)
                + " " + text(form, R.id.tv_day));
        String reason = "家里有事" + System.nanoTime();
        type(form, R.id.et_content, reason);
        // The counter shows the typed length out of the 100-character limit.
        assertEquals(reason.length() + "/100", text(form, R.id.tv_textLength));
        pickApprover(form, "李娜");
        assertEquals("李娜", text(form, R.id.tv_approver));
        submit(form);
        View mine = back(hub);
        Approval filed = rows(mine).get(find(mine, reason));
        // The stored request has type "1", the picked approver's id, 3 days, and start and end
        // times equal to day(10) and day(13).
        assertEquals("1 1002 3 " + day(10) + " " + day(13), filed.getType() + " " + filed.getApproverId() + " " + filed.getLastDay()
                + " " + filed.getStartTime() + " " + filed.getEndTime());
        assertEquals("我的请假申请 审批中", shown(mine, find(mine, reason)));
        // Logs in as the approver; the to-approve row is titled with the applicant's name and the
        // request kind.
        View toApprove = tab(hub("13800000001").get(), 0);
        assertEquals("张伟的请假申请 审批中", shown(toApprove, find(toApprove, reason)));
    }

    @Test
    public void tripRequestIsFiledWithDestinationAndMembers() {
        ActivityController<ApprovalActivity> hub = hub("13800000000");
        String reason = "出差" + System.nanoTime();
        View mine = file(hub, R.id.iv_evection, reason);
        Approval filed = rows(mine).get(find(mine, reason));
        // A trip also keeps the typed destination and members along with the dates and day count.
        assertEquals("2 佛山 刘洋 3 1002 " + day(10) + " " + day(13), filed.getType() + " " + filed.getDestination() + " "
                + filed.getMember() + " " + filed.getLastDay() + " " + filed.getApproverId() + " " + filed.getStartTime() + " " + filed.getEndTime());
        assertEquals("我的出差申请 审批中", shown(mine, find(mine, reason)));
        View toApprove = tab(hub("13800000001").get(), 0);
        assertEquals("张伟的出差申请 审批中", shown(toApprove, find(toApprove, reason)));
    }

    @Test
    public void reimbursementRequestIsFiledWithItsAmount() {
        ActivityController<ApprovalActivity> hub = hub("13800000000");
        String reason = "报销" + System.nanoTime();
        View mine = file(hub, R.id.iv_reimburses, reason);
        Approval filed = rows(mine).get(find(mine, reason));
        // A reimbursement keeps the typed amount 128 and the approver id.
        assertEquals("3 128 1002", filed.getType() + " " + filed.getFeel() + " " + filed.getApproverId());
        assertEquals("我的报销申请 审批中", shown(mine, find(mine, reason)));
        View toApprove = tab(hub("13800000001").get(), 0);
        assertEquals("张伟的报销申请 审批中", shown(toApprove, find(toApprove, reason)));
    }

    /** The approver agrees to a leave, rejects a trip and agrees to a reimbursement; both sides see it. */
    @Test
    public void reviewIsSentAndShownOnBothSides() {
        int[] icons = {R.id.iv_leave, R.id.iv_evection, R.id.iv_reimburses};
        String[] kinds = {"请假", "出差", "报销"};
        String[] reasons = new String[3];
        ActivityController<ApprovalActivity> applicant = hub("13800000000");
        for (int i = 0; i < 3; i++) {
            reasons[i] = "审" + i + System.nanoTime();
            file(applicant, icons[i], reasons[i]);
        }
        View toApprove = tab(hub("13800000001").get(), 0);
        for (int i = 0; i < 3; i++) {
            BaseActivity screen = (BaseActivity) open(toApprove, find(toApprove, reasons[i]));
            assertEquals("张伟的" + kinds[i] + "申请 等待您的审批中", text(screen, R.id.tv_title) + " " + text(screen, R.id.tv_status));
            // Index 1, the trip, is rejected; the leave and the reimbursement are agreed.
            int button = i == 1 ? R.id.tv_disagree : R.id.tv_agree;
            String ask = (i == 1 ? "确认驳回" : "确认同意") + "张伟的" + kinds[i] + "申请吗";
            screen.findViewById(button).performClick();
            // The negative button in the confirm dialog cancels: no loading dialog, and the screen
            // stays open.
            click(alert(ask), DialogInterface.BUTTON_NEGATIVE);
            assertFalse(screen.loadingDialog.isShowing() || screen.isFinishing());
            screen.findViewById(button).performClick();
            // The positive button sends the review; the success alert follows, and closing it
            // finishes the screen.
            click(alert(ask), DialogInterface.BUTTON_POSITIVE);
            click(alert("审批成功"), DialogInterface.BUTTON_NEGATIVE);
            assertTrue(screen.isFinishing());
        }
        // The approver's list is pulled to refresh so the rows show their new states.
        pull(list(toApprove));
        loaded(toApprove);
        String[] states = {"已通过", "被驳回", "已通过"};
        for (int i = 0; i < 3; i++) {
            assertEquals("张伟的" + kinds[i] + "申请 " + states[i], shown(toApprove, find(toApprove, reasons[i])));
        }
        View mine = mine(hub("13800000000"));
        for (int i = 0; i < 3; i++) {
            assertEquals("我的" + kinds[i] + "申请 " + states[i], shown(mine, find(mine, reasons[i])));
            // The applicant's detail screen shows the reviewed outcome as well.
            assertEquals(i == 1 ? "审批被驳回" : "审批已通过", text(open(mine, find(mine, reasons[i])), R.id.tv_status));
        }
    }

    @Test
    public void rejectedTripIsRevisedAndWaitsAgain() {
        String reason = "改" + System.nanoTime();
        file(hub("13800000000"), R.id.iv_evection, reason);
        View toApprove = tab(hub("13800000001").get(), 0);
        // The approver rejects the trip so the applicant can revise it.
        open(toApprove, find(toApprove, reason)).findViewById(R.id.tv_disagree).performClick();
        click(alert("确认驳回张伟的出差申请吗"), DialogInterface.BUTTON_POSITIVE);
        click(alert("审批成功"), DialogInterface.BUTTON_NEGATIVE);
        ActivityController<ApprovalActivity> hub = hub("13800000000");
        View tab = mine(hub);
        String orderNo = rows(tab).get(find(tab, reason)).getOrderNo();
        Activity mine = open(tab, find(tab, reason));
        // The revise icon, shown on a rejected trip, starts the revise form for a result.
        mine.findViewById(R.id.iv_cancle).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(mine).getNextStartedActivityForResult();
        Activity revise = AppHost.start(asked.intent);
        assertEquals(ApprovalEvectionReviseActivity.class, revise.getClass());
        // The revise form comes prefilled with the trip's approver, destination, members, dates,
        // day count and content.
        assertEquals("修改出差 李娜 佛山 刘洋 2030-06-10 2030-06-13 3 " + reason, String.join(" ", text(revise, R.id.tv_title),
                text(revise, R.id.tv_approver), text(revise, R.id.et_destination), text(revise, R.id.et_person),
                text(revise, R.id.tv_start_day), text(revise, R.id.tv_end_day), text(revise, R.id.tv_day), text(revise, R.id.et_content)));
        type(revise, R.id.et_destination, "深圳");
        type(revise, R.id.et_content, reason + "改");
        // Moving the end date to the 15th makes the day count 15 - 10 = 5.
        pickDate(revise, R.id.ll_end_time, 15);
        submit(revise);
        // Handing the revise result back makes the open mine screen update in place without a
        // reload.
        shadowOf(mine).receiveResult(asked.intent, shadowOf(revise).getResultCode(), shadowOf(revise).getResultIntent());
        assertEquals("等待李娜审批 深圳 2030-06-15 5 " + reason + "改", String.join(" ", text(mine, R.id.tv_status),
                text(mine, R.id.tv_destination), text(mine, R.id.tv_end_time), text(mine, R.id.tv_days), text(mine, R.id.tv_content)));
        // The request is pending again, so the revise icon and the second progress step are
        // hidden.
        assertFalse(mine.findViewById(R.id.iv_cancle).isShown() || mine.findViewById(R.id.ll_progress_2).isShown());
        View reloaded = back(hub);
        Approval held = rows(reloaded).get(find(reloaded, reason + "改"));
        // The revision keeps the same order number, and the status goes back to "1" with the new
        // destination, day count and end time.
        assertEquals(orderNo + " 1 深圳 5 " + day(15), held.getOrderNo() + " " + held.getStatus() + " " + held.getDestination() + " "
                + held.getLastDay() + " " + held.getEndTime());
    }

    static void refused(BaseActivity form) {
        // Clearing old toasts makes the latest toast come from this click.
        ShadowToast.reset();
        form.findViewById(R.id.tv_commit).performClick();
        assertEquals("请完善申请", ShadowToast.getTextOfLatestToast());
        // A refused form never shows the loading dialog, so nothing is sent.
        assertFalse(form.loadingDialog.isShowing());
    }

    /** Incomplete forms are not sent; an end not after the start is refused and the date just picked cleared. */
    @Test
    public void formsRefuseIncompleteRequestsAndBadDates() {
        View mine = mine(hub("13800000000"));
        mine.findViewById(R.id.iv_leave).performClick();
        BaseActivity leave = AppHost.next();
        refused(leave);
        pickDate(leave, R.id.ll_start_time, 13);
        // An end date before the start date raises the alert; the end date just picked and the day
        // count are cleared.
        pickDate(leave, R.id.ll_end_time, 12);
        click(alert("结束时间必须大于开始时间"), DialogInterface.BUTTON_NEGATIVE);
        assertEquals("2030-06-13||", text(leave, R.id.tv_start_day) + "|" + text(leave, R.id.tv_end_day) + "|" + text(leave, R.id.tv_day));
        pickDate(leave, R.id.ll_end_time, 20);
        // With the start on the 13th and the end on the 20th, the day count is 7.
        assertEquals("7", text(leave, R.id.tv_day));
        pickDate(leave, R.id.ll_start_time, 21);
        click(alert("结束时间必须大于开始时间"), DialogInterface.BUTTON_NEGATIVE);
        // A start date after the end date is refused the same way; this time the start date is
        // cleared and the end date kept.
        assertEquals("|2030-06-20|", text(leave, R.id.tv_start_day) + "|" + text(leave, R.id.tv_end_day) + "|" + text(leave, R.id.tv_day));
        type(leave, R.id.et_content, new String(new char[100]).replace('\0', '假'));
        // At 100 characters the counter reads 100/100 and a toast warns about the limit.
        assertEquals("100/100 不能超过100个字哦", text(leave, R.id.tv_textLength) + " " + ShadowToast.getTextOfLatestToast());
        pickApprover(leave, "李娜");
        // The start date was cleared at the second refusal, so the leave form is still incomplete.
        refused(leave);

        mine.findViewById(R.id.iv_evection).performClick();
        BaseActivity trip = AppHost.next();
        assertEquals("我要出差", text(trip, R.id.tv_title));
        pickDate(trip, R.id.ll_start_time, 13);
        pickDate(trip, R.id.ll_end_time, 10);
        // The trip form reports a bad end date with a toast instead of an alert dialog, but it
        // clears the same fields.
        assertEquals("结束时间必须大于开始时间", ShadowToast.getTextOfLatestToast());
        assertEquals("2030-06-13||", text(trip, R.id.tv_start_day) + "|" + text(trip, R.id.tv_end_day) + "|" + text(trip, R.id.tv_day));
        pickDate(trip, R.id.ll_end_time, 14);
        type(trip, R.id.et_content, "培训");
        type(trip, R.id.et_destination, "深圳");
        pickApprover(trip, "李娜");
        // Every trip field except the members is filled in, and the form is still refused.
        refused(trip);

        mine.findViewById(R.id.iv_reimburses).performClick();
        BaseActivity reimburse = AppHost.next();
        assertEquals("我要报销", text(reimburse, R.id.tv_title));
        type(reimburse, R.id.et_content, "餐费");
        pickApprover(reimburse, "李娜");
        // A reimbursement without an amount is refused.
        refused(reimburse);
    }
}
