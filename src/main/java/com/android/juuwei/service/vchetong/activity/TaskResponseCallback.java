/*
 * Fills TaskActivity's summary report from a server reply. On a "sta" of "1" it reads 24 counters
 * from the "msg" object, writes 17 of them into the activity's text views group by group (new
 * clients, appointments, insurance, service, rescue) and builds a SumReport from all 24. The
 * isRequesting flag, which TaskCancelListener clears, decides whether a reply is still wanted.
 */
package com.android.juuwei.service.vchetong.activity;

import com.android.juuwei.service.vchetong.model.SumReport;
import com.android.juuwei.service.vchetong.util.JsonResponseListener;
import com.android.juuwei.service.vchetong.util.UiHelper;

import org.json.JSONObject;

class TaskResponseCallback implements JsonResponseListener {
    final TaskActivity activity;

    TaskResponseCallback(TaskActivity taskActivity) {
        this.activity = taskActivity;
    }

    @Override
    public void onFailure(int statusCode) {
        // A cancelled request has already closed its dialog, so neither a dismiss nor an error is
        // shown.
        if (activity.isRequesting) {
            activity.loadingDialog.dismiss();
            UiHelper.showNetworkError(activity.context);
        }
    }

    @Override
    public void onSuccess(JSONObject response) {
        System.out.println("----------hihihi");
        String sta = response.optString("sta");
        if (sta.equals("1")) {
            // The cancel check sits inside the success branch. A cancelled reply with a good
            // status returns before touching the views, while any other status still reaches the
            // dismiss at the end.
            if (activity.isRequesting == false)
                return;
            JSONObject jsonObject = response.optJSONObject("msg");
            // optString yields an empty string for a missing key, so an absent counter shows as
            // blank text.
            String user_day = jsonObject.optString("user_day");
            String user_week = jsonObject.optString("user_week");
            String user_month = jsonObject.optString("user_month");
            String reserve_day = jsonObject.optString("reserve_day");
            String reserve_week = jsonObject.optString("reserve_week");
            String reserve_month = jsonObject.optString("reserve_month");
            String reserve_untreated = jsonObject.optString("reserve_untreated");
            String insurance_day = jsonObject.optString("insurance_day");
            String insurance_week = jsonObject.optString("insurance_week");
            String insurance_month = jsonObject.optString("insurance_month");
            String maintain_day = jsonObject.optString("maintain_day");
            String maintain_week = jsonObject.optString("maintain_week");
            String maintain_month = jsonObject.optString("maintain_month");
            String maintain_untreated = jsonObject.optString("maintain_untreated");//待处理服务
            String rescue_day = jsonObject.optString("rescue_day");
            String rescue_week = jsonObject.optString("rescue_week");
            String rescue_month = jsonObject.optString("rescue_month");
            String promotion_day = jsonObject.optString("promotion_day");
            String promotion_count = jsonObject.optString("promotion_count");
            String cartraded_day = jsonObject.optString("cartraded_day");
            String cartraded_count = jsonObject.optString("cartraded_count");
            String car_count = jsonObject.optString("car_count");
            String s_count = jsonObject.optString("s_count");
            String userTotal = jsonObject.optString("userTotal");

            System.out.println("-------hi----");
            // Each group fills its day, week and month views, and the appointment and service
            // groups also show their pending count.
            activity.dayNewClientText.setText(user_day);
            activity.weekNewClientText.setText(user_week);
            activity.monthNewClientText.setText(user_month);

            activity.dayNewAppointmentText.setText(reserve_day);
            activity.weekNewAppointmentText.setText(reserve_week);
            activity.monthNewAppointmentText.setText(reserve_month);
            activity.undoAppointmentText.setText(reserve_untreated);

            activity.dayNewInsuranceText.setText(insurance_day);
            activity.weekNewInsuranceText.setText(insurance_week);
            activity.monthNewInsuranceText.setText(insurance_month);

            activity.dayNewServiceText.setText(maintain_day);
            activity.weekNewServiceText.setText(maintain_week);
            activity.monthNewServiceText.setText(maintain_month);
            activity.undoServiceText.setText(maintain_untreated);

            activity.dayNewRescueText.setText(rescue_day);
            activity.weekNewRescueText.setText(rescue_week);
            activity.monthNewRescueText.setText(rescue_month);

            // SumReport takes all 24 values in the order they were read, including the promotion,
            // traded-car, car_count, s_count and userTotal values that no view shows here.
            new SumReport(user_day, user_week, user_month, reserve_day, reserve_week, reserve_month, reserve_untreated, insurance_day, insurance_week, insurance_month, maintain_day, maintain_week, maintain_month, maintain_untreated, rescue_day, rescue_week, rescue_month, promotion_day, promotion_count, cartraded_day, cartraded_count, car_count, s_count, userTotal);
        }
        // Reached for every status except a cancelled reply with a good status, which returned
        // above.
        activity.loadingDialog.dismiss();
    }
}
