/*
 * Shows a paged, pull-to-refresh reservation list fetched with status 0. initData reads the
 * preferences and the signed-in user and makes the adapter. initView sets up the list view with
 * the adapter and a refresh listener, then requests page 1. loadList flags loading, shows the
 * dialog with a cancel listener and posts the user's tel and token with the status and page. A
 * response listener given this fragment handles the reply, and finishLoading ends the running
 * indicator.
 */
package com.android.juuwei.service.vchetong.fragment;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.android.juuwei.service.vchetong.App;
import com.android.juuwei.service.vchetong.R;
import com.android.juuwei.service.vchetong.model.UserInfo;
import com.android.juuwei.service.vchetong.pullrefresh.XListView;
import com.android.juuwei.service.vchetong.util.HttpHelper;

public class ReserveAppointmentFragment
  extends BaseFragment
  implements View.OnClickListener
{
  private SharedPreferences preferences;
  private SharedPreferences.Editor editor;
  private UserInfo user;
  /**
   * Package-private together with the fields below, so same-package classes handed this fragment
   * can reach them.
   */
  ReserveAppointmentAdapter adapter;
  XListView listView;
  TextView emptyView;
  /**
   * Sent as "p" in the request; initView resets it to 1 first.
   */
  int page = 1;
  /**
   * With the default false, finishLoading stops the load-more footer.
   */
  boolean refreshing;
  
  @Override
  public void onClick(View v)
  {
    v.getId();
  }
  
  @Override
  protected void initData()
  {
    this.preferences = App.getInstance().getPrefs();
    this.editor = this.preferences.edit();
    this.user = App.getInstance().getUserInfo();
    
    // initView passes this to setAdapter, so it has to be built in initData beforehand.
    this.adapter = new ReserveAppointmentAdapter(this);
  }
  
  @Override
  protected void initView()
  {
    this.emptyView = ((TextView)this.rootView.findViewById(R.id.tv_null));
    this.listView = ((XListView)this.rootView.findViewById(R.id.xlv_base));
    this.listView.setPullRefreshEnable(true);
    this.listView.setLoadMoreState(true, true);
    this.listView.setAdapter(this.adapter);
    
    this.listView.setXListViewListener(new ReserveAppointmentRefreshListener(this));
    
    this.page = 1;
    loadList();
  }
  
  @Override
  protected int getLayoutId()
  {
    return R.layout.fragment_base_xl;
  }
  
  @Override
  public void onResume()
  {
    super.onResume();
  }
  
  // Ends the pull-to-refresh or the load-more state, whichever is running.
  final void finishLoading()
  {
    // The stop call depends on the flag's value when this method runs.
    if (this.refreshing) {
      this.listView.stopRefresh();
    } else {
      this.listView.stopLoadMore();
    }
  }
  
  // Requests the reservation list with status 0 for the current page.
  final void loadList()
  {
    System.out.println("----获取预约任务列表0--");
    this.loading = true;
    // A fresh cancel listener bound to this fragment replaces the previous one on each call.
    this.dialog.setOnCancelListener(new ReserveAppointmentCancelListener(this));
    this.dialog.show();
    System.out.println("-----user.getTel()--" + this.user.getTel());
    RequestParams params = new RequestParams();
    params.put("tel", this.user.getTel());
    params.put("token", this.user.getToken());
    params.put("status", 0);
    params.put("p", this.page);
    
    // The session token goes in the query string and the rest as parameters; status 0 separates
    // this list from the other reservation fragments.
    HttpHelper.sendRequest("https://www.service-host.example/Mobile/Report/getReserveList?session_token=" + this.user.getSessionToken(), params, new ReserveAppointmentResponseListener(this));
  }
}
