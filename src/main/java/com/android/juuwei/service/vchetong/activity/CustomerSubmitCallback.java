package com.android.juuwei.service.vchetong.activity;

import com.android.juuwei.service.vchetong.util.ObjectResponseListener;
import com.android.juuwei.service.vchetong.util.UiHelper;
import com.bigkoo.a.b;
import com.bigkoo.a.h;

import org.json.JSONObject;

class CustomerSubmitCallback implements ObjectResponseListener {
	final ClientDetialActivity activity;
	
	CustomerSubmitCallback(ClientDetialActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onFailure(int statusCode) {
		if (activity.isRequesting) {
			activity.loadingDialog.dismiss();//取消对话框
			UiHelper.showNetworkError(activity.context);
		}
	}

	@Override
	public void onSuccess(JSONObject response) {
		if (activity.isRequesting) {
			String status = response.optString("sta");
			String msg = response.optString("msg");
			
			if (status.equals("1")) {
				new b("提示", "成功修改客户信息", "确定",null, null, activity.context,h.Alert, new CustomerSubmitDismissListener(this)).a(false).e();
			} else {
				UiHelper.showToast(activity.context, msg);
			}
			activity.loadingDialog.dismiss();
		}
	}
}
