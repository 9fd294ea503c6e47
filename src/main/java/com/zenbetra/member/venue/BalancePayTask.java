/*
 * Pays for a fitness-card order from the user's balance on a background thread, using state held
 * on FitnessOrderActivity. onPreExecute sets submitting and schedules message 101 on the
 * activity's handler 150 ms ahead. doInBackground posts the order to pay/orderBalancePay and
 * parses the reply. onPostExecute clears the flag, cancels a pending 101, hides the dialog and
 * toasts the outcome.
 */
package com.zenbetra.member.venue;

import com.zenbetra.member.R;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.zenbetra.member.MyApplication;
import com.zenbetra.member.dao.User;
import com.zenbetra.member.msg.ResultMessage;
import com.fenveto.util.CommonUtils;
import com.fenveto.util.HttpUtil;
import com.fenveto.util.JsonUtil;
import com.fenveto.util.NetworkUtil;
import com.fenveto.view.LoadingDialogs;

import java.util.List;

class BalancePayTask extends AsyncTask {
	
	final FitnessOrderActivity activity;

	BalancePayTask(FitnessOrderActivity activity) {
        this.activity = activity;
    }
	

	@Override
	protected Object doInBackground(Object... params) {
        // Stays null when the network is down, no user is stored, the reply is empty or parsing
        // throws; onPostExecute shows the submit-error toast for null.
        ResultMessage message = null;
        if (!NetworkUtil.isNetworkAvailable(activity.context)) {
            return null;
        }
        List<User> loginUsers = MyApplication.getDaoSession(activity.context)
                .getUserDao().loadAll();
        if (loginUsers == null || loginUsers.size() == 0) {
            return null;
        }
        User curUser = loginUsers.get(0);
        JsonObject paramMap = new JsonObject();
        paramMap.addProperty("userId", curUser.getUserId());
        paramMap.addProperty("number", activity.orderView.getValue() + "");
        // Amount is per-unit price plus extra, times quantity: totalPrice 90 and extraPrice 10
        // with quantity 2 give 200. Number is sent as a string, amount as a number.
        paramMap.addProperty("amount", (activity.totalPrice + activity.extraPrice) * activity.orderView.getValue());
        paramMap.addProperty("goodsName", activity.cardDetails.getFcName());
        paramMap.addProperty("des",
                activity.cardDetails.getIntroducetion());

        String jsonResult = HttpUtil.getInstance().postRequest(activity.context,
                "pay/orderBalancePay", paramMap, false);
        if (!TextUtils.isEmpty(jsonResult)) {
            try {
                message = (ResultMessage) JsonUtil
                        .fromJson(
                                jsonResult,
                        		new BalancePayResultType(this).getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return message;
	}
	
	@Override
    protected void onPostExecute(Object result) {
        activity.submitting = false;
        // Removing the pending 101 stops the delayed loading dialog from appearing after the
        // request has already finished.
        if(activity.handler.hasMessages(101)) {
        	activity.handler.removeMessages(101);
        }
        if(activity.progressDialog != null && activity.progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
		}
        ResultMessage resultMessage = (ResultMessage) result;
        if (resultMessage == null) {
            CommonUtils.showToast(activity.context, R.string.submit_error);
            return;
        }
        // Any code other than "100200" counts as failure and shows the server's message instead of
        // the success toast.
        if (!"100200".equals(resultMessage.getCode())) {
            CommonUtils
                    .showToast(activity.context, resultMessage.getMessage());
            return;
        }


        // Success here only shows a toast; this task sends no 102 message to the activity's
        // handler.
        CommonUtils.showToast(activity.context, activity.getResources().getString(R.string.pay_success));
	}
	
	@Override
    protected void onPreExecute() {
        activity.submitting = true;
        // The dialog is built on first use and reused by later submissions, and
        // setCancelable(false) keeps the back key from dismissing it.
        if (activity.progressDialog == null) {
        	activity.progressDialog = LoadingDialogs.createLoadingDialog(activity.context,
                    activity.context.getResources().getText(R.string.is_loading).toString());
        	activity.progressDialog.setCancelable(false);
        }
        // Clearing an earlier 101 first leaves at most one delayed show pending when submissions
        // overlap.
        if(activity.handler.hasMessages(101)) {
        	activity.handler.removeMessages(101);
        }
        // 延迟150毫秒后显示加载对话框
        activity.handler.sendEmptyMessageDelayed(101, 150);
    }
}
