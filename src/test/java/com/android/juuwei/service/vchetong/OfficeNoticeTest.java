/*
 * Robolectric tests of the notice screens: the paged list with its covers, load-more, pull refresh
 * and empty state, the detail screen, and publishing and revising a notice. The class also holds
 * package-level helpers imported by the client and sign-in tests. n and row see a list through its
 * adapter with the header and footer slots skipped, more taps the load-more footer, and
 * assertShownAgo checks a shown time against the clock with slack. Each test enters through
 * openList as the same account and starts from its first ten rows.
 */
package com.android.juuwei.service.vchetong;

import static com.android.juuwei.service.vchetong.AppHost.pull;
import static com.android.juuwei.service.vchetong.AppHost.text;
import static com.android.juuwei.service.vchetong.AppHost.type;
import static com.android.juuwei.service.vchetong.AppHost.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import java.text.SimpleDateFormat;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OfficeNoticeTest {

    // Shared by the office tests: rows as the list's adapter makes them, the list's gestures, texts, toasts.
    static int n(ListView list) {
        // getCount includes header and footer views, so both are subtracted to count data rows
        // only.
        return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    static View row(ListView list, int i) {
        // Passing a null convertView makes the adapter inflate a new view on each call, so two
        // calls for the same i give separate views.
        return list.getAdapter().getView(list.getHeaderViewsCount() + i, null, list);
    }

    static void more(ListView list) {
        // The last adapter position is the last footer, which is the load-more item; clicking it
        // asks for the next page.
        list.getAdapter().getView(list.getCount() - 1, null, list).performClick();
    }

    static void awaitToast(String s) {
        // String.valueOf turns a missing toast into "null", so the equals check fails instead of
        // throwing.
        await(() -> s.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    /** Shown (in the pattern) within two hours of the moment that many seconds ago; "HH:mm" is compared round the clock. */
    static void assertShownAgo(long seconds, String shown, String pattern) throws Exception {
        SimpleDateFormat f = new SimpleDateFormat(pattern);
        // Formatting and then parsing drops every field the pattern lacks, so both sides are
        // compared at the pattern's precision; under "HH:mm" both parse to times on one day.
        long diff = Math.abs(f.parse(f.format(System.currentTimeMillis() - seconds * 1000)).getTime() - f.parse(shown).getTime());
        // Without "d" in the pattern the gap wraps round midnight. For example, expected 23:30 and
        // shown 00:10 give a diff of 84,000,000 ms; 86,400,000 minus that is 2,400,000, under the
        // two-hour 7,200,000.
        assertTrue(shown, Math.min(diff, pattern.contains("d") ? diff : 86400000 - diff) < 7200000);
    }

    private static ListView openList() {
        Activity main = AppHost.login("13800000000", "123456");
        main.findViewById(R.id.iv_notice).performClick();
        ListView list = AppHost.next().findViewById(R.id.xlv_base);
        await(() -> n(list) == 10);
        return list;
    }

    private static int cover(ListView list, int i) {
        // Reads the resource id from which the row's cover drawable was created.
        return shadowOf(((ImageView) row(list, i).findViewById(R.id.iv_show)).getDrawable()).getCreatedFromResId();
    }

    private static void confirm() {
        // Presses the positive button of the latest alert, which is the confirm step after a
        // commit.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void noticesPagedAndRefreshed() throws Exception {
        ListView list = openList();
        // The first three covers come in the order 3, 1, 2.
        assertEquals(R.drawable.pic_noticemin3, cover(list, 0));
        assertEquals(R.drawable.pic_noticemin1, cover(list, 1));
        assertEquals(R.drawable.pic_noticemin2, cover(list, 2));
        more(list);
        await(() -> n(list) > 10);
        Set<String> titles = new HashSet<>();
        for (int i = 0; i < n(list); i++) {
            titles.add(text(row(list, i), R.id.tv_title));
        }
        // All titles across both pages differ, so load-more appended new notices without repeating
        // the first page.
        assertEquals(n(list), titles.size());
        View last = row(list, n(list) - 1);
        assertEquals("春节值班安排", text(last, R.id.tv_title));
        assertEquals("春节期间各部门轮流值班，值班表已发至各部门负责人，请提前确认。", text(last, R.id.tv_cotent));
        // The last notice was posted eleven two-day steps plus an hour ago: 11 × 172,800 + 3,600 =
        // 1,904,400 seconds.
        assertShownAgo(11 * 172800 + 3600, text(last, R.id.tv_time), "yyyy-MM-dd HH:mm");
        pull(list);
        assertEquals(0, n(list));
        await(() -> n(list) == 10);

        // A second account with no notices shows the empty view instead of rows.
        AppHost.login("13900000001", "123456").findViewById(R.id.iv_notice).performClick();
        Activity none = AppHost.next();
        await(() -> none.findViewById(R.id.tv_null).isShown());
    }

    @Test
    public void noticeDetails() throws Exception {
        ListView list = openList();
        int i = 0;
        // Scans by title; the notice is expected among the first ten rows.
        while (!text(row(list, i), R.id.tv_title).equals("夏季空调检测优惠活动")) {
            i++;
        }
        row(list, i).findViewById(R.id.ll_details).performClick();
        Activity d = AppHost.next();
        assertEquals("夏季空调检测优惠活动", text(d, R.id.tv_titles));
        assertEquals("发布者：1002", text(d, R.id.tv_name));
        assertEquals("即日起至7月31日，进店客户可免费检测空调系统，加氟服务八折。", text(d, R.id.tv_cotent));
        // Posted two days and an hour ago.
        assertShownAgo(172800 + 3600, text(d, R.id.tv_time), "yyyy-MM-dd HH:mm");
    }

    @Test
    public void publishNotice() {
        ListView list = openList();
        Activity listScreen = (Activity) list.getContext();
        listScreen.findViewById(R.id.tv_menuBase).performClick();
        Activity p = AppHost.next();
        // Each empty field stops the commit with its own toast, title first and then content.
        p.findViewById(R.id.tv_commit).performClick();
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        String title = "新公告" + System.nanoTime();
        type(p, R.id.et_title, title);
        p.findViewById(R.id.tv_commit).performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        type(p, R.id.et_content, "下周一全员大会");
        // The counter shows the content's seven characters against a limit of 100.
        assertEquals("公告内容(7/100)", text(p, R.id.tv_textLength));
        p.findViewById(R.id.tv_commit).performClick();
        // Commit first asks for confirmation, with the content as the alert's message; nothing is
        // published until confirm.
        assertEquals("下周一全员大会", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        confirm();
        awaitToast("发布成功");
        assertTrue(p.isFinishing());
        pull(list);
        // After the refresh the new notice comes first and the page is full again.
        await(() -> n(list) == 10 && text(row(list, 0), R.id.tv_title).equals(title));
        assertEquals("下周一全员大会", text(row(list, 0), R.id.tv_cotent));
    }

    @Test
    public void reviseNotice() throws Exception {
        ListView list = openList();
        String old = text(row(list, 0), R.id.tv_title);
        row(list, 0).findViewById(R.id.ll_details).performClick();
        Activity d = AppHost.next();
        d.findViewById(R.id.tv_menuBase).performClick();
        // The menu requests the edit form for a result. The test starts that intent itself and,
        // once the form finishes, hands its result code and intent back to the detail screen.
        Intent asked = shadowOf(d).getNextStartedActivityForResult().intent;
        Activity r = AppHost.start(asked);
        assertEquals(old, text(r, R.id.et_title));
        assertEquals(text(d, R.id.tv_cotent), text(r, R.id.et_content));
        String title = "改公告" + System.nanoTime();
        type(r, R.id.et_title, title);
        type(r, R.id.et_content, "改后的内容");
        r.findViewById(R.id.tv_commit).performClick();
        confirm();
        awaitToast("修改成功");
        assertTrue(r.isFinishing());
        // Delivering the result updates the detail screen in place with the new title, the new
        // content and a time of now.
        shadowOf(d).receiveResult(asked, shadowOf(r).getResultCode(), shadowOf(r).getResultIntent());
        assertEquals(title, text(d, R.id.tv_titles));
        assertEquals("改后的内容", text(d, R.id.tv_cotent));
        assertShownAgo(0, text(d, R.id.tv_time), "yyyy-MM-dd HH:mm");
        pull(list);
        await(() -> n(list) == 10 && text(row(list, 0), R.id.tv_title).equals(title));
        // The old title is gone from the whole first page, so the revision replaced the notice
        // rather than adding a copy.
        for (int i = 0; i < 10; i++) {
            assertFalse(text(row(list, i), R.id.tv_title).equals(old));
        }
    }
}
