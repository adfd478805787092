/*
 * Robolectric tests of the entry flows: the splash delay, login validation and wrong passwords,
 * cancelling a login, auto-login on the next start, the register and find-password countdowns, and
 * the customer sync service. The helpers here are also imported by the main-screen tests. app,
 * asked, toast and click read or drive state through Robolectric shadows. settle lets real time
 * pass, and set writes a private int field by reflection to cut a countdown short.
 */
package com.android.juuwei.service.vchetong;

import static com.android.juuwei.service.vchetong.AppHost.text;
import static com.android.juuwei.service.vchetong.AppHost.type;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.android.juuwei.service.vchetong.activity.FindPwdActivity2;
import com.android.juuwei.service.vchetong.activity.LoginActivity;
import com.android.juuwei.service.vchetong.activity.MainActivity;
import com.android.juuwei.service.vchetong.activity.SplashActivity;
import com.android.juuwei.service.vchetong.model.UserInfo;
import com.android.juuwei.service.vchetong.service.MyIntentService;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

/** Start, login, register, find password and the customer sync. */
@RunWith(RobolectricTestRunner.class)
public class AccountsTest {

    /**
     * Phone and password of the seeded account used for every successful login in both test
     * classes.
     */
    static final String BOSS = "13800000000";
    static final String PWD = "123456";

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The class name of the activity the app last asked for, or null. */
    static String asked() {
        // Peeks without removing, so repeated calls return the same intent until a caller takes it
        // off the queue.
        Intent next = shadowOf(app()).peekNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    static String toast() {
        // String.valueOf turns a missing toast into the text "null", so comparisons with an
        // expected message never throw.
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Idling runs everything the click posted to the main looper, so assertions see the
        // finished result.
        shadowOf(getMainLooper()).idle();
    }

    /** Runs the main looper for the given wall time (for replies that must not change anything). */
    static void settle(long millis) {
        // Waits on the real clock. For example, settle(2000) keeps the looper running for two
        // seconds of wall time, so a late reply gets its chance to act and the test can show it
        // did nothing.
        long end = System.currentTimeMillis() + millis;
        AppHost.await(() -> System.currentTimeMillis() > end);
    }

    static void set(Object o, String field, int value) throws Exception {
        // getDeclaredField searches only the object's own class, not its superclasses, so the
        // field must be declared in the activity class itself.
        java.lang.reflect.Field f = o.getClass().getDeclaredField(field);
        f.setAccessible(true);
        f.setInt(o, value);
    }

    @Test
    public void launcherShowsTheSplashForThreeSecondsThenLogin() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app().getPackageName());
        // The first activity that answers the launcher intent must be the splash screen.
        String name = app().getPackageManager().queryIntentActivities(main, 0).get(0).activityInfo.name;
        assertEquals(SplashActivity.class.getName(), name);
        Activity splash = AppHost.start(main.setClassName(app(), name));
        // At 2.9 s nothing has been started. 0.1 s later, at 3 s, the login screen is requested
        // and the splash is finishing.
        shadowOf(getMainLooper()).idleFor(2900, TimeUnit.MILLISECONDS);
        assertNull(asked());
        shadowOf(getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        assertEquals(LoginActivity.class.getName(), asked());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void loginAsksForTelAndPasswordAndKeepsAWrongOne() {
        LoginActivity login = AppHost.launch();
        // Each missing field gets its own toast, checked phone first, then password.
        click(login, R.id.tv_login);
        assertEquals("请输入电话号码", toast());
        type(login, R.id.et_tel, BOSS);
        click(login, R.id.tv_login);
        assertEquals("请输入密码", toast());
        type(login, R.id.et_password, "654321");
        click(login, R.id.tv_login);
        // A wrong password changes nothing: the dialog closes, no screen opens, the login stays
        // and auto-login is not saved.
        AppHost.await(() -> "账号或密码错误".equals(toast()));
        assertFalse(login.loadingDialog.isShowing());
        assertNull(asked());
        assertFalse(login.isFinishing());
        assertFalse(App.getInstance().getPrefs().getBoolean("sp_auto_login", false));
    }

    @Test
    public void seedEmployeeLogsInAndTheNextStartLogsInByItself() {
        MainActivity main = AppHost.login(BOSS, PWD);
        assertEquals("登录成功", toast());
        assertTrue(main.findViewById(R.id.iv_notice).isShown());
        assertTrue(AppHost.texts(main.findViewById(R.id.fl_content)).contains("公告"));
        SharedPreferences prefs = App.getInstance().getPrefs();
        assertTrue(prefs.getBoolean("sp_auto_login", false));
        assertEquals(BOSS, prefs.getString("sp_tel", null));
        assertEquals(PWD, prefs.getString("sp_pwd", null));
        assertEquals("张伟", prefs.getString("sp_employee_name", null));
        UserInfo user = App.getInstance().getUserInfo();
        // Employee number and the four permissions are joined into one string, so "10011111" means
        // number 1001 with each permission "1".
        assertEquals("1001" + "1111", user.getEmployeeNo() + user.getReservePermission() + user.getInsurancePermission()
                + user.getRescuePermission() + user.getMaintainPermission());
        // A successful login also starts the customer sync service.
        assertEquals(MyIntentService.class.getName(), shadowOf(app()).getNextStartedService().getComponent().getClassName());

        // On the next launch the phone field is prefilled from the saved login and the main screen
        // follows without a click.
        LoginActivity again = AppHost.launch();
        assertEquals(BOSS, text(again, R.id.et_tel));
        AppHost.await(() -> asked() != null);
        assertEquals(MainActivity.class.getName(), asked());
    }

    @Test
    public void cancelledLoginDropsTheLateReplyAndBackTwiceLeaves() {
        LoginActivity login = AppHost.launch();
        type(login, R.id.et_tel, BOSS);
        type(login, R.id.et_password, PWD);
        login.findViewById(R.id.tv_login).performClick();
        assertTrue(login.loadingDialog.isShowing());
        // The user cancels the dialog; its listener runs before the main looper can hand on the reply.
        shadowOf(login.loadingDialog).getOnCancelListener().onCancel(login.loadingDialog);
        login.loadingDialog.cancel();
        // The toast count taken now must not grow during the two seconds that follow. A reply
        // arriving after the cancel must neither toast nor open a screen.
        int toasts = ShadowToast.shownToastCount();
        settle(2000);
        assertNull(asked());
        assertEquals(toasts, ShadowToast.shownToastCount());
        login.onBackPressed();
        assertEquals("再按一次退出", toast());
        assertFalse(login.isFinishing());
        login.onBackPressed();
        assertTrue(login.isFinishing());
    }

    /** The customer rows stored on disk for 1001, as a new process would find them. */
    static int customers() {
        // Both the database file and the table name embed the employee number 1001, so the count
        // covers only that employee's store.
        File file = app().getDatabasePath("jwcar1001CLIENT_INFO");
        // If no file exists yet, nothing has been synced, which counts as zero rows.
        if (!file.exists()) {
            return 0;
        }
        // The file is opened read-only straight from disk, apart from any handle the app holds, so
        // only rows actually written are counted.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor c = db.rawQuery("select count(*) from jwcar1001CLIENT_INFO where _employeeno = ?", new String[] {"1001"})) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    /** Runs the customer sync as Android does: one service, given the two start requests the login made, destroyed once it stops itself after the last. */
    static int sync() {
        // Both intents are taken off the queue in the order the login started them.
        Intent first = shadowOf(app()).getNextStartedService();
        Intent second = shadowOf(app()).getNextStartedService();
        // Start ids 1 and 2 mimic two deliveries to one running service. The wait ends only when
        // stopSelf is called with id 2, after the second request is done.
        ServiceController<MyIntentService> service = Robolectric.buildService(MyIntentService.class, first).create().startCommand(0, 1)
                .withIntent(second).startCommand(0, 2);
        AppHost.await(() -> shadowOf(service.get()).getStopSelfId() == 2);
        // The service is torn down before the rows are counted from disk.
        service.destroy();
        return customers();
    }

    @Test
    public void customerSyncStoresTheCustomersAfterEachLogin() {
        AppHost.login(BOSS, PWD);
        int stored = sync();
        // The seed gives 21 customers for 1001. A second sync after the automatic login must leave
        // the same count, so repeated syncs do not add duplicate rows.
        assertEquals(21, stored);
        AppHost.launch();
        AppHost.await(() -> asked() != null);
        AppHost.next();
        assertEquals(stored, sync());
    }

    @Test
    public void registerCountsDownAndRefusesAsItsCheckSays() throws Exception {
        // The register screen's title and menu text are joined into one compared string.
        click(AppHost.launch(), R.id.ll_register);
        Activity register = AppHost.next();
        assertEquals("注册帮助", text(register, R.id.tv_title) + text(register, R.id.tv_menuBase));
        // An empty phone field is refused with a toast before any countdown starts.
        click(register, R.id.tv_getCode);
        assertEquals("请输入正确的手机号码", toast());
        type(register, R.id.et_phoneNum, "19912345678");
        click(register, R.id.tv_getCode);
        // The countdown starts at 10 and shows in the button. Setting the private countdown field
        // to 1 makes it end at the next tick, when the button returns to its idle text.
        AppHost.await(() -> text(register, R.id.tv_getCode).equals("验证码(10)"));
        set(register, "countdown", 1);
        AppHost.await(() -> text(register, R.id.tv_getCode).equals("验证码"));
        type(register, R.id.et_pwd, "abc123");
        type(register, R.id.et_confirmPwd, "abc123");
        type(register, R.id.et_identifyCode, "1234");
        click(register, R.id.tv_register);
        // These inputs are refused with a toast. With the phone cleared, a second click shows no
        // new toast and starts nothing.
        assertEquals("输入不正确，注册失败", toast());
        int toasts = ShadowToast.shownToastCount();
        type(register, R.id.et_phoneNum, "");
        click(register, R.id.tv_register);
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertNull(asked());
    }

    @Test
    public void findPasswordCountsDownChecksTheCodeAndStepTwoChecksThePasswords() throws Exception {
        click(AppHost.launch(), R.id.ll_findPwd);
        Activity step1 = AppHost.next();
        assertEquals("找回密码", text(step1, R.id.tv_title));
        click(step1, R.id.tv_getCode);
        assertEquals("请输入正确的手机号码", toast());
        type(step1, R.id.et_tel, "17712345678");
        click(step1, R.id.tv_getCode);
        // The find-password countdown starts at 120 seconds and disables the button until it ends.
        // The button is enabled again once its idle text returns.
        AppHost.await(() -> text(step1, R.id.tv_getCode).equals("120秒"));
        assertFalse(step1.findViewById(R.id.tv_getCode).isEnabled());
        set(step1, "countdown", 1);
        AppHost.await(() -> text(step1, R.id.tv_getCode).equals("获取验证码"));
        assertTrue(step1.findViewById(R.id.tv_getCode).isEnabled());
        type(step1, R.id.et_code, "1234");
        click(step1, R.id.tv_next);
        // A wrong code keeps the user on step one and opens nothing.
        assertEquals("验证码不正确", toast());
        assertNull(asked());

        // Step two is started directly with the phone and code extras it expects from step one.
        Activity step2 = AppHost.start(new Intent(app(), FindPwdActivity2.class).putExtra("get_tel", BOSS).putExtra("get_code", "1234"));
        assertEquals("找回密码", text(step2, R.id.tv_title));
        int toasts = ShadowToast.shownToastCount();
        // A mismatched pair and then a matching pair are submitted in turn. Neither may show a
        // toast, finish the screen or start another activity.
        for (String second : new String[] {"abc124", "abc123"}) {
            type(step2, R.id.et_newPwd1, "abc123");
            type(step2, R.id.et_newPwd2, second);
            click(step2, R.id.tv_complete);
        }
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertFalse(step2.isFinishing());
        assertNull(asked());
    }
}
