/*
 * Fills NoticeActivity's list from one page of notices while isRequesting is set. Status "1" hides
 * the empty view, appends each entry of the msg array as a NoticeInfo, and turns load-more off
 * when the page holds fewer than 10 entries. Any other status with msg "null" means there are no
 * notices, so the empty view shows and load-more stops; any other msg is toasted. The loading
 * dialog is dismissed after every handled reply.
 */
package com.android.juuwei.service.vchetong.activity;

import android.view.View;

import org.json.JSONArray;
import org.json.JSONObject;

import com.android.juuwei.service.vchetong.model.NoticeInfo;
import com.android.juuwei.service.vchetong.util.ObjectResponseListener;
import com.android.juuwei.service.vchetong.util.UiHelper;

class NoticeResponseCallback implements ObjectResponseListener {
	final NoticeActivity activity;
	
	NoticeResponseCallback(NoticeActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onFailure(int statusCode) {
		// Runs even when the request was abandoned, so the list's loading state ends after a
		// cancel as well.
		activity.stopLoading();
		if (activity.isRequesting) {
			if (!activity.refreshing) activity.page--; // a load-more asks for this page again
			activity.loadingDialog.dismiss();//取消对话框
			UiHelper.showNetworkError(activity.context);
		}
	}

	@Override
	public void onSuccess(JSONObject response) {
        if (activity.isRequesting) {
        	String status = response.optString("sta");
            if (status.equals("1")) {
                activity.emptyView.setVisibility(View.GONE);
                JSONArray arr = response.optJSONArray("msg");
                // A page of 7 turns load-more off; a full page of 10 leaves it on, so the next
                // load-more may come back empty.
                if(arr.length()<10){//如果最终加载的列表小于10条
                	activity.listView.setLoadMoreState(false, true);
                }
                for (int i = 0; i < arr.length(); i++) {
                    JSONObject item = arr.optJSONObject(i);

                    String id = item.optString("id");
                    String token = item.optString("token");
                    String title = item.optString("title");//公告标题
                    String content = item.optString("content");//公告内容
                    String authorNo = item.optString("author_no");//公告人
                    String noticeId = item.optString("notice_id");
                    String time = item.optString("time");//公告时间

                    NoticeInfo info = new NoticeInfo(id, token, title, content, authorNo, noticeId, time, null);
                   
                    activity.adapter.addItem(info);
                }
            } else {
            	String msg = response.optString("msg");
            	if(msg.equals("null")){
            		activity.emptyView.setVisibility(View.VISIBLE);
            		activity.listView.setLoadMoreState(false, false);
            	}else{
            		UiHelper.showToast(activity.context, msg);
            	}
            }
            activity.stopLoading();
            activity.loadingDialog.dismiss();
        }
	}
}
