/*
 * Downloads the signed-in employee's customer list page by page and stores it in a client database
 * whose name is built from the session token and employee number. onCreate opens that database and
 * empties it if it already holds rows. onHandleIntent then calls requestPage in a loop.
 * CustomerPageCallback fills the database and sets pageState, which stops the loop.
 */
package com.android.juuwei.service.vchetong.service;

import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;

import com.loopj.android.http.RequestParams;
import com.android.juuwei.service.vchetong.App;
import com.android.juuwei.service.vchetong.model.UserInfo;
import com.android.juuwei.service.vchetong.db.ClientInfoDbHelper;
import com.android.juuwei.service.vchetong.util.HttpHelper;

public class MyIntentService extends IntentService {

    /**
     * Holds "0" until CustomerPageCallback sets it to "ending"; the loop in onHandleIntent only
     * compares it against "ending".
     */
    String pageState = "0";
    private SharedPreferences.Editor editor;
    private SharedPreferences preferences;
    private UserInfo session;
    // 数据库
    ClientInfoDbHelper database = null;
    /**
     * The page sent as "p"; it starts at 1 and is raised after each request.
     */
    private int pageNo = 1;

    public MyIntentService() {
        super("YouIntentService");
    }

    /**
     * Asks for page pageNo and waits for it; rows are handled by CustomerPageCallback, which also sets pageState.
     */
    private void requestPage() {

        RequestParams params = new RequestParams();
        params.put("employeeno", session.getEmployeeNo());
        params.put("token", session.getToken());
        params.put("p", pageNo);

        String requestUrl = "https://www.service-host.example/Mobile/OA/getPriCustomer?session_token=" + session.getSessionToken();
        HttpHelper.sendSyncRequest(requestUrl, params, new CustomerPageCallback(MyIntentService.this));
    }

    @Override
    public void onCreate() {
        preferences = App.getInstance().getPrefs();
        editor = preferences.edit();
        UserInfo user = App.getInstance().getUserInfo();
        session = user;
        String userNo = user.getEmployeeNo();
        String token = session.getToken();

        // The database name is the token followed by the employee number, so each user and session
        // has its own store.
        String dbName = new StringBuilder(String.valueOf(token)).append(userNo).toString();

        database = ClientInfoDbHelper.getInstance(this, dbName, false);
        // Existing rows are dropped so each run refills the database from page 1.
        if (database.queryAll().size() != 0) {
            database.deleteDb(this);
        }

        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        do {
            requestPage();
            // pageNo is raised after the request, so the printed value is the next page. With 25
            // customers, pages 1 to 3 return 10, 10 and 5 rows, and the loop ends with pageNo at
            // 4.
            pageNo++;
            System.out.println("===--pageNo-" + pageNo);
        } while (!pageState.equals("ending"));
    }

}
