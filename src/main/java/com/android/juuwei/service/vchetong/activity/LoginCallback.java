/*
 * Completes a login request from LoginActivity. On status "1" it saves the credentials and server
 * values to the activity's preferences, derives four module flags from the comma-separated
 * competence list, and stores a UserInfo in App. It then opens MainActivity, opens per-user client
 * and contact databases, starts MyIntentService and finishes the login screen. Both callbacks do
 * nothing once loading is false, which LoginCancelListener sets on cancel.
 */
package com.android.juuwei.service.vchetong.activity;

import android.content.Intent;

import com.android.juuwei.service.vchetong.App;
import com.android.juuwei.service.vchetong.model.UserInfo;
import com.android.juuwei.service.vchetong.db.ClientInfoDbHelper;
import com.android.juuwei.service.vchetong.db.ContactInfoDbHelper;
import com.android.juuwei.service.vchetong.service.MyIntentService;
import com.android.juuwei.service.vchetong.util.ObjectResponseListener;
import com.android.juuwei.service.vchetong.util.UiHelper;

import org.json.JSONObject;

class LoginCallback implements ObjectResponseListener {
	final LoginActivity activity;
	
	/**
	 * Kept from the request so they are saved only after the server accepts the login.
	 */
	private final String tel, pwd, deviceToken;
	
	LoginCallback(LoginActivity activity, String tel, String pwd, String deviceToken) {
		this.activity = activity;
		this.tel = tel;
		this.pwd = pwd;
		this.deviceToken = deviceToken;
		
	}
	
	@Override
	public void onFailure(int statusCode) {
		if (activity.loading) {
			activity.loadingDialog.dismiss();//取消对话框
			UiHelper.showNetworkError(activity);
		}
	}
	
	@Override
	public void onSuccess(JSONObject response) {
		if (activity.loading) {
			String status = response.optString("sta");
			String msg = response.optString("msg");
			if (status.equals("1")) {
				String sessionToken = response.optString("session_token");
				String token = response.optString("token");
				String employeeNo = response.optString("employeeno");
				String employeeName = response.optString("employeename");
				String competence = response.optString("competence");
				activity.editor.putString("sp_tel", tel);
				activity.editor.putString("sp_pwd", pwd);
				// The key named for the session token receives the device token passed in, while
				// the response's session_token goes only into UserInfo.
				activity.editor.putString("sp_session_token", deviceToken);
				activity.editor.putString("sp_token", token);
				activity.editor.putBoolean("sp_auto_login", true);
				activity.editor.putString("sp_employee_no", employeeNo);
				activity.editor.putString("sp_employee_name", employeeName);
				activity.editor.putString("sp_competence", competence);
				activity.editor.commit();
				String reserveFlag = "";
				String rescueFlag = "";
				String maintainFlag = "";
				String insuranceFlag = "";
				System.out.println("----competence----"+competence);
				// Each flag becomes "1" only if its exact name appears among the entries;
				// "insurance,rescue" gives insurance and rescue "1" and the other two "0". An
				// entry with a space, such as " rescue", matches nothing.
				if(!competence.equals("")){//再判断当前权限下的具体维保类型下的操作权限
					String[] arr = competence.split(",");
					reserveFlag = "0";
					rescueFlag = "0";
					maintainFlag = "0";
					insuranceFlag = "0";
					for (int i = 0; i < arr.length; i++) {
						if(arr[i].equals("carreserve")){
							//如果登录员工拥有车辆预定,则该功能模块可用	
							reserveFlag = "1";							
						}else if(arr[i].equals("insurance")){
							//如果登录员工拥有车辆保险,则该功能模块可用
							insuranceFlag = "1";
						}else if(arr[i].equals("rescue")){
							//如果登录员工拥有车辆救援,则该功能模块可用
							rescueFlag = "1";
						}else if(arr[i].equals("maintain")){
							//如果登录员工负责车辆维保,则该功能模块可用
							maintainFlag = "1";
						}
					}
				}else{
					// An empty competence turns every module off, so each flag ends up as "0" or
					// "1" and never as an empty string.
					maintainFlag = "0";
					rescueFlag = "0";
					reserveFlag = "0";
					insuranceFlag = "0";
				}
				
				App.getInstance().setUserInfo(new UserInfo(tel, pwd, sessionToken, token, employeeNo,employeeName,reserveFlag,insuranceFlag,rescueFlag,maintainFlag));
				activity.startActivity(new Intent(activity, MainActivity.class));//跳转到主Activity
				
				// Joining the token and the employee number gives each user a separate key for the
				// client and contact databases.
				String userKey = token + employeeNo;
				activity.clientDb = ClientInfoDbHelper.getInstance(activity, userKey, true);
				
				activity.startService(new Intent(activity, MyIntentService.class));//开始服务
				activity.contactDb = ContactInfoDbHelper.getInstance(activity, userKey, true);
				
				activity.startService(new Intent(activity, MyIntentService.class));
				activity.finish();
			}
			// Runs for error replies as well, so a rejected login shows the server's msg and
			// closes the dialog.
			UiHelper.showToast(activity, msg);			
			activity.loadingDialog.dismiss();
		}
	}
}
