/*
 * Shows a paged, pull-to-refresh rescue list fetched with status 1. initData loads the preferences
 * and the user and constructs the adapter. initView connects the list view, the adapter and a
 * refresh listener, and then loads the first page. loadList sets loading, shows the dialog with a
 * cancel listener and posts tel, token, status and page. A response listener holding this fragment
 * takes the reply, and finishLoading stops the active list indicator.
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

public class RescueProcessingFragment
  extends BaseFragment
  implements View.OnClickListener
{
  private SharedPreferences preferences;
  private SharedPreferences.Editor editor;
  private UserInfo user;
  /**
   * Package-private, like the fields that follow, so same-package classes given this fragment can
   * access them.
   */
  RescueProcessingAdapter adapter;
  XListView listView;
  TextView emptyView;
  /**
   * Sent as "p"; reset to 1 in initView before the initial load.
   */
  int page = 1;
  /**
   * False unless set elsewhere, in which case finishLoading stops the load-more footer.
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
    
    // Needed by initView's setAdapter call, so initData must run first.
    this.adapter = new RescueProcessingAdapter(this);
  }
  
  @Override
  protected void initView()
  {
    this.emptyView = ((TextView)this.rootView.findViewById(R.id.tv_null));
    this.listView = ((XListView)this.rootView.findViewById(R.id.xlv_base));
    this.listView.setPullRefreshEnable(true);
    this.listView.setLoadMoreState(true, true);
    this.listView.setAdapter(this.adapter);
    
    this.listView.setXListViewListener(new RescueProcessingRefreshListener(this));
    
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
    // Exactly one of the two stop calls runs, depending on the flag.
    if (this.refreshing) {
      this.listView.stopRefresh();
    } else {
      this.listView.stopLoadMore();
    }
  }
  
  // Requests the rescue list with status 1 for the current page.
  final void loadList()
  {
    System.out.println("----获取救援预约1--");
    this.loading = true;
    // The cancel listener is rebuilt with this fragment on every load.
    this.dialog.setOnCancelListener(new RescueProcessingCancelListener(this));
    this.dialog.show();
    System.out.println("-----user.getTel()--" + this.user.getTel());
    RequestParams params = new RequestParams();
    params.put("tel", this.user.getTel());
    params.put("token", this.user.getToken());
    params.put("status", 1);
    params.put("p", this.page);
    
    // The URL carries the session token and the request parameters carry the rest; status 1 is
    // what sets this list apart from the other rescue fragments.
    HttpHelper.sendRequest("https://www.service-host.example/Mobile/Report/getRescueList?session_token=" + this.user.getSessionToken(), params, new RescueProcessingResponseListener(this));
  }
}
