/*
 * Drives one Alipay payment. pay stores the callback and starts an OrderTask, which fetches the
 * order, builds the order string with buildOrderInfo and calls startPayThread. PayThread runs the
 * SDK call and posts a result code to handler, which calls the stored callback. callback is a
 * single field, so a second pay call before the first finishes replaces the callback the first one
 * reports to.
 */
package com.zenbetra.member.pay;

import android.content.Context;
import android.os.Handler;

import com.google.gson.JsonObject;
import com.zenbetra.member.api.ResultCallback;

public class PayManager {

    private Context context;

    ResultCallback callback;

    /**
     * Created with the no-argument Handler constructor while PayManager is built, so the manager
     * must be constructed on a thread with a Looper, and callbacks run on that thread.
     */
    Handler handler = new PayHandler(this);
    /**
     * get the sign type we use. 获取签名方式
     */
    private static String getSignType() {
        return "sign_type=\"RSA\"";
    }

    final void startPayThread(Context context, String orderInfo) {
        Thread payThread = new PayThread(this,context,orderInfo);
        payThread.start();
    }

    /**
     * create the order info. 创建订单信息
     */
    static String buildOrderInfo(AlipayOrder order) {
        // Produces key="value" pairs joined by &, e.g.
        // partner="P"&seller_id="S"&...&sign="X"&sign_type="RSA", with each order field inserted
        // as it is.
        StringBuilder orderInfo = new StringBuilder();
        orderInfo.append("partner=\"");
        orderInfo.append(order.partner);
        orderInfo.append("\"&seller_id=\"");
        orderInfo.append(order.sellerId);
        orderInfo.append("\"&out_trade_no=\"");
        orderInfo.append(order.outTradeNo);
        orderInfo.append("\"&subject=\"");
        orderInfo.append(order.subject);
        orderInfo.append("\"&body=\"");
        orderInfo.append(order.body);
        orderInfo.append("\"&total_fee=\"");
        orderInfo.append(order.totalFee);

        orderInfo.append("\"&notify_url=\"");
        orderInfo.append(order.notifyUrl);


        // 接口名称， 固定值
        orderInfo.append("\"&service=\"mobile.securitypay.pay");
        // 支付类型， 固定值
        orderInfo.append("\"&payment_type=\"1");
        orderInfo.append("\"&_input_charset=\"utf-8");// 输入参数编码格式
        orderInfo.append("\"&it_b_pay=\"30m");// 设置未付款交易的超时时间

        orderInfo.append("\"&show_url=\"m.alipay.com\"");// 展示地址
        // The sign value comes from the server's order, and the string ends with the sign_type
        // pair from getSignType.
        orderInfo.append("\"&sign=\"").append(order.sign).append("\"&");
        return new String(orderInfo.append(PayManager.getSignType()));
    }

    public void pay(JsonObject params, Context context, ResultCallback order) {
        this.context = context;
        this.callback = order;
        // AsyncTask requires execute to be called on the UI thread; the same callback also goes to
        // OrderTask so it can report order failures.
        new OrderTask(this,params,context,order).execute();
    }

}
