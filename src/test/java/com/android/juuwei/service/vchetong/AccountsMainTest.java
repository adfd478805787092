/*
 * Robolectric tests of the main screen after logging in with the seeded BOSS account, covering
 * bottom tabs, logout, home icons, the contacts list and the second menu. Tests act through click,
 * which also runs the main looper. They read what the app started from the shadow application's
 * queue through asked and opens. Helpers such as tabs and contacts turn screen state into short
 * strings, so one assertEquals checks several views at once.
 */
package com.android.juuwei.service.vchetong;

import static com.android.juuwei.service.vchetong.AppHost.text;
import static android.os.Looper.getMainLooper;
import static com.android.juuwei.service.vchetong.AccountsTest.BOSS;
import static com.android.juuwei.service.vchetong.AccountsTest.PWD;
import static com.android.juuwei.service.vchetong.AccountsTest.app;
import static com.android.juuwei.service.vchetong.AccountsTest.asked;
import static com.android.juuwei.service.vchetong.AccountsTest.click;
import static com.android.juuwei.service.vchetong.AccountsTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.android.juuwei.service.vchetong.activity.ApprovalActivity;
import com.android.juuwei.service.vchetong.activity.ClientActivity;
import com.android.juuwei.service.vchetong.activity.InsuranceActivity;
import com.android.juuwei.service.vchetong.activity.LoginActivity;
import com.android.juuwei.service.vchetong.activity.MainActivity;
import com.android.juuwei.service.vchetong.activity.MaintainActivity;
import com.android.juuwei.service.vchetong.activity.NoticeActivity;
import com.android.juuwei.service.vchetong.activity.RescueActivity;
import com.android.juuwei.service.vchetong.activity.ReserveActivity;
import com.android.juuwei.service.vchetong.activity.SeccondMenuActivity;
import com.android.juuwei.service.vchetong.activity.SignActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The main screen: its tabs, logout, the home page, the contacts and the second menu. */
@RunWith(RobolectricTestRunner.class)
public class AccountsMainTest {

    /** Clicks the view and returns the activity it asked for (taken off the queue). */
    static String opens(Activity a, int id) {
        click(a, id);
        String name = asked();
        // asked only peeks at the queue, so the intent is removed here. Without this, the next
        // opens call would see the same activity again.
        shadowOf(app()).getNextStartedActivity();
        return name;
    }

    static String shown(Activity a, int id) {
        // isShown also requires every parent to be visible, so a view on a hidden tab page reads
        // "0" even when its own visibility is set.
        return a.findViewById(id) != null && a.findViewById(id).isShown() ? "1" : "0";
    }

    /** Which of home, task and contacts is shown, then which tabs are marked. */
    static String tabs(MainActivity m) {
        // With the task tab open the result is "010/010". The first three digits come from
        // visibility. Each of the last three needs both the icon and the label of that tab to be
        // selected.
        return shown(m, R.id.iv_notice) + shown(m, R.id.lv_task) + shown(m, R.id.lv_contect) + "/"
                + (m.ivHomepage.isSelected() && m.tvHomepage.isSelected() ? "1" : "0")
                + (m.ivTask.isSelected() && m.tvTask.isSelected() ? "1" : "0")
                + (m.ivContect.isSelected() && m.tvContect.isSelected() ? "1" : "0");
    }

    @Test
    public void bottomTabsSwitchAndMarkTheTappedOneAndBackTwiceLeaves() {
        MainActivity main = AppHost.login(BOSS, PWD);
        // Only the visibility half is checked on entry; the starting tab marks are not asserted.
        assertTrue(tabs(main).startsWith("100/"));
        click(main, R.id.ll_task);
        assertEquals("010/010", tabs(main));
        click(main, R.id.ll_contect);
        assertEquals("001/001", tabs(main));
        click(main, R.id.ll_homepage);
        assertEquals("100/100", tabs(main));
        // The first back press only shows a toast and keeps the activity. A second press right
        // after it finishes the activity.
        main.onBackPressed();
        assertEquals("再按一次退出", toast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void logoutAsksThenOpensLoginWithTheSavedLoginCleared() {
        MainActivity main = AppHost.login(BOSS, PWD);
        SharedPreferences prefs = App.getInstance().getPrefs();
        click(main, R.id.iv_logout);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您确认退出登录吗", shadowOf(dialog).getMessage());
        // The negative button starts nothing and leaves the saved auto-login flag set.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertNull(asked());
        assertTrue(prefs.getBoolean("sp_auto_login", false));

        click(main, R.id.iv_logout);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(), asked());
        assertTrue(main.isFinishing());
        assertNull(App.getInstance().getUserInfo());
        // The positive button clears the stored user and all three saved-login keys. The next
        // LoginActivity therefore has no credentials to log in with and no phone number to
        // prefill.
        assertFalse(prefs.contains("sp_auto_login") || prefs.contains("sp_tel") || prefs.contains("sp_pwd"));
        LoginActivity login = AppHost.next();
        // Both the login screen opened by logout and a fresh launch are checked, and neither may
        // show the loading dialog.
        assertNull(login.loadingDialog);
        login = AppHost.launch();
        assertNull(login.loadingDialog);
        assertEquals("", text(login, R.id.et_tel));
    }

    @Test
    public void homePageShowsItsIconsWholeAndTheyOpenTheirScreens() {
        MainActivity main = AppHost.login(BOSS, PWD);
        // Posted work is run first so the visible-rectangle checks below see the screen after
        // start-up.
        shadowOf(getMainLooper()).idle();
        Rect seen = new Rect();
        for (int icon : new int[] {R.id.iv_notice, R.id.iv_approval, R.id.iv_sign, R.id.iv_client, R.id.iv_schedule, R.id.iv_task}) {
            // Child 1 of each icon's parent is taken to be its label. It must be fully on screen:
            // a clipped label, whose visible height is less than its own height, fails.
            View label = ((ViewGroup) main.findViewById(icon).getParent()).getChildAt(1);
            assertTrue(label.getGlobalVisibleRect(seen) && seen.height() == label.getHeight());
        }
        // The banner's first child is used as its pager. Its enter button only toasts and opens
        // nothing.
        ViewPager pager = (ViewPager) ((ViewGroup) main.findViewById(R.id.convenientBanner)).getChildAt(0);
        pager.findViewById(R.id.tv_comeIn).performClick();
        assertEquals("此模块暂未开通", toast());
        assertEquals(NoticeActivity.class.getName(), opens(main, R.id.iv_notice));
        assertEquals(ApprovalActivity.class.getName(), opens(main, R.id.iv_approval));
        assertEquals(SignActivity.class.getName(), opens(main, R.id.iv_sign));
        assertEquals(ClientActivity.class.getName(), opens(main, R.id.iv_client));
        // The schedule icon starts nothing and only toasts. The task icon switches to the task tab
        // in place instead of opening a screen.
        click(main, R.id.iv_schedule);
        assertEquals("此模块暂未开通", toast());
        assertNull(asked());
        click(main, R.id.iv_task);
        assertEquals("010/010", tabs(main));
    }

    /** The contacts tab's rows, one line each: number, name, department, tel, email. */
    static String contacts(Activity main) {
        ListView list = (ListView) main.findViewById(R.id.lv_contect);
        // The adapter is filled asynchronously, so the helper waits until it holds exactly ten
        // rows. Any other staff count would keep this condition from ever being met.
        AppHost.await(() -> list.getAdapter().getCount() == 10);
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < 10; i++) {
            // Rows are built straight from the adapter with no recycled view, so rows not on
            // screen are read too. Each field is followed by a space and each row by a newline.
            View row = list.getAdapter().getView(i, null, list);
            for (int id : new int[] {R.id.tv_id, R.id.tv_name, R.id.tv_department, R.id.tv_tel, R.id.tv_email}) {
                rows.append(((TextView) row.findViewById(id)).getText()).append(' ');
            }
            rows.append('\n');
        }
        return rows.toString();
    }

    /** The next start: the saved login logs in by itself, then the contacts tab. */
    static String contactsAfterRestart() {
        // Launching again with the saved login makes LoginActivity start the main screen by
        // itself, which is then taken off the queue as the new main activity.
        AppHost.launch();
        AppHost.await(() -> asked() != null);
        Activity main = AppHost.next();
        click(main, R.id.ll_contect);
        return contacts(main);
    }

    @Test
    public void contactsListTheStaffDialAndStayForOfflineStarts() {
        MainActivity main = AppHost.login(BOSS, PWD);
        click(main, R.id.ll_contect);
        String online = contacts(main);
        // Rows are expected in staff-number order, from 1001 up to 1010. The trailing space and
        // newline in the expected text come from the contacts helper.
        assertTrue(online, online.startsWith("1001 张伟 行政部 13800000000 zhangwei@jwcar.example.com \n1002 李娜 行政部 13800000001 "));
        assertTrue(online.contains("1010 孙丽 保险部 13800000010 sunli@jwcar.example.com \n"));
        ListView list = (ListView) main.findViewById(R.id.lv_contect);
        // Child 1 is the second row on screen. Its call button must open the dialer with that
        // row's number, not place a call.
        list.getChildAt(1).findViewById(R.id.iv_call).performClick();
        Intent dial = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL + " tel:13800000001", dial.getAction() + " " + dial.getData());

        // The list must come back identical after a restart, and again with the default network
        // reported inactive, so it is still filled when the device is offline.
        assertEquals(online, contactsAfterRestart());
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(false);
        assertEquals(online, contactsAfterRestart());
    }

    /** The indicator's offset once the pager's page turn is drawn to its end. */
    static int indicator(ViewPager pager, View bar) {
        // One second of main-looper time lets the page-turn scroll run to its end. computeScroll
        // then applies the final position before the bar's left margin is read.
        shadowOf(getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        pager.computeScroll();
        return ((LinearLayout.LayoutParams) bar.getLayoutParams()).leftMargin;
    }

    @Test
    public void secondMenuPagesFollowTheTabsAndItsTilesOpenTheBoards() {
        AppHost.login(BOSS, PWD);
        SeccondMenuActivity menu = AppHost.start(new Intent(app(), SeccondMenuActivity.class));
        ViewPager pager = (ViewPager) menu.findViewById(R.id.viewPager);
        RadioButton monitor = (RadioButton) menu.findViewById(R.id.rb_monitor);
        RadioButton contect = (RadioButton) menu.findViewById(R.id.rb_contect);
        View bar = menu.findViewById(R.id.v_progressbar);
        assertTrue(monitor.isChecked());
        assertEquals(RescueActivity.class.getName(), opens(menu, R.id.ll_rescue));
        assertEquals(ReserveActivity.class.getName(), opens(menu, R.id.ll_reserve));
        assertEquals(MaintainActivity.class.getName(), opens(menu, R.id.ll_service));
        assertEquals(InsuranceActivity.class.getName(), opens(menu, R.id.ll_insurance));
        // The clients tile starts no activity, so opens returns null, and the day's new-client
        // field shows empty text.
        assertNull(opens(menu, R.id.ll_clients));
        assertEquals("", text(menu, R.id.tv_day_new_client));

        click(menu, R.id.rb_contect);
        assertEquals(1, pager.getCurrentItem());
        assertTrue(contect.isChecked());
        assertTrue(contacts(menu).startsWith("1001 张伟 "));
        // Page 1 moves the bar by exactly one bar width and page 0 brings it back to zero, so the
        // bar tracks the pager's position.
        assertEquals(bar.getLayoutParams().width, indicator(pager, bar));
        pager.setCurrentItem(0);
        assertEquals(0, indicator(pager, bar));
        // Turning the pager back also re-checks the first radio button, so the tabs and the pager
        // follow each other in both directions.
        assertTrue(monitor.isChecked());
        click(menu, R.id.iv_back);
        assertTrue(menu.isFinishing());
    }
}
