/*
 * Home screen with six module icons and six summary text views. initData loads the preferences and
 * the signed-in user. initView binds the icons to this fragment's click handler, caches the
 * summary views and then requests a summary report at once. onClick opens the rescue, reserve,
 * maintain or insurance screen only when the user's matching permission string equals "1", and
 * shows a toast otherwise. The client icon opens its screen without a check, and loadSumReport
 * sends a GET request whose reply goes to a stats callback holding this fragment.
 */
package com.android.juuwei.service.vchetong.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.android.juuwei.service.vchetong.App;
import com.android.juuwei.service.vchetong.R;
import com.android.juuwei.service.vchetong.model.UserInfo;
import com.android.juuwei.service.vchetong.activity.ClientActivity;
import com.android.juuwei.service.vchetong.activity.InsuranceActivity;
import com.android.juuwei.service.vchetong.activity.MaintainActivity;
import com.android.juuwei.service.vchetong.activity.RescueActivity;
import com.android.juuwei.service.vchetong.activity.ReserveActivity;
import com.android.juuwei.service.vchetong.util.HttpHelper;
import com.android.juuwei.service.vchetong.util.UiHelper;

public class TaskFragment
  extends BaseFragment
  implements View.OnClickListener
{
  private SharedPreferences preferences;
  private SharedPreferences.Editor editor;
  private UserInfo user;
  private ImageView rescueIcon;
  private ImageView reserveIcon;
  private ImageView maintainIcon;
  private ImageView clientIcon;
  private ImageView insuranceIcon;
  private ImageView moreIcon;
  /**
   * These summary views are package-private, so same-package classes handed this fragment can
   * reach them.
   */
  TextView fansText;
  TextView bindText;
  TextView clientsText;
  TextView saleDayText;
  TextView saleAllText;
  TextView allSaleCarText;
  
  @Override
  protected void initData()
  {
    this.preferences = App.getInstance().getPrefs();
    this.editor = this.preferences.edit();
    this.user = App.getInstance().getUserInfo();
  }
  
  @Override
  protected void initView()
  {
    this.rescueIcon = ((ImageView)this.rootView.findViewById(R.id.iv_rescue));
    this.reserveIcon = ((ImageView)this.rootView.findViewById(R.id.iv_reserve));
    this.maintainIcon = ((ImageView)this.rootView.findViewById(R.id.iv_maintain));
    this.clientIcon = ((ImageView)this.rootView.findViewById(R.id.iv_client));
    this.insuranceIcon = ((ImageView)this.rootView.findViewById(R.id.iv_insurance));
    this.moreIcon = ((ImageView)this.rootView.findViewById(R.id.iv_more));
    
    this.rescueIcon.setOnClickListener(this);
    this.reserveIcon.setOnClickListener(this);
    this.maintainIcon.setOnClickListener(this);
    this.clientIcon.setOnClickListener(this);
    this.insuranceIcon.setOnClickListener(this);
    this.moreIcon.setOnClickListener(this);
    
    this.fansText = ((TextView)this.rootView.findViewById(R.id.tv_fans));
    this.bindText = ((TextView)this.rootView.findViewById(R.id.tv_bind));
    this.clientsText = ((TextView)this.rootView.findViewById(R.id.tv_clients));
    this.saleDayText = ((TextView)this.rootView.findViewById(R.id.tv_sale_day));
    this.saleAllText = ((TextView)this.rootView.findViewById(R.id.tv_sale_all));
    this.allSaleCarText = ((TextView)this.rootView.findViewById(R.id.tv_all_sale_car));
    
    // Called last, after every summary view has been looked up, so the views are set before any
    // reply arrives to fill them.
    loadSumReport();
  }
  
  @Override
  protected int getLayoutId()
  {
    return R.layout.fragment_task;
  }
  
  // Each module opens only when the user's permission flag for it is "1".
  @Override
  public void onClick(View v)
  {
    // Shared by every case; it stays null when access is denied or the more icon is tapped.
    Intent i = null;
    switch (v.getId())
    {
    case R.id.iv_rescue: 
      // equals is called on the user's value, so the permission string must be non-null; any value
      // other than "1", such as "0", leads to the toast.
      if (this.user.getRescuePermission().equals("1")) {
        i = new Intent(getActivity(), RescueActivity.class);
        startActivity(i);
      } else {
        // The same toast text is used for every denied module.
        UiHelper.showToast(getActivity(), "您没有权限访问该模块哦");
      }
      break;
    case R.id.iv_reserve: 
      if (this.user.getReservePermission().equals("1")) {
        i = new Intent(getActivity(), ReserveActivity.class);
        startActivity(i);
      } else {
        UiHelper.showToast(getActivity(), "您没有权限访问该模块哦");
      }
      break;
    case R.id.iv_maintain: 
      if (this.user.getMaintainPermission().equals("1")) {
        i = new Intent(getActivity(), MaintainActivity.class);
        startActivity(i);
      } else {
        UiHelper.showToast(getActivity(), "您没有权限访问该模块哦");
      }
      break;
    case R.id.iv_client: 
      // The client module has no permission check and always opens.
      i = new Intent(getActivity(), ClientActivity.class);
      startActivity(i);
      break;
    case R.id.iv_insurance: 
      if (this.user.getInsurancePermission().equals("1")) {
        i = new Intent(getActivity(), InsuranceActivity.class);
        startActivity(i);
      } else {
        UiHelper.showToast(getActivity(), "您没有权限访问该模块哦");
      }
      break;
    // The more icon is registered as clickable but has no action.
    case R.id.iv_more: 
      break;
    }
  }
  
  private void loadSumReport()
  {
    // Unlike the list fragments, the session token is sent as a parameter rather than in the URL,
    // and neither the user token nor a progress dialog is used.
    RequestParams params = new RequestParams();
    params.put("tel", this.user.getTel());
    params.put("session_token", this.user.getSessionToken());
    // This uses sendGetRequest rather than sendRequest, and the callback is given this fragment.
    HttpHelper.sendGetRequest("https://www.service-host.example/Mobile/Report/getSumReport", params, new TaskStatsCallback(this));
  }
}
