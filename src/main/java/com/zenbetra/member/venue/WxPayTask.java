/*
 * Creates a business order on a background thread and, when the server returns payment data, hands
 * it to FitnessOrderActivity.startWxPay. It shares the activity's submitting flag, progress dialog
 * and handler with BalancePayTask. onPreExecute sets submitting and schedules message 101 after
 * 150 ms. onPostExecute clears the flag, cancels a pending 101 and dismisses the dialog before
 * reading the result.
 */
package com.zenbetra.member.venue;

import com.zenbetra.member.R;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.zenbetra.member.MyApplication;
import com.zenbetra.member.dao.User;
import com.zenbetra.member.msg.PayVo;
import com.zenbetra.member.msg.ResultMessage;
import com.zenbetra.member.service.TimeUtil;
import com.fenveto.util.CommonUtils;
import com.fenveto.util.HttpUtil;
import com.fenveto.util.JsonUtil;
import com.fenveto.util.NetworkUtil;
import com.fenveto.view.LoadingDialogs;

import java.util.List;

class WxPayTask extends AsyncTask {

	final FitnessOrderActivity activity;

	WxPayTask(FitnessOrderActivity activity) {
        this.activity = activity;
    }
	
	@Override
	protected Object doInBackground(Object... params) {
        // Stays null when offline, when no user is stored, when the reply is empty or when parsing
        // throws; onPostExecute shows the submit-error toast for null.
        ResultMessage message = null;
        if (!NetworkUtil.isNetworkAvailable(activity.context)) { // 检查网络是否可用
            return null;
        }
        // 读取本地数据库中的用户信息，以获取userId
        List<User> loginUsers = MyApplication.getDaoSession(activity.context)
                .getUserDao().loadAll();
        if (loginUsers == null || loginUsers.size() == 0) {
            return null;
        }
        User curUser = loginUsers.get(0);
        JsonObject paramMap = new JsonObject();
        paramMap.addProperty("userId", curUser.getUserId());
        paramMap.addProperty("number", activity.orderView.getValue() + "");
        // Same amount rule as the balance path: (totalPrice + extraPrice) times quantity, so 90
        // and 10 with quantity 3 give 300.
        paramMap.addProperty("amount", (activity.totalPrice + activity.extraPrice) * activity.orderView.getValue());
        // payment is the fixed string "1"; the balance request sends no payment field.
        paramMap.addProperty("payment", "1");
        paramMap.addProperty("goodsName", activity.cardDetails.getFcName());
        paramMap.addProperty("des", activity.cardDetails.getIntroducetion());
        paramMap.addProperty("productType", activity.cardDetails.getProductType());
        // The card's fcId is sent as businessId, together with productType; the balance request
        // sends neither.
        paramMap.addProperty("businessId", activity.cardDetails.getFcId());

        String jsonResult = HttpUtil.getInstance().postRequest(activity.context,
                "businessOrder/businessOrder", paramMap, false);
        // The raw reply is logged before any parsing, including when it is empty.
        TimeUtil.logDebug("FitnessOrderActivity", "WXpay:" + jsonResult);
        if (!TextUtils.isEmpty(jsonResult)) {
            try {
                message = (ResultMessage) JsonUtil
                        .fromJson(
                                jsonResult,
                        		new WxPayResultType(this).getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return message;
	}
	
	@Override
    protected void onPostExecute(Object result) {
        activity.submitting = false;
        if(activity.handler.hasMessages(101)) {
        	activity.handler.removeMessages(101);
        }
        if(activity.progressDialog != null && activity.progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
		}
        // The try covers the unchecked cast and startWxPay, so an exception from either is printed
        // and no toast is shown.
        try {
        	ResultMessage<PayVo> resultMessage = (ResultMessage<PayVo>) result;
            if (resultMessage == null) {
                CommonUtils.showToast(activity.context, R.string.submit_error);
                return;
            }
            // A success code without data is treated like an error and shows the server message
            // with a fixed prefix.
            if (!"100200".equals(resultMessage.getCode())
                    || resultMessage.getData() == null) {
                // 提示，错误信息
                CommonUtils.showToast(activity.context,
                        "提示：" + resultMessage.getMessage());
                return;
            }

            // The PayVo is stored on the activity before startWxPay is called with it.
            activity.payVo = resultMessage.getData();

            activity.startWxPay(activity.payVo);
        } catch (Exception e) {
            e.printStackTrace();
        }
	}
	
	@Override
    protected void onPreExecute() {
        activity.submitting = true;
        // The dialog is built on first use only, shared with the balance task through the same
        // field, and cannot be cancelled.
        if (activity.progressDialog == null) {
        	activity.progressDialog = LoadingDialogs.createLoadingDialog(activity.context,
                    activity.context.getResources().getText(R.string.is_loading).toString());
        	activity.progressDialog.setCancelable(false);
        }
        // Removing an earlier 101 before scheduling a new one leaves at most one delayed show
        // pending.
        if(activity.handler.hasMessages(101)) {
        	activity.handler.removeMessages(101);
        }
        // 延迟150毫秒后显示加载对话框
        activity.handler.sendEmptyMessageDelayed(101, 150);
    }
}
