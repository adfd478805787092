/*
 * Shows a list backed by a TaskAdapter together with summary figures for the current user.
 * initData takes the preferences and the user from the App singleton. initView binds the list,
 * looks up the six figure text views and then requests the summary report with the user's phone
 * and session token. The reply goes to TaskFragment2StatsCallback, which receives this fragment
 * and, being in the same package, can reach its package-visible text views.
 */
package com.android.juuwei.service.vchetong.fragment;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.android.juuwei.service.vchetong.App;
import com.android.juuwei.service.vchetong.R;
import com.android.juuwei.service.vchetong.model.UserInfo;
import com.android.juuwei.service.vchetong.util.HttpHelper;
import com.android.juuwei.service.vchetong.view.ExpandedListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务fragment
 *
 */
public class TaskFragment2 extends BaseFragment implements View.OnClickListener {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_task_2;
    }

    UserInfo user;
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;
    private ExpandedListView listView;
    private List taskList;
    TaskAdapter adapter;

    TextView tvFans;
    TextView tvBind;
    TextView tvClients;
    TextView tvSaleDay;
    TextView tvSaleAll;
    TextView tvAllSaleCar;

    @Override
    protected void initData() {
        prefs = App.getInstance().getPrefs();
        editor = prefs.edit();
        user = App.getInstance().getUserInfo();
    }

    @Override
    protected void initView() {
        listView = (ExpandedListView) rootView.findViewById(R.id.lv_task);
        taskList = new ArrayList();
        adapter = new TaskAdapter(this);
        listView.setAdapter(adapter);

        tvFans = (TextView) rootView.findViewById(R.id.tv_fans);
        tvBind = (TextView) rootView.findViewById(R.id.tv_bind);
        tvClients = (TextView) rootView.findViewById(R.id.tv_clients);
        tvSaleDay = (TextView) rootView.findViewById(R.id.tv_sale_day);
        tvSaleAll = (TextView) rootView.findViewById(R.id.tv_sale_all);
        tvAllSaleCar = (TextView) rootView.findViewById(R.id.tv_all_sale_car);

        // The request reads user, so initData must already have run when initView gets here.
        loadSumReport();
    }

    private void loadSumReport() {
        RequestParams params = new RequestParams();
        // Both values come from the user set in initData; a null user makes these calls throw.
        params.put("tel", user.getTel());
        params.put("session_token", user.getSessionToken());

        //准备请求
        String url = "https://www.service.example/Mobile/Report/getSumReport";

        //发送请求
        HttpHelper.sendGetRequest(url, params, new TaskFragment2StatsCallback(this));

    }

    /**
     * Clicks are accepted but do nothing.
     */
    @Override
    public void onClick(View view) {
    }


}
