/*
 * Dashboard with five tappable sections (rescue, reserve, service, clients and insurance), each
 * showing counter text views. initData fetches the signed-in user from the App singleton. initView
 * looks up the five section layouts, registers this fragment as their shared click listener, and
 * caches the undo and day, week and month counter views. onClick maps the tapped section's view id
 * to an explicit activity intent. The clients section is the one tap that leads nowhere.
 */
package com.android.juuwei.service.vchetong.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.juuwei.service.vchetong.App;
import com.android.juuwei.service.vchetong.R;
import com.android.juuwei.service.vchetong.model.UserInfo;
import com.android.juuwei.service.vchetong.activity.InsuranceActivity;
import com.android.juuwei.service.vchetong.activity.MaintainActivity;
import com.android.juuwei.service.vchetong.activity.RescueActivity;
import com.android.juuwei.service.vchetong.activity.ReserveActivity;

public class MonitorCenterFragment
  extends BaseFragment
  implements View.OnClickListener
{
  private TextView undoRescueText;
  private TextView dayNewRescueText;
  private TextView weekNewRescueText;
  private TextView monthNewRescueText;
  private LinearLayout rescueLayout;
  private LinearLayout reserveLayout;
  private LinearLayout serviceLayout;
  private LinearLayout clientsLayout;
  private LinearLayout insuranceLayout;
  private TextView undoAppointmentText;
  private TextView dayNewAppointmentText;
  private TextView weekNewAppointmentText;
  private TextView monthNewAppointmentText;
  private TextView undoServiceText;
  private TextView dayNewServiceText;
  private TextView weekNewServiceText;
  private TextView monthNewServiceText;
  private TextView dayNewClientText;
  private TextView weekNewClientText;
  private TextView monthNewClientText;
  private TextView dayNewInsuranceText;
  private TextView weekNewInsuranceText;
  private TextView monthNewInsuranceText;
  private UserInfo user;
  
  @Override
  public void onClick(View v)
  {
    // All five layouts share this listener, so the view id is the only way to tell which section
    // was tapped; an id with no case falls through the switch with no effect.
    switch (v.getId())
    {
    case R.id.ll_rescue: 
      // Each case builds an explicit intent, using the host activity as context, and starts it
      // from this fragment.
      Intent i = new Intent(getActivity(), RescueActivity.class);
      startActivity(i);
      break;
    case R.id.ll_reserve: 
      Intent i1 = new Intent(getActivity(), ReserveActivity.class);
      startActivity(i1);
      break;
    case R.id.ll_service: 
      // The service section opens MaintainActivity.
      Intent i2 = new Intent(getActivity(), MaintainActivity.class);
      startActivity(i2);
      break;
    case R.id.ll_insurance: 
      Intent i3 = new Intent(getActivity(), InsuranceActivity.class);
      startActivity(i3);
      break;
    // The clients layout is registered in initView, but a tap on it ends here with no action.
    case R.id.ll_clients: 
      break;
    }
  }
  
  @Override
  protected void initData()
  {
    // Read once at data setup; no method of this class reads it afterwards.
    this.user = App.getInstance().getUserInfo();
  }
  
  @Override
  protected void initView()
  {
    // findViewById returns null if an id is missing from fragment_monitor_center, and the
    // setOnClickListener calls below would then throw a NullPointerException.
    this.rescueLayout = ((LinearLayout)this.rootView.findViewById(R.id.ll_rescue));
    this.reserveLayout = ((LinearLayout)this.rootView.findViewById(R.id.ll_reserve));
    this.serviceLayout = ((LinearLayout)this.rootView.findViewById(R.id.ll_service));
    this.clientsLayout = ((LinearLayout)this.rootView.findViewById(R.id.ll_clients));
    this.insuranceLayout = ((LinearLayout)this.rootView.findViewById(R.id.ll_insurance));
    
    // Registering this fragment on every section is what makes onClick receive their taps.
    this.rescueLayout.setOnClickListener(this);
    this.reserveLayout.setOnClickListener(this);
    this.serviceLayout.setOnClickListener(this);
    this.clientsLayout.setOnClickListener(this);
    this.insuranceLayout.setOnClickListener(this);
    
    // Rescue, appointment and service each get four counters: one undo count plus day, week and
    // month new counts.
    this.undoRescueText = ((TextView)this.rootView.findViewById(R.id.tv_undo_rescue));
    this.dayNewRescueText = ((TextView)this.rootView.findViewById(R.id.tv_day_new_rescue));
    this.weekNewRescueText = ((TextView)this.rootView.findViewById(R.id.tv_week_new_rescue));
    this.monthNewRescueText = ((TextView)this.rootView.findViewById(R.id.tv_month_new_rescue));
    
    this.undoAppointmentText = ((TextView)this.rootView.findViewById(R.id.tv_undo_appointment));
    this.dayNewAppointmentText = ((TextView)this.rootView.findViewById(R.id.tv_day_new_appointment));
    this.weekNewAppointmentText = ((TextView)this.rootView.findViewById(R.id.tv_week_new_appointment));
    this.monthNewAppointmentText = ((TextView)this.rootView.findViewById(R.id.tv_month_new_appointment));
    
    this.undoServiceText = ((TextView)this.rootView.findViewById(R.id.tv_undo_service));
    this.dayNewServiceText = ((TextView)this.rootView.findViewById(R.id.tv_day_new_service));
    this.weekNewServiceText = ((TextView)this.rootView.findViewById(R.id.tv_week_new_service));
    this.monthNewServiceText = ((TextView)this.rootView.findViewById(R.id.tv_month_new_service));
    
    // Clients and insurance have only the day, week and month counters, with no undo count.
    this.dayNewClientText = ((TextView)this.rootView.findViewById(R.id.tv_day_new_client));
    this.weekNewClientText = ((TextView)this.rootView.findViewById(R.id.tv_week_new_client));
    this.monthNewClientText = ((TextView)this.rootView.findViewById(R.id.tv_month_new_client));
    
    this.dayNewInsuranceText = ((TextView)this.rootView.findViewById(R.id.tv_day_new_insurance));
    this.weekNewInsuranceText = ((TextView)this.rootView.findViewById(R.id.tv_week_new_insurance));
    this.monthNewInsuranceText = ((TextView)this.rootView.findViewById(R.id.tv_month_new_insurance));
  }
  
  @Override
  protected int getLayoutId()
  {
    // Both the layout and counter ids below must exist in this layout for initView's casts and
    // lookups to succeed.
    return R.layout.fragment_monitor_center;
  }
}
