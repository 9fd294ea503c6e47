/*
 * Requests a payment order from the server in the background and parses the JSON reply into a
 * ResultMessage holding an AlipayOrder. Back on the UI thread, it either turns that order into the
 * payment string and starts PayManager's payment thread, or reports failure. No network, an empty
 * reply, a parse error, a non-matching code and missing data all reach the callback as
 * onResult(null, false).
 */
package com.zenbetra.member.pay;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.zenbetra.member.api.ResultCallback;
import com.zenbetra.member.msg.ResultMessage;
import com.zenbetra.member.service.TimeUtil;
import com.fenveto.util.HttpUtil;
import com.fenveto.util.JsonUtil;
import com.fenveto.util.NetworkUtil;

class OrderTask extends AsyncTask{
    private Context context;

    private JsonObject params;

    private ResultCallback order;

    final PayManager manager;
    public OrderTask(PayManager payManager,JsonObject params, Context context, ResultCallback order) {
        super();
        this.manager = payManager;
        this.context = context;
        this.order = order;
        this.params = params;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // Returning null here sends onPostExecute into the failure branch.
        if (!NetworkUtil.isNetworkAvailable(context)) {
            return null;
        }
        ResultMessage<AlipayOrder> result = null;
        //请求后台服务(向服务端发送本次响应所需要参数组)
        String json = HttpUtil.getInstance().postRequest(context,
                "businessOrder/businessOrder", this.params, false);
        TimeUtil.logDebug("PayManager","aliPay:"+json);
        if(!TextUtils.isEmpty(json)) {
            try {
                // ResultTypeToken supplies the full generic type ResultMessage<AlipayOrder> for
                // the conversion; a parse exception is printed and leaves result null.
                result = JsonUtil
                        .fromJson(json, new ResultTypeToken(this).getType());

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return result;
    }
    @Override
    protected void onPostExecute(Object o) {
        ResultMessage<AlipayOrder> result = (ResultMessage<AlipayOrder>)o;
        // Success needs all three: a parsed result, the code "100200" and non-null data.
        if(result != null&& "100200".equals(result.getCode())&&result.getData()!=null) {
            AlipayOrder orderInfo = result.getData();
            String orderStr = PayManager.buildOrderInfo(orderInfo);
            TimeUtil.logDebug("PayManager","orderInfo:"+orderStr);
            manager.startPayThread(context,orderStr);
        }else{
            if(order!=null) {
                order.onResult(null, false);
            }
        }
    }
}
