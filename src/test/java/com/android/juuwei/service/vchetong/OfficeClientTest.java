/*
 * Robolectric tests of the client screens reached from the home page: the paged client list, its
 * offline fallback to clients stored by the sync service, the read-only detail screen, and the
 * edit and create forms. Each test logs in through AppHost and opens the list with openClients.
 * Rows are read through the n and row helpers of OfficeNoticeTest, which build row views from the
 * adapter. The form tests first run fill, where each rejected entry must raise its own toast, and
 * then done, which dismisses the result alert and drives the list back through pause and resume so
 * its reload can be checked.
 */
package com.android.juuwei.service.vchetong;

import static com.android.juuwei.service.vchetong.AppHost.pull;
import static com.android.juuwei.service.vchetong.AppHost.text;
import static com.android.juuwei.service.vchetong.AppHost.type;
import static com.android.juuwei.service.vchetong.AppHost.await;
import static com.android.juuwei.service.vchetong.OfficeNoticeTest.n;
import static com.android.juuwei.service.vchetong.OfficeNoticeTest.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.android.juuwei.service.vchetong.activity.BaseActivity;
import com.android.juuwei.service.vchetong.db.ClientInfoDbHelper;
import com.android.juuwei.service.vchetong.service.MyIntentService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OfficeClientTest {

    /**
     * Returns the list only once the new screen's loading dialog is hidden, so callers see the
     * loaded first page and not an empty list.
     */
    private static ListView openClients(Activity main) {
        main.findViewById(R.id.iv_client).performClick();
        Activity a = AppHost.next();
        await(() -> !((BaseActivity) a).loadingDialog.isShowing());
        return a.findViewById(R.id.xlv_base);
    }

    /**
     * Linear search on the tv_name text of the current page. Rows are rebuilt from the adapter on
     * each call, so the returned view is a fresh binding, and a name not on the page fails the
     * test.
     */
    private static View rowOf(ListView list, String name) {
        for (int i = 0; i < n(list); i++) {
            if (text(row(list, i), R.id.tv_name).equals(name)) {
                return row(list, i);
            }
        }
        throw new AssertionError(name + " not listed");
    }

    /** The form's checks, each with its toast; then the valid entry. */
    private static void fill(Activity form, String name, String tel, String email) {
        // Each row holds name, tel, email and the toast expected for them. The third row tries a
        // number the form must reject, and the fourth an email whose domain has no dot.
        String[][] tries = {{"", tel, "", "请输入客户姓名"}, {name, "", "", "请输入客户电话"}, {name, "12612345678", "", "请输入正确的电话号码"},
            {name, tel, "a@b", "请输入正确的邮箱地址"}};
        // Every try retypes all three fields, so a value left from the previous try cannot hide
        // the check under test.
        for (String[] t : tries) {
            type(form, R.id.et_name, t[0]);
            type(form, R.id.et_tel, t[1]);
            type(form, R.id.et_email, t[2]);
            form.findViewById(R.id.tv_commit).performClick();
            assertEquals(t[3], ShadowToast.getTextOfLatestToast());
        }
        // Name and tel stay as the last try left them, which is the valid pair, so only email and
        // company are typed before the real commit.
        type(form, R.id.et_email, email);
        type(form, R.id.et_company, "广州测试有限公司");
        form.findViewById(R.id.tv_commit).performClick();
    }

    /** The alert's one button pressed: the form closes and Android resumes the list. */
    private static void done(Activity form, String message, ListView list) {
        // Waits on the message rather than on any dialog, since getLatestAlertDialog can still
        // return an earlier alert from the same test.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && message.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        await(form::isFinishing);
        // Under Robolectric, finishing the form does not move the list activity through its
        // lifecycle, so pause and resume are called by hand. The last wait lets the reload started
        // by the resume finish before any rows are read.
        Instrumentation i = ShadowInstrumentation.getInstrumentation();
        i.callActivityOnPause((Activity) list.getContext());
        i.callActivityOnResume((Activity) list.getContext());
        await(() -> !((BaseActivity) list.getContext()).loadingDialog.isShowing());
    }

    @Test
    public void clientsListed() {
        ListView list = openClients(AppHost.login("13800000000", "123456"));
        // The first page holds ten rows.
        assertEquals(10, n(list));
        View bare = rowOf(list, "林晓燕");
        assertEquals("13922456781", text(bare, R.id.tv_tel));
        // A client without email or company hides the email text, its icon and the company line
        // rather than showing blanks.
        for (int id : new int[] {R.id.tv_email, R.id.iv_email, R.id.tv_company}) {
            assertEquals(View.GONE, bare.findViewById(id).getVisibility());
        }
        View full = rowOf(list, "陈建国");
        assertEquals("chenjg@shunda.example.com", text(full, R.id.tv_email));
        assertEquals("广州顺达物流有限公司", text(full, R.id.tv_company));
        // Tapping the phone icon starts a dial intent, not a call, carrying a tel: URI with the
        // row's number.
        full.findViewById(R.id.iv_tel).performClick();
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13912345678", dial.getDataString());
        // A pull clears the rows before the reload, so the count reads zero at once and returns to
        // ten afterwards.
        pull(list);
        assertEquals(0, n(list));
        await(() -> n(list) == 10);
        // full was built before the refresh, yet its details area still opens the detail screen
        // for that client, which shows all five fields.
        full.findViewById(R.id.ll_details).performClick();
        Activity d = AppHost.next();
        assertEquals("陈建国 13912345678 chenjg@shunda.example.com 广州顺达物流有限公司 老客户，每年保养两次", text(d, R.id.et_name) + " "
                + text(d, R.id.et_tel) + " " + text(d, R.id.et_email) + " " + text(d, R.id.et_company) + " " + text(d, R.id.et_remark));
    }

    @Test
    public void offlineShowsSyncedClients() {
        Activity main = AppHost.login("13800000000", "123456");
        // Logging in starts the sync service. The test runs that intent by hand so the local
        // database is filled before the network is cut.
        Intent sync = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildIntentService(MyIntentService.class, sync).create().handleIntent();
        ClientInfoDbHelper db = ClientInfoDbHelper.getInstance(main, "jwcar1001", false);
        // Twenty-one stored clients, more than the ten-row first page, so the stored list is seen
        // to hold all of them.
        await(() -> db.queryAll().size() == 21);
        AppHost.network(false);
        ListView list = openClients(main);
        // The stored list is a sibling of the paged list under the same parent.
        ListView stored = ((View) list.getParent()).findViewById(R.id.lv_client);
        assertEquals("网络异常...", ShadowToast.getTextOfLatestToast());
        // Offline, the paged list is hidden and the stored list is shown in its place.
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.VISIBLE, stored.getVisibility());
        assertEquals(21, stored.getCount());
        assertEquals(View.GONE, rowOf(stored, "林晓燕").findViewById(R.id.tv_email).getVisibility());
    }

    @Test
    public void reviseClient() {
        ListView list = openClients(AppHost.login("13800000003", "123456"));
        rowOf(list, "袁建华").findViewById(R.id.ll_details).performClick();
        Activity d = AppHost.next();
        assertEquals("13833446677", text(d, R.id.et_tel));
        assertEquals("", text(d, R.id.et_email));
        // The detail screen opens read only: the name field has no input type and the commit
        // button stays hidden.
        assertEquals(InputType.TYPE_NULL, ((TextView) d.findViewById(R.id.et_name)).getInputType());
        assertEquals(View.GONE, d.findViewById(R.id.tv_commit).getVisibility());
        // The menu button switches the screen to editing: the name becomes plain text, and the
        // empty email field shows its prompt hint.
        d.findViewById(R.id.tv_menuBase).performClick();
        assertEquals(InputType.TYPE_CLASS_TEXT, ((TextView) d.findViewById(R.id.et_name)).getInputType());
        assertEquals("点击输入", ((TextView) d.findViewById(R.id.et_email)).getHint().toString());
        fill(d, "袁建华", "17833446688", "yuanjh@mail.com");
        done(d, "成功修改客户信息", list);
        // After the reload on resume, the row shows the tel, email and company typed in fill.
        View row = rowOf(list, "袁建华");
        assertEquals("17833446688 yuanjh@mail.com 广州测试有限公司", text(row, R.id.tv_tel) + " " + text(row, R.id.tv_email) + " "
                + text(row, R.id.tv_company));
    }

    @Test
    public void addClient() {
        ListView list = openClients(AppHost.login("13800000004", "123456"));
        Activity clients = (Activity) list.getContext();
        clients.findViewById(R.id.tv_menuBase).performClick();
        Activity form = AppHost.next();
        // A suffix of at most five digits taken from nanoTime makes the name unlikely to match an
        // existing client, so rowOf finds this one.
        String name = "新客户" + System.nanoTime() % 100000;
        // With an empty email the entry is still valid, and the new row then hides its email line.
        fill(form, name, "19900001111", "");
        done(form, "成功创建新客户", list);
        View row = rowOf(list, name);
        assertEquals("19900001111 广州测试有限公司", text(row, R.id.tv_tel) + " " + text(row, R.id.tv_company));
        assertEquals(View.GONE, row.findViewById(R.id.tv_email).getVisibility());
    }
}
