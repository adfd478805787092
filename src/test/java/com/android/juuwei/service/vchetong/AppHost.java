package com.android.juuwei.service.vchetong;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cz.msebera.android.httpclient.conn.params.ConnRoutePNames;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The host's part, as Android does it, for the start and the tests: the stand-in back end, activities started. */
public final class AppHost {

    private AppHost() {
    }

    /** Runs the main looper until the condition holds (replies arrive from the HTTP client's threads). */
    public static void await(BooleanSupplier condition) {
        // Each wait is capped at 15 s of wall time.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // Idle first, so replies already posted are handled before the condition is checked.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                // Sleeping lets the HTTP client's threads post their replies; the condition is
                // polled every 20 ms.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Creates, starts and resumes the activity that the intent names. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) {
        try {
            // The cast is unchecked; if the caller's T differs, it fails where the result is used.
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // setup() takes the activity through create, start and resume, and makes it visible.
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the activity the app last asked Android for. */
    public static <T extends Activity> T next() {
        // getNextStartedActivity removes the intent it returns, so each started screen is taken
        // once.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError("no activity was started");
        }
        return start(intent);
    }

    /** The stand-in back end up, the manifest's launcher started, and the splash's 3 s passed: the screen then shown. */
    public static <T extends Activity> T launch() {
        backend.StubBackEnd.start();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        // The component is set to the first launcher activity the manifest declares.
        main.setClassName(main.getPackage(), found.get(0).activityInfo.name);
        start(main);
        // 3 s is the splash's delay before it asks for the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        return next();
    }

    /** From the start with no saved login, a seed employee logged in on the login screen: the main screen then shown. */
    public static <T extends Activity> T login(String tel, String password) {
        // commit() writes synchronously, so the "USER" file is empty before the splash reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("USER", 0).edit().clear().commit();
        Activity login = launch();
        ((TextView) login.findViewById(R.id.et_tel)).setText(tel);
        ((TextView) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.tv_login).performClick();
        // Peek rather than take, so next() below can start the screen.
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return next();
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        // Searching from the decor view covers the whole window.
        return text(activity.getWindow().getDecorView(), id);
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Cuts the app's HTTP client off the network (through a closed local port, with no retries), or puts it back. */
    public static void network(boolean up) {
        if (up) {
            App.getInstance().getHttpClient().getHttpClient().getParams().removeParameter(ConnRoutePNames.DEFAULT_PROXY);
        } else {
            // No retries and no wait between them, so the failure reaches the app at once.
            App.getInstance().getHttpClient().setProxy("127.0.0.1", 9);
            App.getInstance().getHttpClient().setMaxRetriesAndTimeout(0, 0);
        }
    }

    /** A finger pulls the list down past the refresh height and lets go. */
    public static void pull(ListView list) {
        // Down at y 10, moved to y 400 (a 390 px drag), then released at the same point. All
        // events carry time 0.
        list.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        list.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10, 400, 0));
        list.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 400, 0));
    }

    /** The list's load-more footer. */
    public static TextView footer(ListView list) {
        // The footer is taken as the adapter's last position.
        return (TextView) list.getAdapter().getView(list.getCount() - 1, null, list);
    }

    /** The texts of the shown TextViews under the view, one per line. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        // isShown is false under a hidden parent, so hidden and empty texts are left out.
        if (view.isShown() && view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            // Depth first: a view's own text comes before its children's, in child order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
