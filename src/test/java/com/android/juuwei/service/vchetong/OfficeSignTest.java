/*
 * Robolectric tests of the sign-in screen, its record lists and the rescue-place map. Places
 * shadows the platform Geocoder for every test here, and openSign sets or leaves out a last known
 * GPS fix before opening sign-in, so each test chooses whether a place name can be found. Native
 * graphics mode decodes bitmaps at their real size, which lets the photo test check the picture's
 * width. answer replies to camera and crop requests by writing bytes to the file each intent
 * names. sign then waits for the success alert, and records opens a list and waits for its rows.
 */
package com.android.juuwei.service.vchetong;

import static com.android.juuwei.service.vchetong.AppHost.text;
import static com.android.juuwei.service.vchetong.AppHost.await;
import static com.android.juuwei.service.vchetong.OfficeNoticeTest.assertShownAgo;
import static com.android.juuwei.service.vchetong.OfficeNoticeTest.more;
import static com.android.juuwei.service.vchetong.OfficeNoticeTest.n;
import static com.android.juuwei.service.vchetong.OfficeNoticeTest.row;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.android.juuwei.service.vchetong.model.SignItem;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = OfficeSignTest.Places.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OfficeSignTest {

    /** The device's geocoder: one address with its place name for any fix, or none where it knows nothing. */
    @Implements(Geocoder.class)
    public static class Places {
        /**
         * Static, so it holds across Geocoder instances; the test that sets it resets it in
         * finally so later sign-ins see addresses again.
         */
        static boolean none;

        @Implementation
        protected List<Address> getFromLocation(double lat, double lng, int max) {
            Address a = new Address(Locale.CHINA);
            a.setAddressLine(0, "广州市越秀区北京路");
            a.setFeatureName("北京路步行街");
            // Coordinates and max are ignored: any fix yields the one address, whose line and
            // feature name the screen shows.
            return none ? Arrays.asList() : Arrays.asList(a);
        }
    }

    /** The device's fix set (or none), and sign-in opened from the home page. */
    private static Activity openSign(Activity main, boolean fix) {
        if (fix) {
            // Sets a fix on the GPS provider as its last known location. With fix false none is
            // set, and the screen has no position.
            Location loc = new Location(LocationManager.GPS_PROVIDER);
            loc.setLatitude(23.1291);
            loc.setLongitude(113.2644);
            shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                    .setLastKnownLocation(LocationManager.GPS_PROVIDER, loc);
        }
        main.findViewById(R.id.iv_sign).performClick();
        Activity sign = AppHost.next();
        await(() -> true);
        return sign;
    }

    /** Answers the intent as its app would: writes the picture where the intent asks for it. */
    private static Intent answer(Activity a, String outputKey, byte[] picture) throws Exception {
        // Takes the activity's latest for-result request; the picture goes to the file path of the
        // Uri stored under outputKey.
        Intent asked = shadowOf(a).getNextStartedActivityForResult().intent;
        Files.write(Paths.get(((Uri) asked.getParcelableExtra(outputKey)).getPath()), picture);
        // The result carries no data intent, so the screen has to read the picture from the file
        // it named itself.
        shadowOf(a).receiveResult(asked, Activity.RESULT_OK, null);
        return asked;
    }

    private static void sign(Activity s) {
        s.findViewById(R.id.iv_sign).performClick();
        // Waits on the message, so only a completed sign-in ends the wait.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "签到成功".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
    }

    private static ListView records(Activity s, int id, int rows) {
        s.findViewById(id).performClick();
        ListView list = AppHost.next().findViewById(R.id.xlv_base);
        await(() -> n(list) == rows);
        return list;
    }

    @Test
    public void signInWithPhoto() throws Exception {
        Activity s = openSign(AppHost.login("13800000000", "123456"), true);
        // The weekday is taken in GMT+8 time.
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        assertEquals("张伟", text(s, R.id.tv_name));
        // DAY_OF_WEEK runs from 1 for Sunday, so subtracting one indexes the table: Wednesday is
        // 4, which gives index 3 and the character 三.
        assertEquals("星期" + "天一二三四五六".charAt(c.get(Calendar.DAY_OF_WEEK) - 1) + ":", text(s, R.id.tv_weeks));
        assertShownAgo(0, text(s, R.id.tv_date), "yyyy-MM-dd");
        assertShownAgo(0, text(s, R.id.tv_time), "HH:mm");
        assertEquals("北京路步行街", text(s, R.id.tv_address_1));
        // The second address line is the address line followed directly by the place name, with no
        // separator.
        assertEquals("广州市越秀区北京路北京路步行街", text(s, R.id.tv_address_2));
        s.findViewById(R.id.iv_pic).performClick();
        // The first item of the picture dialog leads to the camera request.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // A real 4 by 3 JPEG, so that the decoded bitmap's width can be checked.
        ImageIO.write(new BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        // The camera's file is left empty. The crop request takes the camera's output Uri as its
        // data, asks for a 4:3 aspect and receives the real picture.
        Intent camera = answer(s, MediaStore.EXTRA_OUTPUT, new byte[0]);
        Intent crop = answer(s, "output", jpeg.toByteArray());
        assertEquals(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT), crop.getData());
        assertEquals(4, crop.getIntExtra("aspectX", 0));
        assertEquals(3, crop.getIntExtra("aspectY", 0));
        assertEquals(4, ((BitmapDrawable) ((ImageView) s.findViewById(R.id.iv_pic)).getDrawable()).getBitmap().getWidth());
        sign(s);
        // The menu button opens everyone's records, with the new sign-in first.
        ListView list = records(s, R.id.iv_menuBase, 10);
        View row = row(list, 0);
        assertEquals("张伟", text(row, R.id.tv_name));
        assertEquals("北京路步行街", text(row, R.id.tv_address));
        assertShownAgo(0, text(row, R.id.tv_time), "HH:mm");
        assertEquals(View.VISIBLE, row.findViewById(R.id.ll_pic).getVisibility());
        // getItemAtPosition counts header slots while row does not, so position 1 is the item
        // shown at row 0 when the list has one header. Its image URL returns exactly the uploaded
        // bytes.
        try (InputStream in = new URL(((SignItem) list.getItemAtPosition(1)).getImage()).openStream()) {
            assertArrayEquals(jpeg.toByteArray(), in.readAllBytes());
        }
    }

    @Test
    public void signInWithoutPhotoOrFix() {
        Activity main = AppHost.login("13800000000", "123456");
        // Without a fix, pressing sign only shows a toast.
        openSign(main, false).findViewById(R.id.iv_sign).performClick();
        assertEquals("无法获取您的位置信息", ShadowToast.getTextOfLatestToast());
        Places.none = true; // a fix with no place or address near it
        Activity nowhere;
        try {
            nowhere = openSign(main, true);
        } finally {
            Places.none = false;
        }
        // The count guards against the same text left over from the first toast: exactly one new
        // toast must be shown.
        int told = ShadowToast.shownToastCount();
        nowhere.findViewById(R.id.iv_sign).performClick();
        assertEquals(told + 1, ShadowToast.shownToastCount());
        assertEquals("无法获取您的位置信息", ShadowToast.getTextOfLatestToast());
        // With addresses back, a sign-in without a photo succeeds, and its record shows no picture
        // area.
        Activity s = openSign(main, true);
        sign(s);
        View row = row(records(s, R.id.iv_menuBase, 10), 0);
        assertEquals("北京路步行街", text(row, R.id.tv_address));
        assertEquals(View.GONE, row.findViewById(R.id.ll_pic).getVisibility());
    }

    @Test
    public void everyonesRecordsPaged() throws Exception {
        // Opened without a fix, since listing records needs no position.
        ListView list = records(openSign(AppHost.login("13800000000", "123456"), false), R.id.iv_menuBase, 10);
        more(list);
        // Pages hold ten rows: the first load-more reaches twenty, then a partial page brings at
        // least 24.
        await(() -> n(list) == 20);
        more(list);
        await(() -> n(list) >= 24);
        View last = row(list, n(list) - 1);
        assertEquals("吴芳", text(last, R.id.tv_name));
        assertEquals("白云国际机场", text(last, R.id.tv_address));
        // 23 × 36,000 + 1,200 = 829,200 seconds, about nine days and 14 hours 20 minutes ago. Only
        // the hour and minute are compared, with wrap round midnight.
        assertShownAgo(23 * 36000 + 1200, text(last, R.id.tv_time), "HH:mm");
        assertEquals(View.GONE, last.findViewById(R.id.ll_pic).getVisibility());
    }

    @Test
    public void myRecordsPagedOrEmpty() throws Exception {
        Activity s = openSign(AppHost.login("13800000000", "123456"), false);
        // ll_details opens the signed-in user's own records, headed by their name.
        ListView list = records(s, R.id.ll_details, 10);
        assertEquals("张伟", text((Activity) list.getContext(), R.id.tv_name));
        AppHost.network(false); // a load-more that fails: the next asks its page again
        more(list);
        await(() -> "网络异常...".equals(ShadowToast.getTextOfLatestToast()));
        AppHost.network(true);
        more(list);
        await(() -> n(list) >= 12);
        View last = row(list, n(list) - 1);
        assertEquals("广州南站", text(last, R.id.tv_address));
        // Date and time come from separate views and are joined to match the full pattern; 22 ×
        // 36,000 + 1,200 = 793,200 seconds ago.
        assertShownAgo(22 * 36000 + 1200, text(last, R.id.tv_day) + " " + text(last, R.id.tv_time), "yyyy-MM-dd HH:mm");
        assertEquals(View.GONE, last.findViewById(R.id.ll_pic).getVisibility());
        // Another account with no records gets zero rows and the empty view.
        Activity none = (Activity) records(openSign(AppHost.login("13800000001", "123456"), false), R.id.ll_details, 0).getContext();
        await(() -> none.findViewById(R.id.tv_null).getVisibility() == View.VISIBLE);
    }

    @Test
    public void placeOfRescue() {
        Activity main = AppHost.login("13800000000", "123456");
        main.findViewById(R.id.ll_task).performClick();
        // The task list is looked up again on each poll, since it exists only once the tab has
        // loaded its four cards.
        await(() -> main.findViewById(R.id.lv_task) != null && ((ListView) main.findViewById(R.id.lv_task)).getCount() == 4);
        ListView cards = main.findViewById(R.id.lv_task);
        // The right part of the first card opens a record list.
        row(cards, 0).findViewById(R.id.ll_right).performClick();
        ListView list = AppHost.next().findViewById(R.id.xlv_base);
        await(() -> n(list) == 10);
        int i = 0;
        while (!text(row(list, i), R.id.tv_address).equals("广州市天河区天河路385号")) {
            i++;
        }
        row(list, i).findViewById(R.id.ll_details).performClick();
        // Tapping the address on the detail screen opens the map screen.
        AppHost.next().findViewById(R.id.tv_address).performClick();
        BaiduMap map = ((MapView) AppHost.next().findViewById(R.id.bmapView)).getMap();
        // The map opens at zoom 16 with a single marker overlay. The map's centre and the marker
        // sit on the same point, matched to within 1e-9.
        assertEquals(16f, map.getMapStatus().zoom, 0);
        assertEquals(1, map.getOverlays().size());
        for (LatLng at : new LatLng[] {map.getMapStatus().target, ((MarkerOptions) map.getOverlays().get(0)).getPosition()}) {
            assertEquals(23.1373, at.latitude, 1e-9);
            assertEquals(113.3315, at.longitude, 1e-9);
        }
    }
}
