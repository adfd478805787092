/*
 * Lists the employee's customers in a pull-to-refresh list, paging through the server with the p
 * parameter. onResume clears the adapter, resets to page 1 and reloads, so coming back from the
 * add screen shows the new entries. Requests use the base loading dialog, and the refresh listener
 * and data callback receive this activity. The package-private fields pageNo, isRefresh, adapter
 * and the list views are therefore reachable from them. updateLoading stops whichever indicator
 * isRefresh selects.
 */
package com.android.juuwei.service.vchetong.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.loopj.android.http.RequestParams;
import com.android.juuwei.service.vchetong.App;
import com.android.juuwei.service.vchetong.R;
import com.android.juuwei.service.vchetong.db.ClientInfoDbHelper;
import com.android.juuwei.service.vchetong.model.UserInfo;
import com.android.juuwei.service.vchetong.pullrefresh.XListView;
import com.android.juuwei.service.vchetong.util.HttpHelper;

/**
 * 客户列表界面
 */
public class ClientActivity extends BaseActivity {

    private UserInfo user;
    XListView refreshLayout;
    // 网络失败时显示本地缓存的客户
    ListView listView;
    View emptyView;
    ClientListAdapter adapter;
    /**
     * Opened per user; the name passed is the token and the employee number joined with no
     * separator.
     */
    ClientInfoDbHelper clientData;
    /**
     * Starts at 1 and is set back to 1 on every resume.
     */
    int pageNo = 1;
    /**
     * Chooses in updateLoading which indicator to stop, e.g. true after onResume stops the
     * pull-refresh spinner, false stops the load-more footer.
     */
    boolean isRefresh;

    /**
     * 停止刷新
     */
    final void updateLoading() {
        if (isRefresh) {
            refreshLayout.stopRefresh();
        } else {
            refreshLayout.stopLoadMore();
        }
    }

    /**
     * 请求客户列表
     */
    final void loadData() {
        isRequesting = true;
        loadingDialog.setOnCancelListener(new ClientCancelListener(this));
        loadingDialog.show();
        RequestParams params = new RequestParams();
        params.put("employeeno", user.getEmployeeNo());
        params.put("token", user.getToken());
        params.put("p", pageNo);
        HttpHelper.sendRequest("https://www.carservice.example/Mobile/OA/getPriCustomer?session_token=" + user.getSessionToken(),
                params, new ClientDataCallback(this));
    }

    @Override
    protected void initView() {
        setTitleText("客户");
        setRightButton(true, "添加");
        emptyView = findViewById(R.id.tv_null);
        listView = (ListView) findViewById(R.id.lv_client);
        refreshLayout = (XListView) findViewById(R.id.xlv_base);
        refreshLayout.setPullRefreshEnable(true);
        refreshLayout.setLoadMoreState(true, true);
        // The adapter is non-null here only because initData runs before initView.
        refreshLayout.setAdapter(adapter);
        refreshLayout.setXListViewListener(new ClientRefreshListener(this));
    }

    // 每次回到列表（含添加、修改之后）重新加载第一页
    @Override
    protected void onResume() {
        // The list is emptied before the request, so it stays empty until page 1 returns;
        // load-more is turned back on after the request starts.
        adapter.setItems(null);
        pageNo = 1;
        isRefresh = true;
        loadData();
        refreshLayout.setLoadMoreState(true, true);
        super.onResume();
    }

    @Override
    protected void initData() {
        user = App.getInstance().getUserInfo();
        adapter = new ClientListAdapter(this);
        clientData = ClientInfoDbHelper.getInstance(this, user.getToken() + user.getEmployeeNo(), false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_client;
    }

    @Override
    public void onClick(View v) {
        // Only the menu text opens the add screen; the menu icon click does nothing here.
        if (v.getId() == R.id.tv_menuBase) {
            startActivity(new Intent(activity, ClientAddActivity.class));
        }
    }
}
